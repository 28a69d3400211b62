/*
 * Builds a graph of providers and factories for a payment flow, all in one constructor, and then
 * returns three objects from it on request. Each constructor argument is wrapped by
 * ProviderFactory.of. Those providers are then combined into cache stores, session stores,
 * repositories, task providers and factories, and many results go through LazyProvider.of before
 * being stored. The order of steps matters: each provider must exist before the line that passes
 * it into another factory, which is why the controller factory is built last. getActionState,
 * getLoader and getController each call get on one stored provider and cast the result.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.l1_2;

import factories.RepositoryFactory;

import flow.ActionState;
import flow.ActionStateProviders;
import app.pipeline.Controller;
import flow.ControllerFactory;
import app.pipeline.CustomerData2;
import app.pipeline.Environment;
import flow.PipelineOptions;
import flow.ResourcesHolder;
import app.pipeline.State;

import app.db.PairHolder;
import app.db.TaskDispatcher;

import interactors.InteractorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import launchers.LauncherFactory;

import linkresults.LinkResultFactory;

import loaders.Loader;

import navigation.NavigationHelper;

import paymentmethods.PaymentMethodFactory;

import providers.LazyProvider;
import providers.ProviderFactory;
import providers.ProviderList;
import providers.ProviderRef;

import repository.CacheStore;
import repository.FlowFactory;
import app.paymentflow.FlowType;
import repository.PaymentRepository;

import app.payment.session.SessionFactory;

import sessionstore.SessionStore;

import settings.SettingsRef;

import sheets.SheetRepository;

import tasks.TaskCombiner;
import tasks.TaskProvider;

public final class PaymentComponent {
    /**
     * Field initializers run before the constructor body, so this reference is set before any
     * provider is built.
     */
    public final PaymentComponent self = this;
    public final CustomerData2 customerData;
    public final SettingsRef settings;
    public final Application application;
    public final ResourcesHolder resources;
    public final FlowType flowType;
    public final l1_2 lifecycle;
    public final State state;
    public final ProviderFactory lifecycleProvider;
    public final ProviderRef handleStateProvider;
    public final ProviderFactory customerDataProvider;
    public final ProviderFactory applicationContextProvider;
    public final ProviderFactory flowTypeProvider;
    public final ProviderFactory resourcesProvider;
    public final ProviderFactory secondaryResourcesProvider;
    public final ProviderFactory applicationProvider;
    public final ProviderRef scopeProvider;
    public final ProviderRef tagSetProvider;
    public final CacheStore cacheStore;
    public final ProviderRef flagProvider;
    public final ProviderRef taskProvider;
    public final SessionStore sessionStore;
    public final PaymentRepository paymentRepository;
    public final ProviderRef sessionStoreProvider;
    public final ProviderRef localeProvider;
    public final ProviderRef cachedSessionProvider;
    public final ProviderRef repositoryProvider;
    public final ProviderRef mainDispatcherProvider;
    public final ProviderRef taskCombinerProvider;
    public final ProviderFactory stateProvider;
    public final ProviderRef customerTaskProvider;
    public final TaskProvider applicationTaskProvider;
    public final SessionFactory loaderFactory;
    public final ProviderRef loaderProvider;
    public final ProviderRef linkResultProvider;
    public final ProviderRef viewModelProvider;
    public final ProviderFactory componentProvider;
    public final TaskProvider loaderTaskProvider;
    public final ProviderFactory identifierProvider;
    public final TaskProvider identifierTaskProvider;
    public final TaskProvider secondaryIdentifierTaskProvider;
    public final SessionFactory sessionFactory;
    public final ProviderFactory launcherFactoryProvider;
    public final ProviderFactory emptyProvider;
    public final ViewModelFactory viewModelFactory;
    public final CacheStore sessionCacheStore;
    public final TaskProvider cachedLoaderTask;
    public final InteractorFactory interactorFactory;
    public final ProviderRef sheetRepositoryProvider;
    public final ProviderRef combinedTaskProvider;
    public final ProviderFactory environmentProvider;
    public final ProviderRef navigationProvider;
    public final ProviderRef autocompleteProvider;
    public final ProviderFactory paymentMethodFactoryProvider;
    public final ProviderRef controllerProvider;
    public final ProviderRef actionStateProvider;
    public final ProviderRef alternateStateProvider;

    /**
     * identifier reaches only three TaskProviders (tags 17, 18 and 6). environment reaches only
     * the controller factory. secondaryResources feed the repository factory and sessionFactory.
     * applicationContext is kept apart from application and feeds the repository factory and two
     * TaskProviders.
     */
    public PaymentComponent(CustomerData2 customerData, SettingsRef settings, ResourcesHolder resources,
            ResourcesHolder secondaryResources, String identifier, Application application, l1_2 lifecycle,
            Application applicationContext, Environment environment, State state, PipelineOptions pipelineOptions,
            FlowType flowType) {
        this.customerData = customerData;
        this.settings = settings;
        this.application = application;
        this.resources = resources;
        this.flowType = flowType;
        this.lifecycle = lifecycle;
        this.state = state;
        lifecycleProvider = ProviderFactory.of(lifecycle);
        ProviderFactory pipelineOptionsProvider = ProviderFactory.of(pipelineOptions);
        // Lifecycle and pipeline options are combined here, and the result later reaches both
        // loaderFactory and the controller factory.
        handleStateProvider = LazyProvider.of(new LifecycleStateFactory(lifecycleProvider, pipelineOptionsProvider, 0));
        customerDataProvider = ProviderFactory.of(customerData);
        applicationContextProvider = ProviderFactory.of(applicationContext);
        flowTypeProvider = ProviderFactory.of(flowType);
        resourcesProvider = ProviderFactory.of(resources);
        secondaryResourcesProvider = ProviderFactory.of(secondaryResources);
        applicationProvider = ProviderFactory.of(application);
        // trueProvider has index 1, so SwitchProvider.get returns DefaultScope.INSTANCE, not a
        // boolean.
        scopeProvider = LazyProvider.of(ProviderIndex.trueProvider);
        // clockProvider has index 7, which returns the string set read under "PaymentSheet".
        tagSetProvider = LazyProvider.of(ProviderIndex.clockProvider);
        // CacheStore is built three times in this constructor with different inputs. This instance
        // is passed directly to paymentRepository, cachedSessionProvider, the task combiner and
        // the sheet repository.
        cacheStore = new CacheStore(applicationProvider, resourcesProvider, tagSetProvider, 0);
        // defaultsProvider has index 8, which falls to SwitchProvider's default branch and returns
        // Boolean.FALSE.
        flagProvider = LazyProvider.of(ProviderIndex.defaultsProvider);
        taskProvider = LazyProvider.of(new TaskProvider(flagProvider, 4));
        // This one SessionStore instance is shared by paymentRepository, cachedSessionProvider,
        // the task combiner, the first ViewModelFactory and the sheet repository.
        sessionStore = new SessionStore(taskProvider, scopeProvider, 4);
        paymentRepository = new PaymentRepository(applicationProvider, resourcesProvider, flowTypeProvider, scopeProvider,
                tagSetProvider, cacheStore, sessionStore, taskProvider, 0);
        // A second SessionStore built from the same two providers as sessionStore but with
        // trailing 2, stored separately for the repository factory.
        sessionStoreProvider = LazyProvider.of(new SessionStore(taskProvider, scopeProvider, 2));
        // configProvider has index 6, which returns the first locale of the adjusted default list,
        // or null when that list is empty.
        localeProvider = LazyProvider.of(ProviderIndex.configProvider);
        cachedSessionProvider = LazyProvider.of(new SessionStore(sessionStore, cacheStore, 0));
        repositoryProvider = LazyProvider.of(new RepositoryFactory(applicationContextProvider, flowTypeProvider,
                resourcesProvider, secondaryResourcesProvider, paymentRepository, sessionStoreProvider, scopeProvider,
                localeProvider, cachedSessionProvider));
        // customerProvider has index 4, which returns MainDispatcher.INSTANCE.
        mainDispatcherProvider = LazyProvider.of(ProviderIndex.customerProvider);
        taskCombinerProvider = LazyProvider.of(new TaskCombiner(sessionStore, cacheStore, cachedSessionProvider,
                scopeProvider, taskProvider, mainDispatcherProvider, 0));
        stateProvider = ProviderFactory.of(state);
        customerTaskProvider = LazyProvider.of(new TaskProvider(customerDataProvider, 3));
        applicationTaskProvider = new TaskProvider(applicationContextProvider, 8);
        TaskProvider applicationContextTask = new TaskProvider(applicationContextProvider, 29);
        ProviderRef combinedRepositoryProvider = LazyProvider.of(new TaskCombiner(customerTaskProvider, repositoryProvider,
                applicationTaskProvider, cachedSessionProvider, customerDataProvider, applicationContextTask, 7));
        // The same loaderFactory instance is wrapped below to serve getLoader and is also passed
        // unwrapped to loaderTaskProvider.
        loaderFactory = new SessionFactory(handleStateProvider, customerDataProvider, repositoryProvider,
                taskCombinerProvider, cachedSessionProvider, stateProvider, combinedRepositoryProvider, 1);
        loaderProvider = LazyProvider.of(loaderFactory);
        ProviderFactory emptyFactory = ProviderFactory.EMPTY;
        // A null settings falls back to the shared EMPTY factory rather than wrapping null.
        ProviderFactory settingsProvider = settings == null ? emptyFactory : new ProviderFactory(settings);
        LinkResultFactory linkResultFactory = new LinkResultFactory(customerDataProvider, settingsProvider, taskProvider, 0);
        linkResultProvider = LazyProvider.of(new FlowFactory(linkResultFactory, 2));
        // First of two ViewModelFactory instances; this one takes int 0 first, the one assigned to
        // viewModelFactory takes 1.
        viewModelProvider = LazyProvider.of(new ViewModelFactory(0, flowTypeProvider, applicationProvider, tagSetProvider, sessionStore));
        // Wraps this component while it is still being built; fields assigned after this line are
        // unset at this point. ControllerFactory receives it.
        componentProvider = ProviderFactory.of(this);
        loaderTaskProvider = new TaskProvider(loaderFactory, 7);
        identifierProvider = ProviderFactory.of(identifier);
        identifierTaskProvider = new TaskProvider(identifierProvider, 17);
        secondaryIdentifierTaskProvider = new TaskProvider(identifierProvider, 18);
        // mainProvider has index 2, which returns Boolean.TRUE.
        ProviderRef flagValueProvider = LazyProvider.of(ProviderIndex.mainProvider);
        sessionFactory = new SessionFactory(paymentRepository, cachedSessionProvider, identifierTaskProvider,
                secondaryIdentifierTaskProvider, flagValueProvider, resourcesProvider, secondaryResourcesProvider, 0);
        TaskDispatcher taskDispatcher = new TaskDispatcher(5, flagProvider, tagSetProvider);
        launcherFactoryProvider = ProviderFactory.of(new LauncherFactory(taskDispatcher));
        // The same EMPTY instance used as the null-settings fallback above.
        emptyProvider = emptyFactory;
        ProviderRef applicationTask = LazyProvider.of(new TaskProvider(applicationProvider, 5));
        viewModelFactory = new ViewModelFactory(1, emptyProvider, sessionFactory, launcherFactoryProvider, applicationTask);
        sessionCacheStore = new CacheStore(cachedSessionProvider, resourcesProvider, tagSetProvider, 2);
        cachedLoaderTask = new TaskProvider(loaderProvider, 19);
        int defaultSize = ProviderList.defaultSize;
        // Exactly four individual providers and no collection providers form the ProviderList that
        // reaches interactorFactory through a FlowFactory, in the order added.
        List individualProviders = new ArrayList<>(4);
        List collectionProviders = Collections.EMPTY_LIST;
        individualProviders.add(loaderTaskProvider);
        individualProviders.add(viewModelFactory);
        individualProviders.add(sessionCacheStore);
        individualProviders.add(cachedLoaderTask);
        ProviderList providerList = new ProviderList(individualProviders, collectionProviders);
        FlowFactory providerListFactory = new FlowFactory(providerList, 5);
        interactorFactory = new InteractorFactory(providerListFactory, lifecycleProvider, cachedSessionProvider, scopeProvider);
        // optionsProvider has index 5, which returns EventReporter.Mode.Custom.
        ProviderRef modeValueProvider = LazyProvider.of(ProviderIndex.optionsProvider);
        CacheStore scopedCacheStore = new CacheStore(applicationProvider, scopeProvider, taskProvider, 1);
        TaskProvider identifierTask = new TaskProvider(identifierProvider, 6);
        TaskProvider indexedApplicationTask = new TaskProvider(applicationProvider, 15);
        sheetRepositoryProvider = LazyProvider.of(new SheetRepository(applicationProvider, modeValueProvider, sessionStore,
                scopedCacheStore, cacheStore, mainDispatcherProvider, identifierTask, scopeProvider, indexedApplicationTask));
        combinedTaskProvider = LazyProvider.of(new TaskCombiner(customerTaskProvider, applicationTaskProvider,
                loaderProvider, customerDataProvider, cachedSessionProvider, scopeProvider, 1));
        environmentProvider = ProviderFactory.of(environment);
        navigationProvider = LazyProvider.of(NavigationHelper.INSTANCE);
        // modeProvider has index 3, which returns a new AutocompleteLauncher built with
        // LinkOption.INSTANCE.
        autocompleteProvider = LazyProvider.of(ProviderIndex.modeProvider);
        PairHolder pairHolder = new PairHolder(customerDataProvider, stateProvider);
        paymentMethodFactoryProvider = ProviderFactory.of(new PaymentMethodFactory(pairHolder));
        // Takes fourteen providers, including componentProvider, so it can only be built after
        // every one of them has been assigned.
        controllerProvider = LazyProvider.of(new ControllerFactory(componentProvider, interactorFactory, linkResultProvider,
                loaderProvider, handleStateProvider, sheetRepositoryProvider, customerDataProvider, combinedTaskProvider,
                lifecycleProvider, environmentProvider, navigationProvider, stateProvider, autocompleteProvider,
                paymentMethodFactoryProvider));
        actionStateProvider = LazyProvider.of(ActionStateProviders.DEFAULT);
        alternateStateProvider = LazyProvider.of(ActionStateProviders.ALTERNATE);
    }

    /**
     * Gets the value supplied through ActionStateProviders.DEFAULT and casts it; a value of
     * another type throws ClassCastException.
     */
    public final ActionState getActionState() {
        return (ActionState) actionStateProvider.get();
    }

    /**
     * The loader comes from loaderFactory, the SessionFactory built with handle state, customer
     * data, repositories and state.
     */
    public final Loader getLoader() {
        return (Loader) loaderProvider.get();
    }

    /**
     * The controller comes from the ControllerFactory built at the end of the constructor.
     */
    public final Controller getController() {
        return (Controller) controllerProvider.get();
    }
}
