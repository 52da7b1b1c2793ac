/*
 * Hosts the app's navigation graph, bottom navigation bar and two progress overlays, and routes
 * authentication outcomes into the graph by resetting its start destination and navigating.
 * Fragments that need a runtime permission call one of the requestXxxPermission callbacks, which
 * record the requester and fire an Activity Result launcher; the matching onXxxPermissionResult
 * hands the outcome back or shows a dialog that points to app settings. Screens and view models
 * talk to this activity mostly through shared LiveData on UiEventState: dashboardLog toggles the
 * bar, topupSuccess and paypalSuccess toggle the overlays, and deaError drives the support-tab
 * badge. Views are bound in onCreate, so setupBottomNavigation and observeViewModels must run
 * after setContentView.
 */
package it.dalvara.dea.view

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.auth.AuthCallback
import app.auth.BaseHiltActivity
import app.customer.AppConfig
import app.dea.TriplettaHelper
import app.brand.SessionState
import app.helpers.NavigationTags
import app.helpers.UiEventState
import app.helpers.hide
import app.helpers.logDebug
import app.helpers.setViewShown
import app.helpers.show
import analytics.AnalyticsTracker
import news.NewsDialogManager
import it.very.mobile.R
import it.dalvara.dea.DeaApplication
import it.dalvara.dea.view.tellevan.TelleVanFragment
import it.dalvara.dea.view.support.chat.ChatViewModel
import it.dalvara.dea.view.topup.topupcashrecharge.TopUpCashRechargeWebViewFragment
import it.dalvara.dea.view.topup.topupcashrecharge.TopUpFullscreenBarcodeFragment

/**
 * Hilt fills analyticsManager; it is only read in onAuthFailed and restartToWelcome, which run
 * after creation.
 */
