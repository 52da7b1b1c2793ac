/*
 * Shows a page whose Italian title and subtitle are picked by the integer "code" argument. The
 * button then closes the top-up flow. Codes 1 to 4 share one title, and 2 and 4 share one subtitle
 * about the new payment method. Any other code keeps the layout's own texts.
 */
package it.dalvara.dea.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.auth.GenericThankYouFragmentBase
import app.databinding.GenericThankYouPageBinding
import app.inject.Destination
import it.very.mobile.R

class GenericThankYouFragment : GenericThankYouFragmentBase() {
    /**
     * Defaults to 1, matching the argument fallback; it is overwritten each time the view is
     * created.
     */
    private var code = 1
    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setBottomBarVisible(false)
        setNavAction(Destination.NONE)
        val binding = DataBindingUtil.inflate<GenericThankYouPageBinding>(
            inflater,
            R.layout.generic_thank_you_page, container, false
        )
        // requireArguments throws IllegalStateException when there is no bundle; a bundle without
        // "code" gives 1.
        code = requireArguments().getInt("code", 1)
        // Example: code 3 selects the auto top-up subtitle, and code 7 matches no branch.
        if(code == 1) {
            binding.title.text = "Qualcosa potrebbe essere andato storto"
            // Tells the user to check their credit if no top-up confirmation SMS arrives, and to
            // top up again if it failed.
            binding.subtitle.text = "Se non ricevi l\u2019SMS di conferma dell\u2019avvenuta ricarica entro alcuni minuti dopo averla effettuata, verifica il credito residuo aggiornato sull\u2019app Lumo o chiamando il 1000 e digitando 1.\nNel caso non fosse andata a buon fine, effettua di nuovo la ricarica.\n"
        } else if (code == 2) {
            binding.title.text = "Qualcosa potrebbe essere andato storto"
            binding.subtitle.text = "Se non visualizzi il nuovo metodo di pagamento sull\u2019app Lumo in \u201cProfilo\u201d > \u201cI tuoi metodi di pagamento\u201d, ripeti la procedura. In ogni caso non ti abbiamo addebitato nulla."
        } else if (code == 3) {
            binding.title.text = "Qualcosa potrebbe essere andato storto"
            binding.subtitle.text = "Se non ricevi l\u2019SMS di conferma dell\u2019attivazione della ricarica automatica entro alcuni minuti, torna sull\u2019app Lumo e fai tap su \u201cRicarica\u201d. Se a questo punto visualizzi la scritta \u201cRicarica automatica attiva\u201d, l\u2019attivazione \u00e8 andata a buon fine. \nIn caso contrario, fai tap nuovamente su \u201cAttiva la ricarica automatica\u201d.\n"
        } else if (code == 4) {
            binding.title.text = "Qualcosa potrebbe essere andato storto"
            binding.subtitle.text = "Se non visualizzi il nuovo metodo di pagamento sull\u2019app Lumo in \u201cProfilo\u201d > \u201cI tuoi metodi di pagamento\u201d, ripeti la procedura. In ogni caso non ti abbiamo addebitato nulla."
        }
        // The same action runs whatever the code is.
        binding.button.setOnClickListener { navigateTo(R.id.action_close_top_up) }
        return binding.root
    }

    companion object
}
