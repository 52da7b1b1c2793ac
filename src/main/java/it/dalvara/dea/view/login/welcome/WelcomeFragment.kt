/*
 * Drives the welcome screen shown before login. It decides whether to show an app-status popup,
 * resume a session, or leave the user on the login and activation choices. createContentView wires
 * the views and either jumps straight to the login flow or calls observeAppStatus.
 * observeAppStatus feeds handleStartupIntent, which picks silent remember-me login
 * (observeLoginUpdates), network-based login (checkEnrichmentAndNavigate to observeLoginRequest),
 * or just showing the action views. Every successful path ends in onProfileLoaded, which hands the
 * AppConfig to MainActivity. Shared state travels through UiEventState flags and LiveData and
 * through activity-scoped view models, so other screens see and change the same values.
 */
package it.dalvara.dea.view.login.welcome

import app.dialog.AccountDeletedDialog
import analytics.AnalyticsEvents
import analytics.ScreenTracker
import analytics.TrackingKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.dialog2.AppMessageDialog
import app.dialog2.ScreenType
import app.dialog2.WelcomeBaseFragment
import app.customer.AppConfig
import app.customer.PopupType
import app.databinding.WelcomeFragmentBinding
import display.DisplayManager
import dialog.EnrichmentDialog
import dialogs.ConnectionErrorDialog
import app.helpers.UiEventState
import app.helpers.statusCodeInt
import app.helpers.isErrorResponse
import app.helpers.isOnlyMobileNetwork
import app.helpers.isResponseService
import app.helpers.isWifiConnected
import app.helpers.openLink
import app.helpers.sha256Hex
import app.helpers.show
import app.helpers.showDialogWithMessageRes
import app.helpers.showGenericErrorDialog
import it.very.mobile.R
import it.dalvara.dea.view.MainActivity
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.dea.view.login.LoginViewModel
import app.inject.Destination
import navigation.navigate
import app.error2.ErrorResult

/**
 * Welcome screen whose views and startup decisions depend on the activity-scoped LoginViewModel
 * and the process-wide UiEventState.
 */
class WelcomeFragment : WelcomeBaseFragment() {
    /**
     * These view references are assigned in createContentView; hideActionViews and the click
     * handlers must not run before then.
     */
    lateinit var btnLogin: Button
    lateinit var btnActivate: Button
    lateinit var buyNewSim: LinearLayout
    lateinit var labelInfoAccess: TextView
    lateinit var labelInfoEnrichment: TextView
    lateinit var labelAccessEnrichment: TextView
    override val screenName: String
        get() = TrackingKeys.splashScreen

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Replaces the activity window background for as long as the welcome screen is shown.
        activity?.window?.setBackgroundDrawableResource(R.drawable.splash_page)
        // Resets a flag on the dashboard view model, which is shared with the other fragments of
        // the same activity.
        dashboardViewModel.noOptions.value = false
        setBottomBarVisible(false)
        setNavAction(Destination.NONE)
        setTitle("")
        UiEventState.dashboardLog.postValue(false)
        val binding =
            DataBindingUtil.inflate<WelcomeFragmentBinding>(
                inflater,
                R.layout.welcome_fragment,
                container,
                false
            )
        binding.setViewModel(loginViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The exitProcess flag is consumed here, so the account-deleted dialog appears once and
        // not again when the view is recreated.
        if (UiEventState.exitProcess.value == true) {
            UiEventState.exitProcess.value = false
            AccountDeletedDialog.create().show(
                childFragmentManager,
                "deleteAccountSuccesfullDialog"
            )
        }
        btnLogin = binding.btnLogin
        btnActivate = binding.btnActivate
        buyNewSim = binding.containerBuyNewSim
        labelInfoAccess = binding.labelInfoAccess
        labelInfoEnrichment = binding.labelInfoEnrichment
        labelAccessEnrichment = binding.labelAccessEnrichemnt
        buyNewSim.setOnClickListener {
            openLink("https://carrier.example/?utm_source=acquisition_app&utm_medium=splash_app&utm_campaign=sales_app")
        }
        btnLogin.setOnClickListener {
            navigate(R.id.start_login_flow)
            trackContentEvent(
                AnalyticsEvents.selectContentEvent,
                TrackingKeys.splashScreen,
                TrackingKeys.loginAction
            )
        }
        btnActivate.setOnClickListener {
            openLink("https://shop.carrier.example/attiva/")
            trackContentEvent(
                AnalyticsEvents.selectContentEvent,
                TrackingKeys.splashScreen,
                TrackingKeys.activateSim
            )
        }
        // The outcome depends on the network: on Wi-Fi it only explains enrichment in a dialog; on
        // mobile data alone it starts a login; with neither, only the screen view is tracked.
        labelAccessEnrichment.setOnClickListener {
            context?.apply {
                trackScreenView(AnalyticsEvents.autoLoginPopupEvent)
                if (this.isWifiConnected())
                    EnrichmentDialog
                        .create()
                        .show(childFragmentManager, "EnrichmentInfoDialog")
                else if (this.isOnlyMobileNetwork()) {
                    trackLoginWithoutCredentials()
                    // Passes true so that a failed request shows the generic error dialog;
                    // automatic calls pass nothing and fail silently.
                    observeLoginRequest(true) //forzo login dal front-end
                }

            }
        }
        // Global observers are registered before the startup decision, so topup and logout events
        // are handled even when the screen goes straight to the login flow.
        observeGlobalEvents()
        // When the fragment was opened with goToLoginAfterRecovery set, the status check is
        // skipped and the login flow opens at once.
        if (arguments != null && (arguments?.getBoolean("goToLoginAfterRecovery") == true)) {
            navigate(R.id.start_login_flow)
        } else
            observeAppStatus()

        ScreenTracker.trackScreen(analyticsManager, "splash")
        return binding.root
    }


