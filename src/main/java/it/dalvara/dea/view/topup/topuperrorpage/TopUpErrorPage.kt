/*
 * Shows a top-up failure screen with the bottom bar and loading indicator hidden, and one button
 * that navigates along action_close_top_up. onCreate reads the error_to_show argument into a field
 * before createContentView runs. View creation resets the activity-scoped TopUpViewModel, then
 * passes the binding and that value to setupListeners. Back presses get an empty action.
 */
package it.dalvara.dea.view.topup.topuperrorpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import analytics.TrackingKeys
import app.databinding.FragmentTopUpErrorPageBinding
import it.very.mobile.R
import it.dalvara.dea.view.topup.TopUpViewModel
import app.topup.ui.TopUpScreenFragment

class TopUpErrorPage: TopUpScreenFragment() {
    /**
     * Scoped to the hosting activity, so this instance is shared with any other fragment of that
     * activity that requests the same type.
     */
    val viewModel: TopUpViewModel by activityViewModels()

    private var errorToShow: Int = 0

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(false)
        setLoadingVisible(false)
        viewModel.resetState()
        val binding = DataBindingUtil.inflate<FragmentTopUpErrorPageBinding>(
            inflater, R.layout.fragment_top_up_error_page, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        setupListeners(binding, errorToShow)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 when the key is absent, which matches the field's default.
            errorToShow = it.getInt("error_to_show")
        }
    }

    override val screenName: String
        get() = TrackingKeys.instance.topUpThankYouFail

    override fun getBackAction(): (() -> Unit)? {
        return {}
    }

    override fun closeScreen() {
        navigateTo(R.id.action_close_top_up)
    }

    fun setupListeners(binding: FragmentTopUpErrorPageBinding, errorToShow: Int) {
        binding.actionButton.setOnClickListener {
            closeScreen()
        }
    }

    companion object
}
