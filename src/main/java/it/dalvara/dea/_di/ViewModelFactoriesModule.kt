/*
 * Dagger module that turns the graph's Application and DeaManager into one ViewModelProvider
 * factory per screen. No provider here carries a scope, so each injection of a factory type runs
 * its method again and gets a new factory; only the dashboard provider also needs
 * PreferenceHelper, which RepositoryModule binds as a singleton alongside DeaManager. A new screen
 * needs a provider here whose arguments match its factory's constructor exactly.
 */
package it.dalvara.dea._di

import android.app.Application
import dagger.Module
import dagger.Provides
import it.dalvara.dea.helpers.preferences.PreferenceHelper
import it.dalvara.dea.repository.DeaManager

/** One provide method per screen factory; DaggerApplicationComponent decides which are kept once. */
@Module
class ViewModelFactoriesModule {

    /**
     * PreferenceHelper comes from RepositoryModule's singleton, so every dashboard factory built
     * here shares the one instance the rest of the graph sees.
     */
    @Provides
    fun provideDashboardViewModelFactory(application: Application, deaManager: DeaManager, preferenceHelper: PreferenceHelper): DashboardViewModelFactory =
        DashboardViewModelFactory(application, deaManager, preferenceHelper)

    /**
     * This provider and all below it pass exactly the two graph values to the factory's
     * constructor; a factory that gains a parameter needs its provider changed in step, or the
     * component stops compiling.
     */
    @Provides
    fun provideAbroadDetailViewModelFactory(application: Application, deaManager: DeaManager): AbroadDetailViewModelFactory =
        AbroadDetailViewModelFactory(application, deaManager)

    @Provides
    fun provideAbroadViewModelFactory(application: Application, deaManager: DeaManager): AbroadViewModelFactory =
        AbroadViewModelFactory(application, deaManager)

    @Provides
    fun provideBlockViewModelFactory(application: Application, deaManager: DeaManager): BlockViewModelFactory =
        BlockViewModelFactory(application, deaManager)

    @Provides
    fun provideChatViewModelFactory(application: Application, deaManager: DeaManager): ChatViewModelFactory =
        ChatViewModelFactory(application, deaManager)

    @Provides
    fun provideConsentsViewModelFactory(application: Application, deaManager: DeaManager): ConsentsViewModelFactory =
        ConsentsViewModelFactory(application, deaManager)

    @Provides
    fun provideCreditViewModelFactory(application: Application, deaManager: DeaManager): CreditViewModelFactory =
        CreditViewModelFactory(application, deaManager)

    @Provides
    fun provideDeactivationAddOnViewModelFactory(application: Application, deaManager: DeaManager): DeactivationAddOnViewModelFactory =
        DeactivationAddOnViewModelFactory(application, deaManager)

    @Provides
    fun provideDeleteAccountViewModelFactory(application: Application, deaManager: DeaManager): DeleteAccountViewModelFactory =
        DeleteAccountViewModelFactory(application, deaManager)

    @Provides
    fun provideDetailsTrafficViewModelFactory(application: Application, deaManager: DeaManager): DetailsTrafficViewModelFactory =
        DetailsTrafficViewModelFactory(application, deaManager)

    @Provides
    fun provideDetailsViewModelFactory(application: Application, deaManager: DeaManager): DetailsViewModelFactory =
        DetailsViewModelFactory(application, deaManager)

    @Provides
    fun provideEmailManagementViewModelFactory(application: Application, deaManager: DeaManager): EmailManagementViewModelFactory =
        EmailManagementViewModelFactory(application, deaManager)

    @Provides
    fun provideEnrichmentLogoutViewModelFactory(application: Application, deaManager: DeaManager): EnrichmentLogoutViewModelFactory =
        EnrichmentLogoutViewModelFactory(application, deaManager)

    @Provides
    fun provideFaqDetailViewModelFactory(application: Application, deaManager: DeaManager): FaqDetailViewModelFactory =
        FaqDetailViewModelFactory(application, deaManager)

    @Provides
    fun provideFaqListViewModelFactory(application: Application, deaManager: DeaManager): FaqListViewModelFactory =
        FaqListViewModelFactory(application, deaManager)

    @Provides
    fun provideFaqViewModelFactory(application: Application, deaManager: DeaManager): FaqViewModelFactory =
        FaqViewModelFactory(application, deaManager)

    @Provides
    fun provideFindShopsViewModelFactory(application: Application, deaManager: DeaManager): FindShopsViewModelFactory =
        FindShopsViewModelFactory(application, deaManager)

    /**
     * JalsaLiaViewModelFactory gets its ViewModel through graphViewModel, not from these two
     * arguments.
     */
    @Provides
    fun provideJalsaLiaViewModelFactory(application: Application, deaManager: DeaManager): JalsaLiaViewModelFactory =
        JalsaLiaViewModelFactory(application, deaManager)

