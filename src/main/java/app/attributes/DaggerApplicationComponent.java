/*
 * Builds the app's dependency graph as nested components, each keeping references to its parents.
 * Every component has a builder that demands one runtime value before build(): the context module,
 * the saved-state holder, the activity, the fragment, or the saved-state handle with its
 * lifecycle. Control runs from SingletonC to a retained builder, from there to activity
 * components, and from those to fragment and ViewModel builders. Application-scope services are
 * held in caching providers that every child component reads, so fragments, dialogs and ViewModels
 * share one instance of each service. ViewModels and ApolloRepository are built anew on each
 * request. newViewModel and graphService let code outside the graph reach the same bindings from a
 * component object.
 */
package app.attributes;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.apollographql.apollo3.ApolloClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import analytics.AnalyticsTracker;
import app.auth.MainActivityBinder;
import app.billing.SessionManager;
import app.delegate.ApolloRepository;
import app.delegate.GraphService;
import app.dialog.AccountDeletedDialog;
import app.dialog.AccountDeletedDialogInjector;
import app.dialog.DeleteAccountDialog;
import app.dialog.DeleteAccountDialogInjector;
import it.dalvara.dea.view.profile.emailmanagement.EmailManagementFragment;
import profile.emailmanagement.EmailManagementFragmentInjector;
import it.dalvara.dea.view.profile.passwordmanagement.PasswordManagementViewModel;
import it.dalvara.dea.view.tellevan.TelleVanViewModel;
import it.dalvara.dea.view.veryprotetti.VeryProtettiViewModel;
import it.dalvara.dea.view.veryprotetti.DashboardVeryProtettiFragment;
import it.dalvara.dea.view.veryprotetti.EventVeryProtettiFragment;
import app.onboarding.DashboardVeryProtettiFragmentInjector;
import app.onboarding.EventVeryProtettiFragmentInjector;
import app.onboarding.ActiveVeryProtettiFragmentInjector;
import it.dalvara.dea.view.veryprotetti.ActiveVeryProtettiFragment;
import app.block.BlockFragmentComponent;
import it.dalvara.dea.view.block.BlockFragment;
import zenlavik.SupportFragmentInjector;
import it.dalvara.dea.view.support.SupportFragment;
import it.dalvara.dea.view.support.SupportViewModel;
import it.dalvara.dea.view.support.faq.FaqViewModel;
import app.inject.internet.SetInternetComponent;
import it.dalvara.dea.view.support.internet.SetInternetFragment;
import faqdetail.injection.FaqDetailFragmentEntryPoint;
import it.dalvara.dea.view.support.faqdetail.FaqDetailFragment;
import app.consents.ConsentsFragmentInjector;
import it.dalvara.dea.view.profile.consents.ConsentsFragment;
import it.dalvara.dea.view.profile.consents.ConsentsViewModel;
import app.mgm.ui.InfoBonusCreditFragmentComponent;
import app.mgm.ui.MgmBonusFragmentComponent;
import app.mgm.ui.MgmBonusFriendFragmentComponent;
import app.mgm.ui.MgmFragmentComponent;
import app.mgm.ui.MgmWelcomeFragmentComponent;
import app.mgm.ui.NotAvailableDialog;
import app.mgm.ui.NotAvailableDialogInjector;
import it.dalvara.dea.view.mgm.InfoBonusCreditFragment;
import it.dalvara.dea.view.mgm.MgmBonusFragment;
import it.dalvara.dea.view.mgm.MgmBonusFriendFragment;
import it.dalvara.dea.view.mgm.MgmFragment;
import it.dalvara.dea.view.mgm.MgmWelcomeFragment;
import abroad.injection.AbroadFragmentEntryPoint;
import it.dalvara.dea.view.abroad.home.AbroadFragment;
import it.dalvara.dea.view.abroad.home.AbroadViewModel;
import it.dalvara.dea.view.abroad.detail.AbroadDetailViewModel;
import it.dalvara.dea.view.profile.userinfo.UserInfoViewModel;
import it.dalvara.dea.view.profile.jalsalia.JalsaLiaFragment;
import it.dalvara.dea.view.profile.jalsalia.JalsaLiaViewModel;
import jalsalia.hilt.JalsaLiaFragmentInjector;
import app.dialog2.AppMessageDialog;
import app.dialog2.AppMessageDialogInjector;
import app.dialog2.WelcomeFragmentComponent;
import app.ui.insertotp.InsertOtpFragmentInjector;
import caltavik.LoginFragmentInjector;
import fragment.base.RecoveryCredentialsInjector;
import it.dalvara.dea.view.enrichmentlogout.EnrichmentLogoutViewModel;
import it.dalvara.dea.view.login.errorscreen.ErrorFragment;
import it.dalvara.dea.view.login.insertotp.InsertOtpFragment;
import it.dalvara.dea.view.login.loginscreen.LoginFragment;
import it.dalvara.dea.view.login.recoverycredentials.RecoveryCredentials;
import it.dalvara.dea.view.login.registerhome.RegisterHomeFragment;
import it.dalvara.dea.view.mfa.MfaViewModel;
import login.errorscreen.RegisterInterruptDialogInjector;
import login.errorscreen.ErrorFragmentInjector;
import login.errorscreen.RegisterInterruptDialog;
import registerhome.injection.RegisterHomeFragmentEntryPoint;
import app.flags.FragmentContextFix;
import app.inject.BaseFragment;
import app.inject.ComponentSetter;
import app.prefs.PreferencesStore;
import app.registry.ComponentRegistry;
import app.review.ReviewHandler;
import app.review.ReviewTracker;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import di.ApiModule;
import di.ProvidersModule;
import di.ServiceModule;
import it.dalvara.dea.DeaApplication;
import it.dalvara.dea.view.GenericThankYouFragment;
import it.dalvara.dea.view.MainActivity;
import it.dalvara.dea.view.MainViewModel;
import it.dalvara.dea.view.base.BaseViewModel;
import it.dalvara.dea.view.dashboard.DashboardViewModel;
import it.dalvara.dea.view.login.LoginViewModel;
import it.dalvara.dea.view.login.welcome.WelcomeFragment;
import it.dalvara.dea.view.support.chat.ChatActivity;
import it.dalvara.dea.view.support.chat.ChatViewModel;
import app.credit.CreditComponent;
import app.dialogs.RestartNoCreditDialog;
import app.dialogs.RestartNoCreditDialogInjector;
import app.talbebex.TalbeBexNoCreditDialog;
import it.dalvara.dea.view.offer.change.TalbeBexViewModel;
import it.dalvara.dea.view.addon.DeactivationAddOnViewModel;
import it.dalvara.dea.view.notification.NotificationViewModel;
import it.dalvara.dea.view.newscarousel.NewsCarouselViewModel;
import it.dalvara.dea.view.newsdetails.NewsDetailsViewModel;
import app.talbebex.TalbeBexNoCreditDialogInjector;
import it.dalvara.dea.view.mnp.MnpViewModel;
import it.dalvara.dea.view.mnp.MnpSelectOperatorFragment;
import it.dalvara.dea.view.mnp.MnpInsertIccidFragment;
import it.dalvara.dea.view.mnp.MnpInfoCostFragment;
import it.dalvara.dea.view.mnp.MnpSummaryFragment;
import it.dalvara.dea.view.mnp.MnpInProgressFragment;
import it.dalvara.dea.view.mnp.MnpFinalFragment;
import it.dalvara.dea.view.mnp.MnpStatusFragment;
import app.mnp.MnpSelectOperatorFragmentInjector;
import app.mnp.MnpInsertIccidInjector;
import app.mnp.MnpInfoCostInjector;
import app.mnp.MnpSummaryInjector;
import app.mnp.MnpInProgressFragmentInjector;
import app.mnp.MnpFinalFragmentInjector;
import app.mnp.MnpStatusInjector;
import app.mnp.MnpInterruptDialog;
import app.mnp.MnpInterruptDialogInjector;
import app.mnp.MnpInfoCostDialogInjector;
import app.mnp.FragmentInjector;
import app.dashboard.RestartFinalInjector;
import app.dashboard.RestartSenderRequestInjector;
import app.dashboard.DashboardInjector;
import it.dalvara.dea.view.dashboard.DashboardFragment;
import app.error.VeryErrorComponent;
import app.error.VeryErrorRechargeComponent;
import it.dalvara.dea.view.dashboard.RestartFinalFragment;
import it.dalvara.dea.view.dashboard.RestartSenderRequestFragment;
import it.dalvara.dea.view.details.DetailsViewModel;
import it.dalvara.dea.view.error.VeryErrorFragment;
import it.dalvara.dea.view.error.VeryErrorRechargeFragment;
import it.dalvara.dea.view.offer.credit.CreditFragment;
import it.dalvara.dea.view.offer.credit.CreditViewModel;
import it.dalvara.dea.view.traffic.TrafficViewModel;
import it.dalvara.dea.view.traffic.details.DetailsTrafficViewModel;
import it.dalvara.dea.view.block.BlockViewModel;
import it.dalvara.dea.view.profile.deleteaccount.DeleteAccountViewModel;
import it.dalvara.dea.view.profile.emailmanagement.EmailManagementViewModel;
import it.dalvara.dea.view.mgm.MgmViewModel;
import okhttp3.OkHttpClient;
import app.hilt.topup.SiaWebViewComponent;
import app.topup.dialog.TerminateAutoTopUpDialog;
import app.hilt.topup.HomeTopUpFragmentComponent;
import app.topup.TopupPendingComponent;
import it.dalvara.dea.view.topup.HomeTopUpFragment;
import it.dalvara.dea.view.topup.topuppending.TopupPendingFragment;
import app.topup.dialog.TerminateAutoTopUpDialogInjector;
import app.topup2.TopUpSenderRequestInjector;
import it.dalvara.dea.view.topup.SiaWebViewFragment;
import it.dalvara.dea.view.topup.paypalpayment.PaypalFragment;
import it.dalvara.dea.view.topup.topupsenderrequest.TopUpSenderRequestFragment;
import ui.paypal.PaypalFragmentInjector;
import app.paymentmethods.dialog.RemoveCardNotAllowedDialogInjector;
import app.paymentmethods.dialog.RemoveCardConfirmDialogInjector;
import app.paymentmethods.dialog.PaymentMethodsManagementInjector;
import app.paymentmethods.dialog.PaymentMethodsRemoveConfirmInjector;
import app.paymentmethods.dialog.RemoveCardConfirmDialog;
import app.paymentmethods.dialog.RemoveCardNotAllowedDialog;
import app.statement.CreditCardPaymentFragmentInjector;
import it.dalvara.dea.view.topup.creditcardpayment.CreditCardPaymentFragment;
import injectors.AutoTopUpChangeConfirmationComponent;
import injectors.AutoTopUpTerminateConfirmationComponent;
import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagement;
import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsManagementViewModel;
import it.dalvara.dea.view.profile.paymentmethods.PaymentMethodsRemoveConfirmFragment;
import it.dalvara.dea.view.topup.TopUpViewModel;
import it.dalvara.dea.view.topup.topupcashrecharge.TopUpBarcodeViewModel;
import it.dalvara.dea.view.topup.autotopup.AutoTopUpChangeConfirmationFragment;
import it.dalvara.dea.view.topup.autotopup.AutoTopUpTerminateConfirmationFragment;

