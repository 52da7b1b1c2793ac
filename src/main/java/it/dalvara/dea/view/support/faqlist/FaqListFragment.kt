/*
 * Builds the FAQ list screen. createContentView sets the base screen's bottom bar, navigation
 * action and title, then inflates the data-bound list layout with a FaqListViewModel scoped to
 * this fragment. The action button then navigates with the to_faqDetail action id.
 */
package it.dalvara.dea.view.support.faqlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.FaqListFragmentBinding
import faqlist.FaqListFragmentBase
import app.inject.Destination
import inject.navigate
import it.very.mobile.R

class FaqListFragment : FaqListFragmentBase() {

    /**
     * Created lazily on first access, which happens in createContentView when it is bound to the
     * layout.
     */
    private val viewModel: FaqListViewModel by viewModels()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle(getString(R.string.list_faq_section_title))
        val binding: FaqListFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.faq_list_fragment, container, false)
        binding.faqListViewModel = viewModel
        // Updates follow this fragment view's lifecycle, not the activity's.
        binding.lifecycleOwner = viewLifecycleOwner
        bindClickListener(binding)
        return binding.root
    }

    private fun bindClickListener(binding: FaqListFragmentBinding) {
        binding.actionButton.setOnClickListener {
            navigateToDetail(this, it)
        }
    }

    companion object {
        /**
         * The companion has no fragment of its own, so the click listener passes this fragment in
         * for the navigate extension call.
         */
        private fun navigateToDetail(fragment: FaqListFragment, view: View) {
            fragment.navigate(R.id.to_faqDetail)
        }
    }
}