    override fun hasToolbar(): Boolean {
        return false
    }

    /**
     * Chains two requests, the credential response and then the enriched profile for that
     * response. Both use the fragment as lifecycle owner and remove earlier observers first, so
     * repeated calls never stack duplicate callbacks. If either step fails, the loading indicator
     * stops and the action views come back.
     */
    private fun observeLoginRequest(userInteraction: Boolean = false) {
        setLoadingVisible(true)
        loginViewModel.observeCredentialResponse().let { liveData ->
            liveData.removeObservers(this)
            liveData.observe(this) { result ->
                if (result.isResponseService()) {
                    // A successful result with null data stops here, and the loading indicator
                    // stays on.
                    val enrichedResponse = result?.data
                    enrichedResponse?.let {
                        val enrichedLiveData = loginViewModel.observeEnrichedResponse(it)
                        enrichedLiveData.removeObservers(this)
                        enrichedLiveData.observe(this) { profileResult ->
                            if (profileResult.isResponseService()) {
                                val session = profileResult?.data
                                onProfileLoaded(session?.appConfig)
                            } else if (profileResult.isErrorResponse()) {
                                hideActionViews()
                                setLoadingVisible(false)
                                if (userInteraction) activity.showGenericErrorDialog(
                                    childFragmentManager
                                )
                            }
                        }
                    }
                } else if (result.isErrorResponse()) {
                    hideActionViews()
                    setLoadingVisible(false)
                    if (userInteraction) activity.showGenericErrorDialog(
                        childFragmentManager
                    )
                }
            }
        }

    }

    /**
     * Resets the login view model before handing over, so a later visit to this screen starts
     * without stale results.
     */
    private fun onProfileLoaded(appConfig: AppConfig?) {
        loginViewModel.reset()
        val activity = activity
        // Authentication is reported only when the host is MainActivity. The login event is
        // tracked with authToken as its label, which is null unless observeLoginUpdates has hashed
        // a line id.
        if (activity != null && activity is MainActivity) {
            activity.onAuthCompleted(appConfig)
            trackCategoryEvent(
                AnalyticsEvents.userLoginEvent,
                TrackingKeys.userData,
                TrackingKeys.login,
                label = authToken
            )
        }
    }


    /**
     * Subscribes to two global LiveData streams. Each is cleared and has earlier observers removed
     * before it is observed, so one emission triggers exactly one handler.
     */
    private fun observeGlobalEvents() {
        UiEventState.topup.let { liveData ->
            liveData.clear()
            liveData.removeObservers(this)
            // A topup event re-runs the startup decision, whatever value it carries.
            liveData.observe(this) {
                handleStartupIntent()
            }
        }
        UiEventState.paypal.let { liveData ->
            liveData.clear()
            liveData.removeObservers(this)
            // Logout order: clear the fragment's and the activity's view model stores, log out,
            // clear DisplayManager data, restore the action views, then clear the trigger so it
            // does not fire again.
            liveData.observe(this) { requestLogout ->
                if (requestLogout) {
                    viewModelStore.clear()
                    activity?.viewModelStore?.clear()
                    loginViewModel.logout()
                    DisplayManager.getInstance().clear(requireContext())
                    hideActionViews()
                    UiEventState.paypal.clear()
                }
            }
        }
    }//fine observeGlobalEvents

