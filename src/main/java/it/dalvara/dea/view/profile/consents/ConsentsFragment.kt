/*
 * Shows a customer's consent choices and lets them edit them, on top of BaseConsentsFragment and a
 * fragment-scoped ConsentsViewModel. createContentView sets up the screen, inflates the data-bound
 * layout and wires click and LiveData listeners. The view model's pending-agreements result
 * decides whether current consents are observed, which reveals the layout, or whether a locked or
 * error dialog is shown. Each checkbox click subscribes to one consent LiveData, so every change
 * recolours its description and compares all six values with savedConsents to swap the cancel and
 * confirm buttons. The loading indicator is turned on during setup and turned off by the result
 * handlers in the companion, which take the fragment as an explicit argument.
 */
package it.dalvara.dea.view.profile.consents

import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.consents.BaseConsentsFragment
import app.customer.CheckPendingContractsAgreementsResult
import app.customer.ContractAgreement
import app.databinding.ConsentsFragmentBinding
import app.helpers.hide
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.logDebug
import app.helpers.openLink
import app.helpers.show
import app.helpers.showGenericErrorDialog
import helpers.showMessageDialog
import it.very.mobile.R
import app.inject.Destination
import app.error2.ResponseResult

class ConsentsFragment: BaseConsentsFragment()  {

    private val viewModel: ConsentsViewModel by viewModels()
    /**
     * Assigned in bindRootView; the companion handlers read rootLayout through it, so reading it
     * before createContentView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: ConsentsFragmentBinding


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation, so the loading indicator is already visible and stays on until a
        // result handler hides it.
        setupView()
        val binding: ConsentsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.consents_fragment, container, false)
        binding.setViewModel(viewModel)
        // Lets the binding's LiveData expressions refresh while the view is alive and stop when it
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        bindRootView(binding)
        bindListeners(binding)
        return binding.root
    }

    /**
     * Returns early when detached because the dialog needs an activity; in that case the loading
     * indicator is also left on.
     */
    fun showUpdateSuccess() {
        if (activity == null) {
            return
        }

        showMessageDialog(activity, childFragmentManager, R.string.consent_updated_successfully)

        setLoadingVisible(false)
    }

    private fun setupView() {
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setLoadingVisible(true)
        setTitle(getString(R.string.consent_section_title))
    }

    /**
     * Keeps the binding for later handlers; clicking cancelButton submits the current choices
     * through reloadConsents.
     */
    private fun bindRootView(binding: ConsentsFragmentBinding) {
        rootView = binding
        binding.footerLink.setOnClickListener {
            openLink("https://operator.example/privacy/")
        }
        binding.cancelButton.setOnClickListener{
            reloadConsents()
        }
    }

    private fun bindListeners(binding: ConsentsFragmentBinding) {
        // Pairs each checkbox with one consent LiveData and description: one with profiling, two
        // with marketing, three with partner, four with location, five with analytics, six with
        // thirdParty.
        binding.checkBoxOne.setOnClickListener{
            observeColorS(this, binding, it)
        }
        binding.checkBoxTwo.setOnClickListener{
            observeColorR(this, binding, it)
        }
        binding.checkBoxThree.setOnClickListener{
            observeColorV(this, binding, it)
        }
        binding.checkBoxFour.setOnClickListener{
            observeColorQ(this, binding, it)
        }
        binding.checkBoxFive.setOnClickListener{
            observeColorT(this, binding, it)
        }
        binding.checkBoxSix.setOnClickListener{
            observeColorU(this, binding, it)
        }

        // loaded carries the outcome of saving as a Boolean and is handled by onSaveResult.
        viewModel.loaded.observe(this) {
            onSaveResult(this,it)
        }

        // Gates the whole screen: only a successful pending-agreements result without apiError
        // leads on to observing current consents.
        viewModel.observeDeaResult().observe(this) {
            onConsentsPendingChanged(this,it)
        }
    }

    /**
     * Shows loading, asks the view model to process the consents, then routes the result in
     * messages to onConsentsUpdateResult.
     */
    private fun reloadConsents() {
        // Set loading
        setLoadingVisible(true)
        // Process consents
        viewModel.processConsents()
        // Observe the update result
        viewModel.messages.apply {
            // Remove previous observers
            removeObservers(this@ConsentsFragment)

            // Listen for new ones
            observe(this@ConsentsFragment) {
                onConsentsUpdateResult(this@ConsentsFragment,it)
            }
        }
    }

