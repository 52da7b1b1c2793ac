/*
 * Displays dashboard payment information in a bottom sheet whose layout is bound to a
 * DashboardViewModel through data binding. The view model is created lazily through a factory
 * lookup the first time onCreateView binds it, and the layout observes it through the view's
 * lifecycle. onCreateDialog makes the sheet open fully expanded. The OK button dismisses the sheet
 * and then notifies an optional Listener set by the host. No arguments are passed to the dialog or
 * read by it.
 */
package it.dalvara.dea.view.dashboard.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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
import it.dalvara.dea.databinding.DashboardInfoPaymentDialogBinding
import it.dalvara.dea.view.dashboard.DashboardViewModel
import kotlin.reflect.KClass

class DashboardInfoPaymentDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * The bundle is always empty and nothing in this class reads from it.
         */
        fun newInstance(): DashboardInfoPaymentDialog {
            val dialog =
                DashboardInfoPaymentDialog()
            val arguments = Bundle()
            dialog.arguments = arguments
            return dialog
        }
    }

    /**
     * Implemented by the host to learn that the user closed the sheet with the OK button; closing
     * by swipe or back does not call it, because only the button's click handler invokes onClose.
     */
    interface Listener {
        fun onClose()
    }

    /**
     * Scoped to this fragment's own ViewModelStore, so it is separate from any DashboardViewModel
     * held by the activity or a parent fragment; the factory lambda runs on first access, which is
     * the setModel call in onCreateView.
     */
    private val dashboardViewModel by viewModels<DashboardViewModel> {
        // Picks the factory provided by the application component for the requested factory type
        val factoryClass: KClass<*> = DashboardViewModelFactory::class
        val factory = when (factoryClass) {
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
        // The cast succeeds only if the chosen branch returns a DashboardViewModelFactory; any
        // other value throws ClassCastException when the view model is first requested.
        factory as DashboardViewModelFactory
    }
    /**
     * Not saved with the fragment state, so after the fragment is recreated it is null until the
     * host sets it again, and in the meantime the close callback is skipped.
     */
    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // behavior exists only on BottomSheetDialog, so the settings are applied only when the
        // base class returned that type.
        if (dialog is BottomSheetDialog) {
            // Opening expanded stops the sheet from resting at the peek height; skipCollapsed
            // makes a downward drag hide the sheet instead of collapsing it.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<DashboardInfoPaymentDialogBinding>(
                inflater,
                R.layout.dashboard_info_payment_dialog,
                container,
                false
            )
            .apply {
                // Bindings observe on this fragment's view lifecycle rather than the activity's
                // lifecycle, so they stop with the view.
                setModel(dashboardViewModel)
                lifecycleOwner = viewLifecycleOwner
            }
        bindCloseButton(binding)
        return binding.root
    }

    private fun bindCloseButton(binding: DashboardInfoPaymentDialogBinding) {
        binding.btnOk.setOnClickListener {
            // The sheet is dismissed before the listener is called, so onClose runs while the
            // dialog is already closing; with a null listener the click only dismisses.
            dismiss()
            listener?.onClose()
        }
    }

    override fun onDestroyView() {
        // Only defers to the base class; the binding is a local of onCreateView, so this class
        // holds no view reference that would need clearing here.
        super.onDestroyView()
    }
}
