/*
 * Builds the root object graph in its constructor, turning the passed-in context providers, scope
 * providers, color scheme, application, lifecycle value and string into a web of provider fields.
 * Each field is final and assigned in dependency order, so every constructor call uses only fields
 * already set above it. ComponentGraph, ActivityComponentProvider and SubcomponentBuilder read
 * these fields after construction. create and createHost pull concrete values out of the finished
 * graph to build a ServiceBundle and a Channel2.
 */
package app.di2;

import android.app.Application;

import androidx.lifecycle.l1_2;

import app.paymentflow.AnalyticsRequestFactory;

import app.paymentflow.CombinedProvider;

import app.paymentflow.KindedProvider;

import app.paymentflow.PaymentScope;

import app.pipeline.WrapperProvider;

import app.task.TaskFactory;

import app.task.TaskProvider;

import checkout.payments.CheckoutProvider;

import cv.ProviderFactory;

import cv.ProviderRef;

import cv.Providers;

import dk.ColorScheme;

import dp.ProviderBinding;

import dp.ResultCode;

import hp.Channel2;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;

import bs.ProviderPair;

import bs.ServiceBundle;

import ks.ViewModelFactory;

import paymentauth.AuthCoordinator;

import paymentauth.AuthFlow;

import paymentauth.SourceHolder;

import p00.ScopeProvider;

import payments2.PaymentSessionFactory;

import vq.AppContextProvider;

import zo.StripeLogger;

import zs.AppServices;

public final class RootComponent {
    /**
     * Set first in the constructor so that the ActivityComponentProvider instances built later can
     * read it when they are asked for objects.
     */
    public final RootComponent self;
    public final Application application;
    public final ProviderFactory appContext;
    public final ProviderRef holder;
    public final ProviderRef dispatcherHolder;
    public final ProviderRef repositoryHolder;
    public final ProviderRef repositoryProvider;
    public final ProviderPair lockProvider;
    public final CombinedProvider sessionHolder;
    public final TaskProvider clientHolder;
    public final KindedProvider storeHolder;
    public final ProviderRef clockHolder;
    public final CombinedProvider dbHolder;
    public final ProviderRef syncHolder;
    public final ProviderFactory networkHolder;
    public final TaskProvider pollHolder;
    public final ProviderRef cacheHolder;
    public final ProviderRef gateHolder;
    public final ProviderPair dataProvider;
    public final CombinedProvider settingsHolder;
    public final KindedProvider keyHolder;
    public final PaymentScope moduleHolder;
    public final KindedProvider tokenHolder;
    public final AuthCoordinator sessionHandler;
    public final ProviderRef authHolder;
    public final WrapperProvider appHolder;
    public final ProviderRef apiHolder;
    public final WrapperProvider apiProvider;
    public final TaskProvider fileHolder;
    public final ProviderRef taskHolder;
    public final KindedProvider contextProvider;
    public final ProviderRef viewHolder;
    public final WrapperProvider navHolder;
    public final ProviderRef stateHolder;
    public final TaskProvider storeProvider;
    public final ProviderRef routerHolder;
    public final ProviderRef eventHolder;
    public final ProviderRef loggerHolder;
    public final ProviderRef analyticsHolder;
    public final ProviderRef appHandle;
    public final ProviderRef activityHolder;
    public final ProviderRef scopeHolder;

