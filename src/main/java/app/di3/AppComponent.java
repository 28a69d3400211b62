/*
 * Wires the application's object graph by hand. The constructor wraps incoming arguments, then
 * builds factories, bindings and c_2.b-wrapped h_2 providers that take earlier fields as inputs.
 * Statement order therefore follows dependency order: a field must be assigned before any later
 * constructor call reads it, because until then it is null. Objects such as applicationContext,
 * databaseProvider, localCache and storeProvider are shared by many consumers. Ten bindings are
 * gathered into a list handed to i_2, which feeds pluginRegistry, and two ModuleProvider instances
 * hold this component itself.
 */
package app.di3;

import android.app.Application;

import androidx.lifecycle.l1_2;

import app.db.StateHolder;

import app.db.TaskDispatcher;

import app.di.DiProvider;

import app.payment.model.PaymentModel;

import app.payment.session.SessionFactory;

import app.pipeline.PipelineFactory;

import app.paymentflow.PaymentFlowBinding;

import app.paymentflow.PaymentFlowConfig;

import app.paymentflow.PaymentFlowFactory;

import app.task.TaskFactory;

import app.task.TaskProviderFactory;

import checkout.payments.CheckoutPaymentFactory;

import model.base.ModelBinding;

import paymentauth.AuthFactory;

import paymentauth.AuthGateway;

import payments2.ArityLambda;

import app.viewmodel.ViewModelProviderFactory;

import app.source.TaskSource;

import app.sync.SyncBinding;

import app.plugins.SetProvider;

import app.database.DatabaseBinding;

import app.codes.ResultCodes;

import app.results.ResultBinder;

import app.results.ResultCode;

import cv.c_2;

import cv.e_2;

import cv.h_2;

import cv.i_2;

import app.local.LocalDataSource;

import app.values.ValueHelpers;

import app.config.ConfigSource;

