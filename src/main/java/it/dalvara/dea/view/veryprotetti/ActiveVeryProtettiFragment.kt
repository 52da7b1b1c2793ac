/*
 * Shows the security add-on offer for the selected line and activates it on request. Creating the
 * view binds the layout, reads an optional banner and news item, then observes the add-on
 * catalogue. The first offer is stored in the activity-scoped VeryProtettiViewModel and checked
 * with activateAddOn, whose response fills selectedAddonCode. A tap on closeButton compares the
 * line's credit with the offer's net cost and, if it is enough, calls changeOrder with that code.
 * The result leads to the completion screen or to to_very_wrong.
 */
package it.dalvara.dea.view.veryprotetti

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import app.talbebex.TalbeBexNoCreditDialog
import app.changeorder.ChangeOrderCheckResponse
import app.changeorder.ChangeOrderSubcategory
import app.dashboard.NbaBanner
import app.dashboard.TrackingEvent
import app.databinding.VeryProtettiBinding
import app.error2.ResponseResult
import app.helpers.getStatusCode
import app.helpers.isErrorResponse
import app.helpers.isNotEmpty
import app.helpers.isResponseService
import app.helpers.openLink
import app.inject.Destination
import app.onboarding.ActiveVeryProtettiFragmentBase
import app.util.TextFormatter
import it.midetra.module.pushcamp.domain.News
import it.very.mobile.R
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.dea.view.offer.change.TalbeBexViewModel
import news.NewsDialogManager

class ActiveVeryProtettiFragment : ActiveVeryProtettiFragmentBase() {

    override val screenName: String get() {
        return "offerta_attivazione_opzione_security"
    }

    private lateinit var binding: VeryProtettiBinding
    /**
     * Scoped to the activity, so offer and loading can hold values from an earlier visit until
     * loadAddonData clears them.
     */
    private val veryProtettiViewModel: VeryProtettiViewModel by activityViewModels()
    private val talbeBexViewModel: TalbeBexViewModel by activityViewModels()
    private val dashboardViewModel: DashboardViewModel by activityViewModels()
    private var selectedAddonCode: String? = null

    /**
     * Both stay null when the arguments lack them, and only non-null ones are reported after a
     * successful activation.
     */
    private var news: News? = null
    private var banner: NbaBanner? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setLoadingVisible(true)
        setBottomBarVisible(true)
        setNavAction(Destination.BACK)
        setTitle(getString(R.string.very_protetti_section_title))
        binding = DataBindingUtil.inflate(inflater,
                R.layout.active_very_protetti_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(veryProtettiViewModel)

        bindViews(binding)
        readArguments()
        loadAddonData()

        return binding.root
    }

    private fun readArguments() {
        arguments?.getSerializable("banner")?.let { banner = it as NbaBanner }
        arguments?.getSerializable("news")?.let { news = it as News }
    }

    private fun loadAddonData() {
        setLoadingVisible(true)
        // Clearing both first keeps a previous offer from showing while the new catalogue loads.
        veryProtettiViewModel.offer.value = null
        veryProtettiViewModel.loading.value = null
        talbeBexViewModel.observeSecurityAddOns().observe(this) { result ->
            result?.let { handleSubcategoriesResult(it) }
        }
    }

    private fun activateLine() {
        veryProtettiViewModel.offer.value?.let { offer ->
            val credit = dashboardViewModel.selectedLine.value?.credit ?: 0.0
            // Net cost is amount plus activation cost minus both discounts, with a missing
            // discount counting as zero: 5.0 + 2.0 - 1.0 - 0.5 = 5.5, so a credit of 5.0 opens the
            // dialog. With no selected line the credit is 0.0.
            val cost = offer.amount + offer.activationCost - (offer.discountOneTime?.monetaryAmount ?: 0.0) - (offer.discountRecurring?.monetaryAmount ?: 0.0)
            if (credit < cost) {
                // Avvisa che il credito non è sufficiente per attivare il servizio
                val dialog: DialogFragment = TalbeBexNoCreditDialog.newInstance(true)
                trackScreen("credito_insuff_attivaz_security_popup")
                dialog.show(childFragmentManager, "change_addon_no_credit")
            } else {
                setLoadingVisible(true)
                veryProtettiViewModel.changeOrder(offer, selectedAddonCode).observe(this) { result ->
                    result?.let { handleActivationResult(it) }
                }
            }
        }
    }

