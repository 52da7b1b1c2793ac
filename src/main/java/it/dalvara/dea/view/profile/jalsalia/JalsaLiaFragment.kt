/*
 * Shows a screen with a status subtitle and a chat button, backed by a fragment-scoped
 * JalsaLiaViewModel and the activity-scoped DashboardViewModel it shares with other screens.
 * createContentView inflates the data-bound layout and copies the main plan id from the dashboard
 * offers into selectedLineId. It must run before onViewCreated, because binding is lateinit and
 * the customerName observer writes into it. The chat button waits for customerData to emit a
 * non-null value, then opens ChatActivity.
 */
package it.dalvara.dea.view.profile.jalsalia

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import analytics.TrackingKeys
import app.auth.ChangeObserver
import jalsalia.hilt.HiltJalsaLiaFragment
import app.dashboard2.OfferBuilder
import app.databinding.AbstractJalsaLiaBinding
import app.helpers.getSimStatusLabelRes
import app.inject.Destination
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.dea.view.support.chat.ChatActivity

class JalsaLiaFragment : HiltJalsaLiaFragment() {

    val jalsaLiaViewModel: JalsaLiaViewModel by viewModels()
    val dashboardViewModel: DashboardViewModel by activityViewModels()
    private lateinit var binding: AbstractJalsaLiaBinding

    override val screenName: String get() = TrackingKeys.offerSimInfo

    /**
     * When getSimStatusLabelRes finds no resource for the value, null is passed as the subtitle
     * instead of a string.
     */
    private fun showPukMessage(pukStatus: String?) {
        val resId = getSimStatusLabelRes(pukStatus)
        binding.statusRow.setSubtitle(resId?.let { getString(it) })
    }


    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        setBottomBarVisible(true)

        setNavAction(Destination.BACK)

        setTitle(getString(R.string.sim_puk_section_title))


        binding = DataBindingUtil.inflate<AbstractJalsaLiaBinding>(
            inflater, R.layout.sim_puk_fragment,
            container, false
        )
        binding.setViewModel(jalsaLiaViewModel)
        // The binding follows the fragment view's lifecycle, so it stops observing when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // This reads the offers once. If they have not loaded yet, selectedLineId becomes null,
        // and later offer updates are not copied here.
        jalsaLiaViewModel.selectedLineId.value =
            dashboardViewModel.offers.value?.let { OfferBuilder.findMainPlanId(it) }

        // Observing keeps jalsaLiaState's source active for as long as this fragment lives.
        jalsaLiaViewModel.jalsaLiaState.observe(this, ChangeObserver())

        bindButtons(binding)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each customerName value goes to showPukMessage. Using viewLifecycleOwner drops the
        // observer with the view, so it never writes into a binding from a destroyed view.
        jalsaLiaViewModel.customerName.observe(viewLifecycleOwner) {
            showPukMessage(it)
        }
    }


    private fun bindButtons(binding: AbstractJalsaLiaBinding) {
        binding.chatButton.setOnClickListener { onChatButtonClick() }
    }

    private fun onChatButtonClick() {
        startChatFlow()
    }


    /**
     * Old observers are removed first, so repeated taps never stack observers that would each open
     * the chat. The observer is tied to the fragment's lifecycle, not the view's.
     */
    private fun startChatFlow() {
        setLoadingVisible(true)
        jalsaLiaViewModel.customerData.removeObservers(this)
        jalsaLiaViewModel.customerData
            .observe(this) {
                // Null emissions leave the loading indicator showing. The first non-null value
                // removes the observer, so the chat opens only once per tap.
                it?.let {
                    jalsaLiaViewModel.customerData.removeObservers(this@JalsaLiaFragment)
                    setLoadingVisible(false)
                    val openChat = Intent(activity, ChatActivity::class.java)
                    openChat.putExtra("SHOW_INPUT_CHAT", true)
                    // If a ChatActivity is already in the task, the activities above it are
                    // cleared instead of another copy being stacked.
                    openChat.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity?.startActivity(openChat)
                }
            }
    }
}