    /**
     * Try to  obtain new credential & login
     */
    private fun observeLoginUpdates() {
        // Resets the flag first, so the network-based login path cannot also fire for this
        // startup.
        UiEventState.isSessionActive = false

        loginViewModel.observeLoginState().observe(this) { result ->
            if (result.isResponseService()) {
                val session = result.data
                session?.currentLineId?.let {
                    // Only a SHA-256 hex digest of the line id is kept, and it later becomes the
                    // analytics label in onProfileLoaded.
                    authToken = sha256Hex(it)
                }
                onProfileLoaded(session?.appConfig)
            } else if (result.isErrorResponse()) {
                if (result is ErrorResult) {
                    val code = result.error?.label
                    // The error label is compared case-insensitively. On a match, the flow goes to
                    // the dashboard with is_user_fraud set instead of showing an error.
                    if (code?.equals("ERR-STATUS-01", true) == true) {
                        val bundle = Bundle()
                        bundle.putBoolean("is_user_fraud", true)
                        navigateTo(
                            R.id.navigation_dashboard,
                            bundle
                        )
                    } else {
                        ConnectionErrorDialog.create()
                            .show(childFragmentManager, "login_update_failed")
                        trackActionEvent(
                            AnalyticsEvents.userLoginFailEvent,
                            TrackingKeys.userData,
                            TrackingKeys.loginFail
                        )
                    }
                } else {
                    // Errors that are not an ErrorResult get the same dialog and tracking as
                    // unmatched labels.
                    ConnectionErrorDialog.create()
                        .show(childFragmentManager, "login_update_failed")
                    trackActionEvent(
                        AnalyticsEvents.userLoginFailEvent,
                        TrackingKeys.userData,
                        TrackingKeys.loginFail
                    )
                }
            }
        }
    }//fine observeLoginUpdates

    /**
     * Starts a silent login only when UiEventState.isSessionActive is true, the context is on
     * mobile data only, and Wi-Fi is not connected. Every other case just restores the action
     * views. The flag is always reset afterwards, so this runs at most once per activation.
     */
    private fun checkEnrichmentAndNavigate() {
        if (UiEventState.isSessionActive) {
            val context = context
            if (context != null && context.isOnlyMobileNetwork()) {
                val currentContext = this.context
                if (currentContext == null)
                    hideActionViews()
                else if (currentContext.isWifiConnected())
                    hideActionViews()
                else
                    observeLoginRequest()
            } else
                hideActionViews()
        } else
            hideActionViews()
        UiEventState.isSessionActive = false
    }

    /**
     * Call from onResume()
     */
    @Synchronized
    private fun checkSessionExpired() {
        loginViewModel.observeConnectionState()?.let {
            // The flag is set back to false before the dialog opens, so the session-expired
            // message shows once per expiry even across repeated onResume calls.
            if (it.value == true) { //indica che la sessione è scaduta
                it.value = false
                it.clear()
                activity.showDialogWithMessageRes(
                    childFragmentManager,
                    R.string.session_expired_message
                )
                // Signals other observers through UiEventState.navigationDea after the message is
                // shown.
                UiEventState.navigationDea.value = true
            }
        }
    }

    /**
     * Chooses among three startup paths, in this order of priority: return from password recovery,
     * remember-me silent login, then the network-based check.
     */
    private fun handleStartupIntent() {
        val activity = activity
        val goToLoginAfterRecovery = activity?.intent?.extras?.getBoolean(
            "goToLoginAfterRecovery"
        ) ?: false
        if (goToLoginAfterRecovery) { //se ho creato una nuova password controllo se serve  eseguire il login dopo aver fatto il recovery password
            hideActionViews()
            // The intent extras are emptied, so later calls, for example after a topup event, no
            // longer see the recovery flag.
            activity?.intent?.replaceExtras(Bundle())
            UiEventState.isSessionActive = false
        } else if (loginViewModel.isRememberMeEnabled()) {
            // try silent login first
            observeLoginUpdates()
        } else {
            checkEnrichmentAndNavigate()
        }
        // Clears the arguments, so a recreated view does not jump straight to the login flow
        // again.
        arguments = null
    }

    /**
     * Despite its name, this calls show() on all six action views. Callers use it to reveal the
     * login and activation choices once automatic login is not going ahead.
     */
    private fun hideActionViews() {
        buyNewSim.show()
        btnLogin.show()
        btnActivate.show()
        labelInfoEnrichment.show()
        labelInfoAccess.show()
        labelAccessEnrichment.show()
    }

