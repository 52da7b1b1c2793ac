/*
 * Root Dagger graph built from the repository, preference, application and analytics modules; it
 * exposes one accessor per screen's ViewModel factory plus the app-wide objects. The top-level
 * applicationComponent must be assigned before any accessor or clearViewModelFactories is used,
 * since reading an unset lateinit var throws. ApplicationModule takes an Application in its
 * constructor, so Dagger cannot create it alone and the module instance must be given to the
 * component's builder.
 */
package it.dalvara.dea._di

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Component
import it.dalvara.dea.analytics.AnalyticsManager
import it.dalvara.dea.repository.DeaManager
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        RepositoryModule::class,
        PreferenceHelperModule::class,
        ApplicationModule::class,
        AnalyticsModule::class
    ]
)
interface ApplicationComponent {
    //region View model providers
    val mainViewModelFactory: MainViewModelFactory
    /**
     * clearViewModelFactories reaches the login, dashboard, talbeBex, deactivation add-on and
     * delete-account caches through these accessors, so a reset only takes effect if the accessor
     * returns the same factory object that served create.
     */
    val loginViewModelFactory: LoginViewModelFactory
    val dashboardViewModelFactory: DashboardViewModelFactory
    val detailsViewModelFactory: DetailsViewModelFactory
    val passwordManagementViewModelFactory: PasswordManagementViewModelFactory
    val emailManagementViewModelFactory: EmailManagementViewModelFactory
    val userInfoViewModelFactory: UserInfoViewModelFactory
    val deleteAccountViewModelFactory: DeleteAccountViewModelFactory
    val consentsViewModelFactory: ConsentsViewModelFactory
    val talbeBexViewModelFactory: TalbeBexViewModelFactory
    val creditViewModelFactory: CreditViewModelFactory
    val deactivationAddOnViewModelFactory: DeactivationAddOnViewModelFactory
    val topUpViewModelFactory: TopUpViewModelFactory
    val topupBarcodeViewModelFactory: TopupBarcodeViewModelFactory
    val topUpCashRechargeViewModelFactory: TopUpCashRechargeViewModelFactory
    val detailsTrafficViewModelFactory: DetailsTrafficViewModelFactory
    val setInternetViewModelFactory: SetInternetViewModelFactory
    val jalsaLiaViewModelFactory: JalsaLiaViewModelFactory
    val enrichmentLogoutViewModelFactory: EnrichmentLogoutViewModelFactory
    val supportViewModelFactory: SupportViewModelFactory
    val findShopsViewModelFactory: FindShopsViewModelFactory
    val faqListViewModelFactory: FaqListViewModelFactory
    val chatViewModelFactory: ChatViewModelFactory
    val faqDetailViewModelFactory: FaqDetailViewModelFactory
    val faqViewModelFactory: FaqViewModelFactory
    val notificationViewModelFactory: NotificationViewModelFactory
    val newsCarouselViewModelFactory: NewsCarouselViewModelFactory
    val newsDetailsViewModelFactory: NewsDetailsViewModelFactory
    val blockViewModelFactory: BlockViewModelFactory
    val abroadViewModelFactory: AbroadViewModelFactory
    val abroadDetailViewModelFactory: AbroadDetailViewModelFactory
    val trafficViewModelFactory: TrafficViewModelFactory
    val mnpViewModelFactory: MnpViewModelFactory
    val paymentMethodsManagementViewModelFactory: PaymentMethodsManagementViewModelFactory
    val mgmViewModelFactory: MgmViewModelFactory
    //endregion
    val application: Application
    /**
     * Resolves to the same Application object, because ApplicationModule returns it for both
     * bindings.
     */
    val context: Context
    val deaManager: DeaManager
    val analytics: FirebaseAnalytics
    val analyticsManager: AnalyticsManager
}
