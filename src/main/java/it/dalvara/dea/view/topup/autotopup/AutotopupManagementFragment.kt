package it.dalvara.dea.view.topup.autotopup

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import analytics.TrackingKeys
import app.databinding.TopUpBinding
import app.helpers.openLink
import app.hilt.topup.SmartAction
import app.inject.Destination
import it.dalvara.dea.view.topup.topupdialogs.AutoTopUpDialog
import app.topup.dialog.TerminateAutoTopUpDialog
import app.util.TextFormatter
import it.very.mobile.R
import it.dalvara.dea.view.topup.TopUpViewModel
import base.BaseManagementFragment

class AutotopupManagementFragment : BaseManagementFragment() {

    val viewModel: TopUpViewModel by activityViewModels()

    /**
     * Getter, so the key is read from TrackingKeys on each access.
     */
    override val screenName: String
        get() = TrackingKeys.instance.smartTopUpManage

    @SuppressLint("SimpleDateFormat")
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // back navigation here
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle(getString(R.string.smart_topup_title))

        // bind views
        val binding =
            DataBindingUtil.inflate<TopUpBinding>(
                inflater,
                R.layout.autotopup_management_fragment,
                container,
                false
            )

        // Layout expressions read the shared view model and follow the view's lifecycle.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // footer text
        binding.footerText.text =
            TextFormatter.instance.formatPhoneNumber(viewModel.selectedLineNumber.value!!)

        // help link
        binding.amountText.setOnClickListener { onHelpClick() }

        // observe current amount
        viewModel.priceChanged.observe(viewLifecycleOwner, this::onUnitEmitted)

        // update title text from the card label
        viewModel.cardLabel.observe(viewLifecycleOwner) {
            // Each cardLabel emission replaces the title text.
            binding.titleText.text = it
        }

        bindClickListeners(binding)

        return binding.root
    }

    /**
     * Binds click listeners to views in the layout.
     */
    fun bindClickListeners(binding: TopUpBinding) {
        // terminate button
        binding.confirmButton.setOnClickListener {
            onTerminateClick()
        }

        // update autotopup
        binding.actionsLayout.setOnClickListener {
            // The whole actions layout is the click target for updating.
            onUpdateClick()
        }
    }

    // callback for unit observer
    @Suppress("UNUSED_PARAMETER", "UNUSED_EXPRESSION")
    private fun onUnitEmitted(emission: Unit) {}

    /**
     * Fires when terminate link is clicked.
     * This opens up the terminate dialog.
     */
    private fun onTerminateClick() = showTerminateDialog()

    /**
     * Shows the terminate dialog.
     */
    fun showTerminateDialog() {
        TerminateAutoTopUpDialog.newInstance().also {
            it.show(childFragmentManager, "terminate")
        }
    }

    /**
     * Fires when update autotopup is clicked.
     */
    fun onUpdateClick() {
        // Set before either branch, so the dialog path and the payment-methods path both carry
        // UPDATE_SMART, which the confirmation page tracks as a thank-you.
        viewModel.setTopUpFlowType(SmartAction.UPDATE_SMART)
        // With saved payment methods their chooser is shown instead of the payment-methods screen.
        if (viewModel.hasNoPaymentMethods()) {
            AutoTopUpDialog.newInstance().also {
                // Lets the dialog reach this fragment as its target; request code 0.
                it.setTargetFragment(this, 0)
                // Shown on parentFragmentManager, while the terminate dialog uses
                // childFragmentManager; both use the tag "terminate".
                it.show(parentFragmentManager, "terminate")
            }
        } else {
            Bundle().also {
                // Marks the arguments as belonging to the auto top-up flow.
                it.putBoolean("AUTOTOPUP_FLOW", true)
                navigate(R.id.to_topUpPaymentMethods, it)
            }
        }
    }

    /**
     * Fires when help link is clicked.
     */
    private fun onHelpClick() = openLink(
        "https://mobile-operator.example/a/ricarica-auto"
    )
}
