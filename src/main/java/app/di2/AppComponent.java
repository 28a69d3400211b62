/*
 * Builds the application-level object graph once, in its constructor, from the values passed in.
 * Each field is a provider object wired from shared constants, constructor arguments and providers
 * created earlier. Fields are final and filled in dependency order, so a provider can only
 * reference fields assigned above it, and reordering statements would hand a null into a later
 * constructor. Other classes, such as ComponentGraph and SubcomponentBuilder, read these public
 * fields after construction rather than calling methods here.
 */
package app.di2;

import android.app.Application;

import androidx.lifecycle.l1_2;

import app.paymentflow.CombinedProvider;

import app.paymentflow.KindedProvider;

import app.paymentflow.PaymentScope;

import app.pipeline.WrapperProvider;

import app.task.TaskFactory;

import app.task.TaskProvider;

import bs.ProviderPair;

import checkout.payments.CheckoutProvider;

import cv.ProviderFactory;

import cv.ProviderRef;

import cv.Providers;

import dk.ColorScheme;

import dp.ProviderBinding;

import dp.ResultCode;

import ks.ViewModelFactory;

import paymentauth.SourceHolder;

import payments2.PaymentSessionFactory;

import vq.AppContextProvider;

import java.util.LinkedHashSet;

public final class AppComponent {
    /**
     * Assigned by the field initializer, which runs before the constructor body, so self is
     * already set when the SubcomponentProvider instances created in the constructor later read
     * it.
     */
    public final AppComponent self = this;
    public final ProviderRef cache;
    public final SubcomponentProvider subcomponentProvider;
    public final ProviderFactory context;
    public final KindedProvider holder;
    public final ProviderPair lockHolder;
    public final ProviderFactory applicationContext;
    public final TaskProvider sessionHolder;
    public final KindedProvider dataHolder;
    public final ProviderRef clientProvider;
    public final ProviderFactory setHolder;
    public final CombinedProvider dbHolder;
    public final ProviderRef srvcProvider;
    public final ProviderPair lockProvider1;
    public final PaymentScope storeHolder;
    public final ProviderPair storeProvider;
    public final ProviderBinding dispatcherHolder;
    public final ProviderRef sessionProvider;
    public final ProviderRef dbProvider;
    public final CombinedProvider moduleHolder;
    public final ProviderRef syncProvider;
    public final ProviderRef pollProvider;
    public final ProviderRef gateProvider;
    public final ProviderRef dispatcherProvider;
    public final ProviderRef clockHolder;
    public final ProviderFactory appHolder;
    public final TaskProvider appHandle;
    public final ProviderRef contextHolder;
    public final ProviderRef sessionFactoryProvider;
    public final TaskProvider appTask;