    /**
     * Puts the six current values into keys 0 to 5, reading null as false, and compares each with
     * savedConsents at the same index. At the first difference cancelButton is shown and
     * confirmButton hidden. For example, saved [false, false, …] with marketing now true differs
     * at index 1. If savedConsents is null, the safe call yields null, which never equals a
     * Boolean, so index 0 already counts as a change.
     */
    private fun updateToggleVisibility(binding: ConsentsFragmentBinding) {
        val toggles = SparseBooleanArray()
        toggles.put(0, viewModel.profilingConsent.value?:false)
        toggles.put(1, viewModel.marketingConsent.value?:false)
        toggles.put(2, viewModel.thirdPartyConsent.value?:false)
        toggles.put(3, viewModel.analyticsConsent.value?:false)
        toggles.put(4, viewModel.locationConsent.value?:false)
        toggles.put(5, viewModel.partnerConsent.value?:false)
        var showButton = false
        // Keys are exactly 0 to 5, so size() is 6 and i doubles as the key.
        for(i in 0 until toggles.size()){
            if(toggles.get(i) != viewModel.savedConsents?.get(i)){
                showButton = true
                break
            }
        }
        if(showButton){
            binding.cancelButton.visibility = View.VISIBLE
            binding.confirmButton.visibility = View.GONE
        } else {
            binding.cancelButton.visibility = View.GONE
            binding.confirmButton.visibility = View.VISIBLE
        }
    }

    /**
     * Called by onConsentsPendingChanged after a successful check; it adds a new observer on each
     * call without removing earlier ones.
     */
    fun observeCurrentConsents() {
        viewModel.consentsResult.observe(this) {
            onCurrentConsentsChanged(this, it)
        }
    }

