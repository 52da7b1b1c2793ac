/*
 * Shows a horizontally swiped carousel of news pages taken from the fragment arguments, keeping
 * only items whose ctaVisibility is "1", and reports each shown page through the shared
 * NewsCarouselViewModel. createContentView inflates the data-bound layout and then setupViewPager
 * wires the pager adapter, the tab strip and tab-selection tracking in that order. Each page is a
 * NewsItemFragment that reads its News from its own arguments, loads the image with Glide and
 * sends close and call-to-action taps back through the parent carousel. loadRecoveryStatus feeds
 * handleRecoveryData, which can chain into checkMnpEligibility and handleMnpResult, turning
 * responses into MnpViewModel state and navigation.
 */
package it.dalvara.dea.view.newscarousel

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import analytics.TrackingKeys
import news.NewsBaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.inject.Destination
import app.databinding.NewsCarouselFragmentBinding
import app.helpers.UiEventState
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.showDialogRes
import it.midetra.module.pushcamp.domain.News
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.dea.view.details.DetailsViewModel
import it.dalvara.dea.view.mnp.MnpViewModel
import it.dalvara.dea.view.offer.change.TalbeBexViewModel
import app.error2.ResponseResult
import news.NewsDialogManager
import app.mnp2.MnpCheckEligibilityRequest
import app.changeorder.MnpStatusCheckResponse

class NewsCarouselFragment : NewsBaseFragment() {

    lateinit var newsCarouselPagerAdapter: NewsCarouselPagerAdapter
    lateinit var viewPager: ViewPager2
    /**
     * Filled from the "contract_id" argument; because toString is called on a nullable result, a
     * missing argument leaves the text "null" here rather than failing.
     */
    lateinit var contractId: String

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bottomBarVisible = false
        loadingVisible = false
        navAction = Destination.NONE
        // postValue hands the value to the main thread later, so observers see false after this
        // method has returned.
        UiEventState.dashboardLog.postValue(false)