    /**
     * Parameters of equal type are told apart only by position: appContextProvider feeds
     * keyHolder, appContextProvider2 feeds repositoryHolder and taskHolder, scopeProvider feeds
     * settingsHolder and scopeProvider2 feeds tokenHolder. Swapping them compiles but rewires the
     * graph.
     */
    public RootComponent(AppContextProvider appContextProvider, ScopeProvider scopeProvider, ColorScheme colorScheme, AppContextProvider appContextProvider2, ScopeProvider scopeProvider2, io.sentry.hints.i_2 sentryHint, Application application, l1_2 lifecycleValue, String str) {
        this.self = this;
        this.application = application;
        this.appContext = ProviderFactory.of(application);
        this.holder = Providers.provide(DependencyKeys.keySeven);
        this.dispatcherHolder = Providers.provide(DependencyKeys.keyFour);
        // repositoryHolder takes dispatcherHolder, so that assignment must come first.
        this.repositoryHolder = Providers.provide(new ProviderBinding(appContextProvider2, this.dispatcherHolder, 0));
        this.repositoryProvider = Providers.provide(new KindedProvider(colorScheme, 1));
        // provider aliases repositoryHolder for lockProvider and sessionHolder.
        ProviderRef provider = this.repositoryHolder;
        this.lockProvider = new ProviderPair(provider, this.repositoryProvider, 4);
        // providerFactory aliases appContext and is reused for sessionHolder, dbHolder,
        // gateHolder, settingsHolder and moduleHolder.
        ProviderFactory providerFactory = this.appContext;
        this.sessionHolder = new CombinedProvider(providerFactory, this.repositoryProvider, provider, 1);
        this.clientHolder = new TaskProvider(this.appContext, 22);
        this.storeHolder = new KindedProvider(this.clientHolder, 9);
        this.clockHolder = Providers.provide(DependencyKeys.keyEight);
        this.dbHolder = new CombinedProvider(providerFactory, this.storeHolder, this.clockHolder, 0);
        this.syncHolder = Providers.provide(DependencyKeys.keyThree);
        this.networkHolder = ProviderFactory.of(str);
        // This TaskProvider over networkHolder stays local; only cacheHolder uses it.
        TaskProvider taskProvider = new TaskProvider(this.networkHolder, 24);
        this.pollHolder = new TaskProvider(this.appContext, 15);
        this.cacheHolder = Providers.provide(new ViewModelFactory(this.appContext, this.holder, this.lockProvider, this.sessionHolder, this.dbHolder, this.syncHolder, taskProvider, this.repositoryProvider, this.pollHolder));
        this.gateHolder = Providers.provide(new ProviderPair(providerFactory, this.repositoryProvider, 5));
        ProviderPair provider2 = this.lockProvider;
        // combinedProvider aliases dbHolder; dataProvider pairs it with lockProvider, and
        // moduleHolder takes it as well.
        CombinedProvider combinedProvider = this.dbHolder;
        this.dataProvider = new ProviderPair(provider2, combinedProvider, 0);
        this.settingsHolder = new CombinedProvider(scopeProvider, providerFactory, this.repositoryHolder, this.dataProvider);
        this.keyHolder = new KindedProvider(appContextProvider, 0);
        // moduleHolder takes storeHolder, keyHolder, repositoryProvider, clockHolder, dbHolder,
        // lockProvider and repositoryHolder, so it must follow all of them.
        this.moduleHolder = new PaymentScope(providerFactory, this.storeHolder, this.keyHolder, this.repositoryProvider, this.clockHolder, combinedProvider, this.lockProvider, this.repositoryHolder, 0);
        this.tokenHolder = new KindedProvider(scopeProvider2, 14);
        // A fresh TaskProvider over appContext, used only by sessionHandler.
        TaskProvider taskProvider3 = new TaskProvider(this.appContext, 29);
        this.sessionHandler = new AuthCoordinator(this.moduleHolder, this.clientHolder, this.repositoryProvider, this.tokenHolder, taskProvider3);
        this.authHolder = Providers.provide(new TaskFactory(this.moduleHolder, this.clientHolder, this.repositoryHolder, this.dataProvider, this.repositoryProvider, this.clockHolder, 6));
        this.appHolder = new WrapperProvider(this.authHolder, 4);
        // Passes this while the constructor is still running; ActivityComponentProvider only
        // stores it and reads self inside get, where kind 0 yields a BindingHolder.
        ActivityComponentProvider activityComponentProvider = new ActivityComponentProvider(this, 0);
        this.apiHolder = Providers.provide(new WrapperProvider(activityComponentProvider, 0));
        this.apiProvider = new WrapperProvider(this.apiHolder, 3);
        this.fileHolder = new TaskProvider(this.clientHolder, 23);
        this.taskHolder = Providers.provide(new ResultCode(appContextProvider2, 0));
        // sessionFactory and authFlow stay local; they reach the graph only through
        // contextProvider.
        PaymentSessionFactory sessionFactory = new PaymentSessionFactory(sentryHint, this.appContext, this.storeHolder, this.fileHolder, this.keyHolder, this.moduleHolder, this.repositoryProvider, this.repositoryHolder, this.taskHolder, this.dataProvider);
        AuthFlow authFlow = new AuthFlow(this.cacheHolder, sessionFactory, this.tokenHolder, this.repositoryProvider, this.appHolder, this.apiHolder, this.holder, this.repositoryHolder);
        this.contextProvider = new KindedProvider(sentryHint, authFlow, 7);
        this.viewHolder = Providers.provide(new WrapperProvider(this.appContext, 2));
        this.navHolder = new WrapperProvider(this.dataProvider, 1);
        this.stateHolder = Providers.provide(DependencyKeys.keySix);
        this.storeProvider = new TaskProvider(this.appContext, 8);
        // routerHolder takes sixteen earlier providers, so it has to come after all of them.
        this.routerHolder = Providers.provide(new AppServices(this.gateHolder, this.settingsHolder, this.sessionHandler, this.authHolder, this.repositoryHolder, this.cacheHolder, this.dataProvider, this.repositoryProvider, this.appHolder, this.apiProvider, this.contextProvider, this.viewHolder, this.navHolder, this.pollHolder, this.stateHolder, this.storeProvider));
        this.eventHolder = Providers.provide(new TaskProvider(this.apiHolder, 13));
        this.loggerHolder = Providers.provide(DependencyKeys.keyFive);
        // Kind 1 makes this provider return SubcomponentBuilder objects; it goes to
        // CheckoutProvider for analyticsHolder.
        ActivityComponentProvider activityComponentProvider2 = new ActivityComponentProvider(this, 1);
        ProviderFactory providerFactory2 = this.networkHolder;
        ProviderPair instance = new ProviderPair(providerFactory2, this.keyHolder, 7);
        ProviderPair instance2 = new ProviderPair(this.moduleHolder, this.dataProvider, 8);
        ProviderBinding provider3 = new ProviderBinding(instance, instance2);
        this.analyticsHolder = Providers.provide(new CheckoutProvider(2, provider3, activityComponentProvider2, providerFactory2, this.viewHolder));
        ProviderFactory instance3 = ProviderFactory.of(lifecycleValue);
        this.appHandle = Providers.provide(new SourceHolder(instance3, 6));
        this.activityHolder = Providers.provide(new TaskFactory(this.lockProvider, this.dbHolder, this.dataProvider, this.repositoryProvider, this.repositoryHolder, this.syncHolder, 0));
        // pairProvider stays local and is used only by scopeHolder.
        ProviderRef pairProvider = Providers.provide(new ProviderPair(this.repositoryHolder, this.repositoryProvider, 1));
        this.scopeHolder = Providers.provide(new PaymentSessionFactory(this.appContext, this.keyHolder, this.storeHolder, this.fileHolder, this.moduleHolder, pairProvider, this.repositoryProvider, this.taskHolder, this.dataProvider));
    }

    /**
     * Builds a ServiceBundle from a new Channel2 and an AnalyticsRequestFactory that gets the
     * application, clientHolder wrapped by KindedProvider.of, and clockHolder's value cast to Set.
     * Anything thrown, including a ClassCastException from that cast, is passed to rethrow and
     * leaves the method unwrapped.
     */
    public static ServiceBundle create(RootComponent rootComponent) {
        try {
            return new ServiceBundle(rootComponent.createHost(), new AnalyticsRequestFactory(rootComponent.application, KindedProvider.of(rootComponent.clientHolder), (Set) rootComponent.clockHolder.get()));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable and cannot fail, so the original throwable propagates
        // as is; the RuntimeException return type only lets callers write throw rethrow(th), since
        // the method never returns.
        throw (T) thrown;
    }

    /**
     * On each call it asks repositoryHolder and repositoryProvider for their values, casting the
     * second to CoroutineContext, and wraps both in a new Channel2.
     */
    public final Channel2 createHost() {
        return new Channel2((StripeLogger) repositoryHolder.get(), (CoroutineContext) repositoryProvider.get());
    }
}
