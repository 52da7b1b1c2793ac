/*
 * Shows the activation-completed screen as full-size Compose content. The view is created empty,
 * the content is attached once the view exists, and its close callback navigates through
 * action_close. Creating the view also sets UiEventState.navigationDea to true.
 */
package it.dalvara.dea.view.veryprotetti

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.helpers.UiEventState
import app.inject.BaseFragment
import app.onboarding2.ActivationCompletedContent
import it.very.mobile.R

class ActivationCompletedVeryProtettiFragment : BaseFragment() {

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Set on every creation of the view, before the Compose content is attached.
        UiEventState.navigationDea.value = true
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setContent {
            ActivationCompletedContent {
                navigateTo(R.id.action_close)
            }
        }
    }

    override val screenName get() = "attivazione_security_conferma"

}
