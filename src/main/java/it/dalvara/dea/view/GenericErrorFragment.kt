/*
 * Shows a full-screen error page with the bottom bar, the loading indicator and the nav action all
 * turned off. Title and message come from the "error_title" and "error_message" arguments when
 * present; otherwise the layout's own text stays.
 */
package it.dalvara.dea.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.GenericErrorPageBinding
import app.inject.BaseFragment
import app.inject.Destination
import it.very.mobile.R

class GenericErrorFragment : BaseFragment() {

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setBottomBarVisible(false)
        setLoadingVisible(false)
        setNavAction(Destination.NONE)
        val binding = DataBindingUtil.inflate<GenericErrorPageBinding>(
            inflater,
            R.layout.generic_error_page, container, false
        )
        // A missing bundle or key leaves the layout's default title.
        arguments?.getString("error_title")?.let {
            binding.titleText.text = it
        }

        arguments?.getString("error_message")?.let {
            binding.messageText.text = it
        }

        binding.actionButton.setOnClickListener {
            // Read at click time; a missing bundle or key counts as false, which means navigating
            // back.
            val popToDashboard = arguments?.getBoolean("pop_to_dashboard", false) ?: false
            if (popToDashboard) {
                navigateToDashboard()
            } else {
                navigateBack()
            }

        }
        return binding.root
    }

    companion object
}