@AndroidEntryPoint
class MainActivity : BaseHiltActivity(),
    AuthCallback,
    TopUpFullscreenBarcodeFragment.ActivityCallback,
    TopUpCashRechargeWebViewFragment.ActivityCallback,
    TelleVanFragment.ActivityCallback,
    View.OnTouchListener {

    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Handed to the application object in onCreate so code outside this activity can reach this
     * same instance.
     */
    private val chatViewModel: ChatViewModel by viewModels()
    /**
     * Bound in onCreate right after setContentView; reading any of these three before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomNavigationView: BottomNavigationView
    lateinit var progressBar: View
    lateinit var progressBarWithText: View

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    /**
     * Assigned first thing in onCreate and used only by onTouch.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * The fragment that made the latest request of its kind, kept so the launcher result can be
     * delivered to it; each stays unassigned until its first request, hence the isInitialized
     * checks in the result handlers.
     */
    private lateinit var fragmentBarcode: TopUpFullscreenBarcodeFragment
    private lateinit var fragmentTelleVan: TelleVanFragment
    private lateinit var fragmentWebView: TopUpCashRechargeWebViewFragment
    /**
     * Both storage requesters share one launcher, so this records whose result is pending: true
     * means the barcode fragment, false means TelleVan.
     */
    private var storageRequestFromBarcode = false
    /**
     * Becomes true on the first non-empty contacts list, so the one-time setup in onAuthCompleted
     * runs once per activity instance.
     */
    private var contactsObserved = false

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            // Below Android 7.1 the night bits are masked out of uiMode. Example: 0x21 (night yes,
            // normal type) and the inverse of 0x30 gives 0x01, so resources resolve with night
            // mode undefined.
            overrideConfiguration.uiMode =
                overrideConfiguration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    @Synchronized
    fun showProgressBar(show: Boolean) {
        logDebug("stato progress $show", "LOTTIEFULL")
        progressBar.setViewShown(show)
    }

    @Synchronized
    fun showProgressBarWithText(show: Boolean) {
        logDebug("stato progress $show", "LOTTIEFULL")
        progressBarWithText.setViewShown(show)
    }

    override fun requestStoragePermission(fragment: TelleVanFragment) {
        fragmentTelleVan = fragment
        // Routes the coming result to fragmentTelleVan in onStoragePermissionResult.
        storageRequestFromBarcode = false
        storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private val storagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onStoragePermissionResult(isGranted)
        }

    override fun requestLocationPermission(fragment: TopUpCashRechargeWebViewFragment) {
        fragmentWebView = fragment
        // Below API 23 nothing is launched, so no result arrives and the fragment is never called
        // back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private val locationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onLocationPermissionResult(isGranted)
        }

    /**
     * Called once authentication succeeds. It keeps observing the contacts list and then moves the
     * graph to the dashboard, passing whether the profile is multi-SIM.
     */
    override fun onAuthCompleted(profile: AppConfig?) {
        window.setBackgroundDrawableResource(R.drawable.splash_page_empty)
        mainViewModel.deaRepository.getContacts().observe(this) {
            // A null or empty list is ignored entirely, so the one-time setup waits for the first
            // list with entries.
            if (it != null && it.size > 0) {
                // Captured before the flag is set, so exactly one emission does the setup while
                // every later emission only syncs contracts.
                val firstContacts = !contactsObserved
                contactsObserved = true
                if (firstContacts) TriplettaHelper.init(
                    applicationContext,
                    mainViewModel.deaRepository
                )
                NewsDialogManager.syncContracts(it)
                // Registered only on the first list; without the guard each new contacts emission
                // would add another selected-contact observer.
                if (firstContacts) mainViewModel.deaRepository.getSelectedContact().observe(this) { line ->
                    supportBadgeCount?.removeObservers(this)
                    line?.let {
                        supportBadgeCount = NewsDialogManager.countAllUnreadNews(line.id)
                        supportBadgeCount?.observe(this, badgeObserver)
                    }
                }
            }
        }
        showProgressBar(false)
        // A null profile counts as single-SIM, so the flag is false.
        val isMultiSim = profile?.isMultiSim() ?: false
        val bundle = Bundle().apply {
            putBoolean("is_multi_sim", isMultiSim)
        }
        // The start destination is switched before navigating, so the dashboard becomes the
        // graph's root rather than a screen stacked on the login flow.
        findNavController(R.id.nav_host_fragment).graph.setStartDestination(R.id.navigation_dashboard)
        findNavController(R.id.nav_host_fragment).navigate(
            R.id.to_dashboard_already_authenticated,
            bundle
        )
    }

    override fun onAuthFailed() {
        // Same pattern as onAuthCompleted, but the welcome screen becomes the root and the login
        // flow is shown; buffered analytics are then flushed.
        findNavController(R.id.nav_host_fragment).graph.setStartDestination(R.id.welcomeFragment)
        findNavController(R.id.nav_host_fragment).navigate(R.id.to_login_after_logout)
        analyticsManager.flush()
    }

    /** The dashboard's log-out: ends the session; the dashboard then restarts the app at its start screen. */
    override fun onLogout() {
        mainViewModel.logout()
    }

    /**
     * Unread-news count for the selected line; null until a selected contact arrives and swapped
     * each time the selection changes.
     */
    private var supportBadgeCount: LiveData<Int>? = null

    /**
     * Turns the count into a flag on the shared deaError LiveData, which setupBottomNavigation
     * watches for the support badge; 3 becomes true, 0 becomes false. postValue lets this be set
     * from any thread.
     */
    private val badgeObserver = Observer<Int> {
        UiEventState.deaError.postValue(it > 0)
    }

    override fun requestStoragePermission(
        fragment: TopUpFullscreenBarcodeFragment
    ) {
        fragmentBarcode = fragment
        // Routes the coming result to fragmentBarcode.
        storageRequestFromBarcode = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Crash and analytics identity are set before super.onCreate so anything logged during
     * restoration already carries the session id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val sessionId = SessionState.getInstance().getSessionId()
        (FirebaseCrashlytics.getInstance()).setUserId(sessionId)
        intent?.let {
            // A launcher start (ACTION_MAIN, matched case-insensitively) that still has saved
            // state has its bundle emptied, so super.onCreate restores no fragments or navigation
            // state from it.
            if (Intent.ACTION_MAIN.equals(it.action, true) && savedInstanceState != null) {
                savedInstanceState.clear()
            }
        }
        super.onCreate(savedInstanceState)
        UiEventState.isSessionActive = true

        // loadEnvironment runs after super.onCreate, once the Hilt-backed view model can be
        // created.
        mainViewModel.loadEnvironment()

        // Failures here, such as the application not being a DeaApplication or the view model
        // failing to build, are only logged and startup continues without the shared chat view
        // model.
        try {
            (application as DeaApplication).chatViewModel = chatViewModel
        } catch (throwable: Throwable) {
            Log.e("CHAT", throwable.message ?: "chatViewModel not initialized")
        }

        setContentView(R.layout.activity_main)
        bottomNavigationView = findViewById(R.id.bottom_navigation)
        progressBar = findViewById(R.id.progress_bar)
        progressBarWithText = findViewById(R.id.progress_bar_with_text)
        setupBottomNavigation()
        observeViewModels()
    }

    /**
     * Only intents carrying a data URI are considered, and only URIs that match a deep link in the
     * graph navigate; anything else is ignored.
     */
    override fun onNewIntent(intent: Intent) {
        logDebug("MainActivity onNewIntent", NavigationTags.navigationDeaTag)
        super.onNewIntent(intent)
        val data = intent.data ?: return
        val graph = findNavController(R.id.nav_host_fragment).graph
        logDebug("has deep link ${graph.hasDeepLink(data)}", NavigationTags.navigationDeaTag)
        if (graph.hasDeepLink(data)) {
            findNavController(R.id.nav_host_fragment).navigate(data)
        }
    }

    override fun onPause() {
        // While paused, the window is treated as secure, which keeps its content out of
        // screenshots and the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        super.onPause()
    }

    override fun onResume() {
        // Cleared again once in the foreground, so the restriction applies only while the app is
        // not in view.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onResume()
    }

    private fun setupBottomNavigation() {
        // Reselecting a tab does nothing
        bottomNavigationView.setOnItemReselectedListener { }
        // Touches on the giga_green item go to onTouch, which only logs analytics and lets the tap
        // through.
        bottomNavigationView.setItemOnTouchListener(R.id.giga_green, this)
        val navController = findNavController(R.id.nav_host_fragment)
        navController.addOnDestinationChangedListener(object :
            NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                logDebug(
                    "navController.addOnDestinationChangedListener " +
                            destination.navigatorName, "TTTT"
                )
                logDebug(
                    "navController.addOnDestinationChangedListener " +
                            destination.label, "TTTT"
                )
                // isBottomNavVisible returns true for screens where the bar must be hidden, so
                // true leads to hide().
                if (isBottomNavVisible(destination)) {
                    bottomNavigationView.hide()
                } else {
                    bottomNavigationView.show()
                }
            }
        })
        // Tab selection follows the current destination and tapping a tab navigates to its graph
        // destination.
        bottomNavigationView.setupWithNavController(navController)
        // A null value is ignored. The badge is shown only when there is unread news and
        // NewsDialogManager allows it; otherwise it is removed.
        UiEventState.deaError.observe(this) { showBadge ->
            if (showBadge != null) {
                val badgeEnabled = NewsDialogManager.isDialogEnabled(this)
                if (showBadge && badgeEnabled) {
                    val badge: BadgeDrawable =
                        bottomNavigationView.getOrCreateBadge(R.id.navigation_support)
                    badge.isVisible = true
                    badge.backgroundColor = ContextCompat.getColor(this, R.color.badge_icon_color)
                } else {
                    bottomNavigationView.removeBadge(R.id.navigation_support)
                }
            }
        }
    }


    /**
     * Returns true for every destination that should run without the bottom bar: any listed id, or
     * any screen whose parent graph is the top-up or login nested graph. A new full-screen flow is
     * hidden by adding its id or nesting it in one of those graphs.
     */
    private fun isBottomNavVisible(destination: NavDestination): Boolean {
        return destination.id == R.id.loginFragment ||
                destination.id == R.id.welcomeFragment ||
                destination.id == R.id.paymentMethodsRemoveConfirmFragment ||
                destination.parent?.id == R.id.top_up_nav_graph ||
                destination.parent?.id == R.id.login_nav_graph ||
                destination.id == R.id.restartSenderRequestFragment ||
                destination.id == R.id.restartFinalFragment ||
                destination.id == R.id.manageLinesFragment ||
                destination.id == R.id.change_offer_fragment ||
                destination.id == R.id.change_offer_summary_fragment ||
                destination.id == R.id.change_offer_confirm_fragment ||
                destination.id == R.id.change_offer_error_fragment ||
                destination.id == R.id.change_offer_no_new_offer_fragment ||
                destination.id == R.id.mnp_request_otp_fragment ||
                destination.id == R.id.mnp_choose_sim_fragment ||
                destination.id == R.id.mnp_capture_fiscal_code_fragment ||
                destination.id == R.id.mnp_select_operator_fragment ||
                destination.id == R.id.mnp_info_cost_fragment ||
                destination.id == R.id.mnp_insert_iccid_fragment ||
                destination.id == R.id.mnp_summary_fragment ||
                destination.id == R.id.mnp_final_fragment ||
                destination.id == R.id.mnp_in_progress_fragment ||
                destination.id == R.id.mnp_status_fragment ||
                destination.id == R.id.mgm_fragment ||
                destination.id == R.id.mgmWelcomeFragment ||
                destination.id == R.id.mgmBonusFragment ||
                destination.id == R.id.mgmBonusFriendFragment ||
                destination.id == R.id.bdayFragment ||
                destination.id == R.id.new_offer_fragment ||
                destination.id == R.id.change_offer_summary_fragment ||
                destination.id == R.id.detail_addon_Fragment ||
                destination.id == R.id.offerAddOnDetailsFragment ||
                destination.id == R.id.disablingAddOnInfoFragment ||
                destination.id == R.id.enablingAddOnInfoFragment ||
                destination.id == R.id.deactivationAddOnFragment ||
                destination.id == R.id.errorDeactivationAddOnFragment ||
                destination.id == R.id.info_bonus_credit_fragment ||
                destination.id == R.id.newsCarouselFragment ||
                destination.id == R.id.very_wrong_fragment ||
                destination.id == R.id.very_wrong_recharge_fragment ||
                destination.id == R.id.topUpPaymentMethods ||
                destination.id == R.id.siaWebViewFragment ||
                destination.id == R.id.topUpModifyCCSuccessFragment ||
                destination.id == R.id.topUpModifyCCFailureFragment ||
                destination.id == R.id.mfaChooseMethod ||
                destination.id == R.id.mfaOtp ||
                destination.id == R.id.block_fragment ||
                destination.id == R.id.to_block_fragment ||
                destination.id == R.id.active_very_protetti ||
                destination.id == R.id.dashboard_very_protetti ||
                destination.id == R.id.events_very_protetti ||
                destination.id == R.id.mnp_choose_sim_fragment ||
                destination.id == R.id.report_very_protetti ||
                destination.id == R.id.onboarding_configuration_completed ||
                destination.id == R.id.onboarding_steps_fragment ||
                destination.id == R.id.generic_error_fragment ||
                destination.id == R.id.onboarding_fragment ||
                destination.id == R.id.activation_completed_veryprotetti ||
                destination.id == R.id.notificationFragment ||
                destination.id == R.id.newsDetailsFragment ||
                destination.id == R.id.giga_green_set_agreement ||
                destination.id == R.id.giga_green_onboarding ||
                destination.id == R.id.user_info_fragment ||
                destination.id == R.id.very_wrong_fragment ||
                destination.id == R.id.giga_green_welcome ||
                destination.id == R.id.to_dashboard ||
                destination.id == R.id.to_consentsFragment ||
                destination.id == R.id.consentsFragment ||
                destination.id == R.id.paymentMethodsManagement
    }

    /**
     * Wires shared LiveData to the activity's UI; all observers are bound to this activity's
     * lifecycle.
     */
    private fun observeViewModels() {
        mainViewModel.deaStatusFlow.observe(this) {
            // Only an explicit true ends the session and restarts at the welcome screen; false and
            // null are ignored.
            if (it == true) {
                mainViewModel.logout()
                restartToWelcome()
            }
        }
        UiEventState.apply {
            dashboardLog.observe(this@MainActivity) {
                // A null value hides the bar.
                bottomNavigationView.setViewShown(it ?: false)
            }
            topupSuccess.observe(this@MainActivity, Observer()
            {
                showProgressBar(it)
            })
            paypalSuccess.observe(this@MainActivity, Observer() {
                // A null value hides the overlay with text.
                showProgressBarWithText(it ?: false)
            })
        }
    }

    /**
     * Clearing the ViewModelStore calls onCleared on every view model held by this activity before
     * the graph is re-rooted at the welcome screen.
     */
    private fun restartToWelcome() {
        viewModelStore.clear()
        findNavController(R.id.nav_host_fragment)
            .graph
            .setStartDestination(R.id.welcomeFragment)
        findNavController(R.id.nav_host_fragment)
            .navigate(R.id.to_welcome_after_401)
        analyticsManager.flush()
    }

    /**
     * Handles the older requestPermissions path. Only request code 101 is acted on: if the first
     * result is granted, an ACTION_CALL intent to a fixed tel: URI is started. An empty results
     * array, as on a cancelled request, places no call.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> {
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    startActivity(Intent(Intent.ACTION_CALL, "tel:0000".toUri()))
                }
            }
        }
    }

    /**
     * On grant the web view fragment is told directly. On denial, when no rationale should be
     * shown, which is also the case after a permanent denial, a dialog offers the app settings
     * screen; the fragment is then told of the denial in either case.
     */
    private fun onLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            if (::fragmentWebView.isInitialized) fragmentWebView.onLocationPermissionResult(isGranted)
        } else {
            val shouldShowRational = shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (!shouldShowRational) {
                val dialogBuilder = AlertDialog.Builder(
                    this, R.style.DialogTheme
                ).setTitle("Attenzione")
                    .setMessage(R.string.location_permission)
                    .setPositiveButton("Impostazioni") { dialog, _ ->
                        dialog.dismiss()
                        val intent = Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // A package: URI with this app's package name opens the details screen
                            // for this app.
                            data = Uri.fromParts("package", packageName, null)
                        }
                        startActivity(intent)
                    }.setNegativeButton("Ok") { dialog, _ ->
                        dialog.dismiss()
                    }
                dialogBuilder.create().apply {
                    // The dialog can only be closed with its buttons.
                    setCanceledOnTouchOutside(false)
                    // Button colours are set in the show listener because the dialog creates its
                    // buttons only when it is shown; getButton returns null before that.
                    setOnShowListener {
                        getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                            ContextCompat.getColor(
                                this@MainActivity, R.color.colorPrimary
                            )
                        )
                        getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                            ContextCompat.getColor(
                                this@MainActivity, R.color.colorPrimary
                            )
                        )
                    }
                    show()
                }
            }
            if (::fragmentWebView.isInitialized) fragmentWebView.onLocationPermissionResult(isGranted)
        }
    }

    /**
     * On grant only the fragment recorded by storageRequestFromBarcode saves its screenshot. On
     * denial the same settings dialog as for location may appear, but neither fragment is called
     * back.
     */
    private fun onStoragePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // Each fragment is used only if it has been assigned, because reading an unassigned
            // lateinit throws. Only the fragment that made the latest request saves.
            if (storageRequestFromBarcode && ::fragmentBarcode.isInitialized) {
                fragmentBarcode.saveScreenshot(applicationContext)
            }
            if (!storageRequestFromBarcode && ::fragmentTelleVan.isInitialized) {
                fragmentTelleVan.saveScreenshot(applicationContext)
            }
        } else {
            val shouldShowRational = shouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (!shouldShowRational) {
                val dialogBuilder = AlertDialog.Builder(
                    this,
                    R.style.DialogTheme
                ).setTitle("Attenzione")
                    .setMessage(R.string.external_storage_permission)
                    .setPositiveButton("Impostazioni") { dialog, _ ->
                        dialog.dismiss()
                        val intent = Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", packageName, null)
                        }
                        startActivity(intent)
                    }.setNegativeButton("Ok") { dialog, _ ->
                        dialog.dismiss()
                    }
                dialogBuilder.create().apply {
                    setCanceledOnTouchOutside(false)
                    setOnShowListener {
                        getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                            ContextCompat.getColor(
                                this@MainActivity,
                                R.color.colorPrimary
                            )
                        )
                        getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                            ContextCompat.getColor(
                                this@MainActivity,
                                R.color.colorPrimary
                            )
                        )
                    }
                    show()
                }
            }
        }
    }

    /**
     * Only ACTION_UP is logged, so a tap counts once rather than on both down and up; a null event
     * logs nothing.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                val stringTap = "tap_tellevan"
                logDebug(stringTap)
                val analyticsBundle = Bundle()
                analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, stringTap)
                // The tap is logged as a select_content event with the item id set to
                // "tap_tellevan".
                firebaseAnalytics.logEvent("select_content", analyticsBundle)
            }
        }
        // Returning false leaves the touch unconsumed, so the navigation item still handles the
        // tap and its selection.
        return false
    }

}