    private fun bindViews(binding: VeryProtettiBinding) {
        binding.closeButton.setOnClickListener { onOptionClicked(it) }
        binding.titleText.text = TextFormatter.toSpanned(String.format(
                getString(R.string.stai_aggiungendo_questa_opzione_sul_tuo_numero),
                TextFormatter.formatLineId(dashboardViewModel.lineAlias.value)))
        binding.footerText.apply {
            // The formatted text is linked before display, and LinkMovementMethod lets the
            // ClickableSpan receive taps.
            text = (TextFormatter.toSpanned(getString(R.string.terminiCondizioniSecurity)) as SpannableStringBuilder)
                .also { linkTermsAndConditions(it) }
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun linkTermsAndConditions(spannableString: SpannableStringBuilder) = spannableString.apply {
        // Removes every span the formatter set, so only the clickable link remains on the footer.
        clearSpans()
        object : ClickableSpan() {
            override fun onClick(view: View) = this@ActiveVeryProtettiFragment.openLink(
                    "https://operator.example/a/security/")
        }.also { span ->
            val termini = spannableString.indexOf("termini e condizioni")
            // The span covers 20 characters, the length of the searched phrase. If the phrase is
            // missing or starts the text, no link is added.
            if (termini > 0) {
                spannableString.setSpan(span, termini, termini + 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun handleSubcategoriesResult(result: ResponseResult<*>) {
        // Only the first offer of the first subcategory is used: for subcategories [[A, B], [C]]
        // the offer is A. A non-service result, an empty list or a first subcategory without
        // offers sends the user to the error screen.
        val subcategories = if (isResponseService(result)) result.data as List<*>? else null
        val first = if (subcategories != null && subcategories.isNotEmpty()) (result.data as? List<ChangeOrderSubcategory>)?.firstOrNull() else null
        val offers = first?.offers
        if (first != null && offers != null && offers.isNotEmpty()) {
            veryProtettiViewModel.offer.value = (result.data as List<ChangeOrderSubcategory>).first().offers.first()
            // loading becomes true only when the offer's status code is 8; any other code, or a
            // null offer, gives false.
            veryProtettiViewModel.loading.value = veryProtettiViewModel.offer.value?.getStatusCode() == 8
            // The empty string is passed as the third argument, and the check's LiveData is
            // observed until its first handled result.
            val data = veryProtettiViewModel.activateAddOn(veryProtettiViewModel.offer.value?.code, veryProtettiViewModel.offer.value?.itemUuid, "")
            binding.messageText.text = veryProtettiViewModel.offer.value?.appLongDescription ?: ""
            data.observe(this) { result ->
                result?.let { handleAddonCheckResult(data, it) }
            }
        } else {
            setLoadingVisible(false)
            navigateTo(R.id.to_very_wrong, Bundle().apply {
                putString("TITLE_KEY", getString(R.string.qualcosa_andato_storto))
                putString("MESSAGE_KEY", getString(R.string.riprova_piu_tardi))
                putString("ANALYTICS_KEY", "errore_subcategories_attivazione_security")
            })
        }
    }

    private fun handleAddonCheckResult(data: LiveData<out ResponseResult<*>?>, result: ResponseResult<*>) {
        setLoadingVisible(false)
        when {
            // A service response only records the code for the later activation. A result that is
            // neither a service response nor an error just hides the loader.
            isResponseService(result) -> selectedAddonCode = (result.data as ChangeOrderCheckResponse?)?.code
            isErrorResponse(result) -> navigateTo(R.id.to_very_wrong, Bundle().apply {
                putString("TITLE_KEY", getString(R.string.qualcosa_andato_storto))
                putString("MESSAGE_KEY", getString(R.string.riprova_piu_tardi))
                putString("ANALYTICS_KEY", "errore_addon_check_response_attivazione_security")
            })
        }
        // Dropping the observers after the first handled result means later emissions of the check
        // do not run this again.
        data.removeObservers(this)
    }

    private fun handleActivationResult(result: ResponseResult<*>) {
        // The code from the check serves this one activation attempt only.
        selectedAddonCode = null
        setLoadingVisible(false)
        when {
            isResponseService(result) -> {
                // On success, the banner acceptance and the news acceptance are reported before
                // moving to the completion screen. The news acceptance is keyed by the line's
                // contract id, or by an empty string when there is no line.
                banner?.apply { dashboardViewModel.sendBannerAction(TrackingEvent.Accept, this) }
                news?.apply { NewsDialogManager.reportAccepted(dashboardViewModel.selectedLine.value?.contractId ?: "", this) }
                navigateTo(R.id.activation_completed_veryprotetti)
            }
            isErrorResponse(result) -> navigateTo(R.id.to_very_wrong, Bundle().apply {
                putString("TITLE_KEY", "Grazie per aver scelto di attivare questa opzione")
                putString("MESSAGE_KEY", "Ci scusiamo ma stiamo ricevendo così tante richieste che dobbiamo chiederti di riprovare tra un po’.")
                putString("ANALYTICS_KEY", "errore_create_change_addon_attivazione_security")
            })
        }
    }

    private fun onOptionClicked(view: View) {
        activateLine()
        // The event is tracked after activateLine returns, whether or not the credit dialog was
        // shown.
        trackContentEvent("select_content", "attiva_addon_security", "offerta_attivazione_opzione_security")
    }

}
