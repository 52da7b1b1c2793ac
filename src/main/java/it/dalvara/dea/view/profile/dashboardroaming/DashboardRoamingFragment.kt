/*
 * Shows remaining roaming data as an animated donut with a numeric label and a total, and offers a
 * restart of the current plan. The fragment shares DashboardViewModel with its activity.
 * onCreateContentView inflates and binds the layout, bindViews picks out the donut, the texts and
 * the button, and onViewCreated starts observeViewModel. Each usable offerSlots emission redraws
 * the donut and texts and ends loading. The restart button opens a dialog whose chosen action
 * comes back through onProceed, and a navigationDea event resets the donut and reactivates the
 * line.
 */
package it.dalvara.dea.view.profile.dashboardroaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.auth.ChangeObserver
import base.BaseFragment
import app.databinding.DashboardGuidelineBinding
import app.dialogs.RestartNoCreditDialog
import app.helpers.UiEventState
import app.helpers.bytesToGb
import app.inject.Destination
import it.ixretro.android.view.speedometer.DonutView
import it.ixretro.android.view.speedometer.animations.DonutAnimation
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import java.text.DecimalFormat
import app.plan.usage.SubscriptionUsage

/**
 * Implements ProceedListener so the restart dialogs report the chosen action to onProceed.
 */
class DashboardRoamingFragment : BaseFragment(), RestartNoCreditDialog.ProceedListener {

    val viewModel by activityViewModels<DashboardViewModel>()

    /**
     * Set in bindViews; they are nullable so every use tolerates a layout without them.
     */
    private var donutView: DonutView? = null
    private var trafficText: TextView? = null
    private var totalText: TextView? = null

    private var restartButton: Button? = null
    private var binding: DashboardGuidelineBinding? = null

    /**
     * Removes observers that were registered with the fragment itself as owner on offerSlots and
     * onLine.
     */
    fun removeObservers2() {
        viewModel.offerSlots.removeObservers(this)
        viewModel.onLine.removeObservers(this)
    }

    /**
     * Clears the arc, then asks the view model to activate the line; the donut is drawn again when
     * offerSlots emits.
     */
    fun resetDonut() {
        donutView?.setArcAngle(0.0f)
        viewModel.activateLine()
    }

    /**
     * Returns the alarm colour when remaining data is at or under the alert threshold, and the
     * primary colour otherwise.
     */
    fun getTrafficColor(isAlert: Boolean): Int {
        return if (isAlert) {
            ContextCompat.getColor(requireContext(), R.color.threshold_alarm)
        } else {
            ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        }
    }

    /**
     * Uses viewLifecycleOwner, so it must run after the view exists, as it does from
     * onViewCreated.
     */
    fun observeViewModel() {
        viewModel.activateIfNotFirst()
        viewModel.onBalance.observe(viewLifecycleOwner, ChangeObserver())
        viewModel.onLine.observe(viewLifecycleOwner, ChangeObserver())
        // Rebinds the view model into the layout on each offers change and flushes the pending
        // bindings at once.
        viewModel.offers.observe(viewLifecycleOwner) {
            binding?.let {
                it.viewModel = viewModel
                it.executePendingBindings()
            }
        }
        // Only the slot at 1 is used; if it is missing, nothing updates and loading stays on. For
        // example, a total of 10 and 1.5 available gives a threshold of 2, so the text turns
        // alarm-coloured.
        viewModel.offerSlots.observe(viewLifecycleOwner) { slots ->
            slots?.get(1)?.let { voiceResponse ->
                trafficText?.text =
                    DecimalFormat("0.0").format(bytesToGb(voiceResponse.available))
                        .replace(".", ",")
                // DecimalFormat follows the default locale, and the replace above forces a comma
                // when it produced a dot, e.g. 2.5 becomes "2,5". The total text gets no such
                // replace.
                totalText?.text = String.format(
                    getString(R.string.traffic_data_total),
                    DecimalFormat("0.0").format(bytesToGb(voiceResponse.total))
                )

                // Alert threshold is 20% of the total
                trafficText?.setTextColor(
                    getTrafficColor(
                        isAlert = voiceResponse.available <= voiceResponse.total * 20.0f / 100
                    )
                )
                // The arc is reset before the new limits are set, so the animation starts from
                // zero. The alert is 20% of the total, the maximum is the total and the target is
                // the available amount.
                donutView?.setArcAngle(0.0f)
                donutView?.setAlertValue(voiceResponse.total * 20.0f / 100)
                donutView?.setMaxValue(voiceResponse.total.toFloat())
                donutView?.setValue(voiceResponse.available.toFloat())

                // Animates over one second; each frame's value rewrites the label, so the number
                // counts along with the arc.
                DonutAnimation(donutView).apply {
                    setDonutAnimationListener { _, value, isAlert ->
                        updateTrafficText(isAlert, value)
                    }
                    duration = 1000L
                    donutView?.startAnimation(this)
                }

                // Calls updateOffers(false), then ends the loading that was turned on in
                // onCreateContentView or by a navigation event.
                viewModel.updateOffers(false)
                hideLoading()
            }
        }
        viewModel.restartResult.observe(viewLifecycleOwner, ChangeObserver())
    }

