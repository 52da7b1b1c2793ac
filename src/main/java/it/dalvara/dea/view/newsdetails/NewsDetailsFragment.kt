// Written from its callers, which this tree has without it: the nav graph's newsDetailsFragment
// (opened by NotificationViewModel with the "news" and "contractId" arguments), NewsDetailsViewModel
// (which routes the CTA tap and calls back the members below) and its layout's binding (NewsDetailsFragmentBindingImpl).
package it.dalvara.dea.view.newsdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.NewsDetailsFragmentBinding
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showDialogRes
import app.inject.Destination
import app.mnp2.MnpCheckEligibilityRequest
import com.bumptech.glide.Glide
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.dea.view.details.DetailsViewModel
import it.dalvara.dea.view.mnp.MnpViewModel
import it.dalvara.dea.view.offer.change.TalbeBexViewModel
import it.midetra.module.pushcamp.domain.News
import it.very.mobile.R
import news.NewsBaseFragment
import news.NewsDialogManager

/** One news item of the notifications list: its texts and image, and the CTA the news names. */
class NewsDetailsFragment : NewsBaseFragment() {

    /**
     * These two are scoped to this fragment and go away with it; the three activityViewModels are
     * shared across the activity, so MNP values set below are still there after navigating to the
     * MNP pages within it.
     */
    val viewModel: NewsDetailsViewModel by viewModels()
    val detailsViewModel: DetailsViewModel by viewModels()
    val talbeBexViewModel: TalbeBexViewModel by activityViewModels()
    val dashboardViewModel: DashboardViewModel by activityViewModels()
    val mnpViewModel: MnpViewModel by activityViewModels()

    override val screenName: String
        get() = "notifiche_dettaglio"

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        navAction = Destination.BACK
        val binding: NewsDetailsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.news_details_fragment, container, false)
        // Lets the layout's LiveData expressions follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        // Either argument may be missing: with no news the layout binds null and the block below
        // is skipped, so the read mark, the CTA wiring and the image load all stay off.
        val news = arguments?.getSerializable("news") as News?
        val contractId = arguments?.getString("contractId")
        binding.setNews(news)
        if (news != null) {
            // Opening the item counts as reading it.
            contractId?.let { NewsDialogManager.markNewsAsRead(it, news.newsId) }
            // Only the exact string "1" shows the CTA; "0", "true" or null hide it.
            binding.primaryButton.visibility = if (news.ctaVisibility == "1") View.VISIBLE else View.GONE
            binding.primaryButton.setOnClickListener {
                // Without a contractId the click is not reported, but the action still runs.
                contractId?.let { NewsDialogManager.reportClicked(it, news) }
                viewModel.handleNewsAction(news, contractId, this)
            }
            // A null imageUrl is passed as an empty string, and error_image_news fills the view
            // when the load fails.
            Glide.with(this).load(news.imageUrl ?: "").error(R.drawable.error_image_news).into(binding.imageView)
        }
        return binding.root
    }

    /**
     * The MNP CTA, as the news carousel handles it: a line not yet being ported is checked for
     * eligibility (then the operator choice), otherwise the porting status page opens.
     */
    fun loadRecoveryStatus() {
        // Cleared on the service and error branches; the eligibility branch leaves it on until
        // checkMnpEligibility gets its own response.
        loadingVisible = true
        detailsViewModel.getLineDetails().observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe
            if (isResponseService(response)) {
                val rec = response.data
                // Only an existing line record that is not active goes to the eligibility check; a
                // service response with null data takes the status branch with every copied field
                // null.
                if (rec != null && !rec.active) {
                    mnpViewModel.confirmationCode.value = dashboardViewModel.lineAlias.value
                    checkMnpEligibility()
                } else {
                    loadingVisible = false
                    mnpViewModel.run {
                        step3Status.value = rec?.cutOff?.status
                        requestId.value = rec?.cutOff?.dueDate
                        step1Status.value = rec?.credit?.status
                        step2Status.value = rec?.credit?.dueDate
                        confirmationCode.value = dashboardViewModel.lineAlias.value
                        // False here and true only on the MNP-ERR-02 path below, so the flag
                        // records which route opened the status page.
                        canSubmit.value = false
                    }
                    navigateTo(R.id.to_mnp_status_fragment)
                }
            } else if (isErrorResponse(response)) {
                loadingVisible = false
                showDialogRes(activity, childFragmentManager, R.string.recovery_password_failed)
            }
        }
    }

    private fun checkMnpEligibility() {
        // lineAlias is read once, at call time, so a later change to it does not affect this
        // request.
        detailsViewModel.checkMnpEligibility(MnpCheckEligibilityRequest(dashboardViewModel.lineAlias.value))
            .observe(viewLifecycleOwner) { response ->
                if (response == null) return@observe
                // Any non-null response ends the spinner, whichever branch follows.
                loadingVisible = false
                if (isResponseService(response)) {
                    mnpViewModel.offers.value = response.data
                    navigateTo(R.id.to_mnp_select_operator, Bundle().apply { putBoolean("fromDetail", true) })
                } else if (isErrorResponse(response)) {
                    // Nullable String.equals: a missing error or label compares false and gets the
                    // generic dialog; only the exact, case-sensitive MNP-ERR-02 opens the status
                    // page with canSubmit set.
                    if (response.error?.label.equals("MNP-ERR-02")) {
                        mnpViewModel.canSubmit.value = true
                        navigateTo(R.id.to_mnp_status_fragment)
                    } else {
                        showDialogRes(activity, childFragmentManager, R.string.recovery_password_failed)
                    }
                }
            }
    }
}
