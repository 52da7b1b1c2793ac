/*
 * Shows the member-get-member screen. It copies the dashboard's cached status into the screen's
 * view model, inflates a data-bound layout, and wires the share, copy and info buttons. It also
 * loads CMS content chosen by the activated count. Call order matters in createContentView:
 * arguments are read before back navigation is set up, and view-model values are filled before
 * bindViews reads them. The loading overlay is switched on at creation. It is switched off only
 * once the content's image finishes loading or fails, or once the content has no image path.
 */
package it.dalvara.dea.view.mgm

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.databinding.MgmFragmentBinding
import app.helpers.copyToClipboard
import app.helpers.showToast
import app.inject.Destination
import app.mgm.ui.MgmFragmentBase
import app.util.TextFormatter
import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import analytics.TrackingKeys
import coil.EventListener
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class MgmFragment : MgmFragmentBase(), EventListener {

    companion object

    private lateinit var binding: MgmFragmentBinding

    /**
     * Both flags come from the fragment arguments in readArguments and default to false. Only
     * setupBackNavigation reads them, to decide where back leads.
     */
    private var fromCarousel: Boolean = false
    private var fromNews: Boolean = false

    /**
     * Both view models are activity-scoped, so the dashboard's status is shared with this screen
     * without refetching.
     */
    private val mgmViewModel: MgmViewModel by activityViewModels()

    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    override val screenName: String
        get() = TrackingKeys.portAFriend

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This must run before setupBackNavigation, which branches on the flags it sets.
        readArguments()

        setBottomBarVisible(true)
        setLoadingVisible(visible = true)
        setNavAction(Destination.HOME)
        setTitle(getString(R.string.bring_a_friend))
        setupBackNavigation()

        // These copy a snapshot of the dashboard status. If mgmStatus is null, every field becomes
        // null, and bindViews then falls back to a 0.0 bonus and an activated count of 0.
        mgmViewModel.token.value = dashboardViewModel.mgmStatus.value?.token
        mgmViewModel.activatedCount.value = dashboardViewModel.mgmStatus.value?.activatedCount
        mgmViewModel.invitedCount.value = dashboardViewModel.mgmStatus.value?.invitedCount
        mgmViewModel.bonusAmount.value = dashboardViewModel.mgmStatus.value?.bonusAmount
        mgmViewModel.isSharing.value = dashboardViewModel.mgmStatus.value?.sharing

        // attachToRoot is false, so the returned root is attached to the container later rather
        // than here.
        binding = DataBindingUtil.inflate<MgmFragmentBinding>(inflater, R.layout.mgm_fragment, container, false)
            .apply {
                setViewModel(mgmViewModel)
                // Bindings follow the fragment view's lifecycle.
                lifecycleOwner = viewLifecycleOwner
            }
        bindViews(binding)
        return binding.root
    }

    private fun readArguments() {
        arguments?.let { fromCarousel = it.getBoolean("from_carousel", false) }
        arguments?.let { fromNews = it.getBoolean("from_news", false) }
    }

    private fun bindViews(binding: MgmFragmentBinding) {
        // A bonus of 5.0 passes the whole-number check and is shown through bonus_no_decimal as
        // the Int 5. A bonus of 7.5 goes to the bonus string with the Double itself.
        val bonus = mgmViewModel.bonusAmount.value ?: 0.0
        if (isWholeNumber(bonus)) {
            binding.bonusText.text = getString(
                R.string.bonus_no_decimal,
                bonus.toInt()
            )
        } else {
            binding.bonusText.text = getString(R.string.bonus, mgmViewModel.bonusAmount.value)
        }
        binding.shareButton.setOnClickListener(::shareReferral)
        binding.copyButton.setOnClickListener { copyToken(binding, it) }
        binding.infoButton.setOnClickListener(::openBonusCreditInfo)
        // The activated count picks which content fragment is fetched, so a null count loads the
        // mgm-0 content.
        loadContent(mgmViewModel.activatedCount.value ?: 0)
    }

    private fun shareReferral(view: View) {
        trackContentEvent(
            AnalyticsEvents.selectContentEvent,
            TrackingKeys.memberGetMember,
            TrackingKeys.share
        )
        // On Q and above the intent also carries a title and subject. Below Q only the text is
        // sent. Both branches open a chooser with the same heading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    getString(
                        R.string.share_token_text,
                        dashboardViewModel.mgmStatus.value?.token
                    )
                )
                putExtra(Intent.EXTRA_TITLE, getString(R.string.bring_a_friend_share_text))
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bring_a_friend_share_text))
            }
            startActivity(Intent.createChooser(intent, getString(R.string.bring_a_friend_share_text)))
        } else {
            val intent: Intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    getString(
                        R.string.share_token_text,
                        dashboardViewModel.mgmStatus.value?.token
                    )
                )
            }
            startActivity(Intent.createChooser(intent, getString(R.string.bring_a_friend_share_text)))
        }
        analyticsManager.trackPageWithParams(TrackingKeys.portAFriendShare)
    }

    private fun copyToken(binding: MgmFragmentBinding, view: View) {
        trackContentEvent(
            AnalyticsEvents.selectContentEvent,
            TrackingKeys.memberGetMember,
            TrackingKeys.copyFriendCode
        )
        // This copies whatever text tokenText currently displays, so it matches what the user
        // sees.
        context.copyToClipboard(binding.tokenText.text)
        context.showToast(layoutInflater, getString(R.string.toast_token_text))
    }

    private fun openBonusCreditInfo(view: View) {
        trackContentEvent(
            AnalyticsEvents.selectContentEvent,
            TrackingKeys.memberGetMember,
            TrackingKeys.discoverMore
        )
        navigateTo(R.id.info_bonus_credit_fragment)
    }

    private fun setupBackNavigation() {
        // Entry from the carousel or news replaces the nav action with a custom back handler. The
        // carousel case wins if both flags are set. Popping to notificationFragment with inclusive
        // false leaves that screen on top. Any other entry uses the standard back action and hides
        // the banner.
        if (fromNews || fromCarousel) {
            setNavAction(Destination.NONE)
            setupBackButton {
                if (fromCarousel) {
                    navigateToDashboard()
                } else {
                    popBackStackTo(R.id.notificationFragment, false)
                }
            }
        } else {
            setNavAction(Destination.BACK)
            hideBanner()
        }
    }

    private fun isWholeNumber(n: Double): Boolean {
        // n % 1 leaves only the fractional part: 3.0 % 1 is 0.0, so the result is true, and 3.25 %
        // 1 is 0.25, so the result is false.
        return n % 1 == 0.0
    }

    private fun onContentError() {
    }

    private fun loadContent(status: Int) {
        // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed, even if the fragment instance survives.
        viewLifecycleOwner.lifecycleScope.launch {
            // With an activated count of 2, the path ends in mgm-2.
            val path = "/content/dam/cma/app/04-fragments/mgm/mgm-$status"
            // flowWithLifecycle only collects while the view is at least STARTED. collectLatest
            // cancels handling of an older result when a newer one arrives.
            mgmViewModel.fetchContent(path).flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { result ->
                result.onSuccess { data ->
                    binding.descriptionText.text = TextFormatter.toSpanned(
                        data?.vmMgmByPath?.item?.mgmDescription?.html ?: ""
                    )

                    // If the image path is missing, the elvis branch hides the loading overlay at
                    // once. Otherwise, hiding it is left to the image loader's listener.
                    data?.vmMgmByPath?.item?.mgmImage?.onImageRef?._path?.let { imagePath ->
                        val imageView = binding.mgmImage
                        // The URL is the fixed host joined directly to the CMS path, so the path
                        // is expected to start with a slash.
                        val url = "https://cms.example$imagePath"
                        // Dedicated image loader; its listener hides the loading state once the image is done
                        ImageLoader.Builder(requireContext())
                            .memoryCache { MemoryCache.Builder(requireContext()).maxSizePercent(0.25).build() }
                            .diskCache { DiskCache.Builder().directory(requireContext().cacheDir.resolve("mgm_image_cache")).maxSizePercent(0.25).build() }
                            .networkCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .respectCacheHeaders(false)
                            .allowHardware(true)
                            .crossfade(true)
                            .eventListener(object : EventListener {
                                // Success and error both hide the overlay, so a failed image still
                                // ends the loading state.
                                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                    setLoadingVisible(visible = false)
                                }

                                override fun onError(request: ImageRequest, result: ErrorResult) {
                                    setLoadingVisible(visible = false)
                                }
                            })
                            .build()
                            .enqueue(ImageRequest.Builder(imageView.context).data(url).target(imageView).build())
                    } ?: setLoadingVisible(visible = false)
                }

                result.onFailure {
                    onContentError()
                }
            }
        }
    }
}