    fun bindViews(binding: DashboardGuidelineBinding?) {
        // Uses plain let, not ?.let, so this block runs even with a null binding and the fields
        // are then left null.
        binding?.includedLayout.let {
            donutView = it?.donutView
            donutView?.setArcAngle(0f)
            trafficText = it?.valueText
            totalText = it?.footerText
        }
        restartButton = binding?.includedLayout?.actionButton
        setRestartListener(button = restartButton)
    }

    private fun setRestartListener(button: Button?) {
        button?.setOnClickListener {
            // The balance comes from the last offer's plan; with no offer or no plan, a click does
            // nothing.
            val slots = viewModel.offers.value?.lastOrNull()?.asPlan()
            val balance = slots?.let { plan -> with(SubscriptionUsage) { plan.getRemainingBalance() } }
            if (balance != null) {
                // A missing line or credit counts as 0. Credit 5 against a balance of 7 shows the
                // recharge dialog, while credit 7 shows the restart dialog.
                val credit = viewModel.selectedLine.value?.credit?.toFloat() ?: 0f
                val insufficientCredit = credit < balance.toDouble()
                if (insufficientCredit) {
                    val dialog = RestartNoCreditDialog.newInstance(
                        title = getString(R.string.restart_no_credit_section_title),
                        message = getString(R.string.restart_no_credit_section_message),
                        image = R.drawable.ic_alert_yellow,
                        action = getString(R.string.recharge_button_text),
                        terms = 8,
                        isRestart = false
                    )
                    dialog.listener = this
                    dialog.show(childFragmentManager, "restart")
                } else {
                    val dialog = RestartNoCreditDialog.newInstance(
                        title = getString(R.string.restart_credit_section_title),
                        message = getString(R.string.restart_credit_section_message),
                        image = R.drawable.ic_restart,
                        action = getString(R.string.restart_now_button_text),
                        terms = 0,
                        isRestart = true
                    )
                    dialog.listener = this
                    dialog.show(childFragmentManager, "restart")
                }
            }
        }
    }

    /**
     * Navigates only when the view model builds a bundle for the last offer's plan.
     */
    fun navigateToRestart() {
        val bundle = viewModel.buildOfferBundle(viewModel.offers.value?.lastOrNull()?.asPlan())
        if (bundle != null) {
            navigateTo(R.id.to_restartSenderRequest, bundle)
        }
    }

    /**
     * Only value is shown; the colour is set once per emission in observeViewModel.
     */
    fun updateTrafficText(isAlert: Boolean, value: Float) {
        trafficText?.text =
            DecimalFormat("0.0").format(bytesToGb(value.toLong())).replace(".", ",")
    }

    fun hideLoading() {
        setLoading(false)
    }

    /**
     * Loading is turned on here and turned off when the first usable offerSlots emission arrives.
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        showToolbar(true)
        setNavigationType(Destination.BACK)
        setLoading(true)
        setTitle(getString(R.string.giga_in_europa))

        binding = DataBindingUtil.inflate<DashboardGuidelineBinding>(
            inflater, R.layout.dashboard_roaming_fragment, container, false
        ).apply {
            viewModel = this@DashboardRoamingFragment.viewModel
            // The binding observes with the fragment view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }

        bindViews(binding)

        return binding?.root
    }

    override fun onDestroyView() {
        removeObservers2()
        super.onDestroyView()
    }

    /**
     * Observers are removed first so that each resume leaves exactly one; this observer is tied to
     * the fragment, not to its view.
     */
    override fun onResume() {
        super.onResume()
        UiEventState.navigationDea.removeObservers(this)
        UiEventState.navigationDea.observe(this) {
            setLoading(true)
            resetDonut()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * The action label decides the route: the restart label leads to the restart flow, and any
     * other label leads to top-up.
     */
    override fun onProceed(action: String, itemUUID: String?) {
        if (action.contentEquals(getString(R.string.restart_now_button_text))) {
            navigateToRestart()
        } else {
            findNavController().navigate(R.id.to_top_up_nav)
        }
    }
}