    companion object {

        /**
         * On success, defers to showUpdateSuccess. On error, hides loading and clears the view
         * model's processing flag so the user can try again, then shows the generic error dialog.
         * Results that match neither check are ignored.
         */
        private fun onConsentsUpdateResult(fragment: ConsentsFragment, it: ResponseResult<*>?) {
            if (it.isResponseService()) {
                fragment.showUpdateSuccess()
            } else if (it.isErrorResponse()) {
                fragment.setLoadingVisible(false)
                fragment.viewModel.setProcessing(false)
                fragment.activity.showGenericErrorDialog(fragment.childFragmentManager)
            }
        }

        /**
         * Only a non-null agreement reveals rootLayout; a null value just logs and leaves the
         * layout as it is.
         */
        private fun onCurrentConsentsChanged(
            fragment: ConsentsFragment,
            it: ContractAgreement?
        ) {
                logDebug("currentConsents $it", "CONSENTS")
                if (it != null) {
                    // Show consents contents
                    show(fragment.rootView.rootLayout)
                }
        }

        private fun onConsentsPendingChanged(
            fragment: ConsentsFragment,
            it: ResponseResult<*>?
        ) {
                logDebug("currentConsentsPending $it", "CONSENTS")
                if (it.isResponseService()) {
                    // The nullable cast passes null through, and null data then counts as
                    // accessible because the safe call gives a null apiError. Data of any other
                    // type throws ClassCastException.
                    val currentConsentsPending = it?.data as CheckPendingContractsAgreementsResult?
                    if (currentConsentsPending?.apiError == null) {
                        // Consents section accessible, observe current consents
                        fragment.observeCurrentConsents()
                    } else {
                        // Consents section locked
                        fragment.setLoadingVisible(false)
                        showMessageDialog(fragment.activity, fragment.childFragmentManager, R.string.consent_section_locked)
                    }
                } else if (it.isErrorResponse()) {
                    // Consents error, notify user and hide the layout
                    hide(fragment.rootView.rootLayout)

                        fragment.setLoadingVisible(false)

                        showMessageDialog(fragment.activity, fragment.childFragmentManager)
                }
        }

        /**
         * Ignores null. Any non-null outcome stops loading, and only false also shows the generic
         * error dialog.
         */
        private fun onSaveResult(fragment: ConsentsFragment,it: Boolean?) {
            it?.let {
                fragment.setLoadingVisible(false)
                if (!it) {
                    fragment.activity.showGenericErrorDialog(fragment.childFragmentManager)
                }

            }
        }

        /**
         * Recomputes the button state first, then reads profilingConsent from the view model
         * rather than the passed flag: true gives generic_text_color, and false or null gives
         * detail_data_label_color to descriptionOne.
         */
        private fun updateLabelSColor(
            fragment: ConsentsFragment,
            binding: ConsentsFragmentBinding,
            it: Boolean
        ) {
            fragment.updateToggleVisibility(binding)
            if (fragment.viewModel.profilingConsent.value == true) {
                binding.descriptionOne.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.generic_text_color))
            } else {
                binding.descriptionOne.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.detail_data_label_color))
            }
        }

        /**
         * Works like updateLabelSColor, but reads marketingConsent and colours descriptionTwo.
         */
        private fun updateLabelRColor(
            fragment: ConsentsFragment,
            binding: ConsentsFragmentBinding,
            it: Boolean
        ) {
            fragment.updateToggleVisibility(binding)
            if (fragment.viewModel.marketingConsent.value == true) {
                binding.descriptionTwo.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.generic_text_color))
            } else {
                binding.descriptionTwo.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.detail_data_label_color))
            }
        }

        /**
         * Works the same way, reading partnerConsent and colouring descriptionThree.
         */
        private fun updateLabelVColor(
            fragment: ConsentsFragment,
            binding: ConsentsFragmentBinding,
            it: Boolean
        ) {
            fragment.updateToggleVisibility(binding)
            if (fragment.viewModel.partnerConsent.value == true) {
                binding.descriptionThree.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.generic_text_color))
            } else {
                binding.descriptionThree.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.detail_data_label_color))
            }
        }

        /**
         * Works the same way, reading locationConsent and colouring descriptionFour.
         */
        private fun updateLabelQColor(
            fragment: ConsentsFragment,
            binding: ConsentsFragmentBinding,
            it: Boolean
        ) {
            fragment.updateToggleVisibility(binding)
            if (fragment.viewModel.locationConsent.value == true) {
                binding.descriptionFour.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.generic_text_color))
            } else {
                binding.descriptionFour.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.detail_data_label_color))
            }
        }

        /**
         * Works the same way, reading analyticsConsent and colouring descriptionFive.
         */
        private fun updateLabelTColor(
            fragment: ConsentsFragment,
            binding: ConsentsFragmentBinding,
            it: Boolean
        ) {
            fragment.updateToggleVisibility(binding)
            if (fragment.viewModel.analyticsConsent.value == true) {
                binding.descriptionFive.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.generic_text_color))
            } else {
                binding.descriptionFive.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.detail_data_label_color))
            }
        }

        /**
         * Works the same way, reading thirdPartyConsent and colouring descriptionSix.
         */
        private fun updateLabelUColor(
            fragment: ConsentsFragment,
            binding: ConsentsFragmentBinding,
            it: Boolean
        ) {
            fragment.updateToggleVisibility(binding)
            if (fragment.viewModel.thirdPartyConsent.value == true) {
                binding.descriptionSix.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.generic_text_color))
            } else {
                binding.descriptionSix.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.detail_data_label_color))
            }
        }

        /**
         * Clears earlier observers of profilingConsent before adding one, so repeated clicks keep
         * a single subscription. While the fragment is started, LiveData hands an already set
         * value to the new observer at once, so the label and buttons refresh on the click itself.
         */
        private fun observeColorS(
            fragment: ConsentsFragment,
            binding: ConsentsFragmentBinding,
            it: View
        ) {
            fragment.viewModel.profilingConsent.removeObservers(fragment)
            fragment.viewModel.profilingConsent.observe(fragment){
                updateLabelSColor(fragment,binding,it)
            }
        }

        /**
         * Works the same way for marketingConsent, driving descriptionTwo.
         */
        private fun observeColorR(
            fragment: ConsentsFragment,
            binding: ConsentsFragmentBinding,
            it: View
        ) {
            fragment.viewModel.marketingConsent.removeObservers(fragment)
            fragment.viewModel.marketingConsent.observe(fragment){
                updateLabelRColor(fragment,binding,it)
            }
        }

        /**
         * Works the same way for partnerConsent, driving descriptionThree.
         */
        private fun observeColorV(
            fragment: ConsentsFragment,
            binding: ConsentsFragmentBinding,
            it: View
        ) {
            fragment.viewModel.partnerConsent.removeObservers(fragment)
            fragment.viewModel.partnerConsent.observe(fragment) {
                updateLabelVColor(fragment,binding,it)
            }
        }

        /**
         * Works the same way for locationConsent, driving descriptionFour.
         */
        private fun observeColorQ(
            fragment: ConsentsFragment,
            binding: ConsentsFragmentBinding,
            it: View
        ) {

            fragment.viewModel.locationConsent.removeObservers(fragment)
            fragment.viewModel.locationConsent.observe(fragment) {
                updateLabelQColor(fragment,binding,it)
            }

        }

        /**
         * Works the same way for analyticsConsent, driving descriptionFive; the View parameter is
         * nullable here.
         */
        private fun observeColorT(
            fragment: ConsentsFragment,
            binding: ConsentsFragmentBinding,
            it: View?
        ) {
            fragment.viewModel.analyticsConsent.removeObservers(fragment)
            fragment.viewModel.analyticsConsent.observe(fragment) {
                updateLabelTColor(fragment,binding,it)
            }
        }

        /**
         * Works the same way for thirdPartyConsent, driving descriptionSix.
         */
        private fun observeColorU(
            fragment: ConsentsFragment,
            binding: ConsentsFragmentBinding,
            it: View?
        ) {
            fragment.viewModel.thirdPartyConsent.removeObservers(fragment)
            fragment.viewModel.thirdPartyConsent.observe(fragment) {
                updateLabelUColor(fragment,binding,it)
            }
        }

    }


}
