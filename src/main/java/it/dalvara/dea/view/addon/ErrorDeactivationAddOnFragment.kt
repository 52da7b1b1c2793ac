/*
 * Shows the error screen of the add-on deactivation flow, with the bottom bar hidden and no
 * navigation action. Its confirm button sets a shared UiEventState flag and then leaves through
 * the close-error navigation action.
 */
package it.dalvara.dea.view.addon

import addon.BaseErrorFlowFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ActionDialogBinding
import app.helpers.UiEventState
import app.inject.Destination
import inject.navigateTo
import it.very.mobile.R

class ErrorDeactivationAddOnFragment : BaseErrorFlowFragment() {

    override val backCallback: (() -> Unit)?
        get() = {
            //no-op
        }

    companion object {}

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setBottomBarVisible(false)
        setNavAction(Destination.NONE)
        val binding: ActionDialogBinding = DataBindingUtil.inflate(inflater, R.layout.error_deactivation_add_on_fragment, container, false)

        bindClickListeners(binding)
        return binding.root
    }

    private fun bindClickListeners(binding: ActionDialogBinding) {
        binding.confirmButton.setOnClickListener {
            // The shared flag is set before the navigation call, while this fragment is still
            // attached.
            UiEventState.navigationDea.value = true
            navigateTo(R.id.action_close_error_addon)
        }
    }
}
