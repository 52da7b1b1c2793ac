/*
 * Builds the content view for the shop-map screen. It shows the bottom bar, sets back navigation
 * and the title, and inflates a data-bound layout. It then binds a fragment-scoped
 * FindShopsViewModel and runs the initViews and initObservers hooks.
 */
package it.dalvara.dea.view.support.shops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.FindShopsFragmentBinding
import app.inject.Destination
import app.shops.inject.FindShopsFragmentBase
import it.very.mobile.R

class FindShopsFragment : FindShopsFragmentBase() {

    /**
     * Created lazily by viewModels, so it lives as long as this fragment and survives
     * configuration changes. It is not shared with the activity.
     */
    val viewModel by viewModels<FindShopsViewModel>()

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle("Mappa dei Punti Vendita")
        // Passing false leaves attaching the root to the container to the caller that receives the
        // returned view, as fragment content views expect.
        val binding = DataBindingUtil.inflate<FindShopsFragmentBinding>(
            inflater,
            R.layout.find_shops_fragment,
            container,
            false
        )

        binding.viewModel = viewModel

        // Bound LiveData is observed against this fragment's view lifecycle, not the hosting
        // activity's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // Both hooks run after the binding has its view model and lifecycle owner, so anything
        // they set up can rely on both.
        initViews()
        initObservers()

        return binding.root
    }

    fun initViews() {

    }

    fun initObservers() {}

    companion object
}