    /**
     * Check app_update and check if app is in maintenance
     */
    private fun observeAppStatus() {
        // Asks for the review before subscribing, then takes the app status from the OTP result
        // stream.
        loginViewModel.requestReview()
        loginViewModel.observeOtpResult().let { liveData ->
            liveData.removeObservers(this)
            liveData.observe(this) { result ->
                if (result.isResponseService()) {
                    setLoadingVisible(false)
                    val appStatus =
                        result.data
                    // Only NONE or a missing popup type continue the startup flow; any other popup
                    // stops it at the dialog. TYPE1 and TYPE3 share the unavailable screen, and
                    // TYPE2 and TYPE6 share the info screen. Enum values not listed here do
                    // nothing.
                    when (appStatus?.popupType) {
                        PopupType.NONE, null ->
                            handleStartupIntent()
                        PopupType.TYPE1 ->
                            AppMessageDialog.create(
                                ScreenType.APP_UNAVAILABLE,
                                appStatus.message,
                                appStatus.title
                            )
                                .show(childFragmentManager, "app_unavailable")
                        PopupType.TYPE2 ->
                            AppMessageDialog.create(
                                ScreenType.INFO,
                                appStatus.message,
                                appStatus.title
                            )
                                .show(childFragmentManager, "info")
                        PopupType.TYPE3 ->
                            AppMessageDialog.create(
                                ScreenType.APP_UNAVAILABLE,
                                appStatus.message,
                                appStatus.title
                            ).show(childFragmentManager, "app_unavailable")
                        PopupType.TYPE4 ->
                            AppMessageDialog.create(
                                ScreenType.MUST_UPDATE,
                                appStatus.message,
                                appStatus.title
                            ).show(childFragmentManager, "must_update")
                        PopupType.TYPE5 ->
                            AppMessageDialog.create(
                                ScreenType.SUGGESTED_UPDATE,
                                appStatus.message,
                                appStatus.title
                            ).show(childFragmentManager, "suggested_update")
                        PopupType.TYPE6 ->
                            AppMessageDialog.create(
                                ScreenType.INFO,
                                appStatus.message,
                                appStatus.title
                            ).show(childFragmentManager, "info")
                        else -> {
                        }
                    }
                } else if (result.isErrorResponse()) {
                    setLoadingVisible(false)
                    // The 503 branch reads its popup from the last value of the request-status
                    // LiveData, not from this result. If that value is null or of another type, no
                    // dialog appears and startup does not continue.
                    val status =
                        loginViewModel.observeOtpRequestStatus().value
                    val errorMessage =
                        result.error?.label
                    // A missing status code becomes Int.MIN_VALUE, which matches neither 503 nor
                    // 505 and so falls through to handleStartupIntent.
                    val errorCode = result.error?.statusCodeInt() ?: Int.MIN_VALUE

                    when (errorCode) {
                        503 -> { //CLOSED_OFFLINE
                            if (status?.popupType == PopupType.TYPE1)
                                AppMessageDialog.create(
                                    ScreenType.APP_UNAVAILABLE,
                                    status.message,
                                    status.title
                                )
                                    .show(childFragmentManager, "app_unavailable")
                            else if (status?.popupType == PopupType.TYPE4)
                                AppMessageDialog.create(
                                    ScreenType.MUST_UPDATE,
                                    status.message,
                                    status.title
                                )
                                    .show(childFragmentManager, "must_update")
                        }
                        // For example, a 505 error with label X opens the must-update dialog with
                        // X as the message and no title.
                        505 -> { //APP_UPDATE_REQUIRED
                            AppMessageDialog.create(
                                ScreenType.MUST_UPDATE,
                                errorMessage,
                                null
                            )
                                .show(childFragmentManager, "must_update")
                        }
                        else -> handleStartupIntent()
                    }
                }
            }
        }
    }

    /**
     * The session-expiry check runs each time the fragment returns to the foreground, not only
     * when it is created.
     */
    override fun onResume() {
        super.onResume()
        checkSessionExpired()
    }

    /**
     * Scoped to the activity, so these instances are shared with the other fragments of the same
     * activity and are cleared by the logout handler.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val dashboardViewModel: DashboardViewModel by activityViewModels()
    private var authToken: String? = null

    /**
     * Sends a select-content event built by hand, recording that login started without
     * credentials.
     */
    private fun trackLoginWithoutCredentials() {
        val bundle = Bundle()
        bundle.putString("content_type", "user_login")
        bundle.putString("item_id", "accedi_senza_credenziali")
        analyticsManager.trackBundleEvent(AnalyticsEvents.selectContentEvent, bundle)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }

    companion object
}