/**
 * The application's component tree, written by hand in the shape of the one Hilt generates (the
 * tree already holds Hilt's generated bases under other names, so Hilt's processor is not run).
 * BaseApplication builds it with builder().applicationContextModule(..).build().
 *
 * <ul>
 *   <li>SingletonC (BaseApplicationEntryPoint): the bindings of di.ServiceModule, di.ApiModule and
 *   di.ProvidersModule, each one created once, on first use;</li>
 *   <li>ActivityRetainedC (BaseServiceComponent), one per activity across configuration changes;</li>
 *   <li>ActivityC (BaseComponentHost): the activity injectors and the view-model factory;</li>
 *   <li>FragmentC (BaseAppComponent): the fragment injectors;</li>
 *   <li>ViewModelC (BaseViewHost): one provider per ViewModel, keyed by its class.</li>
 * </ul>
 * A feature adds its ViewModels to {@link ViewModelC#putViewModels} and its fragment injector
 * interfaces to {@link FragmentC}.
 */
public final class DaggerApplicationComponent {
  /**
   * Private and never called, so this outer class has no instances; it only groups the nested
   * components and static helpers.
   */
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    // Each call starts a fresh builder, so every build() gives an independent graph with its own
    // set of cached services.
    return new Builder();
  }

  /**
   * Builds the ViewModel the running graph builds for modelClass; version A's factories
   * (it.dalvara.dea._di) read their ViewModels and services here.
   */
  public static <T extends ViewModel> T newViewModel(Object component, Class<T> modelClass) {
    // A throwaway provider map is built for a single lookup. The providers read only
    // application-scope bindings, so a null ViewModelC is enough here.
    Map<Class<?>, Provider<ViewModel>> map = new LinkedHashMap<>();
    // component must be the SingletonC that Builder.build() returned; any other object throws
    // ClassCastException at this cast.
    ViewModelC.putViewModels(map, (SingletonC) component, null);
    // If putViewModels does not register modelClass, map.get returns null and the get() call
    // throws NullPointerException. Otherwise a new ViewModel is built on every call and is not
    // cached.
    return modelClass.cast(map.get(modelClass).get());
  }

  public static GraphService graphService(Object component) {
    // Returns the GraphService instance that every ViewModel built from this component receives;
    // it is created on the first request from either path.
    return ((SingletonC) component).graphService.get();
  }

  /**
   * Creates the value once, on the first get(), and returns that same value afterwards.
   */
  static <T> Provider<T> singleton(dagger.internal.Provider<T> factory) {
    // DoubleCheck synchronizes the first creation, so callers racing on the first get() still
    // receive one shared instance.
    return DoubleCheck.provider(factory);
  }

  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called, and build() refuses to run while it
     * is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null at once with NullPointerException, so the failure points at the caller
      // instead of surfacing later in build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public BaseApplicationEntryPoint build() {
      // Throws IllegalStateException naming ApplicationContextModule if the setter was never
      // called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Returned under its base type. Callers use the BaseApplicationEntryPoint methods, and only
      // newViewModel and graphService cast it back to SingletonC.
      return new SingletonC(applicationContextModule);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Application scope
  // ---------------------------------------------------------------------------------------------

  static final class SingletonC extends BaseApplicationEntryPoint implements FragmentContextFix.FlagEntryPoint,
      it.dalvara.dea.view.common.BaseBottomDialog.TrackerEntryPoint {
    /**
     * The source of the application Context and Application. It is read only inside the provider
     * lambdas and the two accessors below.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * The module objects are created along with the component, and the provider lambdas below call
     * their provide methods.
     */
    private final ServiceModule serviceModule = new ServiceModule();

    private final ApiModule apiModule = new ApiModule();

    private final ProvidersModule providersModule = new ProvidersModule();

    // di.ServiceModule
    final Provider<SessionManager> sessionManager =
        singleton(() -> serviceModule.provideApiManager(context()));

    /**
     * Declared after sessionManager because its lambda names that field, and Java rejects a field
     * initializer that refers to a later field by simple name. Keep this order when adding
     * bindings. The first graphService.get() also creates the SessionManager if nothing has asked
     * for it yet.
     */
    final Provider<GraphService> graphService =
        singleton(() -> serviceModule.provideRepository(sessionManager.get()));

    /**
     * Depends only on the Context, so it can be created before or after any other binding.
     */
    final Provider<PreferencesStore> preferencesStore =
        singleton(() -> serviceModule.provideLocalStore(context()));

    // di.ApiModule
    final Provider<OkHttpClient> httpClient = singleton(() -> apiModule.provideHttpClient());

    /**
     * The first graphqlClient.get() also creates and caches httpClient. A later httpClient.get()
     * returns that same client, so both share one connection setup.
     */
    final Provider<ApolloClient> graphqlClient =
        singleton(() -> apiModule.provideGraphqlClient(httpClient.get()));

    // di.ProvidersModule
    final Provider<FirebaseAnalytics> firebaseAnalytics =
        singleton(() -> providersModule.provideFirebaseAnalytics(context()));

    /**
     * Depends on firebaseAnalytics, which depends on context(). Every injector below reads this
     * provider, so all screens share one tracker.
     */
    final Provider<AnalyticsTracker> analyticsTracker =
        singleton(() -> providersModule.provideAnalyticsManager(firebaseAnalytics.get()));

    final Provider<ComponentRegistry> ruleEngine =
        singleton(() -> providersModule.provideRuleEngine(context()));

    /**
     * Part of the chain ruleEngine, storeReview, reviewManager. The first reviewManager.get()
     * creates all three in that order, and each is created only once.
     */
    final Provider<ReviewHandler> storeReview =
        singleton(() -> providersModule.provideStoreReview(ruleEngine.get()));

    final Provider<ReviewTracker> reviewManager =
        singleton(() -> providersModule.provideReviewManager(context(), storeReview.get()));

    /**
     * Field initializers run before this assignment, but they only capture lambdas. context() is
     * first reached through a get() after construction, by which time applicationContextModule is
     * set.
     */
    SingletonC(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
    }

    Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    Application application() {
      return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    /**
     * Not scoped: each ViewModel that asks gets its own repository over the shared client.
     */
    ApolloRepository apolloRepository() {
      // graphqlClient.get() creates the HTTP and GraphQL clients on the first call. Later
      // repositories reuse both.
      return new ApolloRepository(graphqlClient.get());
    }

    @Override
    public void injectApplication(DeaApplication dea) {
      // DeaApplication has no @Inject members.
    }

    @Override
    public AnalyticsTracker analyticsTracker() {
      // The same tracker instance that MainActivity and every fragment and dialog injector below
      // receive.
      return analyticsTracker.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public Set<Boolean> getFlags() {
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder on each call. Every retained component built from it shares this SingletonC
      // and therefore all its cached services.
      return new ActivityRetainedCBuilder(this);
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Activity-retained scope
  // ---------------------------------------------------------------------------------------------

  static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonC singletonC;

    /**
     * Set through savedStateHandleHolder(); build() fails while it is still null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    ActivityRetainedCBuilder(SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public BaseServiceComponent build() {
      // Throws IllegalStateException if savedStateHandleHolder() was skipped. The holder is then
      // kept for the life of this retained component.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedC(singletonC, savedStateHandleHolder);
    }
  }

  static final class ActivityRetainedC extends BaseServiceComponent {
    final SingletonC singletonC;

    final SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Cached per ActivityRetainedC rather than per application. Each retained component has its
     * own lifecycle object, which stays the same across calls to getActivityRetainedLifecycle.
     */
    private final Provider<ActivityRetainedLifecycle> activityRetainedLifecycle = singleton(
        () -> ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle());

    ActivityRetainedC(SingletonC singletonC, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonC = singletonC;
      this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component from this builder shares this retained component and, through it,
      // the app's SingletonC.
      return new ActivityCBuilder(singletonC, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycle.get();
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Activity scope
  // ---------------------------------------------------------------------------------------------

  static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonC singletonC;

    private final ActivityRetainedC activityRetainedC;

    /**
     * Required. It is set through activity(), and build() throws IllegalStateException while it is
     * missing.
     */
    private Activity activity;

    ActivityCBuilder(SingletonC singletonC, ActivityRetainedC activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseComponentHost build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityC(singletonC, activityRetainedC, activity);
    }
  }

  static final class ActivityC extends BaseComponentHost {
    final SingletonC singletonC;

    final ActivityRetainedC activityRetainedC;

    final Activity activity;

    ActivityC(SingletonC singletonC, ActivityRetainedC activityRetainedC, Activity activity) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call, pairing the key set below with a fresh ViewModel
      // builder. Nothing is cached between calls.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    /**
     * The classes the Hilt factory builds; every other ViewModel goes to the default factory.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The providers are created but never called, so building the key set constructs no
      // ViewModel. With the 34 classes currently registered, the result holds 34 keys, each mapped
      // to true.
      Map<Class<?>, Provider<ViewModel>> providers = new LinkedHashMap<>();
      ViewModelC.putViewModels(providers, singletonC, null);
      Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
      // keySet of a LinkedHashMap keeps insertion order, so the keys come out in the order
      // putViewModels registers them.
      for (Class<?> key : providers.keySet()) {
        keys.put(key, true);
      }
      return keys;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Hands over the shared retained and application components, so ViewModels see the same
      // services as the fragments of this activity.
      return new ViewModelCBuilder(singletonC, activityRetainedC);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component so that each fragment component can reach it, which
      // getHiltInternalFactoryFactory relies on.
      return new FragmentCBuilder(singletonC, activityRetainedC, this);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
      // MainActivity receives the shared tracker through MainActivityBinder rather than through a
      // field assignment made here.
      MainActivityBinder.bindResultHolder(activity, singletonC.analyticsTracker.get());
    }

    @Override
    public void injectChatActivity(ChatActivity chatActivity) {
      // ChatActivity has no @Inject members.
    }
  }

  // ---------------------------------------------------------------------------------------------
  // Fragment scope
  // ---------------------------------------------------------------------------------------------

  static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonC singletonC;

    private final ActivityRetainedC activityRetainedC;

    private final ActivityC activityC;

    /**
     * Required. It is set through fragment(), and build() throws IllegalStateException while it is
     * missing.
     */
    private Fragment fragment;

    FragmentCBuilder(SingletonC singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaseAppComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A new FragmentC for each fragment, all pointing at the same activity, retained and
      // application components.
      return new FragmentC(singletonC, activityRetainedC, activityC, fragment);
    }
  }

  /**
   * Every fragment injector of the app. The fragments extend app.inject.BaseFragment, and the
   * bottom sheets dialogs.BaseBottomSheetDialog, whose one injected member is the AnalyticsTracker;
   * each screen's Hilt base calls its own injector interface, which a feature adds here.
   */
  static final class FragmentC extends BaseAppComponent implements
      WelcomeFragmentComponent, AccountDeletedDialogInjector,
      // login: log in, registration, recovery, version dialog
      LoginFragmentInjector, InsertOtpFragmentInjector, RecoveryCredentialsInjector, ErrorFragmentInjector,
      RegisterInterruptDialogInjector, RegisterHomeFragmentEntryPoint, AppMessageDialogInjector,
      // dashboard: the home screen, restart of an expired offer, credit, error pages
      DashboardInjector, RestartSenderRequestInjector, RestartFinalInjector, CreditComponent,
      VeryErrorComponent, VeryErrorRechargeComponent, RestartNoCreditDialogInjector,
      // change offer: the not-enough-credit sheet
      TalbeBexNoCreditDialogInjector,
      // number portability: the request screens, status, exit and cost sheets, the wrong-operator sheet
      MnpSelectOperatorFragmentInjector, MnpInsertIccidInjector, MnpInfoCostInjector, MnpSummaryInjector,
      MnpInProgressFragmentInjector, MnpFinalFragmentInjector, MnpStatusInjector,
      MnpInterruptDialogInjector, MnpInfoCostDialogInjector, FragmentInjector,
      // profile: the delete-account confirmation, e-mail change, consents
      DeleteAccountDialogInjector, EmailManagementFragmentInjector, ConsentsFragmentInjector,
      JalsaLiaFragmentInjector,
      // refer a friend
      MgmFragmentComponent, MgmWelcomeFragmentComponent, MgmBonusFragmentComponent,
      MgmBonusFriendFragmentComponent, InfoBonusCreditFragmentComponent, NotAvailableDialogInjector,
      // roaming
      AbroadFragmentEntryPoint,
      // security add-on: dashboard and events
      DashboardVeryProtettiFragmentInjector, EventVeryProtettiFragmentInjector, ActiveVeryProtettiFragmentInjector,
      // barring and bill shock; support tab: links, internet settings, one FAQ answer
      BlockFragmentComponent, SupportFragmentInjector, SetInternetComponent, FaqDetailFragmentEntryPoint,
      // top-up: home, sender request, payment gateway page, PayPal checkout, pending payment
      HomeTopUpFragmentComponent, TopUpSenderRequestInjector, SiaWebViewComponent, PaypalFragmentInjector,
      TerminateAutoTopUpDialogInjector, TopupPendingComponent,
      // top-up: card form, auto top-up change and terminate confirmations
      CreditCardPaymentFragmentInjector, AutoTopUpChangeConfirmationComponent, AutoTopUpTerminateConfirmationComponent,
      // saved payment methods: list, remove confirmation, the two remove sheets
      PaymentMethodsManagementInjector, PaymentMethodsRemoveConfirmInjector, RemoveCardConfirmDialogInjector,
      RemoveCardNotAllowedDialogInjector {
    final SingletonC singletonC;

    final ActivityRetainedC activityRetainedC;

    final ActivityC activityC;

    final Fragment fragment;

    FragmentC(SingletonC singletonC, ActivityRetainedC activityRetainedC, ActivityC activityC, Fragment fragment) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
      this.fragment = fragment;
    }

    private void injectBaseFragment(BaseFragment instance) {
      // The only place that hands a BaseFragment its tracker. Every fragment injector below routes
      // through it, so changing what fragments receive means changing this one line.
      ComponentSetter.setComponent(instance, singletonC.analyticsTracker.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so ViewModels requested by a fragment are looked up in the same
      // class-keyed registry as those requested by the activity.
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(BaseFragment baseFragment) {
      // The overload for a BaseFragment that has no screen-specific injector method; it gives the
      // same tracker.
      injectBaseFragment(baseFragment);
    }

    @Override
    public void injectGenericThankYouFragment(GenericThankYouFragment fragment) {
      injectBaseFragment(fragment);
    }

    // start: welcome screen
    @Override
    public void inject(WelcomeFragment welcomeFragment) {
      injectBaseFragment(welcomeFragment);
    }

    @Override
    public void injectAccountDeletedDialog(AccountDeletedDialog dialog) {
      // Dialogs receive the shared tracker by direct assignment to their analyticsManager field
      // rather than through injectBaseFragment.
      dialog.analyticsManager = singletonC.analyticsTracker.get();
    }

    // profile: the delete-account confirmation, e-mail change
    @Override
    public void injectDeleteAccountDialog(DeleteAccountDialog dialog) {
      dialog.analyticsManager = singletonC.analyticsTracker.get();
    }

    @Override
    public void injectEmailManagementFragment(EmailManagementFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void inject(ConsentsFragment fragment) {
      injectBaseFragment(fragment);
    }

    // profile: SIM PUK codes
    @Override
    public void injectJalsaLiaFragment(JalsaLiaFragment fragment) {
      injectBaseFragment(fragment);
    }

    // refer a friend
    @Override
    public void injectMgmFragment(MgmFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectMgmWelcomeFragment(MgmWelcomeFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectMgmBonusFragment(MgmBonusFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectMgmBonusFriendFragment(MgmBonusFriendFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectInfoBonusCreditFragment(InfoBonusCreditFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectNotAvailableDialog(NotAvailableDialog dialog) {
      dialog.analyticsManager = singletonC.analyticsTracker.get();
    }

    // roaming
    @Override
    public void injectAbroadFragment(AbroadFragment fragment) {
      injectBaseFragment(fragment);
    }

    // security add-on: dashboard and events
    @Override
    public void injectDashboardVeryProtettiFragment(DashboardVeryProtettiFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectEventVeryProtettiFragment(EventVeryProtettiFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectActiveVeryProtettiFragment(ActiveVeryProtettiFragment fragment) {
      injectBaseFragment(fragment);
    }

    // barring and bill shock; support tab
    @Override
    public void injectBlockFragment(BlockFragment fragment) {
      // Like every fragment injector here, it only passes the tracker through injectBaseFragment;
      // the fragment receives no other binding.
      injectBaseFragment(fragment);
    }

    @Override
    public void injectSupportFragment(SupportFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void inject(SetInternetFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectFaqDetailFragment(FaqDetailFragment fragment) {
      injectBaseFragment(fragment);
    }

    // login: log in, registration, recovery, version dialog
    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectBaseFragment(loginFragment);
    }

    @Override
    public void injectInsertOtpFragment(InsertOtpFragment insertOtpFragment) {
      injectBaseFragment(insertOtpFragment);
    }

    @Override
    public void injectRecoveryCredentials(RecoveryCredentials recoveryCredentials) {
      injectBaseFragment(recoveryCredentials);
    }

    @Override
    public void injectErrorFragment(ErrorFragment errorFragment) {
      injectBaseFragment(errorFragment);
    }

    @Override
    public void injectRegisterInterruptDialog(RegisterInterruptDialog registerInterruptDialog) {
      // Uses a setter instead of a field assignment, but the tracker instance is the same one.
      registerInterruptDialog.setAnalyticsManager(singletonC.analyticsTracker.get());
    }

    @Override
    public void injectRegisterHomeFragment(RegisterHomeFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void inject(AppMessageDialog appMessageDialog) {
      appMessageDialog.setAnalyticsManager(singletonC.analyticsTracker.get());
    }

    // dashboard: restart of an expired offer, credit, error pages
    @Override
    public void injectRestartSenderRequest(RestartSenderRequestFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectDashboard(DashboardFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectRestartFinal(RestartFinalFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectCreditFragment(CreditFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectVeryErrorFragment(VeryErrorFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectVeryErrorRechargeFragment(VeryErrorRechargeFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectRestartNoCreditDialog(RestartNoCreditDialog dialog) {
      dialog.analyticsManager = singletonC.analyticsTracker.get();
    }

    @Override
    public void injectTalbeBexNoCreditDialog(TalbeBexNoCreditDialog dialog) {
      dialog.analyticsManager = singletonC.analyticsTracker.get();
    }

    // number portability
    @Override
    public void injectMnpSelectOperatorFragment(MnpSelectOperatorFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectMnpInsertIccid(MnpInsertIccidFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectMnpInfoCost(MnpInfoCostFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectMnpSummary(MnpSummaryFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectMnpInProgressFragment(MnpInProgressFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectMnpFinalFragment(MnpFinalFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectMnpStatus(MnpStatusFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectMnpInterruptDialog(MnpInterruptDialog dialog) {
      dialog.analyticsManager = singletonC.analyticsTracker.get();
    }

    @Override
    public void injectMnpInfoCostDialog(app.mnp.MnpInfoCostDialog dialog) {
      dialog.analyticsManager = singletonC.analyticsTracker.get();
    }

    @Override
    public void inject(app.mnp.TalbeBexNoCreditDialog dialog) {
      // Fully qualified because a different TalbeBexNoCreditDialog, from app.talbebex, is imported
      // above. This one receives the same tracker through ComponentFieldInjector.
      app.mnp.ComponentFieldInjector.injectComponent(dialog, singletonC.analyticsTracker.get());
    }

    // top-up: home, sender request, payment gateway page, PayPal checkout, pending payment
    @Override
    public void injectHomeTopUpFragment(HomeTopUpFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectTopupPendingFragment(TopupPendingFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void inject(TopUpSenderRequestFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectSiaWebViewFragment(SiaWebViewFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void inject(PaypalFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectTerminateAutoTopUpDialog(TerminateAutoTopUpDialog dialog) {
      // The same direct field assignment used by the other bottom-sheet injectors.
      dialog.analyticsManager = singletonC.analyticsTracker.get();
    }

    @Override
    public void injectCreditCardPaymentFragment(CreditCardPaymentFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void inject(AutoTopUpChangeConfirmationFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void inject(AutoTopUpTerminateConfirmationFragment fragment) {
      injectBaseFragment(fragment);
    }

    // saved payment methods
    @Override
    public void injectPaymentMethodsManagement(PaymentMethodsManagement fragment) {
      // The payment-methods screens follow the fragment pattern and reach the tracker only through
      // injectBaseFragment.
      injectBaseFragment(fragment);
    }

    @Override
    public void injectRemoveConfirmFragment(PaymentMethodsRemoveConfirmFragment fragment) {
      injectBaseFragment(fragment);
    }

    @Override
    public void injectRemoveCardConfirmDialog(RemoveCardConfirmDialog dialog) {
      dialog.analyticsManager = singletonC.analyticsTracker.get();
    }

    @Override
    public void injectRemoveCardNotAllowedDialog(RemoveCardNotAllowedDialog dialog) {
      // The last dialog injector. Like the others, it hands over the application-wide tracker,
      // which is created on first request if no screen has asked for it yet.
      dialog.analyticsManager = singletonC.analyticsTracker.get();
    }
  }

  // ---------------------------------------------------------------------------------------------
  // ViewModel scope
  // ---------------------------------------------------------------------------------------------

  static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonC singletonC;

    private final ActivityRetainedC activityRetainedC;

    /**
     * Set through savedStateHandle(); build() checks it together with viewModelLifecycle.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    ViewModelCBuilder(SingletonC singletonC, ActivityRetainedC activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null at once, so the failure points at the caller.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseViewHost build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Both setters must be called before build(); a missing one throws IllegalStateException
      // naming its class.
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each ViewModel component gets its own handle and lifecycle but shares the retained and
      // application components.
      return new ViewModelC(singletonC, activityRetainedC, savedStateHandle, viewModelLifecycle);
    }
  }

  static final class ViewModelC extends BaseViewHost {
    final SingletonC singletonC;

    final ActivityRetainedC activityRetainedC;

    final SavedStateHandle savedStateHandle;

    final ViewModelLifecycle viewModelLifecycle;

    ViewModelC(SingletonC singletonC, ActivityRetainedC activityRetainedC, SavedStateHandle savedStateHandle,
        ViewModelLifecycle viewModelLifecycle) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
    }

    /**
     * One provider per ViewModel, keyed by its class; each provider builds a new ViewModel from the
     * application-scope bindings. The same list gives the activity its key set (there with a null
     * ViewModelC, since no provider is called). Grouped by feature: a feature adds its lines here.
     */
    static void putViewModels(Map<Class<?>, Provider<ViewModel>> map, SingletonC s, ViewModelC c) {
      // start: MainActivity, every BaseFragment, welcome and login
      map.put(BaseViewModel.class, () -> new BaseViewModel());
      // Each provider call builds a new MainViewModel. graphService and preferencesStore resolve
      // to the app-wide instances, so two MainViewModels share one GraphService.
      map.put(MainViewModel.class, () -> new MainViewModel(s.graphService.get(), s.preferencesStore.get()));
      map.put(ChatViewModel.class, () -> new ChatViewModel(s.graphService.get()));
      // The first LoginViewModel also triggers creation of ruleEngine and storeReview through
      // reviewManager.get(), if they do not exist yet.
      map.put(LoginViewModel.class, () -> new LoginViewModel(s.application(), s.graphService.get(), s.reviewManager.get()));
      // login: two-factor check and enrichment logout
      map.put(MfaViewModel.class, () -> new MfaViewModel(s.application(), s.graphService.get()));
      // Each class must be put once. A second put with the same class would silently replace the
      // earlier provider in the LinkedHashMap.
      map.put(EnrichmentLogoutViewModel.class, () -> new EnrichmentLogoutViewModel(s.graphService.get()));
      // DashboardViewModel and MgmViewModel are the two entries that take an ApolloRepository, and
      // each instance gets its own repository.
      map.put(DashboardViewModel.class, () -> new DashboardViewModel(s.application(), s.graphService.get(),
          s.preferencesStore.get(), s.reviewManager.get(), s.apolloRepository()));
      // dashboard: offer and line details, traffic, credit
      map.put(DetailsViewModel.class, () -> new DetailsViewModel(s.application(), s.graphService.get()));
      map.put(TrafficViewModel.class, () -> new TrafficViewModel(s.graphService.get()));
      map.put(DetailsTrafficViewModel.class, () -> new DetailsTrafficViewModel(s.graphService.get()));
      map.put(CreditViewModel.class, () -> new CreditViewModel(s.application(), s.graphService.get()));
      // profile: barring and bill shock, delete the account, refer a friend
      map.put(BlockViewModel.class, () -> new BlockViewModel(s.graphService.get()));
      map.put(DeleteAccountViewModel.class, () -> new DeleteAccountViewModel(s.graphService.get()));
      map.put(EmailManagementViewModel.class, () -> new EmailManagementViewModel(s.graphService.get()));
      // Takes no GraphService. Its only dependency is a fresh ApolloRepository over the shared
      // GraphQL client.
      map.put(MgmViewModel.class, () -> new MgmViewModel(s.apolloRepository()));
      map.put(PasswordManagementViewModel.class, () -> new PasswordManagementViewModel(s.graphService.get()));
      map.put(ConsentsViewModel.class, () -> new ConsentsViewModel(s.application(), s.graphService.get()));
      map.put(AbroadViewModel.class, () -> new AbroadViewModel(s.application(), s.graphService.get()));
      // profile: the user profile, SIM PUK codes, a country's roaming rates
      map.put(UserInfoViewModel.class, () -> new UserInfoViewModel(s.graphService.get()));
      map.put(JalsaLiaViewModel.class, () -> new JalsaLiaViewModel(s.application(), s.graphService.get()));
      map.put(AbroadDetailViewModel.class, () -> new AbroadDetailViewModel(s.graphService.get()));
      // giga_green: the green agreement
      map.put(TelleVanViewModel.class, () -> new TelleVanViewModel(s.application(), s.graphService.get()));
      // security add-on
      map.put(VeryProtettiViewModel.class, () -> new VeryProtettiViewModel(s.graphService.get()));
      // notifications and news
      map.put(NotificationViewModel.class, () -> new NotificationViewModel(s.application(), s.sessionManager.get()));
      // Takes only the Application and no service binding, so building it triggers no provider.
      map.put(NewsCarouselViewModel.class, () -> new NewsCarouselViewModel(s.application()));
      map.put(NewsDetailsViewModel.class, () -> new NewsDetailsViewModel(s.application(), s.graphService.get()));
      // support tab: links, internet settings
      map.put(SupportViewModel.class, () -> new SupportViewModel(s.application(), s.graphService.get()));
      map.put(FaqViewModel.class, () -> new FaqViewModel(s.graphService.get()));
      // change offer: offers and add-ons the line may move to, check and order
      map.put(TalbeBexViewModel.class, () -> new TalbeBexViewModel(s.application(), s.graphService.get()));
      // add-ons: deactivation
      map.put(DeactivationAddOnViewModel.class, () -> new DeactivationAddOnViewModel(s.graphService.get()));
      // number portability
      map.put(MnpViewModel.class, () -> new MnpViewModel(s.application(), s.graphService.get()));
      // top-up (the flow's screens share it at activity scope); saved payment methods
      map.put(TopUpViewModel.class, () -> new TopUpViewModel(s.graphService.get()));
      // The top-up flow's screens share one instance at activity scope. Each new scope that asks
      // still gets a fresh one from this provider.
      map.put(TopUpBarcodeViewModel.class, () -> new TopUpBarcodeViewModel(s.graphService.get()));
      // A new entry added after this line is picked up by both getViewModelKeys and
      // getHiltViewModelMap, with no other change needed.
      map.put(PaymentMethodsManagementViewModel.class, () -> new PaymentMethodsManagementViewModel(s.graphService.get()));
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      Map<Class<?>, Provider<ViewModel>> map = new LinkedHashMap<>();
      // A new map with new providers is built on every call, while the services they read stay the
      // shared SingletonC instances.
      putViewModels(map, singletonC, this);
      return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty, so no ViewModel here is built with assisted arguments and every lookup goes through
      // the map above.
      return Collections.emptyMap();
    }
  }
}