    /**
     * Parameters of the same type are told apart only by position: appContextProvider feeds
     * holder, appContextProvider2 feeds dbProvider, and appContextProvider3 feeds srvcProvider and
     * the result-code provider. application backs applicationContext while application2 backs
     * appHolder. Swapping arguments of equal type compiles but rewires the graph.
     */
    public AppComponent(AppContextProvider appContextProvider, AppContextProvider appContextProvider2, ColorScheme colorScheme, AppContextProvider appContextProvider3, Application application, Application application2, l1_2 lifecycleValue, LinkedHashSet linkedHashSet, String str) {
        ProviderFactory of = ProviderFactory.of(lifecycleValue);
        this.cache = Providers.provide(new SourceHolder(of, 6));
        // Receives this while the constructor is still running; SubcomponentProvider only stores
        // the reference, so no half-built state is read at this point.
        this.subcomponentProvider = new SubcomponentProvider(this, 0);
        this.context = ProviderFactory.of(str);
        this.holder = new KindedProvider(appContextProvider, 0);
        this.lockHolder = new ProviderPair(this.context, this.holder, 7);
        this.applicationContext = ProviderFactory.of(application);
        this.sessionHolder = new TaskProvider(this.applicationContext, 22);
        this.dataHolder = new KindedProvider(this.sessionHolder, 9);
        this.clientProvider = Providers.provide(new KindedProvider(colorScheme, 1));
        this.setHolder = ProviderFactory.of(linkedHashSet);
        this.dbHolder = new CombinedProvider(this.applicationContext, this.dataHolder, this.setHolder, 0);
        // key stays local because only srvcProvider uses it.
        ProviderRef key = Providers.provide(DependencyKeys.keyFour);
        this.srvcProvider = Providers.provide(new ProviderBinding(appContextProvider3, key, 0));
        // provider is an alias of clientProvider, reused below for lockProvider1 and storeHolder.
        ProviderRef provider = this.clientProvider;
        this.lockProvider1 = new ProviderPair(this.srvcProvider, provider, 4);
        ProviderFactory providerFactory = this.applicationContext;
        CombinedProvider combinedProvider = this.dbHolder;
        // storeHolder must come after lockProvider1 and dbHolder, because it takes both as
        // arguments.
        this.storeHolder = new PaymentScope(providerFactory, this.dataHolder, this.holder, provider, this.setHolder, combinedProvider, this.lockProvider1, this.srvcProvider, 0);
        this.storeProvider = new ProviderPair(this.lockProvider1, combinedProvider, 0);
        ProviderPair provider2 = new ProviderPair(this.storeHolder, this.storeProvider, 8);
        // Binds lockHolder, built from the string argument and holder, to a pair of storeHolder
        // and storeProvider; sessionProvider below depends on this binding.
        this.dispatcherHolder = new ProviderBinding(this.lockHolder, provider2);
        ProviderRef provider3 = Providers.provide(new WrapperProvider(providerFactory, 2));
        this.sessionProvider = Providers.provide(new CheckoutProvider(2, this.dispatcherHolder, this.subcomponentProvider, this.context, provider3));
        this.dbProvider = Providers.provide(new KindedProvider(appContextProvider2, 8));
        this.moduleHolder = new CombinedProvider(this.applicationContext, this.clientProvider, this.srvcProvider, 1);
        this.syncProvider = Providers.provide(DependencyKeys.keyThree);
        TaskProvider taskProvider = new TaskProvider(this.context, 24);
        ProviderFactory providerFactory2 = this.applicationContext;
        TaskProvider taskProvider2 = new TaskProvider(providerFactory2, 15);
        this.pollProvider = Providers.provide(new ViewModelFactory(providerFactory2, this.dbProvider, this.lockProvider1, this.moduleHolder, this.dbHolder, this.syncProvider, taskProvider, this.clientProvider, taskProvider2));
        this.gateProvider = Providers.provide(new TaskFactory(this.storeHolder, this.sessionHolder, this.srvcProvider, this.storeProvider, this.clientProvider, this.setHolder, 6));
        // A second SubcomponentProvider with kind 1, whose get returns a BindingHolder instead of
        // a SubcomponentBuilder; it is reachable only through dispatcherProvider.
        SubcomponentProvider bindingProvider = new SubcomponentProvider(this, 1);
        ProviderRef bindingWrapper = Providers.provide(new WrapperProvider(bindingProvider, 0));
        this.dispatcherProvider = Providers.provide(new TaskProvider(bindingWrapper, 13));
        this.clockHolder = Providers.provide(new TaskFactory(this.lockProvider1, this.dbHolder, this.storeProvider, this.clientProvider, this.srvcProvider, this.syncProvider, 0));
        this.appHolder = ProviderFactory.of(application2);
        this.appHandle = new TaskProvider(this.sessionHolder, 23);
        this.contextHolder = Providers.provide(new ProviderPair(this.srvcProvider, this.clientProvider, 1));
        ProviderRef resultCodeProvider = Providers.provide(new ResultCode(appContextProvider3, 0));
        this.sessionFactoryProvider = Providers.provide(new PaymentSessionFactory(this.appHolder, this.holder, this.dataHolder, this.appHandle, this.storeHolder, this.contextHolder, this.clientProvider, resultCodeProvider, this.storeProvider));
        // appTask is built from appHolder, so it must follow the appHolder assignment above.
        this.appTask = new TaskProvider(this.appHolder, 8);
    }
}