import app.preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppComponent {
   /**
    * Refers to this same instance and is set by a field initializer, which runs before the
    * constructor body, so ModuleProvider objects created during construction can already read it.
    */
   public final AppComponent appModule = this;
   public final e_2 networkConfig;
   public final PaymentFlowFactory ioDispatcher;
   public final h_2 authProvider;
   public final e_2 versionName;
   public final e_2 debugEnabled;
   public final e_2 baseUrl;
   public final DatabaseBinding localCache;
   public final e_2 analyticsTracker;
   public final PaymentFlowBinding cacheRepository;
   public final h_2 featureProvider;
   public final h_2 networkProvider;
   public final ModuleProvider lifecycleHooks;
   public final ModelBinding workScheduler;
   public final h_2 lifecycleContext;
   public final AuthFactory applicationContext;
   public final h_2 syncProvider;
   public final h_2 imageLoaderProvider;
   public final ResultCode timeSource;
   public final h_2 preferenceProvider;
   public final AuthGateway repositoryFactory;
   public final h_2 adsProvider;
   public final DatabaseBinding databaseHolder;
   public final e_2 preferences;
   public final PaymentFlowFactory storeProvider;
   public final PaymentFlowConfig offlineSync;
   public final ResultCode idGenerator;
   public final SessionFactory uploadManager;
   public final h_2 clientProvider;
   public final ModelBinding jobQueue;
   public final ModelBinding retryQueue;
   public final h_2 pluginRegistry;
   /**
    * Also set by a field initializer, so it is already non-null when authProvider, networkProvider
    * and pluginRegistry pass it along in the constructor.
    */
   public final h_2 appScope = c_2.b(FlagHolder.appScopeFactory);
   public final CheckoutPaymentFactory startupGate;
   public final e_2 lifecycleOwner;
   public final e_2 applicationRef;
   public final h_2 databaseProvider;
   public final h_2 dispatcherProvider;
   public final PaymentFlowBinding cacheStore;
   public final TaskFactory storeFactory;
   public final TaskFactory syncTaskFactory;
   public final TaskFactory uploadTaskFactory;
   public final TaskFactory uploadRetryTaskFactory;
   public final TaskFactory storeTaskFactory;
   public final PaymentFlowBinding diagnosticsStore;
   public final DiProvider eventBus;
   public final h_2 uiStateProvider;
   public final h_2 lifecycleTaskProvider;
   public final PaymentFlowBinding lifecycleMonitor;
   public final PaymentFlowFactory errorReporter;
   public final h_2 pluginSupplier;
   public final TaskFactory appInfo;

   /**
    * Each argument works under the field it lands in: displayMetrics is stored as versionName and
    * httpClient as baseUrl. networkMonitor, memoryPressure and fileSystem go straight into
    * constructors, clock goes through new e_2 or e_2.b, and all the others are wrapped with e_2.a.
    */
   public AppComponent(
      final ConfigSource fileSystem,
      ConfigSource networkMonitor,
      LocalDataSource memoryPressure,
      final PaymentModel cryptoProvider,
      final String httpClient,
      final Boolean connectivity,
      final Integer clock,
      final PreferenceStore packageInfo,
      final ValueHelpers loggerFactory,
      final String displayMetrics,
      final Application processLifecycle,
      final l1_2 application2
   ) {
      // lifecycleOwner is wrapped first because lifecycleContext is built from it.
      // lifecycleTaskProvider and the SetProvider inside pluginRegistry also take it later.
      this.lifecycleOwner = e_2.a(application2);
      this.lifecycleContext = c_2.b(new AuthFactory(this.lifecycleOwner, 8));
      this.networkConfig = e_2.a(cryptoProvider);
      this.baseUrl = e_2.a(httpClient);
      this.debugEnabled = e_2.a(connectivity);
      // Passing this before construction finishes works because ModuleProvider reads only
      // appModule, and only when get is called. Fields such as syncProvider are still null at this
      // point.
      this.clientProvider = c_2.b(new PipelineFactory(new ModuleProvider(this, 0), 0));
      this.applicationRef = e_2.a(processLifecycle);
      this.applicationContext = new AuthFactory(this.applicationRef, 9);
      this.ioDispatcher = new PaymentFlowFactory(networkMonitor, 0);
      // databaseProvider is among the most shared inputs. databaseHolder, cacheStore, offlineSync,
      // the binding inside eventBus, preferenceProvider and adsProvider all take it, so it must
      // come before them.
      this.databaseProvider = c_2.b(new ResultBinder(fileSystem, ResultCodes.contextCode, 0));
      this.databaseHolder = new DatabaseBinding(this.databaseProvider, ResultCodes.defaultCode, 4);
      this.repositoryFactory = new AuthGateway(
         this.clientProvider,
         this.lifecycleContext,
         new CheckoutPaymentFactory(0, this.ioDispatcher, this.applicationContext, ResultCodes.mapper, this.databaseHolder),
         this.lifecycleOwner,
         this.baseUrl,
         1
      );
      this.preferences = e_2.a(packageInfo);
      this.dispatcherProvider = c_2.b(FlagHolder.dispatcherFactory);
      this.cacheStore = new PaymentFlowBinding(this.applicationContext, ResultCodes.defaultCode, this.databaseProvider, 1);
      // storeFactory must exist before storeProvider, storeTaskFactory and startupGate read it.
      // Several TaskFactory fields share an input and differ only in the trailing integer passed
      // with it.
      this.storeFactory = new TaskFactory(this.applicationContext, 25);
      this.storeProvider = new PaymentFlowFactory(this.storeFactory, 11);
      this.cacheRepository = new PaymentFlowBinding(this.applicationContext, this.storeProvider, ResultCodes.mapper, 0);
      this.versionName = e_2.a(displayMetrics);
      this.syncTaskFactory = new TaskFactory(this.applicationContext, 15);
      // syncProvider takes databaseHolder, cacheStore, cacheRepository and syncTaskFactory, which
      // is why those four are built just above it. It also gets a fresh AuthFactory over
      // versionName that no field keeps.
      this.syncProvider = c_2.b(
         new SyncBinding(
            this.applicationContext,
            ResultCodes.syncSourceCode,
            this.databaseHolder,
            this.cacheStore,
            this.cacheRepository,
            ResultCodes.syncCode,
            new AuthFactory(this.versionName, 7),
            ResultCodes.defaultCode,
            this.syncTaskFactory
         )
      );
      // authProvider has to follow syncProvider and dispatcherProvider, and networkProvider has to
      // follow authProvider, because each passes the earlier provider into its own constructor.
      this.authProvider = c_2.b(new TaskProviderFactory(this.networkConfig, this.lifecycleContext, this.preferences, this.dispatcherProvider, this.syncProvider, this.appScope, 3));
      this.networkProvider = c_2.b(
         new PaymentFlowFactory(
            new PaymentFlowConfig(
               this.networkConfig,
               this.baseUrl,
               this.debugEnabled,
               this.lifecycleContext,
               this.repositoryFactory,
               this.appScope,
               this.authProvider,
               this.syncProvider,
               1
            ),
            12
         )
      );
      this.analyticsTracker = e_2.a(loggerFactory);
      // offlineSync is built after cacheRepository, databaseHolder and databaseProvider. It is
      // then reused by uploadManager, by a DatabaseBinding inside uiStateProvider and by
      // featureProvider.
      this.offlineSync = new PaymentFlowConfig(
         this.applicationContext,
         this.storeProvider,
         this.ioDispatcher,
         ResultCodes.defaultCode,
         ResultCodes.mapper,
         this.cacheRepository,
         this.databaseHolder,
         this.databaseProvider,
         0
      );
      this.localCache = new DatabaseBinding(this.databaseHolder, this.cacheRepository, 0);
      this.uploadTaskFactory = new TaskFactory(this.versionName, 17);
      this.uploadRetryTaskFactory = new TaskFactory(this.versionName, 18);
      h_2 sessionCodeProvider = c_2.b(ResultCodes.sessionCode);
      this.storeTaskFactory = new TaskFactory(this.storeFactory, 26);
      // uploadManager combines offlineSync, localCache, the two upload task factories, the local
      // sessionCodeProvider, storeProvider and storeTaskFactory. startupGate is built from it
      // next.
      this.uploadManager = new SessionFactory(
         this.offlineSync,
         this.localCache,
         this.uploadTaskFactory,
         this.uploadRetryTaskFactory,
         sessionCodeProvider,
         this.storeProvider,
         this.storeTaskFactory,
         0
      );
      e_2 taskSourceFactory = e_2.a(new TaskSource(new TaskDispatcher(5, ResultCodes.contextCode, ResultCodes.mapper)));
      // A null clock yields e_2.b instead of a wrapped value; a clock of 5, for example, becomes
      // new e_2(5).
      this.startupGate = new CheckoutPaymentFactory(
         1,
         clock == null ? e_2.b : new e_2(clock),
         this.uploadManager,
         taskSourceFactory,
         this.storeFactory
      );
      this.imageLoaderProvider = c_2.b(new PipelineFactory(this.applicationContext, 2));
      // lifecycleHooks is a second ModuleProvider over this with kind 1, so its get returns a
      // SubcomponentBuilder. workScheduler and uiStateProvider share this one instance.
      this.lifecycleHooks = new ModuleProvider(this, 1);
      this.workScheduler = new ModelBinding(this.imageLoaderProvider, this.clientProvider, this.lifecycleHooks, 3);
      this.timeSource = new ResultCode(7);
      this.diagnosticsStore = new PaymentFlowBinding(this.localCache, this.storeProvider, ResultCodes.mapper, 2);
      this.idGenerator = new ResultCode(4);
      // jobQueue and retryQueue each take a TaskFactory over versionName that no field keeps. They
      // differ in that factory's integer and in the ModelBinding's last argument.
      this.jobQueue = new ModelBinding(this.versionName, new TaskFactory(this.versionName, 16), this.localCache, 2);
      this.retryQueue = new ModelBinding(this.versionName, new TaskFactory(this.versionName, 14), this.localCache, 0);
      this.eventBus = new DiProvider(
         e_2.a(
            new ViewModelProviderFactory(
               new StateHolder(
                  this.applicationContext,
                  new PaymentFlowBinding(memoryPressure, this.applicationContext, this.databaseProvider, this.localCache),
                  this.cacheRepository,
                  this.databaseHolder
               )
            )
         ),
         this.syncTaskFactory
      );
      this.uiStateProvider = c_2.b(
         new CheckoutPaymentFactory(
            2,
            new ResultBinder(
               new DatabaseBinding(this.versionName, this.ioDispatcher, 7), new DatabaseBinding(this.offlineSync, this.localCache, 8)
            ),
            this.lifecycleHooks,
            this.versionName,
            this.imageLoaderProvider
         )
      );
      this.lifecycleTaskProvider = c_2.b(new TaskFactory(this.lifecycleOwner, 28));
      this.lifecycleMonitor = new PaymentFlowBinding(this.uiStateProvider, this.imageLoaderProvider, this.lifecycleTaskProvider, 3);
      this.errorReporter = new PaymentFlowFactory(new TaskFactory(this.versionName, 12), 10);
      int setFactoryFlag = i_2.c;
      // The list is sized for the ten bindings added below. Their add order is the order i_2
      // receives them, with an empty list as the second argument.
      List plugins = new ArrayList<>(10);
      List pluginCollections = Collections.EMPTY_LIST;
      plugins.add(this.startupGate);
      plugins.add(this.workScheduler);
      plugins.add(this.timeSource);
      plugins.add(this.diagnosticsStore);
      plugins.add(this.idGenerator);
      plugins.add(this.jobQueue);
      plugins.add(this.retryQueue);
      plugins.add(this.eventBus);
      plugins.add(this.lifecycleMonitor);
      plugins.add(this.errorReporter);
      // pluginRegistry can be built only after every binding in the list exists, and
      // pluginSupplier then wraps pluginRegistry itself.
      this.pluginRegistry = c_2.b(
         new ResultBinder(
            new SetProvider(
               new PaymentFlowFactory(new i_2(plugins, pluginCollections), 5),
               this.lifecycleOwner,
               this.localCache,
               ResultCodes.defaultCode
            ),
            this.appScope,
            3
         )
      );
      this.pluginSupplier = c_2.b(new TaskFactory(this.pluginRegistry, 27));
      this.preferenceProvider = c_2.b(new DatabaseBinding(this.databaseProvider, ResultCodes.defaultCode, 1));
      // featureProvider gets its own c_2.b-wrapped ResultCode over fileSystem, a second use of
      // that argument after databaseProvider, and no field keeps it.
      this.featureProvider = c_2.b(
         new ArityLambda(
            this.applicationRef,
            this.ioDispatcher,
            this.storeProvider,
            this.storeTaskFactory,
            this.offlineSync,
            this.preferenceProvider,
            ResultCodes.defaultCode,
            c_2.b(new ResultCode(fileSystem, 0)),
            this.localCache
         )
      );
      this.adsProvider = c_2.b(
         new TaskProviderFactory(this.databaseHolder, this.cacheRepository, this.localCache, ResultCodes.defaultCode, this.databaseProvider, ResultCodes.syncCode, 0)
      );
      this.appInfo = new TaskFactory(this.applicationRef, 8);
   }
}
