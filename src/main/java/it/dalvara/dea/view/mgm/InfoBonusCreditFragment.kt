/*
 * Shows the bonus-credit information screen: it sets up the bars and title, shows a loading
 * indicator, inflates the bound layout and starts collecting the view model's bonus flow. Until a
 * result arrives, tapping the subtitle opens a fixed web page; a successful non-null result fills
 * the title with formatted HTML and rebinds that tap to the bonus's own link.
 */
package it.dalvara.dea.view.mgm

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.attributes.InfoQuery
import app.databinding.FragmentInfoBonusCreditBinding
import app.mgm.ui.InfoBonusCreditFragmentBase
import app.inject.Destination
import app.util.TextFormatter
import it.very.mobile.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class InfoBonusCreditFragment : InfoBonusCreditFragmentBase() {

    /**
     * Scoped to this fragment, so the view model and its state go away with the fragment rather
     * than being shared with the activity.
     */
    private val viewModel : MgmViewModel by viewModels()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        setBottomBarVisible(visible = true)
        setNavAction(Destination.HOME)
        setTitle(getString(R.string.discover_more))
        setNavAction(Destination.BACK)

        // Stays visible until the first emission from the bonus flow, which hides it whether the
        // result succeeded or failed.
        setLoadingVisible(true)

        val binding = DataBindingUtil.inflate<FragmentInfoBonusCreditBinding>(
            inflater,
            R.layout.fragment_info_bonus_credit,
            container, false
        )

        bindViews(binding)

        observeBonus(binding)

        return binding.root
    }

    private fun bindViews(binding: FragmentInfoBonusCreditBinding) {
        // Initial handler only; a successful load replaces it in observeBonus.
        binding.subtitleView.setOnClickListener {
            openMgmWebsite(it)
        }
    }

    private fun observeBonus(binding: FragmentInfoBonusCreditBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs each time the view is created, and flowWithLifecycle stops collecting below
            // STARTED and collects again on return, so the load may restart.
            viewModel.loadInfoBonus()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { bonusResult -> // latest bonus
                    setLoadingVisible(visible = false)
                    // A success carrying null leaves the title and click handler as they were.
                    bonusResult
                        .onSuccess { b ->
                            if (b != null) {
                                // A missing HTML body renders as empty text, not as an error.
                                binding.titleView.text = TextFormatter.toSpanned(b.vmInfoByPath.item.infoDetails?.html ?: "")
                                // Overrides the listener set in bindViews, so taps after a load
                                // use the bonus's URL.
                                binding.subtitleView.setOnClickListener {
                                    openLinkFromBonus(b, it)
                                }
                            }
                        }.onFailure {
                            showLoadError()
                        }
                }
        }
    }

    private fun openMgmWebsite(view : View) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://operator.example/MGM")
        startActivity(intent)
    }

    // Falls back to the default page when the bonus has no link.
    private fun openLinkFromBonus(b : InfoQuery.Data, view : View){
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(b.vmInfoByPath.item.infoUrl ?: "https://operator.example/MGM")
        startActivity(intent)
    }

    fun showLoadError() {
    }

    companion object
}
