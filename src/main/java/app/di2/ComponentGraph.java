/*
 * Builds a per-binding object graph around one CustomerData2 value, drawing the shared providers
 * it needs from whichever parent component is passed in. Three constructors do the same wiring for
 * AppComponent, RootComponent and app.di3.AppComponent, recording kind 0, 1 or 2, and differ only
 * in which parent field fills each slot and, for kind 2, in the sixth TaskFactory argument. In
 * each constructor repository is built first, then scopeTask, service, dataSource and manager,
 * since each step takes an earlier one as input. getService and getRepository hand the built
 * objects out as Loader and DataRepository.
 */
package app.di2;

import app.db.MultiTypeHolder;

import app.di.ContextModule;

import app.di.ProviderIndex;

import app.di.SwitchProvider;

import app.payment.session.SessionFactory;

import app.pipeline.CustomerData2;

import app.task.TaskFactory;

import app.task.TaskProvider;

import bs.ProviderPair;

import cv.ProviderFactory;

import cv.ProviderRef;

import cv.Providers;

import dp.ResultCode;

import dq.DataRepository;

import sr.ResultConstants;

import zp.Loader;

public final class ComponentGraph {

    /**
     * Records which constructor ran: 0 for AppComponent, 1 for RootComponent, 2 for
     * app.di3.AppComponent.
     */
    public final int kind;

    public final CustomerData2 binding;

    public final ProviderFactory store;

    public final ProviderRef repository;

    public final ProviderRef service;

    public final ProviderRef dataSource;

    public final ProviderFactory manager;

    public ComponentGraph(AppComponent appComponent, CustomerData2 binding) {
        this.kind = 0;
        this.binding = binding;
        // store wraps the binding itself, so every provider below that takes store sees this one
        // CustomerData2 value.
        this.store = ProviderFactory.of(binding);
        this.repository = Providers.provide(new TaskProvider(this.store, 3));
        ProviderFactory provider = appComponent.appHolder;
        // provider2 is a fresh TaskProvider over the parent's application holder, not a shared
        // parent field.
        TaskProvider provider2 = new TaskProvider(provider, 29);
        ProviderRef instance = appComponent.sessionFactoryProvider;
        TaskProvider taskProvider = appComponent.appTask;
        ProviderPair instance2 = appComponent.storeProvider;
        // scopeTask stays local: its only use is as the last provider handed to SessionFactory.
        ProviderRef scopeTask = Providers.provide(new TaskFactory(this.repository, instance, taskProvider, instance2, this.store, provider2, 7));
        ProviderRef provider3 = appComponent.cache;
        ProviderRef provider4 = appComponent.sessionFactoryProvider;
        ProviderRef provider5 = appComponent.clockHolder;
        ProviderPair provider6 = appComponent.storeProvider;
        // All three constructors fill the switch slot with ProviderIndex.noneProvider.
        SwitchProvider switchProvider = ProviderIndex.noneProvider;
        this.service = Providers.provide(new SessionFactory(provider3, this.store, provider4, provider5, provider6, switchProvider, scopeTask, 1));
        TaskProvider taskProvider2 = appComponent.appTask;
        ProviderPair provider7 = appComponent.storeProvider;
        ProviderRef provider8 = appComponent.clientProvider;
        this.dataSource = Providers.provide(new TaskFactory(this.repository, taskProvider2, this.service, this.store, provider7, provider8, 1));
        ProviderRef provider9 = appComponent.clockHolder;
        ProviderRef provider10 = appComponent.srvcProvider;
        // stateHolder combines store and service with two parent providers; manager then wraps it
        // in a ContextModule.
        MultiTypeHolder stateHolder = new MultiTypeHolder(this.store, this.service, provider9, provider10, 10);
        this.manager = ProviderFactory.of(new ContextModule(stateHolder));
    }

