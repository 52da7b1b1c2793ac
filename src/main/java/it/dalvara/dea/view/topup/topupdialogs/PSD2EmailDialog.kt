/*
 * Shows a bottom sheet with an email field, keeping an enabled OK button visible only while the
 * trimmed text passes isValidEmail and showing a disabled twin button otherwise. The
 * TopUpViewModel is shared with the hosting activity; when the view is built, its customerCode
 * value is captured as savedMail, and each text change recomputes whether a valid entry differs
 * from that snapshot. Pressing OK writes that flag into autoTopUpEnabled, navigates along
 * to_topupSenderRequest and dismisses the sheet. The view model is resolved lazily through a
 * factory picked by type from the application component.
 */
package it.dalvara.dea.view.topup.topupdialogs

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rengwuxian.materialedittext.MaterialEditText
import it.very.mobile.R
import it.dalvara.dea._di.AbroadDetailViewModelFactory
import it.dalvara.dea._di.AbroadViewModelFactory
import it.dalvara.dea._di.BlockViewModelFactory
import it.dalvara.dea._di.TalbeBexViewModelFactory
import it.dalvara.dea._di.ChatViewModelFactory
import it.dalvara.dea._di.ConsentsViewModelFactory
import it.dalvara.dea._di.CreditViewModelFactory
import it.dalvara.dea._di.DashboardViewModelFactory
import it.dalvara.dea._di.DeactivationAddOnViewModelFactory
import it.dalvara.dea._di.DeleteAccountViewModelFactory
import it.dalvara.dea._di.DetailsTrafficViewModelFactory
import it.dalvara.dea._di.DetailsViewModelFactory
import it.dalvara.dea._di.EmailManagementViewModelFactory
import it.dalvara.dea._di.EnrichmentLogoutViewModelFactory
import it.dalvara.dea._di.FaqDetailViewModelFactory
import it.dalvara.dea._di.FaqListViewModelFactory
import it.dalvara.dea._di.FaqViewModelFactory
import it.dalvara.dea._di.FindShopsViewModelFactory
import it.dalvara.dea._di.LoginViewModelFactory
import it.dalvara.dea._di.MainViewModelFactory
import it.dalvara.dea._di.MgmViewModelFactory
import it.dalvara.dea._di.MnpViewModelFactory
import it.dalvara.dea._di.NewsCarouselViewModelFactory
import it.dalvara.dea._di.NewsDetailsViewModelFactory
import it.dalvara.dea._di.NotificationViewModelFactory
import it.dalvara.dea._di.PasswordManagementViewModelFactory
import it.dalvara.dea._di.PaymentMethodsManagementViewModelFactory
import it.dalvara.dea._di.SetInternetViewModelFactory
import it.dalvara.dea._di.JalsaLiaViewModelFactory
import it.dalvara.dea._di.SupportViewModelFactory
import it.dalvara.dea._di.TopUpCashRechargeViewModelFactory
import it.dalvara.dea._di.TopUpViewModelFactory
import it.dalvara.dea._di.TopupBarcodeViewModelFactory
import it.dalvara.dea._di.TrafficViewModelFactory
import it.dalvara.dea._di.UserInfoViewModelFactory
import it.dalvara.dea._di.applicationComponent
import app.helpers.hide
import it.dalvara.dea.common.isValidEmail
import app.helpers.show
import app.databinding.EmailDialogBinding as Psd2EmailDialogBinding
import it.dalvara.dea.view.topup.TopUpViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class PSD2EmailDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in bindViews before updateButtons first reads it, so these lateinit views are
     * usable only after onCreateView has run.
     */
    lateinit var etMail: MaterialEditText
    lateinit var btnOk: Button
    lateinit var btnDisabled: Button
    /**
     * True when the last valid, trimmed input differed from savedMail; while the input is invalid
     * it keeps whatever value it last had.
     */
    private var mailChanged = false
    /**
     * Snapshot of customerCode taken when the view is created, or an empty string if that LiveData
     * holds null.
     */
    var savedMail: String = ""


    companion object {
        /**
         * Attaches an empty Bundle, so the dialog receives no arguments and gets all its data from
         * the shared view model.
         */
        fun newInstance(): PSD2EmailDialog {
            val fragment = PSD2EmailDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Opening expanded and skipping the collapsed state makes the sheet show at full height
        // and go straight to hidden when dragged down.
        if (dialog is BottomSheetDialog) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // The binding class is EmailDialogBinding imported under an alias; attachToParent is false
        // because the fragment attaches the returned root itself.
        val binding = DataBindingUtil.inflate<Psd2EmailDialogBinding>(inflater, R.layout.psd2_email_dialog, container, false)
        binding.viewModel = topUpViewModel
        // LiveData in the layout is observed on this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // Reading topUpViewModel inside bindViews triggers the lazy activity-scoped lookup on
        // first access.
        bindViews(binding)

        return binding.root
    }

    private fun bindViews(binding: Psd2EmailDialogBinding) {
        // Captured once per view creation, so later changes to customerCode do not move the
        // baseline that mailChanged compares against.
        savedMail = topUpViewModel.customerCode.value ?: ""
        etMail = binding.editText
        btnOk = binding.btnOk
        btnDisabled = binding.btnDisabled

        // Called once before the watcher is added so the initial button state matches whatever
        // text the field already holds, for example an empty field shows only the disabled button.
        updateButtons()

        etMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, keeping the visible button and mailChanged in step with the
            // text.
            override fun afterTextChanged(s: Editable?) {
                updateButtons()
            }
        })

        binding.btnOk.setOnClickListener {

            topUpViewModel.autoTopUpEnabled.value = this.mailChanged

            // Navigation is issued before dismiss, while the fragment is still attached and
            // findNavController can resolve its controller.
            findNavController().navigate(R.id.to_topupSenderRequest)
            dismiss()
        }
    }

    private fun updateButtons() {
        // A null Editable is treated as an empty string, which fails validation and shows the
        // disabled button.
        val email = etMail.text?.toString() ?: ""
        if (isValidEmail(email.trim())) {
            btnOk.show()
            btnDisabled.hide()

            mailChanged = email.trim().compareTo(savedMail) != 0
        } else {
            // Only the buttons swap here; mailChanged is left as it was.
            btnOk.hide()
            btnDisabled.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Scoped to the hosting activity, so the instance is shared with the top-up flow; the factory
     * below is used only if none exists yet.
     */
    private val topUpViewModel: TopUpViewModel by activityViewModels {
        // Picks the factory matching the requested type from the application component
        val factoryClass: KClass<*> = TopUpViewModelFactory::class
        // factoryClass is fixed to TopUpViewModelFactory::class, so this match resolves to
        // applicationComponent.topUpViewModelFactory; the else branch would yield the
        // AndroidViewModelFactory for the application.
        val factory: Any = when (factoryClass) {
            MainViewModelFactory::class -> applicationComponent.mainViewModelFactory
            DashboardViewModelFactory::class -> applicationComponent.dashboardViewModelFactory
            LoginViewModelFactory::class -> applicationComponent.loginViewModelFactory
            UserInfoViewModelFactory::class -> applicationComponent.userInfoViewModelFactory
            JalsaLiaViewModelFactory::class -> applicationComponent.jalsaLiaViewModelFactory
            PasswordManagementViewModelFactory::class -> applicationComponent.passwordManagementViewModelFactory
            EmailManagementViewModelFactory::class -> applicationComponent.emailManagementViewModelFactory
            ConsentsViewModelFactory::class -> applicationComponent.consentsViewModelFactory
            BlockViewModelFactory::class -> applicationComponent.blockViewModelFactory
            TrafficViewModelFactory::class -> applicationComponent.trafficViewModelFactory
            CreditViewModelFactory::class -> applicationComponent.creditViewModelFactory
            TalbeBexViewModelFactory::class -> applicationComponent.talbeBexViewModelFactory
            MnpViewModelFactory::class -> applicationComponent.mnpViewModelFactory
            DetailsViewModelFactory::class -> applicationComponent.detailsViewModelFactory
            AbroadViewModelFactory::class -> applicationComponent.abroadViewModelFactory
            AbroadDetailViewModelFactory::class -> applicationComponent.abroadDetailViewModelFactory
            EnrichmentLogoutViewModelFactory::class -> applicationComponent.enrichmentLogoutViewModelFactory
            DetailsTrafficViewModelFactory::class -> applicationComponent.detailsTrafficViewModelFactory
            SetInternetViewModelFactory::class -> applicationComponent.setInternetViewModelFactory
            FindShopsViewModelFactory::class -> applicationComponent.findShopsViewModelFactory
            SupportViewModelFactory::class -> applicationComponent.supportViewModelFactory
            ChatViewModelFactory::class -> applicationComponent.chatViewModelFactory
            FaqListViewModelFactory::class -> applicationComponent.faqListViewModelFactory
            FaqDetailViewModelFactory::class -> applicationComponent.faqDetailViewModelFactory
            TopUpViewModelFactory::class -> applicationComponent.topUpViewModelFactory
            FaqViewModelFactory::class -> applicationComponent.faqViewModelFactory
            PaymentMethodsManagementViewModelFactory::class -> applicationComponent.paymentMethodsManagementViewModelFactory
            MgmViewModelFactory::class -> applicationComponent.mgmViewModelFactory
            NewsCarouselViewModelFactory::class -> applicationComponent.newsCarouselViewModelFactory
            TopupBarcodeViewModelFactory::class -> applicationComponent.topupBarcodeViewModelFactory
            TopUpCashRechargeViewModelFactory::class -> applicationComponent.topUpCashRechargeViewModelFactory
            NotificationViewModelFactory::class -> applicationComponent.notificationViewModelFactory
            NewsDetailsViewModelFactory::class -> applicationComponent.newsDetailsViewModelFactory
            DeactivationAddOnViewModelFactory::class -> applicationComponent.deactivationAddOnViewModelFactory
            DeleteAccountViewModelFactory::class -> applicationComponent.deleteAccountViewModelFactory
            else -> ViewModelProvider.AndroidViewModelFactory.getInstance(applicationComponent.application)
        }
        // The cast succeeds only because the matched branch returns a TopUpViewModelFactory; any
        // other selected factory would throw ClassCastException here.
        factory as TopUpViewModelFactory
    }
}