        val binding: NewsCarouselFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.news_carousel_fragment, container, false)
        binding.setViewModel(newsCarouselViewModel)
        // Lets LiveData-backed bindings update only while the view lifecycle is active and stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        setupViewPager(binding)
        return binding.root
    }

    /**
     * The activity-scoped view models are shared with other fragments of the same activity, while
     * detailsViewModel lives and dies with this fragment.
     */
    val newsCarouselViewModel: NewsCarouselViewModel by activityViewModels()
    val detailsViewModel: DetailsViewModel by viewModels()
    val talbeBexViewModel: TalbeBexViewModel by activityViewModels()
    val dashboardViewModel: DashboardViewModel by activityViewModels()

    val mnpViewModel: MnpViewModel by activityViewModels()

    override val screenName: String
        get() = TrackingKeys.newsCarouselScreen

    fun checkMnpEligibility() {
        // Uses whatever lineAlias holds at call time; handleRecoveryData copies the same value
        // into confirmationCode before calling this.
        val request = MnpCheckEligibilityRequest(dashboardViewModel.lineAlias.value)
        // Each call registers a new observer owned by this fragment, and handleMnpResult clears
        // the loading flag once a non-null result arrives.
        detailsViewModel.checkMnpEligibility(request).observe(this@NewsCarouselFragment) {
            handleMnpResult(this, it)
        }
    }

    fun loadRecoveryStatus() {
        // Stays true until handleRecoveryData or, on the inactive branch, handleMnpResult sets it
        // back to false.
        loadingVisible = true
        detailsViewModel.getLineDetails().observe(this) {
            handleRecoveryData(this, it)
        }
    }

    fun setupViewPager(binding: NewsCarouselFragmentBinding) {
        // Starts with an empty list so the pager and TabLayoutMediator can be attached before the
        // news list is read from the arguments.
        newsCarouselPagerAdapter = NewsCarouselPagerAdapter(this, mutableListOf())
        viewPager = binding.viewPager
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = newsCarouselPagerAdapter
        contractId = arguments?.getString("contract_id").toString()
        val news = arguments?.getSerializable("news_list") as List<News>?
        var tabLayout = binding.tabLayout
        // The single-item test uses the list before the ctaVisibility filter below; INVISIBLE
        // still keeps the strip's layout space.
        if (news != null && news.size == 1) {
            tabLayout.visibility = View.INVISIBLE
        }
        // TabLayoutMediator requires the pager to have its adapter already, and from here it makes
        // one tab per adapter item and keeps selection in step with swipes.
        TabLayoutMediator(tabLayout, viewPager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            configureTab(
                tab,
                position
            )
        }).attach()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // fragments holds pages in the order createFragment made them, not by position, so
                // the index is clamped: with two pages made and tab 2 selected, min(1, 2) picks
                // entry 1.
                if (newsCarouselPagerAdapter.fragments.size > 0) {
                    try {
                        val index =
                            Math.min(newsCarouselPagerAdapter.fragments.size - 1, tab!!.position)
                        val fragment: NewsItemFragment =
                            newsCarouselPagerAdapter.fragments[index]
                        newsCarouselViewModel.trackNewsShown(fragment.getCurrentNews(), contractId)
                    } catch (ex: Exception) {
                        navigateToDashboard()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        newsCarouselPagerAdapter.news =
            news?.filter { n -> n.ctaVisibility == "1" }.orEmpty()
        // Also makes the mediator rebuild its tabs, since it listens to adapter changes.
        newsCarouselPagerAdapter.notifyDataSetChanged()
        // The tab listener only tracks once pages exist in fragments, so the first item is
        // reported here directly.
        if (newsCarouselPagerAdapter.news.isNotEmpty()) {
            newsCarouselViewModel.trackNewsShown(
                newsCarouselPagerAdapter.news[0],
                contractId
            )
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
    }

    @SuppressLint("WrongConstant")
    class NewsCarouselPagerAdapter(
        newsFragment: NewsCarouselFragment,
        var news: List<News>
    ) : FragmentStateAdapter(newsFragment) {

        private val newsFragment: NewsCarouselFragment

        init {
            this.newsFragment = newsFragment
        }

        /**
         * Entries are only ever added, so a position whose page is created again appears again in
         * this list.
         */
        val fragments = mutableListOf<NewsItemFragment>()

        override fun getItemCount(): Int = news.size

        /**
         * The News goes into the arguments bundle so a page the adapter restores later still finds
         * its item.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment = NewsItemFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("news", news[position])
            }
            fragments.add(fragment)
            return fragment
        }
    }

    class NewsItemFragment : Fragment() {
        /**
         * Set only in onViewCreated when the arguments hold "news"; reading it earlier throws.
         */
        lateinit var mNews: News
        // The carousel whose pager adapter adds this page to its child fragment manager; read from
        // there, so a page the manager makes again (with no constructor arguments) finds it too.
        private val newsFragment: NewsCarouselFragment
            get() = requireParentFragment() as NewsCarouselFragment

        fun getCurrentNews(): News = mNews

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            arguments?.takeIf { it.containsKey("news") }?.let { bundle ->
                val n = bundle.getSerializable("news") as News
                mNews = n
                // Tracking is wrapped so that any failure there does not stop the image and
                // buttons below from being set up.
                try {
                    mNews?.ctaAction?.let {
                        newsFragment?.analyticsManager?.trackScreen("news_splash_$it")
                        // For this action an extra CTA event is sent with an empty bundle.
                        if(it == "MNP"){
                            val bundle = Bundle()
                            newsFragment.trackEventCTA("splash_tellevan", bundle)
                        }
                    }
                } catch (ex: Throwable) {
                }
                val progressBar = view.findViewById<View>(R.id.progress_bar)
                val btnCta = view.findViewById<Button>(R.id.btn_cta)
                val imgClose = view.findViewById<ImageView>(R.id.img_close)
                val imageView = view.findViewById<ImageView>(R.id.image_view_news)
                val imageUrl = mNews.imageUrl
                // A null imageUrl becomes an empty string, so the request fails and the error
                // drawable is shown instead.
                Glide.with(newsFragment.requireActivity())
                    .load("${imageUrl ?: ""}")
                    .error(R.drawable.error_image_news)
                    .listener(NewsItemImageListener(progressBar, imageView))
                    .into(imageView)
                imgClose.setOnClickListener {
                    onCloseClicked()
                }
                btnCta.text = mNews.ctaManualLabel
                // Uses the item read from the arguments above, which is the same one stored in
                // mNews.
                btnCta.setOnClickListener {
                    onCtaClicked(n)
                }
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            return inflater.inflate(R.layout.news_item_fragment, container, false)
        }

        private fun onCloseClicked() {
            // Returns to the dashboard destination while keeping it on the stack, then sends the
            // close event for this action type.
            newsFragment.popBackStackTo(R.id.navigation_dashboard, false)
            var content: Bundle? = null
            var type: String? = null
            var id: String? = null
            if (mNews != null && mNews?.ctaAction == "MNP"){
                content = Bundle()
                type = "splash_tellevan"
                id = "chiudi"
                content?.putString("content_type", type)
                content?.putString("item_id", id)
                newsFragment?.trackEventCTA("select_content", content)
            }
        }

        private fun onCtaClicked(
            news: News
        ) {
            // The click is reported first, then the carousel view model runs the item's action
            // with the carousel as the host.
            NewsDialogManager.reportClicked(newsFragment.contractId, news)
            newsFragment.newsCarouselViewModel.handleNewsAction(mNews, newsFragment.contractId, newsFragment)
        }

        /**
         * Hides the progress view and reveals the image on both success and failure; returning
         * false lets Glide put the loaded or error drawable into the view itself.
         */
        class NewsItemImageListener(
            private val progressBar: View,
            private val imageView: ImageView
        ) : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>?,
                isFirstResource: Boolean
            ): Boolean {
                progressBar.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable?>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                progressBar.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                return false
            }
        }
    }

    companion object {
        /**
         * A null response is ignored; a response that is neither a service result nor an error
         * changes nothing, leaving the loading flag on.
         */
        private fun handleRecoveryData(frag: NewsCarouselFragment, response: ResponseResult<*>?) {
            if (response == null) {
                return
            }
            if (isResponseService(response)) {
                val rec = response.data as MnpStatusCheckResponse?
                if (rec != null && !rec.active) {
                    frag.mnpViewModel.confirmationCode.value = frag.dashboardViewModel.lineAlias.value
                    frag.checkMnpEligibility()
                } else {
                    frag.loadingVisible = false
                    frag.mnpViewModel.run {
                        // The step fields come from cutOff and credit as written here; with rec
                        // null every one of them becomes null before navigation.
                        step3Status.value = rec?.cutOff?.status
                        requestId.value = rec?.cutOff?.dueDate
                        step1Status.value = rec?.credit?.status
                        step2Status.value = rec?.credit?.dueDate
                        confirmationCode.value = frag.dashboardViewModel.lineAlias.value
                        // Submission is disabled on this path and only enabled by the specific
                        // error in handleMnpResult.
                        canSubmit.value = false
                    }
                    frag.navigateTo(R.id.to_mnp_status_fragment)
                }
            } else if (isErrorResponse(response)) {
                frag.loadingVisible = false
                showDialogRes(frag.activity, frag.childFragmentManager, R.string.recovery_password_failed)
            }
        }

        private fun handleMnpResult(fragment: NewsCarouselFragment, response: ResponseResult<*>?) {
            if (response == null) {
                return
            }
            fragment.loadingVisible = false
            // On success the returned data becomes the offers, and the operator screen is opened
            // with fromDetail set to true.
            if (isResponseService(response)) {
                (fragment.mnpViewModel.offers as MutableLiveData<Any?>).value = response.data
                val bundle = Bundle()
                bundle.putBoolean("fromDetail", true)
                fragment.navigate(R.id.to_mnp_select_operator, bundle)
            } else if (isErrorResponse(response)) {
                val f = response.error
                // A null label compares as false here, so only this exact label opens the status
                // screen with submission enabled; any other error shows the failure dialog.
                if (f?.label.equals("MNP-ERR-02")) {
                    fragment.mnpViewModel.canSubmit.value = true
                    fragment.navigateTo(R.id.to_mnp_status_fragment)
                } else {
                    showDialogRes(fragment.activity, fragment.childFragmentManager, R.string.recovery_password_failed)
                }
            }
        }
    }
}
