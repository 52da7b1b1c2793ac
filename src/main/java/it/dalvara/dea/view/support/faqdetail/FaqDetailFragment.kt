package it.dalvara.dea.view.support.faqdetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.FaqDetailFragmentBinding
import faqdetail.FaqDetailFragmentBase
import app.inject.Destination
import it.very.mobile.R

class FaqDetailFragment : FaqDetailFragmentBase() {

    /**
     * viewModels() creates the model lazily on first access and keeps it across configuration
     * changes of this fragment.
     */
    private val viewModel: FaqDetailViewModel by viewModels()
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle(getString(R.string.detail_faq_section_title))
        val binding: FaqDetailFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.faq_detail_fragment, container, false)
        binding.viewModel = viewModel
        // Updates follow this fragment view's lifecycle, not the activity's.
        binding.lifecycleOwner = viewLifecycleOwner
        bindClickListener(binding)
        return binding.root
    }

    private fun bindClickListener(binding: FaqDetailFragmentBinding) {
        binding.backButton.setOnClickListener {
            openDeaBlockLink(this,it)
        }
    }

    companion object {
        /**
         * The companion has no fragment of its own, so the click listener passes this fragment in
         * to start the activity.
         */
        private fun openDeaBlockLink(fragment: FaqDetailFragment, view: View) {
            // The system resolves which activity handles this URI when startActivity runs.
            val uri = Uri.parse("dea://block/")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            fragment.startActivity(intent)
        }
    }
}