    @Provides
    fun provideLoginViewModelFactory(application: Application, deaManager: DeaManager): LoginViewModelFactory =
        LoginViewModelFactory(application, deaManager)

    @Provides
    fun provideMainViewModelFactory(application: Application, deaManager: DeaManager): MainViewModelFactory =
        MainViewModelFactory(application, deaManager)

    @Provides
    fun provideMgmViewModelFactory(application: Application, deaManager: DeaManager): MgmViewModelFactory =
        MgmViewModelFactory(application, deaManager)

    /**
     * MnpFactoryProducer reads mnpViewModelFactory from applicationComponent; if that entry point
     * is bound here, each read builds a new factory, which costs little because the factory only
     * holds these two references.
     */
    @Provides
    fun provideMnpViewModelFactory(application: Application, deaManager: DeaManager): MnpViewModelFactory =
        MnpViewModelFactory(application, deaManager)

    /**
     * The NewsCarousel, NewsDetails and Notification factories from here on, like the Mnp one
     * above, obtain their ViewModels from graphViewModel with the requested class ignored.
     */
    @Provides
    fun provideNewsCarouselViewModelFactory(application: Application, deaManager: DeaManager): NewsCarouselViewModelFactory =
        NewsCarouselViewModelFactory(application, deaManager)

    @Provides
    fun provideNewsDetailsViewModelFactory(application: Application, deaManager: DeaManager): NewsDetailsViewModelFactory =
        NewsDetailsViewModelFactory(application, deaManager)

    @Provides
    fun provideNotificationViewModelFactory(application: Application, deaManager: DeaManager): NotificationViewModelFactory =
        NotificationViewModelFactory(application, deaManager)

    /**
     * The password and payment methods factories also go through graphViewModel; each create
     * returns whatever graphViewModel yields for its fixed class.
     */
    @Provides
    fun providePasswordManagementViewModelFactory(application: Application, deaManager: DeaManager): PasswordManagementViewModelFactory =
        PasswordManagementViewModelFactory(application, deaManager)

    @Provides
    fun providePaymentMethodsManagementViewModelFactory(application: Application, deaManager: DeaManager): PaymentMethodsManagementViewModelFactory =
        PaymentMethodsManagementViewModelFactory(application, deaManager)

    /**
     * SetInternetViewModelFactory passes both of these arguments straight into the
     * SetInternetViewModel it creates, so the DeaManager singleton from RepositoryModule reaches
     * that screen directly.
     */
    @Provides
    fun provideSetInternetViewModelFactory(application: Application, deaManager: DeaManager): SetInternetViewModelFactory =
        SetInternetViewModelFactory(application, deaManager)

    /**
     * SupportViewModelFactory resolves SupportViewModel through graphViewModel, unlike the
     * SetInternet factory just above, which constructs its ViewModel itself.
     */
    @Provides
    fun provideSupportViewModelFactory(application: Application, deaManager: DeaManager): SupportViewModelFactory =
        SupportViewModelFactory(application, deaManager)

    @Provides
    fun provideTalbeBexViewModelFactory(application: Application, deaManager: DeaManager): TalbeBexViewModelFactory =
        TalbeBexViewModelFactory(application, deaManager)

    /**
     * TopUpCashRechargeViewModelFactory builds from DeaApplication.instance's component at create
     * time, so that instance must already be set when the screen asks for its ViewModel.
     */
    @Provides
    fun provideTopUpCashRechargeViewModelFactory(application: Application, deaManager: DeaManager): TopUpCashRechargeViewModelFactory =
        TopUpCashRechargeViewModelFactory(application, deaManager)

    @Provides
    fun provideTopUpViewModelFactory(application: Application, deaManager: DeaManager): TopUpViewModelFactory =
        TopUpViewModelFactory(application, deaManager)

    /**
     * The casing differs from the ViewModel: TopupBarcodeViewModelFactory creates
     * TopUpBarcodeViewModel, through graphViewModel.
     */
    @Provides
    fun provideTopupBarcodeViewModelFactory(application: Application, deaManager: DeaManager): TopupBarcodeViewModelFactory =
        TopupBarcodeViewModelFactory(application, deaManager)

    /**
     * TrafficViewModelFactory and UserInfoViewModelFactory below both map any request to
     * graphViewModel with their fixed class.
     */
    @Provides
    fun provideTrafficViewModelFactory(application: Application, deaManager: DeaManager): TrafficViewModelFactory =
        TrafficViewModelFactory(application, deaManager)

    @Provides
    fun provideUserInfoViewModelFactory(application: Application, deaManager: DeaManager): UserInfoViewModelFactory =
        UserInfoViewModelFactory(application, deaManager)

}