    public ComponentGraph(RootComponent rootComponent, CustomerData2 binding) {
        this.kind = 1;
        this.binding = binding;
        this.store = ProviderFactory.of(binding);
        this.repository = Providers.provide(new TaskProvider(this.store, 3));
        // RootComponent exposes these dependencies under other names: appContext, scopeHolder,
        // storeProvider and dataProvider fill the slots that AppComponent fills with appHolder,
        // sessionFactoryProvider, appTask and storeProvider.
        ProviderFactory provider = rootComponent.appContext;
        TaskProvider provider2 = new TaskProvider(provider, 29);
        ProviderRef instance = rootComponent.scopeHolder;
        TaskProvider taskProvider = rootComponent.storeProvider;
        ProviderPair instance2 = rootComponent.dataProvider;
        ProviderRef scopeTask = Providers.provide(new TaskFactory(this.repository, instance, taskProvider, instance2, this.store, provider2, 7));
        // appHandle, scopeHolder and activityHolder fill the positions of AppComponent's cache,
        // sessionFactoryProvider and clockHolder.
        ProviderRef provider3 = rootComponent.appHandle;
        ProviderRef provider4 = rootComponent.scopeHolder;
        ProviderRef provider5 = rootComponent.activityHolder;
        ProviderPair provider6 = rootComponent.dataProvider;
        SwitchProvider switchProvider = ProviderIndex.noneProvider;
        this.service = Providers.provide(new SessionFactory(provider3, this.store, provider4, provider5, provider6, switchProvider, scopeTask, 1));
        TaskProvider taskProvider2 = rootComponent.storeProvider;
        ProviderPair provider7 = rootComponent.dataProvider;
        ProviderRef provider8 = rootComponent.repositoryProvider;
        this.dataSource = Providers.provide(new TaskFactory(this.repository, taskProvider2, this.service, this.store, provider7, provider8, 1));
        ProviderRef provider9 = rootComponent.activityHolder;
        // repositoryHolder takes the place of AppComponent's srvcProvider here.
        ProviderRef provider10 = rootComponent.repositoryHolder;
        MultiTypeHolder stateHolder = new MultiTypeHolder(this.store, this.service, provider9, provider10, 10);
        this.manager = ProviderFactory.of(new ContextModule(stateHolder));
    }

    public ComponentGraph(app.di3.AppComponent appComponent, CustomerData2 binding) {
        this.kind = 2;
        this.binding = binding;
        this.store = ProviderFactory.of(binding);
        this.repository = Providers.provide(new TaskProvider(this.store, 3));
        ProviderFactory provider = appComponent.appHolder;
        TaskProvider provider2 = new TaskProvider(provider, 29);
        ProviderRef instance = appComponent.sessionFactoryProvider;
        TaskProvider taskProvider = appComponent.appTask;
        ProviderPair instance2 = appComponent.storeProvider;
        ProviderRef scopeTask = Providers.provide(new TaskFactory(this.repository, instance, taskProvider, instance2, this.store, provider2, 7));
        ProviderRef provider3 = appComponent.cache;
        ProviderRef provider4 = appComponent.sessionFactoryProvider;
        ProviderRef provider5 = appComponent.clockHolder;
        ProviderPair provider6 = appComponent.storeProvider;
        SwitchProvider switchProvider = ProviderIndex.noneProvider;
        this.service = Providers.provide(new SessionFactory(provider3, this.store, provider4, provider5, provider6, switchProvider, scopeTask, 1));
        TaskProvider taskProvider2 = appComponent.appTask;
        ProviderPair provider7 = appComponent.storeProvider;
        // Unlike the other two constructors, the sixth TaskFactory argument is
        // ResultConstants.none instead of a parent client provider.
        ResultCode resultCode = ResultConstants.none;
        this.dataSource = Providers.provide(new TaskFactory(this.repository, taskProvider2, this.service, this.store, provider7, resultCode, 1));
        ProviderRef provider9 = appComponent.clockHolder;
        ProviderRef provider10 = appComponent.srvcProvider;
        MultiTypeHolder stateHolder = new MultiTypeHolder(this.store, this.service, provider9, provider10, 10);
        this.manager = ProviderFactory.of(new ContextModule(stateHolder));
    }

    /**
     * Every branch reads the same service field, so the result does not depend on kind; the cast
     * throws ClassCastException if the provided object is not a Loader.
     */
    public final Loader getService() {
        switch (this.kind) {
            case 0:
                return (Loader) service.get();
            case 1:
                return (Loader) service.get();
            default:
                return (Loader) service.get();
        }
    }

    /**
     * As in getService, all branches return repository.get(), here cast to DataRepository.
     */
    public final DataRepository getRepository() {
        switch (this.kind) {
            case 0:
                return (DataRepository) repository.get();
            case 1:
                return (DataRepository) repository.get();
            default:
                return (DataRepository) repository.get();
        }
    }
}
