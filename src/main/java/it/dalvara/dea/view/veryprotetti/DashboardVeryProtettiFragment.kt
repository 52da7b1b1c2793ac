/*
 * Shows the protection dashboard for the selected line and the statistics behind its pie chart.
 * When the view is created, the interval is set to MONTH and the subscription is loaded.
 * handleDashboardData stores the first profile and, unless the line still needs onboarding, starts
 * loadAnalytics. loadAnalytics caches each period's result and passes the one for the selected
 * period to updateAnalyticsCluster, which writes the chart items and counters into the
 * activity-scoped VeryProtettiViewModel. Failed or empty responses send the user to the generic
 * error screen, and pull-to-refresh clears the cache and repeats the whole chain.
 */
package it.dalvara.dea.view.veryprotetti

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.addon.model.PieChartItemData
import app.dashboard2.SecurityStatus
import app.databinding.DashboardBinding15
import app.error2.ResponseResult
import app.helpers.hide
import app.helpers.isResponseService
import app.helpers.show
import it.very.mobile.R
import app.onboarding.DashboardVeryProtettiFragmentBase
import app.onboarding.DeactivationAddonDialog
import app.onboarding.OnboardingDirections
import app.protection2.AnalyticsCluster
import app.protection2.ProtectionProfilesResponse
import app.protection2.PeriodType
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.dea.view.veryprotetti.composable.OnboardingPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardVeryProtettiFragment : DashboardVeryProtettiFragmentBase(), DeactivationAddonDialog.DeactivationListener {
    /**
     * Both view models are scoped to the activity, so values such as protectionProfile and
     * interval outlive this fragment's view and are seen again when it is recreated.
     */
    val dashboardViewModel: DashboardViewModel by activityViewModels()

    val veryProtettiViewModel: VeryProtettiViewModel by activityViewModels()
    lateinit var binding: DashboardBinding15

    /**
     * Cache of analytics per period. The key is the interval a result was requested for, and
     * pull-to-refresh empties it so every period is fetched again.
     */
    var analyticsClusters: MutableMap<PeriodType?, AnalyticsCluster> = LinkedHashMap()

    // Scrolls the content to the bottom after a short delay
    suspend fun scrollToEnd(binding: DashboardBinding15): Boolean = withContext(Dispatchers.IO) {
        // The wait lets a section that was just shown be laid out first, so fullScroll reaches its
        // new bottom instead of the old one.
        delay(100)
        // The scroll touches views, so it runs on the main thread even though the wait runs on IO;
        // its Boolean result is what the function returns.
        withContext(Dispatchers.Main) {
            binding.scrollContainer.fullScroll(View.FOCUS_DOWN)
        }
    }

    fun loadAnalytics(intervalType: PeriodType) {
        // The loading indicator is hidden only once a non-null result arrives, whether it
        // succeeded or failed.
        setLoadingVisible(true)
        veryProtettiViewModel.loadHistory(intervalType).observe(viewLifecycleOwner) { result ->
            if (result != null) {
                setLoadingVisible(false)

               // A service error and a cluster without overall stats both end on the generic error
               // screen.
               if (isResponseService(result)) {
                    result.data.let {analyticsCluster ->
                        if (analyticsCluster?.getOverallStats()!=null) {
                            // An entry that already exists is kept, so a period is stored once
                            // until the cache is cleared. The key is the requested intervalType.
                            if (!analyticsClusters.containsKey(intervalType))
                                analyticsClusters[intervalType] = analyticsCluster
                            // The result is shown only if its period is still the selected one. If
                            // the user switches period before an earlier request answers, the late
                            // result is cached but not drawn. A null interval counts as MONTH.
                            if (intervalType == (veryProtettiViewModel.interval.value ?: PeriodType.MONTH))
                                updateAnalyticsCluster(analyticsCluster)
                        } else {
                            showGenericError()
                        }
                    }
                } else {
                    showGenericError()
                }
            }
        }
    }

    fun handleDashboardData(response: ResponseResult<*>?) {
        response?.let { result ->
            if (isResponseService(result)) {
                // The payload is expected to be a ProtectionProfilesResponse; a missing response
                // or an empty profile list gives size 0 and the error path.
                val paymentDetail = result.data as ProtectionProfilesResponse?
                val size = paymentDetail?.profiles?.size ?: 0
                if (size > 0) {
                    // Only the first profile in the list is used.
                    veryProtettiViewModel.protectionProfile.value = (result.data as ProtectionProfilesResponse).profiles[0]

                    // When checkFirstAccess returns true it has already navigated to onboarding,
                    // so no analytics are loaded here.
                    if (!checkFirstAccess())
                        loadAnalytics(veryProtettiViewModel.interval.value ?: PeriodType.MONTH)
                    veryProtettiViewModel.protectionProfile.value = (result.data as ProtectionProfilesResponse).profiles[0]
                } else
                    showGenericError()
            } else {
                showGenericError()
            }
        }
    }

    fun setupListeners(binding: DashboardBinding15) {
        // Edge-case for suspended users
        if (dashboardViewModel.activationState.value==SecurityStatus.SUSPENDED)
            // A suspended subscription shows this text in dark gray; every other state uses the
            // normal text colour.
            binding.eleventhText.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_gray))
        else
            binding.eleventhText.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_text_color))

        binding.refreshLayout.setOnRefreshListener{
            // The swipe spinner is stopped at once because the fragment's own loading indicator
            // covers the reload.
            binding.refreshLayout.isRefreshing = false
            // Replacing the cache makes every period fetch fresh data the next time it is
            // selected.
            analyticsClusters = LinkedHashMap()
            // force makes refreshData load the subscription again even if a profile is already
            // held.
            refreshData(force = true)
        }

        binding.buttonPrimary.setOnClickListener {
            // Very Protetti: usage events
            setLoadingVisible(true)
            // The loading indicator is switched on before this navigation.
            navigateTo(R.id.to_events_very_protetti)
            trackContentEvent("select_content", "security", "visualizza_stato_opzione")
        }

        binding.iconSixth.setOnClickListener {
            // Very Protetti: close
            navigateTo(R.id.action_close)
        }

        binding.iconFifth.setOnClickListener {
            // Very Protetti: toggle details, not for suspended or non-renewed users
            if (dashboardViewModel.activationState.value==SecurityStatus.SUSPENDED || dashboardViewModel.activationState.value==SecurityStatus.NON_RENEWED)
                return@setOnClickListener

            if (binding.detailLayout.visibility == View.VISIBLE) {
                // rotationX turns the arrow icon 180 degrees while the section is open and back to
                // 0 when it closes.
                binding.iconFifth.rotationX = 0.0f
                binding.detailLayout.hide()
            } else {
                binding.iconFifth.rotationX = 180.0f
                binding.detailLayout.show()
                // The scroll is launched so that the click handler does not wait for the delay in
                // scrollToEnd.
                lifecycleScope.launch { scrollToEnd(binding) }
            }
        }

        binding.iconFourth.setOnClickListener {
            // Very Protetti: toggle summary
            if (binding.summaryLayout.visibility == View.VISIBLE) {
                binding.iconFourth.rotationX = 0.0f
                binding.summaryLayout.hide()
            } else {
                binding.iconFourth.rotationX = 180.0f
                binding.summaryLayout.show()
                lifecycleScope.launch { scrollToEnd(binding) }
            }
        }

        binding.buttonSenary.setOnClickListener {
            // Very Protetti: privacy protection
            trackContentEvent("select_content", "security", "configura_security_protezione_privacy")
            findNavController().navigate(OnboardingDirections.toOnBoardingSettingsConfiguration(OnboardingPage.PRIVACY_PROTECTION))
        }

        binding.buttonQuaternary.setOnClickListener {
            // Very Protetti: web content filter
            trackContentEvent("select_content", "security", "configura_security_filtro_contenuti")
            findNavController().navigate(OnboardingDirections.toOnBoardingSettingsConfiguration(OnboardingPage.WEB_CONTENT_FILTER))
        }

        binding.buttonQuinary.setOnClickListener {
            // Very Protetti: configure protected navigation
            trackContentEvent("select_content", "security", "configura_security_protezione_navigazione")
            findNavController().navigate(OnboardingDirections.toOnBoardingSettingsConfiguration(OnboardingPage.PROTECTED_NAVIGATION))
        }

        binding.buttonTertiary.setOnClickListener {
            // Very Protetti: show stats
            trackContentEvent("select_content", "security", "visualizza_statistiche_di_protezione")
            navigateTo(R.id.to_report_very_protetti)
        }

        binding.buttonSecondary.setOnClickListener {
            // Very Protetti: top-up
            trackContentEvent("select_content", "security", "ricarica_card_offerta_rinnovo_security")
            navigateTo(R.id.to_top_up_nav)
        }

        binding.thirdText.setOnClickListener {
            // Very Protetti: manage
            onConfirm()
        }

        binding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            val radioButton = radioGroup.findViewById<RadioButton>(i)
            if (radioButton.isChecked) {
                trackContentEvent("select_content", "security", "selettore_periodo_security")
                // Each radio button's tag holds its PeriodType; a cached cluster for that period
                // is shown at once, and otherwise it is fetched.
                veryProtettiViewModel.interval.value = radioButton.tag as PeriodType
                if (analyticsClusters.containsKey(veryProtettiViewModel.interval.value))
                    analyticsClusters[veryProtettiViewModel.interval.value]?.let { analyticsCluster ->
                        updateAnalyticsCluster(analyticsCluster)
                    }
                else
                    loadAnalytics(veryProtettiViewModel.interval.value ?: PeriodType.MONTH)
            }
        }
    }

    /**
     * This callback from DeactivationAddonDialog also runs when the manage text is tapped, and
     * both paths open the add-on details.
     */
    override fun onConfirm() {
        trackContentEvent("select_content", "security", "gestisci_security")
        navigateTo(R.id.to_offerAddOnDetailsFragment)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The bottom bar stays hidden while this screen is shown.
        setLoadingVisible(true)
        setBottomBarVisible(false)
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.security_landing,
            container,
            false
        )
        binding.setDashboardViewModel(dashboardViewModel)
        binding.setVeryProtettiViewModel(veryProtettiViewModel)
        // The binding's LiveData observers follow the view's lifecycle, not the activity's.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.titleLabel.text = getString(R.string.very_protetti)

        // The interval is reset to MONTH each time the view is created, because the
        // activity-scoped view model may still hold another period.
        veryProtettiViewModel.interval.value = PeriodType.MONTH
        loadInitialData()
        setupListeners(binding)
        return binding.root
    }

    fun loadInitialData() {
        // With both flags true, refreshData always takes the subscription path.
        refreshData(true, true)
    }

    fun refreshData(force: Boolean = false, init: Boolean = false) {
        setLoadingVisible(true)
        // The shortcut runs only on a plain refreshData call with a profile already loaded. Force
        // or init, as used by pull-to-refresh and the first load, always reload the subscription.
        if (veryProtettiViewModel.protectionProfile.value != null && !force && !init) {
            // Profile already loaded: reload the analytics only if no counters are set yet
            if (!checkFirstAccess())
                // Each counter is compared after a null becomes 0. Example: used 0, remaining 0,
                // limit 0 means nothing has been loaded yet, so the analytics for the current
                // interval are fetched.
                if (veryProtettiViewModel.usedUnits?.value?: 0L == 0L &&
                    veryProtettiViewModel.remainingUnits?.value?: 0L == 0L &&
                    veryProtettiViewModel.limitUnits?.value?: 0L  == 0L) {
                    loadAnalytics(veryProtettiViewModel.interval.value ?: PeriodType.MONTH)
                    return
                }

            if (init) loadAnalytics(veryProtettiViewModel.interval.value ?: PeriodType.MONTH)
            else setLoadingVisible(false)
            return
        }
        // The observer is bound to the view lifecycle, so a response that arrives after the view
        // is destroyed is not delivered.
        veryProtettiViewModel.loadSubscription().observe(viewLifecycleOwner, { response ->
            handleDashboardData(response)
        })
    }

    fun updateAnalyticsCluster(analyticsCluster: AnalyticsCluster) {
        // The three slices take web content, privacy and secure browsing in that order, with a
        // missing value drawn as 0.
        veryProtettiViewModel.items.value = mutableListOf(
            PieChartItemData(analyticsCluster.getOverallStats()?.getWebContent()?.toFloat()?: 0f, R.color.veryprotetti_contenuti_web),
            PieChartItemData(analyticsCluster.getOverallStats()?.getPrivacy()?.toFloat()?: 0f, R.color.veryprotetti_privacy),
            PieChartItemData(analyticsCluster.getOverallStats()?.getSecureBrowsing()?.toFloat()?: 0f, R.color.veryprotetti_navigazione_protetta)
        )

        // The counters reuse the same three stats: used holds web content, limit holds privacy and
        // remaining holds secure browsing, each 0 when absent.
        veryProtettiViewModel.usedUnits.value = (analyticsCluster.getOverallStats()?.getWebContent() ?: 0L)
        veryProtettiViewModel.limitUnits.value = analyticsCluster.getOverallStats()?.getPrivacy() ?: 0L
        veryProtettiViewModel.remainingUnits.value = analyticsCluster.getOverallStats()?.getSecureBrowsing() ?: 0L
    }

    fun showGenericError() {
        // pop_to_dashboard is passed as true in the arguments of the error screen.
        navigateTo(R.id.to_generic_error_fragment,Bundle().apply { putBoolean("pop_to_dashboard", true) })
    }

    /**
     * No toolbar is shown, so the title is set on titleLabel in createContentView instead.
     */
    override fun hasToolbar() = false

    fun checkFirstAccess(): Boolean {
        val sharedPref = requireContext().getSharedPreferences(
            "MySharedPref",
            Context.MODE_PRIVATE
        )
        // With no selected line nothing is checked and false is returned, so the analytics load
        // goes ahead.
        dashboardViewModel.selectedLine?.value?.let { line ->
            if (!sharedPref.getBoolean("security-first-access-${line.id}",  false)) {
                findNavController().navigate(OnboardingDirections.toOnBoarding(false, true))
                return true
            }
        }
        return false
    }
}
