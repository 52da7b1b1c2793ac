/*
 * Shows the events of the security add-on as a list. createContentView sets the bottom bar, back
 * navigation and title, inflates the list layout and passes it to setupView. setupView attaches
 * the adapter, then starts loading the usage history of the security offer taken from the
 * activity-scoped dashboard view model. Each observed result goes to handleEventsResult, which
 * hides the loading indicator and then either fills the adapter or shows an error dialog.
 */
package it.dalvara.dea.view.veryprotetti

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.changeorder.OrderType
import app.databinding.ListBinding
import app.error2.ResponseResult
import app.helpers.isResponseService
import app.inject.Destination
import app.onboarding.EventVeryProtettiFragmentBase
import app.onboarding.SecurityStatusAdapter
import summary.SummaryItem
import app.helpers.showGenericErrorDialog
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel

class EventVeryProtettiFragment : EventVeryProtettiFragmentBase() {
    val veryProtettiViewModel : VeryProtettiViewModel by activityViewModels()
    val dashboardViewModel : DashboardViewModel by activityViewModels()
    /**
     * Stays null until setupView runs, so handleEventsResult reaches it through a safe call.
     */
    var adapter : SecurityStatusAdapter? = null

    // Loads the events of the first security add-on into the list.
    fun setupView(binding: ListBinding) {
        adapter = SecurityStatusAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        // Only the first action with a SECURITY offer is used; if there is none, or its offer is
        // null, no load starts and the loading indicator is never shown.
        dashboardViewModel.actionList
            .filter { it.changeOrderOffer?.addOnType == OrderType.SECURITY }
            .firstOrNull()?.let { addOnInfo ->
                addOnInfo.changeOrderOffer?.let { offer ->
                    setLoadingVisible(true)
                    // A null itemUuid is sent as an empty string instead of skipping the load.
                    veryProtettiViewModel.loadUsageHistory(offer.itemUuid ?: "")
                        .observe(this) {
                            handleEventsResult(this, it)
                        }
                }
            }
    }

    companion object {
        private fun handleEventsResult(fragment: EventVeryProtettiFragment, it: ResponseResult<*>?) {
            // A null emission is ignored, so the loading indicator stays visible until a non-null
            // result arrives.
            it?.let {
                fragment.setLoadingVisible(false)
                if (it.isResponseService()) {
                    // Null data is replaced by an empty list, so the adapter still receives a
                    // submission.
                    fragment.adapter?.submitItems(it.data as List<SummaryItem>? ?: arrayListOf())
                } else fragment.activity.showGenericErrorDialog(fragment.childFragmentManager)
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle(getString(R.string.eventi))
        val binding = DataBindingUtil.inflate<ListBinding>(
            inflater,
            R.layout.events_veryprotetti_layout,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        setupView(binding)
        return binding.root
    }

    override val screenName get() = "stato_opzione"


}
