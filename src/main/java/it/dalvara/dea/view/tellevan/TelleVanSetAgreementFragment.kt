/*
 * Shows the TelleVan agreement screen: a consent message with one clickable phrase, a privacy
 * link, and continue and close actions, where each tap logs a select_content event. The message
 * comes from a formatted string resource. Its spans are stripped and a single link span is added.
 * Continue reads the selected line's id from the activity-scoped TelleVanViewModel, submits the
 * agreement and observes the returned LiveData on the view lifecycle. It goes back on success or
 * opens an error screen otherwise, hiding the loading indicator on each settled branch.
 */
package it.dalvara.dea.view.tellevan

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.TellevanAgreementLayoutBinding
import app.helpers.isResponseService
import app.helpers.openLink
import app.inject.BaseFragment
import app.inject.Destination
import app.util.TextFormatter
import it.very.mobile.R

class TelleVanSetAgreementFragment : BaseFragment() {
    /**
     * Assigned in createContentView before setupViews runs, so every listener below can rely on
     * it.
     */
    private lateinit var binding: TellevanAgreementLayoutBinding
    /**
     * Scoped to the hosting activity, so this fragment and TelleVanWelcomeFragment get the same
     * instance and see the same selected contact.
     */
    private val viewModel by activityViewModels<TelleVanViewModel>()

    /**
     * The same string is sent as content_type in every analytics event of this screen.
     */
    override val screenName: String get() {
        return "tellevan_privacy"
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.tellevan_agreement_layout, container, false)
        // Binding LiveData is observed against the fragment view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        setNavAction(Destination.NONE)
        setBottomBarVisible(false)
        setLoadingVisible(false)
        // Must come after binding is assigned, because setupViews reads binding for each view.
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        binding.icon.setOnClickListener { onCloseClick(it) }
        binding.button.setOnClickListener { onContinueClick(it) }
        binding.valueText.setOnClickListener { onPrivacyClick(it) }
        // The cast throws ClassCastException if toSpanned returns any other Spanned type.
        val spannableString =
            TextFormatter.instance.toSpanned(getString(R.string.giga_green_agreements_message)) as SpannableStringBuilder
        applyClickableLink(spannableString)
        binding.labelText.text = spannableString
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan's onClick.
        binding.labelText.movementMethod = LinkMovementMethod.getInstance()
    }

    // Turns the "condizioni dell'iniziativa" phrase into a link without underline
    private fun applyClickableLink(spannableString: SpannableStringBuilder) {
        // Drops whatever styling toSpanned produced, so the link span added below is the only span
        // left.
        spannableString.clearSpans()

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link colour set by the superclass but removes the underline.
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                openLink("https://telco.example/giga_green_app")
            }
        }
        // When the phrase is missing, indexOf returns -1 and the message is shown without a link.
        val startIndexOfLink = spannableString.indexOf("condizioni dell'iniziativa")
        if(startIndexOfLink > 0) {
            // The phrase is 26 characters long, so a match starting at 40 gets a span over 40 to
            // 66. Exclusive-exclusive means text later inserted at either edge is not linked.
            spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                startIndexOfLink + "condizioni dell'iniziativa".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Logs the close tap and then leaves the flow for the dashboard.
     */
    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val params = Bundle()
        params.putString("content_type", "tellevan_privacy")
        params.putString("item_id", "chiudi")
        trackEventCTA("select_content", params)
        navigateToDashboard()
    }

    private fun onContinueClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Shown before any request. Each branch below that reaches an outcome hides it again.
        setLoadingVisible(true)
        val params = Bundle()
        params.putString("content_type", "tellevan_privacy")
        params.putString("item_id", "continua")
        trackEventCTA("select_content", params)
        // getAgreementId returns the selected contact's id. If it is null, the elvis branch hides
        // the loading indicator and nothing is submitted.
        viewModel.getAgreementId()?.let { id ->
            viewModel.submitAgreement(id).observe(viewLifecycleOwner) { responseResult ->
                responseResult?.let {
                    // isResponseService decides success. Success pops back, while any other result
                    // opens the error screen.
                    if(it.isResponseService()) {
                        navigateBack()
                        setLoadingVisible(false)
                    }else {
                        showErrorScreen()
                        setLoadingVisible(false)
                    }
                }
            }
        } ?: setLoadingVisible(false)
    }

    /**
     * Opens the shared error destination, passing a fixed title and message under TITLE_KEY and
     * MESSAGE_KEY.
     */
    private fun showErrorScreen() {
        navigateTo(R.id.to_very_wrong,
            Bundle().apply {
                putString("TITLE_KEY", "Qualcosa è andato storto")
                putString("MESSAGE_KEY", "Riprova più tardi")
            })
    }

    /**
     * Logs the privacy tap and then opens the privacy page.
     */
    private fun onPrivacyClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val params = Bundle()
        params.putString("content_type", "tellevan_privacy")
        params.putString("item_id", "informativa_privacy")
        trackEventCTA("select_content", params)
        openLink("https://telco.example/privacy")
    }
}
