/*
 * Shows one page of the dashboard counters card, taking the page type from the fragment arguments
 * and the rows from the dashboard view model's offer summaries. newInstance stores the type in the
 * arguments, and onCreate builds the row list once from offerSlots. onCreateView then inflates the
 * card binding and passes it the type and that list. The order matters because listItems is only
 * assigned in onCreate, and the binding reads it during onCreateView. The view model is created
 * lazily on first access, which happens in onCreate.
 */
package it.dalvara.dea.view.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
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
import it.dalvara.dea.common.logDebug
import it.dalvara.dea.databinding.DashboardCountersCardBinding

class DashboardInsightGroupFragment : Fragment() {
    // Resolves the view model factory from the application component by factory type
    private val dashboardViewModel: DashboardViewModel by viewModels {
        // The subject is the fixed class literal DashboardViewModelFactory::class, and each branch
        // compares it with a distinct class, so the match is the DashboardViewModelFactory branch.
        // The factory used is therefore applicationComponent.dashboardViewModelFactory.
        val factory: Any = when (DashboardViewModelFactory::class) {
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
        // The when result is typed Any, so this cast hands viewModels a concrete factory. If the
        // branch taken returned another type, such as the AndroidViewModelFactory from else, the
        // cast would throw ClassCastException on first access of the view model.
        factory as DashboardViewModelFactory
    }
    /**
     * Assigned in onCreate and read by inflateBinding; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listItems: MutableList<CounterRowItem>
    companion object {
        // Stores the page type under the "type" argument, where the framework keeps it across
        // fragment recreation, unlike constructor parameters. It is read back with
        // PageType.valueOf in onCreateView, so the string written here must be the constant's
        // name.
        fun newInstance(pageType: PageType): DashboardInsightGroupFragment {
            return DashboardInsightGroupFragment().apply {
                val args = Bundle()
                args.putString("type", pageType.toString())
                arguments = args
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The Fragment base class requires super.onCreate to run first.
        super.onCreate(savedInstanceState)
        // Rows are built once per fragment instance from the summaries' current value. Later
        // emissions of offerSlots do not update this list.
        listItems =  emptyList<CounterRowItem>().toMutableList()

        // Slot 0 is the national summary and slot 1 the roaming one; a missing slot adds no row.
        // When the value is null, both checks fail and only the fixed row is added.
        if(dashboardViewModel.offerSlots.value?.get(0) != null){
            // Example: a national summary with available 3 and total 10 becomes CounterRowItem(3,
            // 10), the first row of the list.
            listItems.add(CounterRowItem(dashboardViewModel.offerSlots.value?.get(0)!!.available, dashboardViewModel.offerSlots.value?.get(0)!!.total))
        }
        // The fixed row sits between the two summaries, so the order is national, fixed, roaming
        // and the size ranges from 1 to 3; with both slots present the list has 3 rows.
        listItems.add(CounterRowItem(1,1))
        if(dashboardViewModel.offerSlots.value?.get(1) != null){
            listItems.add(CounterRowItem(dashboardViewModel.offerSlots.value?.get(1)!!.available, dashboardViewModel.offerSlots.value?.get(1)!!.total))
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        logDebug("DashboardViewPager onCreateView", "DASHBOARD_DEA")

        // Throws NullPointerException if the fragment has no "type" argument, as when it was not
        // built through newInstance. Throws IllegalArgumentException if the string names no
        // PageType constant.
        return inflateBinding(inflater, container,
                PageType.valueOf(arguments?.getString("type")!!)).root
    }


    /**
     * Inflates the counters card binding for the given page type
     */
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?,
                                pageTypeToShow: PageType): DashboardCountersCardBinding {

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        val binding: DashboardCountersCardBinding = DataBindingUtil.inflate(
                inflater, R.layout.dashboard_counters_card, container, false)
        // The layout's expressions read pageType and counterRows, so both are set before the
        // binding is returned. The rows shown are the ones present in listItems when onCreate
        // finished.
        binding.pageType = pageTypeToShow
        binding.counterRows = listItems
        // LiveData bound in the layout follows the lifecycle of this fragment's view.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding
    }
}
