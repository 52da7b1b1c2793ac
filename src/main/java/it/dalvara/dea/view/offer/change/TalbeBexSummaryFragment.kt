/*
 * Shows the summary screen where the user confirms an offer change. It binds the activity-scoped
 * offer and dashboard view models into the layout and reads an optional banner and news item from
 * the arguments. On confirm, it compares the selected line's credit with the offer's net cost and
 * shows a no-credit dialog if the credit is short. Otherwise it requests the offer details and
 * waits for the first non-null result. A success activates news for the contract, reports banner
 * and news acceptance, and goes to the confirmation screen; an error goes to the error screen.
 */
package it.dalvara.dea.view.offer.change

import talbebex.TalbeBexSummaryBaseFragment
import analytics.TrackingKeys
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.dashboard.NbaBanner
import app.dashboard.TrackingEvent
import app.databinding.TalbeBexBinding3 as ChangeOfferSummaryFragmentBinding
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.inject.Destination
import inject.navigate
import app.talbebex.GigaInfoDialog
import app.talbebex.TalbeBexNoCreditDialog
import it.midetra.module.pushcamp.domain.News
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import news.NewsDialogManager
import android.widget.ImageView

class TalbeBexSummaryFragment : TalbeBexSummaryBaseFragment() {

    private val viewModel: TalbeBexViewModel by activityViewModels()

    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    /**
     * Assigned in bindView, so reading it before bindView has run throws an uninitialized-property
     * exception.
     */
    lateinit var imgInfo: ImageView

    /**
     * Stays null unless the arguments carry a "banner" entry; when set, a successful change
     * reports it as accepted.
     */
    private var banner: NbaBanner? = null

    private var news: News? = null

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setBottomBarVisible(true)

        setNavAction(Destination.BACK)

        setTitle(getString(R.string.change_offer_section_title))

        val binding = DataBindingUtil.inflate<ChangeOfferSummaryFragmentBinding>(
            inflater,
            R.layout.change_offer_summary_fragment,
            container,
            false
        ).also { binding ->

            binding.setTalbeBexViewModel(viewModel)

            binding.dashboardViewModel = dashboardViewModel

            // Bound LiveData follows this fragment's view lifecycle.
            binding.lifecycleOwner = viewLifecycleOwner

            arguments?.let {
                // A missing key yields null and leaves the field null, but a value of another type
                // makes the cast throw.
                banner = it.getSerializable("banner") as NbaBanner?
            }

            arguments?.let {
                news = it.getSerializable("news") as News?
            }
        }

        bindView(binding)

        return binding.root
    }

    private fun bindView(binding: ChangeOfferSummaryFragmentBinding) {
        with(binding) {

            this@TalbeBexSummaryFragment.imgInfo = logoImage

            imgInfo.setOnClickListener {
                val dialog = GigaInfoDialog.newInstance()
                dialog.show(childFragmentManager, "change_offer_info_giga")
            }

            confirmButton.setOnClickListener {
                val selectedOption = viewModel.selectedOffer.value
                try {
                    // Example: amount 10, activation 5, one-time discount 3 and recurring discount
                    // 2 give a net cost of 10, so a credit of 9.5 shows the dialog and 10
                    // proceeds. A null credit counts as 0, and a null selection or amount makes
                    // the cost 0, so the check passes.
                    val selectedLine = dashboardViewModel.selectedLine.value
                    // The line's credit must cover the offer cost net of its discounts
                    if ((selectedLine?.credit ?: 0.0) < (selectedOption?.item?.amount?.plus(
                            selectedOption.item.activationCost ?: 0.0
                        )
                            ?.minus(selectedOption.item.discountOneTime?.monetaryAmount ?: 0.0)
                            ?.minus(
                                selectedOption.item.discountRecurring?.monetaryAmount ?: 0.0
                            ) ?: 0.0)
                    ) {
                        TalbeBexNoCreditDialog.newInstance().show(
                            childFragmentManager,
                            "change_offer_no_credit"
                        )
                    } else {
                        // The spinner stays visible until a non-null result arrives.
                        setLoadingVisible(true)
                        val offerDetails = viewModel.getSelectedOfferDetails()
                        offerDetails.observe(viewLifecycleOwner) { result ->
                            if (result != null) {
                                // Removing the observer after the first non-null result keeps a
                                // later emission from repeating the side effects and navigation
                                // below.
                                offerDetails.removeObservers(viewLifecycleOwner)
                                viewModel.lineId.value = null
                                setLoadingVisible(false)
                                // A result that is neither a service response nor an error hides
                                // the spinner and leaves the user on this screen.
                                when {
                                    result.isResponseService() -> {
                                        // The line is read again when the result arrives, not
                                        // taken from the click time.
                                        val selectedLine = dashboardViewModel.selectedLine.value
                                        // News is activated only when both a contract id and the
                                        // selected offer's news are present.
                                        selectedLine?.contractId?.let { contractId ->
                                            selectedOption?.news?.let { news ->
                                                viewModel.activateNewsForContract(contractId, news)
                                            }
                                        }
                                        banner?.let {
                                            dashboardViewModel.sendBannerAction(
                                                TrackingEvent.Accept,
                                                it
                                            )
                                        }
                                        news?.let {
                                            // With no selected line or contract id, an empty
                                            // string is reported as the contract id.
                                            NewsDialogManager.reportAccepted(
                                                dashboardViewModel.selectedLine?.value?.contractId.orEmpty(),
                                                it
                                            )
                                        }
                                        navigate(R.id.to_change_offer_confirm)
                                    }
                                    result.isErrorResponse() -> {
                                        navigate(R.id.to_change_offer_error)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception raised while checking credit or starting the request sends the
                    // user to the error screen.
                    navigate(R.id.to_change_offer_error)
                }
            }
        }
    }

    override fun getAnalyticsScreenName(): String {
        return TrackingKeys.talbeBexSummary
    }

    companion object
}
