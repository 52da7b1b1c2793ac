/*
 * Shows a full-screen error message with one action button, filled from fragment arguments.
 * createContentView hides the bottom bar and loading indicator and inflates the layout. It
 * replaces each text view only when its argument is non-empty. The button sets a shared navigation
 * flag, then leaves by one of two actions chosen by IS_TELLEVAN.
 */
package it.dalvara.dea.view.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TwoButtonBinding
import app.error.HiltVeryErrorFragment
import app.helpers.UiEventState
import it.very.mobile.R

class VeryErrorFragment: HiltVeryErrorFragment() {

    private lateinit var binding: TwoButtonBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setBottomBarVisible(false)
        setLoadingVisible(false)
        binding = DataBindingUtil.inflate(inflater, R.layout.very_wrong_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Missing arguments or keys fall back to empty strings, so the layout's own texts stay in
        // place.
        val title = arguments?.getString("TITLE_KEY", "")?:""
        val message = arguments?.getString("MESSAGE_KEY", "") ?: ""
        val analytics = arguments?.getString("ANALYTICS_KEY", "") ?: ""
        val isTelleVan = arguments?.getBoolean("IS_TELLEVAN", false) ?: false
        // Any non-empty ANALYTICS_KEY triggers the same fixed screen name, and the argument's
        // value itself is never sent.
        if(analytics.isNotEmpty()) {
            trackScreen("errore_attivazione_security_credito_insufficiente")
        }
        if(title.isNotEmpty()) {
            binding.firstText.text = title
        }
        if(message.isNotEmpty()) {
            binding.secondText.text = message
        }
        binding.actionButton.setOnClickListener {
            // The shared flag is set before navigateTo runs.
            UiEventState.navigationDea.value = true
            if(isTelleVan)
                navigateTo(R.id.action_close_giga_green)
            else
                navigateTo(R.id.action_close_error_very)
        }
        return binding.root
    }

    override val backCallback: (() -> Unit)?
        // Back press is ignored on this screen
        get() = {

        }
}
