/*
 * Runs a three-page onboarding carousel, where a ViewPager2 shows adapter images and two text
 * views show the matching title and body. The page-change callback keeps currentPage as a 1-based
 * copy of the pager position, used in analytics labels. Next advances one page; on the last page
 * it clears the first-time preference and navigates back. Tapping the title text skips straight
 * out and clears the preference too.
 */
package it.dalvara.dea.view.tellevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TellevanOnboardingLayoutBinding
import app.tellevan.OnboardingAdapter
import app.inject.BaseFragment
import app.inject.Destination
import app.prefs.PreferencesStore
import it.very.mobile.R
import it.dalvara.dea.widget.cardslider.viewpager2.ViewPager2

class TelleVanOnboardingFragment: BaseFragment() {

    private lateinit var binding: TellevanOnboardingLayoutBinding
    /**
     * Starts at 1 to match position 0 before any onPageSelected call. The title and body lists are
     * indexed by the 0-based pager position, so they line up page by page with the images.
     */
    private var currentPage = 1
    private val imagesAdapter = OnboardingAdapter(listOf(R.drawable.tellevan_onboarding_1, R.drawable.tellevan_onboarding_2, R.drawable.tellevan_onboarding_3))
    private val titleResIds = listOf(R.string.giga_green_title_page_1, R.string.giga_green_title_page_2, R.string.giga_green_title_page_3)
    private val bodyResIds = listOf(R.string.giga_green_body_page_1, R.string.giga_green_body_page_2, R.string.giga_green_body_page_3)

    private lateinit var preferenceHelper: PreferencesStore

    private fun onNextClicked() {
        val bundle = Bundle()
        // The event carries the page being left, e.g. "tellevan_step_1" on the first page.
        bundle.putString("content_type", "tellevan_step_$currentPage")
        bundle.putString("item_id", "avanti")
        trackEventCTA("select_content",bundle)
        // Index 2 is the last of the three pages, so this check is tied to the list sizes.
        if(binding.cardPager.currentItem == 2) {
            preferenceHelper.setFirstTimeTelleVan(false)
            navigateBack()
        } else {
            // The texts are set here as well as in onPageSelected. For example, on page 0, i is 1
            // and the second title and body are shown.
            val i = binding.cardPager.currentItem + 1
            binding.cardPager.setCurrentItem(i, true)
            binding.priceText.text = getString(titleResIds[i])
            binding.descriptionText.text = getString(bodyResIds[i])
        }
    }

    private fun onSkipClicked() {
        val bundle = Bundle()
        bundle.putString("content_type", "tellevan_step_$currentPage")
        bundle.putString("item_id", "salta")
        trackEventCTA("select_content",bundle)
        // Skipping clears the first-time flag just as finishing does, so either exit marks the
        // onboarding as seen.
        preferenceHelper.setFirstTimeTelleVan(false)
        navigateBack()
    }

    private fun setupViewPager() {
        binding.cardPager.adapter = imagesAdapter
        binding.nextButton.setOnClickListener { onNextClicked() }
        binding.cardPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A bad index or a fragment no longer attached would throw here; the catch keeps
                // the pager working.
                try {
                    binding.priceText.text = getString(titleResIds[position])
                    binding.descriptionText.text = getString(bodyResIds[position])
                    // Position 0 becomes page 1, so the second page is tracked as tellevan_step_2.
                    currentPage = position+1
                    trackScreenView("tellevan_step_$currentPage")
                } catch (e: Throwable) {
                    // Page text and tracking updates are best-effort
                }
            }
        })
        binding.titleText.setOnClickListener {
            onSkipClicked()
        }
    }


    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This must be assigned before setupViewPager wires the click handlers that use it.
        preferenceHelper = PreferencesStore(requireContext())
        binding = DataBindingUtil.inflate(inflater, R.layout.tellevan_onboarding_layout, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        setNavAction(Destination.NONE)
        setupBackButton {
            navigateBack()
        }
        setBottomBarVisible(false)
        setLoadingVisible(false)
        setupViewPager()
        return binding.root
    }
}
