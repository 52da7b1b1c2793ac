/*
 * Implements ApplicationComponent by wiring a graph of lazily built, cached objects from four
 * modules. Builder collects the modules, the private constructor hands them to initialize, and
 * initialize creates providers in dependency order: the application module yields Application and
 * Context; Context feeds WindManager and PreferenceHelper; WindManager feeds DeaManager;
 * Application and DeaManager (plus PreferenceHelper for the dashboard) feed the view-model
 * factories; and Context feeds FirebaseAnalytics, which feeds AnalyticsManager. Every provider
 * assigned in initialize is wrapped in DoubleCheck, so each object is built on its first get() and
 * reused for the life of this component. Getters either read one of those stored providers or call
 * a static provide method on a ViewModelFactoriesModule_*Factory class, which runs the module
 * method again on every call while still reusing the cached Application and DeaManager.
 */
package it.dalvara.dea._di;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import it.dalvara.dea.analytics.AnalyticsManager;
import it.dalvara.dea.helpers.preferences.PreferenceHelper;
import it.dalvara.dea.repository.DeaManager;
import it.dalvara.windmanager.WindManager;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept as a field because the getters without a stored provider pass it to a static provide
   * method on every call, while the stored providers received their own reference in initialize.
   */
  public final ViewModelFactoriesModule viewModelFactoriesModule;

  /**
   * Read both by the factories built in initialize and directly by the getters that call static
   * provide methods, so it must be assigned before any getter runs; the constructor guarantees
   * this by calling initialize.
   */
  public Provider<Application> applicationProvider;

  public Provider<Context> contextProvider;

  /**
   * Only the DeaManager factory reads this within this class; no getter returns a WindManager.
   */
  public Provider<WindManager> windManagerProvider;

  public Provider<DeaManager> deaManagerProvider;

  /**
   * Feeds only the dashboard view-model factory; no getter returns a PreferenceHelper.
   */
  public Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Each view-model factory provider from here down to deleteAccount is assigned once in
   * initialize and memoized, so its getter returns the same instance on every call.
   */
  public Provider<DashboardViewModelFactory> dashboardViewModelFactoryProvider;

  public Provider<LoginViewModelFactory> loginViewModelFactoryProvider;

  public Provider<BlockViewModelFactory> blockViewModelFactoryProvider;

  public Provider<TrafficViewModelFactory> trafficViewModelFactoryProvider;

  public Provider<TalbeBexViewModelFactory> talbeBexViewModelFactoryProvider;

  public Provider<MnpViewModelFactory> mnpViewModelFactoryProvider;

  public Provider<TopUpViewModelFactory> topUpViewModelFactoryProvider;

  public Provider<FaqViewModelFactory> faqViewModelFactoryProvider;

  public Provider<MgmViewModelFactory> mgmViewModelFactoryProvider;

  public Provider<NewsCarouselViewModelFactory> newsCarouselViewModelFactoryProvider;

  public Provider<TopupBarcodeViewModelFactory> topupBarcodeViewModelFactoryProvider;

  public Provider<TopUpCashRechargeViewModelFactory> topUpCashRechargeViewModelFactoryProvider;

  public Provider<NotificationViewModelFactory> notificationViewModelFactoryProvider;

  public Provider<NewsDetailsViewModelFactory> newsDetailsViewModelFactoryProvider;

  public Provider<DeactivationAddOnViewModelFactory> deactivationAddOnViewModelFactoryProvider;

  public Provider<DeleteAccountViewModelFactory> deleteAccountViewModelFactoryProvider;

  /**
   * Shared by getAnalytics and the AnalyticsManager factory, so both work with one
   * FirebaseAnalytics object.
   */
  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Private so components come only from Builder.build(), which has already rejected a missing
   * ApplicationModule and filled in default instances of the other three modules.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam, ViewModelFactoriesModule viewModelFactoriesModuleParam, RepositoryModule repositoryModuleParam, AnalyticsModule analyticsModuleParam) {
    this.viewModelFactoriesModule = viewModelFactoriesModuleParam;

    // Until this returns, every provider field is null; initialize reads the module parameters
    // rather than the field set above, so the order of these two statements does not matter.
    initialize(applicationModuleParam, viewModelFactoriesModuleParam, repositoryModuleParam, analyticsModuleParam);

  }

  /**
   * Returns a fresh Builder with no modules set; setApplicationModule must be called before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public PaymentMethodsManagementViewModelFactory getPaymentMethodsManagementViewModelFactory() {
    // There is no stored provider for this type: the module's provide method runs on each call,
    // while applicationProvider and deaManagerProvider still hand back their cached instances.
    return ViewModelFactoriesModule_PaymentMethodsManagementViewModelFactoryFactory.providePaymentMethodsManagementViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public ConsentsViewModelFactory getConsentsViewModelFactory() {
    return ViewModelFactoriesModule_ConsentsViewModelFactoryFactory.provideConsentsViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public NewsDetailsViewModelFactory getNewsDetailsViewModelFactory() {
    // Returns the memoized instance; the first call also triggers creation of DeaManager,
    // WindManager and Context if nothing has built them yet.
    return newsDetailsViewModelFactoryProvider.get();
  }

  @Override
  public MnpViewModelFactory getMnpViewModelFactory() {
    return mnpViewModelFactoryProvider.get();
  }

  @Override
  public CreditViewModelFactory getCreditViewModelFactory() {
    return ViewModelFactoriesModule_CreditViewModelFactoryFactory.provideCreditViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public FaqListViewModelFactory getFaqListViewModelFactory() {
    return ViewModelFactoriesModule_FaqListViewModelFactoryFactory.provideFaqListViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public MgmViewModelFactory getMgmViewModelFactory() {
    return mgmViewModelFactoryProvider.get();
  }

  @Override
  public FaqViewModelFactory getFaqViewModelFactory() {
    return faqViewModelFactoryProvider.get();
  }

  @Override
  public SetInternetViewModelFactory getSetInternetViewModelFactory() {
    return ViewModelFactoriesModule_SetInternetViewModelFactoryFactory.provideSetInternetViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public FindShopsViewModelFactory getFindShopsViewModelFactory() {
    return ViewModelFactoriesModule_FindShopsViewModelFactoryFactory.provideFindShopsViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public DashboardViewModelFactory getDashboardViewModelFactory() {
    // This is the only memoized view-model factory that also needs PreferenceHelper, so its first
    // call can build the PreferenceHelper as well.
    return dashboardViewModelFactoryProvider.get();
  }

  @Override
  public TopUpCashRechargeViewModelFactory getTopUpCashRechargeViewModelFactory() {
    return topUpCashRechargeViewModelFactoryProvider.get();
  }

  /**
   * Order matters here: each factory captures the provider fields passed to create at the moment
   * it is built, so a provider must be assigned above every line that passes it. For example,
   * moving the DeaManager line above the WindManager line would capture a still-null
   * windManagerProvider, and the failure would appear only on the first getDeaManager(). Nothing
   * is constructed in this method; all objects are built lazily on first get().
   */
  public final void initialize(ApplicationModule applicationModuleParam, final ViewModelFactoriesModule viewModelFactoriesModuleParam, RepositoryModule repositoryModuleParam, AnalyticsModule analyticsModuleParam) {
    // DoubleCheck caches the first result and uses double-checked locking, so concurrent first
    // calls still run the module method only once.
    this.applicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));

    this.contextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));

    // Built from the memoized Context, so WindManager and PreferenceHelper receive the same
    // Context object.
    this.windManagerProvider = DoubleCheck.provider(RepositoryModule_BasemanagerFactory.create(repositoryModuleParam, contextProvider));

    // Example chain: the first getDeaManager() runs DeaManager's factory, which asks
    // windManagerProvider, which in turn asks contextProvider; each result is then cached, so a
    // second call returns at once.
    this.deaManagerProvider = DoubleCheck.provider(RepositoryModule_DeaManagerFactory.create(repositoryModuleParam, windManagerProvider));

    this.preferenceHelperProvider = DoubleCheck.provider(RepositoryModule_PreferenceHelperFactory.create(repositoryModuleParam, contextProvider));

    // Must follow the preferenceHelperProvider line, since this factory captures that provider
    // alongside application and DeaManager.
    this.dashboardViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_DashboardViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider, preferenceHelperProvider));

    // This and the following view-model factories take only Application and DeaManager, and all of
    // them share the single cached DeaManager.
    this.loginViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_LoginViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider));

    this.blockViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_BlockViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider));

    this.trafficViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_TrafficViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider));

    this.talbeBexViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_TalbeBexViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider));

    this.mnpViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_MnpViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider));

    this.topUpViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_TopUpViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider));

    this.faqViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_FaqViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider));

    this.mgmViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_MgmViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider));

    this.newsCarouselViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_NewsCarouselViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider));

    this.topupBarcodeViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_TopUpBarcodeViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider));

    this.topUpCashRechargeViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_TopUpCashRechargeViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider));

    this.notificationViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_NotificationViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider));

    this.newsDetailsViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_NewsDetailsViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider));

    this.deactivationAddOnViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_DeactivationAddOnViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider));

    this.deleteAccountViewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoriesModule_DeleteAccountViewModelFactoryFactory.create(viewModelFactoriesModuleParam, applicationProvider, deaManagerProvider));

    // Takes the same memoized Context as the repository objects.
    this.firebaseAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_FirebaseAnalyticsFactory.create(analyticsModuleParam, contextProvider));

    // Receives the wrapped firebaseAnalyticsProvider rather than a new one, so AnalyticsManager
    // and getAnalytics share one FirebaseAnalytics.
    this.analyticsManagerProvider = DoubleCheck.provider(AnalyticsModule_AnalyticsManagerFactory.create(analyticsModuleParam, firebaseAnalyticsProvider));
  }

  @Override
  public JalsaLiaViewModelFactory getJalsaLiaViewModelFactory() {
    // Unscoped like the other static-provide getters: each call returns a new
    // JalsaLiaViewModelFactory.
    return ViewModelFactoriesModule_JalsaLiaViewModelFactoryFactory.provideJalsaLiaViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public TrafficViewModelFactory getTrafficViewModelFactory() {
    return trafficViewModelFactoryProvider.get();
  }

  @Override
  public DeactivationAddOnViewModelFactory getDeactivationAddOnViewModelFactory() {
    return deactivationAddOnViewModelFactoryProvider.get();
  }

  @Override
  public NewsCarouselViewModelFactory getNewsCarouselViewModelFactory() {
    return newsCarouselViewModelFactoryProvider.get();
  }

  @Override
  public TopUpViewModelFactory getTopUpViewModelFactory() {
    return topUpViewModelFactoryProvider.get();
  }

  @Override
  public SupportViewModelFactory getSupportViewModelFactory() {
    return ViewModelFactoriesModule_SupportViewModelFactoryFactory.provideSupportViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public NotificationViewModelFactory getNotificationViewModelFactory() {
    return notificationViewModelFactoryProvider.get();
  }

  @Override
  public TalbeBexViewModelFactory getTalbeBexViewModelFactory() {
    return talbeBexViewModelFactoryProvider.get();
  }

  @Override
  public EnrichmentLogoutViewModelFactory getEnrichmentLogoutViewModelFactory() {
    // As with the other static-provide getters, only the module call repeats; the Application and
    // DeaManager passed in are the component-wide cached ones.
    return ViewModelFactoriesModule_EnrichmentLogoutViewModelFactoryFactory.provideEnrichmentLogoutViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public AbroadViewModelFactory getAbroadViewModelFactory() {
    return ViewModelFactoriesModule_AbroadViewModelFactoryFactory.provideAbroadViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public PasswordManagementViewModelFactory getPasswordManagementViewModelFactory() {
    return ViewModelFactoriesModule_PasswordManagementViewModelFactoryFactory.providePasswordManagementViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public UserInfoViewModelFactory getUserInfoViewModelFactory() {
    return ViewModelFactoriesModule_UserInfoViewModelFactoryFactory.provideUserInfoViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public TopupBarcodeViewModelFactory getTopupBarcodeViewModelFactory() {
    return topupBarcodeViewModelFactoryProvider.get();
  }

  @Override
  public ChatViewModelFactory getChatViewModelFactory() {
    return ViewModelFactoriesModule_ChatViewModelFactoryFactory.provideChatViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public FaqDetailViewModelFactory getFaqDetailViewModelFactory() {
    return ViewModelFactoriesModule_FaqDetailViewModelFactoryFactory.provideFaqDetailViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public DeleteAccountViewModelFactory getDeleteAccountViewModelFactory() {
    return deleteAccountViewModelFactoryProvider.get();
  }

  @Override
  public AbroadDetailViewModelFactory getAbroadDetailViewModelFactory() {
    return ViewModelFactoriesModule_AbroadDetailViewModelFactoryFactory.provideAbroadDetailViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public LoginViewModelFactory getLoginViewModelFactory() {
    return loginViewModelFactoryProvider.get();
  }

  /**
   * The first call builds FirebaseAnalytics through its provider before building the
   * AnalyticsManager; later calls return the cached manager.
   */
  @Override
  public AnalyticsManager getAnalyticsManager() {
    return analyticsManagerProvider.get();
  }

  @Override
  public EmailManagementViewModelFactory getEmailManagementViewModelFactory() {
    return ViewModelFactoriesModule_EmailManagementViewModelFactoryFactory.provideEmailManagementViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public MainViewModelFactory getMainViewModelFactory() {
    return ViewModelFactoriesModule_MainViewModelFactoryFactory.provideMainViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public FirebaseAnalytics getAnalytics() {
    // This is the same instance that the AnalyticsManager was built with.
    return firebaseAnalyticsProvider.get();
  }

  @Override
  public Context getContext() {
    // Comes from the application module's own provide method and is memoized separately from the
    // Application provider.
    return contextProvider.get();
  }

  @Override
  public DeaManager getDeaManager() {
    // Returns the single DeaManager that every view-model factory in this component also receives.
    return deaManagerProvider.get();
  }

  @Override
  public DetailsViewModelFactory getDetailsViewModelFactory() {
    return ViewModelFactoriesModule_DetailsViewModelFactoryFactory.provideDetailsViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  @Override
  public Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public BlockViewModelFactory getBlockViewModelFactory() {
    return blockViewModelFactoryProvider.get();
  }

  @Override
  public DetailsTrafficViewModelFactory getDetailsTrafficViewModelFactory() {
    return ViewModelFactoriesModule_DetailsTrafficViewModelFactoryFactory.provideDetailsTrafficViewModelFactory(this.viewModelFactoriesModule, applicationProvider.get(),deaManagerProvider.get());
  }

  /**
   * Collects the modules for one component. Only ApplicationModule has a setter; build() reads the
   * other three from their public fields and replaces any that are null with a default instance.
   */
  public static final class Builder {
    public ApplicationModule applicationModule;

    public ViewModelFactoriesModule viewModelFactoriesModule;

    public RepositoryModule repositoryModule;

    public AnalyticsModule analyticsModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing module surfaces at the call
     * site instead of at build().
     */
    public Builder setApplicationModule(ApplicationModule applicationModuleParam) {
      this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }

    /**
     * Each call returns a new component with its own provider caches; defaults created by an
     * earlier call stay in the fields and are reused by later calls.
     */
    public ApplicationComponent build() {
      // Throws IllegalStateException when setApplicationModule was never called; this is the only
      // module without a default.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (viewModelFactoriesModule == null) {
        this.viewModelFactoriesModule = new ViewModelFactoriesModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      return new DaggerApplicationComponent(applicationModule, viewModelFactoriesModule, repositoryModule, analyticsModule);
    }
  }
}
