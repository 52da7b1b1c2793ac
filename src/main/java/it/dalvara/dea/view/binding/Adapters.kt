/*
 * Binds offer, insight, debt, credit-history and traffic models to Android views as text, colors,
 * icons, visibility and progress. Generated data binding code calls each @BindingAdapter when its
 * XML attributes change. Most adapters stand alone, but a few helpers are shared.
 * setTextColorByAlarm colors text for alarm states. computeHomepageStatus and isRenewalCreditLow
 * pick the dashboard title, and getDashboardTrackingType maps that title back to an analytics key.
 * setHtmlFormattedText backs setMoneyLabel. Many adapters return early on a null model and catch
 * every Throwable, so a failure leaves the view as it was. Money values are usually rounded with
 * BigDecimal HALF_EVEN to two decimals before they are split or printed.
 */
package it.dalvara.dea.view.binding

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import it.very.mobile.R
import it.dalvara.dea.DeaApplication
import it.dalvara.dea._di.applicationComponent
import it.dalvara.dea.common.daysBetween
import it.dalvara.dea.common.formatBytesOrEmpty
import it.dalvara.dea.common.formatGigabytes
import app.helpers.formatAmount
import app.helpers.formatDate
import it.dalvara.dea.common.getCardIconRes
import it.dalvara.dea.common.getProgressPercent
import it.dalvara.dea.common.gone
import app.helpers.hide
import it.dalvara.dea.common.isBelowTwentyPercent
import it.dalvara.dea.common.isObligatory
import it.dalvara.dea.common.lastTenDigits
import it.dalvara.dea.common.logDebug
import it.dalvara.dea.common.parseItalianDate
import app.helpers.show
import app.helpers.toTitleCase
import it.dalvara.dea.common.splitIntegerAndDecimals
import app.util.TextFormatter
import it.dalvara.dea.helpers.options.OptionHelper
import it.dalvara.dea.helpers.options.OptionHelper.isRoaming
import it.dalvara.dea.helpers.options.OptionHelper.isRoamingOneTime
import it.dalvara.dea.helpers.options.OptionHelper.isRoamingRecurring
import it.dalvara.dea.view.base.Action
import it.dalvara.dea.view.dashboard.pager.OfferItem
import it.dalvara.dea.widget.NavigationButton
import it.dalvara.windmanager.DateTimeHelper
import it.dalvara.windmanager.model.balance.Debt
import it.dalvara.windmanager.model.customs.DebitsCreditsRecharges
import it.dalvara.windmanager.model.customs.DebitsCreditsRechargesType
import it.dalvara.windmanager.model.customs.DebitsCreditsType
import it.dalvara.windmanager.model.customs.RechargeHistoryType
import it.dalvara.windmanager.model.dashboard.DataInsight
import it.dalvara.windmanager.model.dashboard.RestartableProduct
import it.dalvara.windmanager.model.movements.LineTrafficGDPItem
import it.dalvara.windmanager.model.movements.TrafficGroup
import it.dalvara.windmanager.model.movements.TrafficType
import it.dalvara.windmanager.model.offers.AddOnType
import it.dalvara.windmanager.model.offers.ChangeOrderOffer
import it.dalvara.windmanager.model.offers.InsightOffer
import it.dalvara.windmanager.model.topup.CreditCard
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.abs
import kotlin.math.truncate

@BindingAdapter(value = ["formatPeriod"])
fun setFormattedPeriod(textView: TextView, text: String?) {
    // A null period leaves the previous text in place; otherwise the value is placed inside bold
    // markup and parsed as HTML, so it renders in bold after the fixed prefix.
    text?.let {
        textView.text = Html.fromHtml("Ultimi <b>$it</b>")
    }
}

@BindingAdapter("visibilityAccordion")
fun setAccordionVisibility(view: ImageView, debitsCreditsRecharges: DebitsCreditsRecharges?) {
    // The arrow shows only when a discounted amount exists and differs from the full amount. The
    // else branch uses INVISIBLE rather than GONE, so the arrow's space in the layout stays
    // reserved.
    if (debitsCreditsRecharges != null &&
        debitsCreditsRecharges.discountedAmount != null &&
        debitsCreditsRecharges.discountedAmount != debitsCreditsRecharges.amountValue
    ) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.INVISIBLE
    }
}

@BindingAdapter(value = ["formatText", "first", "second", "third"])
fun setFormattedText(view: TextView, formatText: String, first: String?, second: String?, third: String?) {
    // The text is empty when all three arguments are null or empty. Otherwise each null becomes an
    // empty string so all three placeholders are still filled: "%s %s %s" with ("a", null, "c")
    // gives "a  c" with two spaces.
    if ((first.isNullOrEmpty() && second.isNullOrEmpty() && third.isNullOrEmpty())) {
        view.text = ""
    } else {
        view.text = String.format(formatText, first ?: "", second ?: "", third ?: "")
    }
}

/**
 * Reverse lookup of the title chosen by computeHomepageStatus. It compares the title with each
 * localized dashboard string in order and returns the matching analytics key. A null or unmatched
 * title gives an empty string. Matching is by text, so two of these resources with equal text
 * would both resolve to the earlier branch.
 */
fun getDashboardTrackingType(title: String?, context: Context) : String {
    return when (title) {
        context.getString(R.string.msg_dashboard_no_credit_3_days_first_renew_offer) -> {
            "hp_credito_in_esaurimento"
        }
        context.getString(R.string.msg_dashboard_0_restart) -> {
            "hp_rinnovo_offerta"
        }
        context.getString(R.string.msg_dashboard_0) -> {
            "hp_no_giga"
        }
        context.getString(R.string.msg_dashboard_alert) -> {
            "hp_pochi_giga"
        }
        context.getString(R.string.msg_dashboard_warning) -> {
            "hp_medi_giga"
        }
        context.getString(R.string.msg_dashboard_ok) -> {
            "hp_tanti_giga"
        }
        else -> ""
    }
}

/**
 * Returns the dashboard headline and whether it counts as an alarm. The flags are computed only
 * when credit, total and available are all non-null; otherwise every flag stays false and the OK
 * message comes back with false. The when checks its branches in priority order, so low renewal
 * credit wins over every data level.
 */
fun computeHomepageStatus(
    context: Context,
    lineCredit: Double?,
    tariffPlan: OfferItem.OptionItem?,
    totalGB: Long?, availableGB: Long?
): Pair<String, Boolean> {

    var isRenewalCreditLow = false
    var isGB0 = false
    var isGB20 = false
    var isGB50 = false
    var isGBFuture = false

    // renewalDate goes through formatDate first. isRenewalCreditLow parses that string with the
    // dd/MM/yyyy pattern and returns false if the parse fails.
    val renewalDate = tariffPlan?.option?.renewalDate
    val formattedRenewalDate = formatDate(renewalDate)
    val renewalCost = tariffPlan?.priceData?.value?.price

    lineCredit?.let {
        totalGB?.let { totalGB ->
            availableGB?.let { availableGB ->
                isRenewalCreditLow = isRenewalCreditLow(lineCredit, formattedRenewalDate, renewalCost)
                // Zero remaining data on a restartable plan gets its own message, which is checked
                // before the plain zero-data case.
                isGBFuture = availableGB == 0L && (tariffPlan?.restartableData?.value?.isRestartable ?: false)
                // Multiplying by a Float makes the threshold a Float, so the comparison allows
                // fractions. Total 7 and available 1 give 1 <= 1.4, which is true, so both isGB20
                // and isGB50 are set and the alert branch wins.
                isGB20 = availableGB <= (totalGB.times(20.0f) / 100)
                isGB50 = availableGB <= (totalGB.times(50.0f) / 100)
                isGB0 = availableGB == 0L
            }
        }
    }

    return when {
        isRenewalCreditLow -> context.getString(R.string.msg_dashboard_no_credit_3_days_first_renew_offer) to true
        isGBFuture -> context.getString(R.string.msg_dashboard_0_restart) to true
        isGB0 -> context.getString(R.string.msg_dashboard_0) to true
        isGB20 -> context.getString(R.string.msg_dashboard_alert) to true
        // The half-used level is the only warning that isn't an alarm. Its second element false
        // makes setDashboardTitle use the default text color.
        isGB50 -> context.getString(R.string.msg_dashboard_warning) to false
        else -> context.getString(R.string.msg_dashboard_ok) to false
    }
}

@BindingAdapter("lineCredit", "priceData", "restartableData", "tariffPlan", "offer")
fun setDashboardTitle(
    textView: TextView,
    lineCredit: Double?,
    priceData: RestartableProduct?,
    restartableData: RestartableProduct?,
    tariffPlan: OfferItem.OptionItem?,
    offer: OfferItem?
) {

    // If the offer supplies neither value, both stay null and computeHomepageStatus falls through
    // to the OK message.
    var availableGB: Long? = null
    var totalGB: Long? = null

    // For a summary item, available and total come from the first entry of its insights list.
    offer?.ifSummary { summary ->
        availableGB = summary.insights[0]?.available
        totalGB = summary.insights[0]?.total
    }

    // For an option item, the national data insight that OptionHelper finds supplies the values,
    // converted to Long. If no insight is found, the values set earlier stay.
    offer?.ifOptionItem { option ->
        OptionHelper.findDataInsight(option.option, TrafficGroup.NATIONAL)?.let {
            availableGB = it.available.toLong()
            totalGB = it.total.toLong()
        }
    }

    val result = computeHomepageStatus(textView.context, lineCredit, tariffPlan, totalGB, availableGB)

    textView.text = result.first

    // The alarm flag from computeHomepageStatus picks the shared alarm color; otherwise the given
    // default color string is parsed and applied.
    setTextColorByAlarm(textView, result.second, "#00623A")

    // Analytics are logged only for a main-plan option item, on every rebinding of these
    // attributes. Any exception from the lookup or from logging is caught, so the title already
    // set stays on screen.
    try {
        offer?.asOptionItem()?.let {
            if (it.mainPlan) {
                val trackingType = getDashboardTrackingType(result.first, textView.context)
                val bundle = Bundle()
                bundle.putString("homepage_tipo", trackingType)
                applicationComponent.analytics.logEvent(
                    "homepage",
                    bundle
                )
            }
        }
    } catch (ex: Throwable) {

    }


}

@BindingAdapter("filterDate")
fun setFilterDate(textView: TextView, date: Date?) {
    // The date is formatted in the device's default locale. A null date leaves the old text.
    val dateFormatted: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    date?.let {
        textView.text = dateFormatted.format(it)
    }
}

/**
 * Returns true when renewal is at most two days away, as counted by daysBetween from now, and
 * credit is below the renewal cost. Example: credit 3.0, cost 5.0, renewal in 1 day gives true;
 * credit 6.0 gives false. A null credit, cost or date, a parse failure or any other exception
 * gives false.
 */
fun isRenewalCreditLow(credit: Double?, renewalDate: String?, cost: Double?): Boolean {
    try {
        if (credit == null || cost == null) return false
        val dateFormatted = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val daysToRenewal =
            renewalDate?.let { renewalDate ->
                daysBetween(
                    Calendar.getInstance().time,
                    dateFormatted.parse(renewalDate)
                )
            }

        return (daysToRenewal != null && daysToRenewal <= 2 && credit < cost)
    } catch (ex: Throwable) {
        //ignored
    }

    return false

}

/**
 * Shows the first insight whose type is VOICE (case-insensitive), either as the unlimited label or
 * as nominal divided by 60 and truncated: 150 becomes "2". A null list returns at once, and a list
 * with no VOICE entry leaves the text unchanged.
 */
@BindingAdapter("getMinutes")
fun setVoiceMinutes(textView: TextView, insights: List<InsightOffer>?) {
    val voiceInsights: List<InsightOffer>
    if (insights == null) return
    try {
        voiceInsights = insights.let {
            val list = arrayListOf<InsightOffer>()
            for (insight in it) {
                if (insight.type.equals("VOICE", true)) {
                    list.add(insight)
                }
            }
            return@let list
        }

        if (voiceInsights.isNotEmpty()) {
            if (voiceInsights[0].unlimited == true) {
                textView.text = textView.context.resources.getString(R.string.detail_minutes_sms_value)
            } else {
                val result = (voiceInsights[0].nominal / 60f).toInt()
                try {
                    textView.text = result.toString()
                } finally { }
            }
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

/**
 * Builds the renewal or expiry line for a non-summary option. The option kind is checked in this
 * order: roaming, recurring roaming, one-time roaming, main plan. Any option that matches none of
 * them hides the view. Summary items and a null item leave the view untouched.
 */
@BindingAdapter("renewalOption")
fun setRenewalText(textView: TextView, optionItem: OfferItem.OptionItem?) {
    optionItem?.let { item ->
        if (!item.isSummary) {
            val sequenceExpiryDateRemaining: String?
            var renewalDateString: String? = null
            var sequenceExpiryDateString: String? = null
            val option = item.option
            val context = textView.context
            renewalDateString = formatDate(option.renewalDate)
            sequenceExpiryDateString = formatDate(option.deactivationDate)
            sequenceExpiryDateRemaining = formatDate(option.insightsExpiryDate)

            // Defaults to now and is replaced by the parsed deactivation date when formatDate
            // returned one. parseItalianDate can yield null, which the comparison below checks
            // for.
            var sequenceExpiryDate: Date? = Date()
            if (sequenceExpiryDateString != null)
                sequenceExpiryDate = parseItalianDate(sequenceExpiryDateString)

            var renewalDate: Date? = Date()
            if (renewalDateString != null)
                renewalDate = parseItalianDate(renewalDateString)

            var text: String? = null

            if (option.isRoaming()) {
                text = if (sequenceExpiryDateRemaining.isNotEmpty())
                    context.getString(R.string.offer_expiry_on, sequenceExpiryDateRemaining)
                else context.getString(R.string.offer_renewal_on, renewalDateString)
            } else if (option.isRoamingRecurring()) {
                if (sequenceExpiryDateString.isNotEmpty()) {
                    if (renewalDateString.isNotEmpty()) {
                        // Renewal strictly before deactivation shows the renewal date. Equal or
                        // later dates, or either date failing to parse, show the expiry date.
                        // Example: renewal on day 5 and deactivation on day 10 gives renewal; both
                        // on day 10 give expiry.
                        if (renewalDate != null && sequenceExpiryDate != null && renewalDate.before(sequenceExpiryDate)) {
                            text = context.getString(R.string.offer_renewal_on, renewalDateString)
                        } else {
                            text = context.getString(R.string.offer_expiry_on, sequenceExpiryDateString)
                        }
                    } else {
                        text = context.getString(R.string.offer_expiry_on, sequenceExpiryDateString)
                    }
                } else {
                    text = context.getString(R.string.offer_renewal_on, renewalDateString)
                }
            } else if (option.isRoamingOneTime()) {
                text = context.getString(R.string.offer_expiry_on, sequenceExpiryDateString)
            } else if (item.mainPlan) {
                text = context.getString(R.string.offer_renewal_on, renewalDateString)
            }

            // INVISIBLE keeps the row's height whether or not a line was chosen.
            if (text != null) {
                textView.visibility = View.VISIBLE
                textView.text = text
            } else textView.visibility = View.INVISIBLE
        }
    }
}

@BindingAdapter(value = ["userDebt", "renewalCost"])
fun setDebtWithRenewalCost(textView: TextView, debts: List<Debt>?, renewalCost: Double?) {
    // Adds the absolute value of the first debt to the renewal cost: debt -4.5 and cost 7.0 give
    // 11.5, which goes into the footer string. Later debts are ignored. With no debt or a null
    // cost the text is left as is.
    if (!debts.isNullOrEmpty() && renewalCost != null) {
        val debitAmount = abs(debts[0].value.toDouble()) + renewalCost
        textView.text = textView.context.getString(R.string.novsc_debt_footer_amount, debitAmount)
    }
}

/**
 * Same lookup as setVoiceMinutes but for SMS: nominal is truncated to an integer and shown without
 * dividing, so 12.7 shows "12".
 */
@BindingAdapter(value = ["getSMS"])
fun setSmsCount(textView: TextView, insights: List<InsightOffer>?) {
    val smsInsights: List<InsightOffer>
    if (insights == null) return
    try {
        smsInsights = insights.let {
            val list = arrayListOf<InsightOffer>()
            for (insight in it) {
                if (insight.type.equals("SMS", true)) {
                    list.add(insight)
                }
            }
            return@let list
        }

        if (smsInsights.isNotEmpty()) {
            if (smsInsights[0].unlimited == true)
                textView.text = textView.context.resources.getString(R.string.detail_minutes_sms_value)
            else textView.text = smsInsights[0].nominal.toInt().toString()
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

/**
 * Fills an HTML format string with three values in this order: a prefix word, the end value and
 * the formatted start date. When toDate falls on today, the end value becomes a fixed word and the
 * prefix shortens; otherwise the end date is printed. Nothing changes if either date is null.
 */
@BindingAdapter("fromDate", "toDate")
fun setDateRange(textView: TextView, fromDate: Date?, toDate: Date?) {
    // Set date formatter
    val dateFormatted = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    if (fromDate != null && toDate != null) {

        // Convert fromDate and toDate into human readable Strings
        val fDate = dateFormatted.format(fromDate)
        val tDate = dateFormatted.format(toDate)

        // Instantiate Calendar objects for result checking
        val calTo = GregorianCalendar(Locale.getDefault())
        calTo.time = toDate

        val calToday = GregorianCalendar(Locale.getDefault())
        calToday.time = Date()

        // Comparing the year as well as the day of year keeps the same day number from another
        // year from counting as today.
        val isToday =
            calTo[Calendar.DAY_OF_YEAR] == calToday[Calendar.DAY_OF_YEAR] && calTo[Calendar.YEAR] == calToday[Calendar.YEAR]


        val frm = if (isToday) "Da" else "Dal"
        val to = if (isToday) "oggi" else tDate
        textView.text = Html.fromHtml(String.format(
            textView.context.getString(R.string.details_from_to_date),
            frm, to, fDate))

    }
}

/**
 * The label is built even when offerItem isn't an option item. In that case formatDate receives
 * null and its result is inserted as is.
 */
@BindingAdapter("renewalTariffPlan")
fun setRenewalTariffPlanLabel(textView: TextView, offerItem: OfferItem?) {
    offerItem?.let {
        val option = it.asOptionItem()?.option
        val text = textView.context.getString(R.string.detail_renewal_formatted_label, formatDate(option?.renewalDate))
        text?.let {
            textView.text = it
        }
    }
}

/**
 * Only the first debt is used, and its sign is dropped with abs before it goes into the activation
 * string.
 */
@BindingAdapter("userDebt")
fun setDebtAmount(textView: TextView, debts: List<Debt>?) {
    if (!debts.isNullOrEmpty()) {
        val debitAmount = abs(debts[0].value.toDouble())
        textView.text = textView.context.getString(R.string.novsc_debt_activation_amount, debitAmount)
    }
}

/**
 * The "cost" attribute is bound to the total parameter. isBelowTwentyPercent compares actual with
 * it and picks the alarm color or the given default color.
 */
@BindingAdapter("gigaColor", "cost")
fun setGigaColorByCost(textView: TextView, actual: Long, total: Long) {
    setTextColorByAlarm(textView, isBelowTwentyPercent(actual, total), "#000000")
}

/**
 * Hides the view only when the sole insight is roaming DATA; any other non-null list, including an
 * empty one, shows it. setGigaVisibility uses the opposite rule, so for a non-null list exactly
 * one of two views bound to the same insights is shown.
 */
@BindingAdapter("gigaMinutiSmsVisibility")
fun setGigaMinutiSmsVisibility(view: View, insights: List<InsightOffer>?) {
    if (insights == null) return
    try {
        if (insights.size == 1 &&
            insights[0].type.equals("DATA", true)
            && insights[0].group.equals("ROAMING", true)
        ) {
            hide(view)
        } else {
            show(view)
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("gigaVisibility")
fun setGigaVisibility(view: View, insights: List<InsightOffer>?) {
    if (insights == null) return
    try {
        if (insights.size == 1 &&
            insights[0].type.equals("DATA", true)
            && insights[0].group.equals("ROAMING", true)
        ) {
            show(view)
        } else {
            hide(view)
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("hasBadge")
fun setHasBadge(view: NavigationButton, state: Boolean) {
    view.badge = state
}

/**
 * Any style other than "regular", null included, selects the bold asset. The typeface is loaded
 * from the application's assets on every binding.
 */
@BindingAdapter("labelFont")
fun setLabelFont(textView: TextView, style: String?) {
    if (style == "regular")
        textView.typeface = Typeface.createFromAsset(DeaApplication.instance.assets, "fonts/nunito_sans_regular.ttf")
    else textView.typeface = Typeface.createFromAsset(DeaApplication.instance.assets, "fonts/nunito_sans_bold.ttf")
}

/**
 * From API 24 the legacy-mode flag is passed; older releases use the one-argument call. The
 * deprecation warning is suppressed for that older path.
 */
@BindingAdapter("longDescription")
fun setLongDescription(textView: TextView, longDescription: String?) {
    @Suppress("DEPRECATION")
    val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(longDescription, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(longDescription)
    }
    html?.let { htmlText ->
        textView.text = htmlText
    }
}

/**
 * The amount is formatted with formatAmount(false), then passed to setHtmlFormattedText, which
 * clears the view if that string is empty.
 */
@BindingAdapter("moneyToLabel", "labelToFormat")
fun setMoneyLabel(view: TextView, money: Double, stringText: String) {
    setHtmlFormattedText(view, stringText, money.formatAmount(false))
}

@BindingAdapter("phoneNumberClear")
fun setPhoneNumberClear(view: TextView, phoneNumber: String?) {
    // A null number leaves the text. Otherwise lastTenDigits trims the number before it is shown.
    phoneNumber?.let { view.text = it.lastTenDigits() }
}

@BindingAdapter("progressBarCurrentValue", "progressBarMaxValue")
fun setProgressFromUsage(progressBar: ProgressBar, currentValue: Long, totalValue: Long) {
    // The bar's maximum is fixed at 100, and getProgressPercent turns the raw current and total
    // values into a percentage on that scale.
    progressBar.max = 100 // percent
    val progressPercentage = getProgressPercent(currentValue, totalValue)
    progressBar.progress = progressPercentage
}

@BindingAdapter("recurringOfferCostVisibility")
fun setRecurringCostVisibility(view: View, offer: ChangeOrderOffer?) {
    // Hides the plain recurring cost only for a paid activation that has no one-time discount but
    // has a recurring discount. setRecurringStrikeOfferNoActivationVisibility shows its view on
    // that same condition, so the two views swap.
    if (offer == null) return
    try {
        if (offer.activationCost > 0 && offer.discountOneTime == null && offer.discountRecurring != null) {
            hide(view)
        } else {
            show(view)
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("recurringOfferStrikeCostVisibility")
fun setRecurringStrikeCostVisibility(view: View, offer: ChangeOrderOffer?) {
    if (offer == null) return
    try {
        // The same paid-activation case hides the strike-through recurring cost first. Otherwise
        // it shows only when the recurring discount is positive.
        if (offer.activationCost > 0 && offer.discountOneTime == null && offer.discountRecurring != null) {
            hide(view)
        } else if (offer.discountRecurring != null && offer.discountRecurring.monetaryAmount > 0) {
            show(view)
        } else {
            hide(view)
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("recurringStrikeCostVisibility")
fun setRecurringDiscountVisibility(view: View, addOn: ChangeOrderOffer?) {
    if (addOn == null) return
    try {
        // Unlike setRecurringStrikeCostVisibility, there is no exception for the paid-activation
        // case: any positive recurring discount shows the view.
        if (addOn.discountRecurring != null && addOn.discountRecurring.monetaryAmount > 0) {
            show(view)
        } else {
            hide(view)
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("activationCostAddonVisibility")
fun setActivationCostAddonVisibility(view: View, addOn: ChangeOrderOffer?) {
    if (addOn == null) return
    try {
        // Shows the activation cost when it is nonzero and not fully cancelled by the one-time
        // discount. Cost 10 with discount 10 leaves exactly 0.0 and hides the view; cost 10 with
        // discount 4 shows it. The comparison is exact Double equality.
        if (addOn.activationCost != 0.0 && (addOn.discountOneTime == null || addOn.activationCost - addOn.discountOneTime.monetaryAmount != 0.0)) {
            show(view)
        } else {
            hide(view)
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("recurringStrikeOfferCostNoActivationVisibility")
fun setRecurringStrikeOfferNoActivationVisibility(view: View, offer: ChangeOrderOffer?) {
    if (offer == null) return
    try {
        if (offer.activationCost > 0 && offer.discountOneTime == null && offer.discountRecurring != null) {
            show(view)
        } else {
            hide(view)
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("activationCostVisibility")
fun setActivationCostVisibility(view: View, addOn: ChangeOrderOffer?) {
    if (addOn == null) return
    try {
        // Same test as setActivationCostAddonVisibility, but also hidden in the paid-activation,
        // recurring-discount-only case, where setRecurringStrikeOfferNoActivationVisibility shows
        // its own view.
        if (addOn.activationCost != 0.0 && (addOn.discountOneTime == null || addOn.activationCost - addOn.discountOneTime.monetaryAmount != 0.0) &&
            !(addOn.discountOneTime == null && addOn.activationCost > 0 && addOn.discountRecurring != null)
        ) {
            show(view)
        } else {
            hide(view)
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("ribbonVisibility")
fun setRibbonVisibility(view: View, offer: ChangeOrderOffer?) {
    if (offer == null) return
    try {
        // The ribbon appears when either discount has a positive amount; zero or negative amounts
        // count as no discount.
        if ((offer.discountOneTime != null && offer.discountOneTime.monetaryAmount > 0) ||
            (offer.discountRecurring != null && offer.discountRecurring.monetaryAmount > 0)
        ) {
            show(view)
        } else {
            hide(view)
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("activationFreeVisibility")
fun setActivationFreeVisibility(view: View, addOn: ChangeOrderOffer?) {
    if (addOn == null) return
    try {
        // Exact complement of setActivationCostAddonVisibility: shown when activation is zero or
        // the one-time discount equals it, for example cost 10 and discount 10.
        if (addOn.activationCost != 0.0 &&
            (addOn.discountOneTime == null || addOn.activationCost - addOn.discountOneTime.monetaryAmount != 0.0)
        ) {
            hide(view)
        } else {
            show(view)
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("shortDescription")
fun setShortDescription(textView: TextView, shortDescription: String?) {
    // A null or empty description removes the view from the layout with GONE. A non-empty value
    // only sets the text.
    if (!shortDescription.isNullOrEmpty()) {
        textView.text = shortDescription
    } else {
        textView.visibility = View.GONE
    }
}

@BindingAdapter("activationStrikeCostSummaryVisibility")
fun setActivationStrikeCostSummaryVisibility(view: View, addOn: ChangeOrderOffer?) {
    if (addOn == null) return
    try {
        // Shows the struck-through summary cost when the one-time discount is positive, whatever
        // its size relative to the activation cost.
        if (addOn.discountOneTime != null && addOn.discountOneTime.monetaryAmount > 0) {
            show(view)
        } else {
            hide(view)
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("topBarAction")
fun setTopBarActionIcon(view: ImageView, action: Action) {
    // Only the BACK action shows the icon; every other action hides it.
    when (action) {
        Action.BACK -> show(view)
        else -> hide(view)
    }
}

@BindingAdapter("activationStrikeCostVisibility")
fun setActivationStrikeCostVisibility(view: View, addOn: ChangeOrderOffer?) {
    if (addOn == null) return
    try {
        // Shown when the one-time discount is positive and leaves a positive remainder. Cost 10
        // with discount 4 leaves 6 and shows the view; discount 10 leaves 0 and hides it.
        if (addOn.discountOneTime != null &&
            addOn.discountOneTime.monetaryAmount > 0 &&
            addOn.activationCost - addOn.discountOneTime.monetaryAmount > 0
        ) {
            show(view)
        } else {
            hide(view)
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("topBarTitle")
fun setTopBarTitle(view: TextView, title: String) {
    view.text = title
}

/**
 * Three containers bound to the same offer call this adapter. Each one compares its own view id
 * with the add-on type, so only the matching container is shown. A null type hides all three.
 */
@BindingAdapter("addOnVisibility")
fun setAddOnVisibility(view: View, addon: ChangeOrderOffer?) {
    if (addon == null) return
    try {
        val addOnType = addon.addOnType
        if (addOnType == null) {
            hide(view)
        } else {
            when (addOnType) {
                AddOnType.RECURRING -> if (view.id == R.id.fl_addon_recurring) {
                    show(view)
                } else {
                    hide(view)
                }
                AddOnType.ONESHOT -> if (view.id == R.id.fl_addon_standard) {
                    show(view)
                } else {
                    hide(view)
                }
                AddOnType.ROAMING -> if (view.id == R.id.fl_addon_travel) {
                    show(view)
                } else {
                    hide(view)
                }
            }
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("topBarVisible")
fun setTopBarVisible(view: View, visible: Boolean) {
    if (visible == true) {
        show(view)
    } else if (visible == false) {
        hide(view)
    }
}

@BindingAdapter("alphaEnabled")
fun setAlphaByEnabled(view: AppCompatTextView, value: Boolean) {
    // The disabled state is drawn at 20% opacity instead of the full 1.0.
    if (value) {
        view.alpha = 1.0f
    } else {
        view.alpha = 0.2f
    }
}

@BindingAdapter("trafficDetailDate", "labelToFormat")
fun setTrafficDetailDate(view: TextView, detail: LineTrafficGDPItem?, stringText: String) {
    // Converts the ISO event timestamp into separate date and time strings and fills the first two
    // placeholders. The third gets an empty string, so labels with three %s still format. A
    // missing event date clears the text; any thrown error leaves the previous text.
    try {
        if (detail?.eventDate != null) {
            var dateString = DateTimeHelper.convertDate(detail.eventDate,
                    DateTimeHelper.WindDateFormat.DATE_TIME_ISO,
                    DateTimeHelper.WindDateFormat.PRINT_DATE_FORMAT)
            var timeString = DateTimeHelper.convertDate(detail.eventDate,
                    DateTimeHelper.WindDateFormat.DATE_TIME_ISO,
                    DateTimeHelper.WindDateFormat.PRINT_TIME_FORMAT)
            view.text = Html.fromHtml(
                    String.format(
                            stringText,
                            dateString,
                            timeString,
                            ""))
        } else {
            view.text = ""
        }
    } catch (ex: Throwable) {
        //ignored
    }

}

@BindingAdapter("arrowDirection")
fun setArrowDirection(view: ImageView, isExpanded: Boolean?) {
    // A null state leaves the current image; true shows the up arrow and false the down arrow.
    isExpanded?.let {
        if (it)
            view.setImageResource(R.drawable.ic_arrow_up_24)
        else view.setImageResource(R.drawable.ic_arrow_down_24)
    }
}

@BindingAdapter("trafficDetailDuration", "labelToFormat")
fun setTrafficDetailDuration(view: TextView, detail: LineTrafficGDPItem?, stringText: String) {
    // Splits a duration in seconds by truncation: 3725 gives 1 hour, 2 min, 5 sec; 125 gives "2
    // min 5 sec"; 45 gives "45 sec". Only leading zero parts are dropped, so 3605 still shows 0
    // min. A duration that fails to convert leaves the text.
    if (detail != null) {
        try {
            val durationSeconds = detail.duration.toDouble()

            val hours = truncate(durationSeconds / 3600).toInt()
            val minutes = truncate(durationSeconds % 3600 / 60).toInt()
            val seconds = truncate(durationSeconds % 60).toInt()

            var durationString = ""
            if (hours == 0) {
                if (minutes == 0) {
                    durationString = "$seconds sec"
                } else durationString = "$minutes min $seconds sec"
            } else durationString = "$hours ore $minutes min $seconds sec"

            view.text = durationString

        } catch (ex: Throwable) {
            //ignored
        }
    }
}

@BindingAdapter("buttonFormattedText", "value", "unit")
fun setButtonFormattedText(view: Button, stringToFormat: String, value: Double?, unit: String) {
    // A null or zero value leaves both placeholders blank. Otherwise the value is truncated to an
    // integer: 2.9 with unit "GB" fills the slots with "2" and "GB".
    val buttonText = if (value != null && value != 0.0) {
        String.format(stringToFormat, value.toInt().toString(), unit)
    } else String.format(stringToFormat, "", "")
    view.text = buttonText
}

/**
 * Net activation cost after the one-time discount, formatted by TextFormatter with a euro sign
 * appended. This adapter prints the stack trace when an exception is thrown; the text stays
 * unchanged.
 */
@BindingAdapter("valorizeActivationCostRiepilogo")
fun setActivationCostSummary(textView: TextView, addOn: ChangeOrderOffer?) {
    if (addOn == null) return
    try {
        var result = addOn.activationCost

        if (addOn.discountOneTime != null) {
            result -= addOn.discountOneTime.monetaryAmount
        }

        textView.text = TextFormatter.instance.formatAmount(result) + "€"
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}

@BindingAdapter("checkDiscount")
fun setCheckDiscount(view: TextView, debitsCreditsRecharges: DebitsCreditsRecharges?) {
    // Shows the absolute gap between the full and discounted amounts, with a missing discount
    // counting as 0. The gap is rounded to two decimals, and BigDecimal's dot is replaced by a
    // comma: amount 10.0 and discounted 7.5 give "€ 2,50"; with no discount, -4.0 gives "€ 4,00".
    if (debitsCreditsRecharges != null) {
        var discountedAmountValue = debitsCreditsRecharges.discountedAmount ?: 0.0
        var amountValue = debitsCreditsRecharges.amountValue
        var amount = abs(amountValue - discountedAmountValue)

        val bd = BigDecimal(
                amount
        ).setScale(2, RoundingMode.HALF_EVEN)

        // BigDecimal.toString always uses a dot regardless of locale, so this single replace
        // reliably yields the comma form.
        val formattedItemAmount = ("€ $bd").replace(".", ",")
        view.text = formattedItemAmount

    }
}

/**
 * Shows the decimal part of the net activation cost, padded to two digits and inserted into the
 * HTML label.
 */
@BindingAdapter("valorizeActivationCostValueDec", "textLabel")
fun setActivationCostDecimal(textView: TextView, addOn: ChangeOrderOffer?, label: String) {
    if (addOn == null) return
    try {
        var result = addOn.activationCost
        if (addOn.discountOneTime != null) result -= addOn.discountOneTime.monetaryAmount

        // Converting the rounded BigDecimal back to Double drops trailing zeros (12.50 becomes
        // 12.5). That is why a one-digit decimal string is padded on the next line: if
        // splitIntegerAndDecimals returns "5", the label receives "50".
        var resultDec =
            BigDecimal(result).setScale(2, RoundingMode.HALF_EVEN).toDouble().splitIntegerAndDecimals().second

        if (resultDec.length < 2) resultDec = "${resultDec}0"

        textView.text = Html.fromHtml(String.format(label, resultDec))
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("checkMainOfferDiscount")
fun setMainOfferDiscountVisibility(textView: TextView, restartableProduct: MutableLiveData<RestartableProduct>?) {
    // Shown when the LiveData's current product has a recurring discount amount. A null LiveData,
    // value, discount or amount removes the view with gone().
    val result = restartableProduct?.value?.discountRecurring?.monetaryAmount
    if (result != null) {
        show(textView)
    } else textView.gone()
}

/**
 * Integer part of the net activation cost, as returned by splitIntegerAndDecimals, for display
 * next to the decimals set by setActivationCostDecimal.
 */
@BindingAdapter("valorizeActivationCostoValueInt")
fun setActivationCostInteger(textView: TextView, addOn: ChangeOrderOffer?) {
    if (addOn == null) return
    try {
        var result = addOn.activationCost

        if (addOn.discountOneTime != null) {
            result -= addOn.discountOneTime.monetaryAmount
        }

        val resultDivided = result.splitIntegerAndDecimals()
        textView.text = resultDivided.first
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("durationToGB")
fun setDurationAsGB(textView: TextView, duration: String?) {
    // The string is parsed as a Double and truncated to a Long before formatBytesOrEmpty formats
    // it; "1536.9" becomes 1536. A null duration leaves the text.
    duration?.let {
        val durationToDouble = it.toDouble()
        textView.text = formatBytesOrEmpty(durationToDouble.toLong())
    }
}

/**
 * Gross activation cost with no discount applied. The integer part is prepended as a plain string
 * to the HTML-formatted decimal part, which is padded to two digits.
 */
@BindingAdapter("valorizeActivationValueDouble", "textLabel")
fun setActivationCostDouble(textView: TextView, addOn: ChangeOrderOffer?, label: String) {
    if (addOn == null) return
    try {
        var result = addOn.activationCost

        var resultDiv = BigDecimal(result).setScale(2, RoundingMode.HALF_EVEN).toDouble().splitIntegerAndDecimals()

        var resultDec = resultDiv.second

        if (resultDec.length < 2) resultDec = "${resultDec}0"

        textView.text = resultDiv.first + Html.fromHtml(String.format(label, resultDec))
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("dataInsight")
fun setDataInsightProgress(seekBar: SeekBar, data: DataInsight?) {
    // A null insight counts as 0 of 0.
    val available = data?.available?.toInt() ?: 0
    val total = data?.total?.toInt() ?: 0

    // Integer division runs before multiplying: total 250 gives 250/100*20 = 40, so available 40
    // picks the low drawable and 41 the normal one. Any total under 100 gives a threshold of 0, so
    // only zero counts as low, and 0 of 0 counts as low.
    if (available <= (total / 100) * 20) {
        //20%
        seekBar.progressDrawable = ContextCompat.getDrawable(seekBar.context, R.drawable.sms_custom_seekbar)
    } else seekBar.progressDrawable = ContextCompat.getDrawable(seekBar.context, R.drawable.voice_custom_seekbar)

    // The raw available and total are used as progress and max, so the bar's position doesn't
    // depend on the 20% threshold above.
    seekBar.max = total
    seekBar.progress = available
}

@BindingAdapter("valorizeAddOnPeriodLabel")
fun setAddOnPeriodLabel(textView: TextView, addon: ChangeOrderOffer?) {
    if (addon == null) return
    try {
        // A forever recurring discount gets the solo_per_te label, and a limited one shows its
        // maxRepetition in per_i_primi_n_mesi. Without a recurring discount the text is cleared.
        if (addon.discountRecurring != null) {
            if (addon.discountRecurring.isForever) {
                textView.text = textView.context.resources.getString(R.string.solo_per_te)
            } else {
                textView.text = textView.context.resources.getString(R.string.per_i_primi_n_mesi, addon.discountRecurring.maxRepetition.toString())
            }
        } else {
            textView.text = ""
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("counterType", "dataInsight")
fun setCounterText(textView: TextView, type: TrafficType, data: DataInsight?) {
    // Any type other than VOICE uses the SMS string and raw values.
    val isVoice = type == TrafficType.VOICE
    @StringRes val stringResource = if (isVoice) R.string.dashboard_counter_voice else R.string.dashboard_counter_sms

    var available = data?.available?.toInt() ?: 0
    var total = data?.total?.toInt() ?: 0

    // Voice values are divided by 60 with integer division, so 3599 and 6000 become 59 and 100.
    if (isVoice) {
        available /= 60
        total /= 60
    }

    textView.text = String.format(textView.context.getString(stringResource), available, total)
}

/**
 * Used by the dashboard title and credit-color adapters. An alarm uses one fixed color; otherwise
 * the caller's hex string is parsed, and Color.parseColor throws IllegalArgumentException if it
 * can't parse it.
 */
fun setTextColorByAlarm(textView: TextView, isAlarm: Boolean, colorDefault: String) {
    @ColorInt val color =
        if (isAlarm) Color.parseColor("#bc4a89") else Color.parseColor(colorDefault)
    textView.setTextColor(color)
}

@BindingAdapter("creditAmount")
fun setCreditAmount(view: TextView, debitsCreditsRecharges: DebitsCreditsRecharges?) {
    // Builds the amount from Double.toString, swaps the dot for a comma and pads a single decimal
    // digit: 5.5 gives "€ 5,50", while 12.25 stays "€ 12,25". The sign is kept, so -3.0 gives "€
    // -3,00".
    if (debitsCreditsRecharges != null) {
        var formattedItemAmount = "€ ${debitsCreditsRecharges.amountValue}"
        formattedItemAmount = formattedItemAmount.replace(".", ",")
        if (formattedItemAmount[formattedItemAmount.length - 2] == ',')
            formattedItemAmount += "0"

        view.text = formattedItemAmount
    }
}

@BindingAdapter("valorizeGiga")
fun setGigaValue(textView: TextView, insights: List<InsightOffer>?) {
    if (insights == null) return
    try {
        // Scans every insight and overwrites the text for each national DATA entry, so the last
        // match wins. With no match the text is unchanged.
        insights.forEach {
            if (it.type.equals("DATA", true) && it.group.equals("NATIONAL", true))
                textView.text = formatGigabytes(it.nominal.toLong())
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("creditCardIcon")
fun setCreditCardIcon(view: ImageView, creditCard: CreditCard?) {
    // A null card shows the payment_paypal drawable. A card whose getCardIconRes returns null
    // keeps the previous image.
    if (creditCard == null) {
        view.setImageResource(R.drawable.payment_paypal)
    } else {
        val resource = creditCard.getCardIconRes()
        if (resource != null)
            view.setImageResource(resource)
    }
}

@BindingAdapter("valorizeGigaLabel")
fun setGigaLabel(textView: TextView, insights: List<InsightOffer>?) {
    if (insights == null) return
    try {
        // Same selection as setGigaValue, but the formatted gigabytes go into the
        // details_total_giga HTML label. When several entries match, the last one wins.
        insights.forEach {
            if (it.type.equals("DATA", true) && it.group.equals("NATIONAL", true))
                textView.text = Html.fromHtml(String.format(textView.context.resources.getString(R.string.details_total_giga), formatGigabytes(it.nominal.toLong())))
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("creditColor", "renewalDate", "cost")
fun setCreditColor(textView: TextView, credit: Double, renewalDate: String?, cost: Double) {

    // A null or empty date returns without changing the color.
    if (renewalDate == null || renewalDate.isEmpty()) return

    val formattedValidRenewDate = formatDate(renewalDate)
    val formatter = SimpleDateFormat("dd/MM/yyyy")
    // Same two-day, credit-below-cost rule as isRenewalCreditLow, applied to the text color with a
    // fixed default. This parse uses the formatter's default locale and has no try block around
    // it.
    val daysToRenewalVal = daysBetween(
            Calendar.getInstance().time,
            formatter.parse(formattedValidRenewDate))

    val isAlert = daysToRenewalVal != null && daysToRenewalVal <= 2 && credit < cost
    setTextColorByAlarm(textView, isAlert, "#000000")

}

@BindingAdapter("valorizeGigaRoaming")
fun setRoamingGigaValue(textView: TextView, insights: List<InsightOffer>?) {
    if (insights == null) return
    try {
        insights.forEach {
            // Like setGigaValue, but it matches the ROAMING data group.
            if (it.type.equals("DATA", true) && it.group.equals("ROAMING", true))
                textView.text = formatGigabytes(it.nominal.toLong())
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("creditColorLabel", "renewalDateLabel", "costLabel")
fun setCreditColorLabel(textView: TextView, creditColorLabel: Double, renewalDate: String?, cost: Double) {

    // Label variant of setCreditColor: the same date and cost test, with its own default color
    // when there is no alert.
    if (renewalDate == null || renewalDate.isEmpty()) return

    val formattedValidRenewDate = formatDate(renewalDate)
    val formatter = SimpleDateFormat("dd/MM/yyyy")
    val daysToRenewalVal = daysBetween(
            Calendar.getInstance().time,
            formatter.parse(formattedValidRenewDate))

    val isAlert = daysToRenewalVal != null && daysToRenewalVal <= 2 && creditColorLabel < cost
    setTextColorByAlarm(textView, isAlert, "#6f6f6e")

}

@BindingAdapter("valorizeGigaRoamingLabel")
fun setRoamingGigaLabel(textView: TextView, insights: List<InsightOffer>?) {
    if (insights == null) return
    try {
        insights.forEach {
            if (it.type.equals("DATA", true) && it.group.equals("ROAMING", true))
                // Roaming counterpart of setGigaLabel, with the same last-match-wins overwrite.
                textView.text = Html.fromHtml(String.format(textView.context.resources.getString(R.string.details_total_giga), formatGigabytes(it.nominal.toLong())))
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("creditDate")
fun setCreditDate(view: TextView, date: String?) {
    // Empty or null input clears the text.
    if (date.isNullOrEmpty()) {
        view.text = ""
    } else {
        try {
            // Input is expected in yyyy-MM-dd'T'HH:mm:ss form. DateFormat.parse(String) stops once
            // the pattern is matched, so a trailing suffix after the seconds is ignored. Output is
            // day, full month name and year in the default locale, upper-cased. Anything that
            // fails to parse is shown raw.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val elevatedFormatter = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            val d = formatter.parse(date)
            val dateStr = elevatedFormatter.format(d)
            view.text = dateStr.toString().uppercase(Locale.getDefault())
        } catch (ex: Exception) {
            view.text = date
        }

    }
}

@BindingAdapter("valorizePeriodLabel")
fun setPeriodLabel(textView: TextView, offer: ChangeOrderOffer?) {
    if (offer == null) return
    try {
        // The label is chosen in priority order. No discounts gives nuova_offerta; a limited
        // recurring discount gives per_i_primi_n_mesi; a one-time discount equal to the activation
        // cost gives senza_costi_gestione; otherwise a forever recurring or partial one-time
        // discount gives solo_per_te. If both a limited recurring and a full one-time discount
        // exist, the months label wins.
        if (offer.discountRecurring == null && offer.discountOneTime == null) {
            textView.text = textView.context.resources.getString(R.string.nuova_offerta)
        } else if (offer.discountRecurring != null && !offer.discountRecurring.isForever) {
            textView.text = textView.context.resources.getString(R.string.per_i_primi_n_mesi, offer.discountRecurring.maxRepetition.toString())
        } else if (offer.discountOneTime != null && offer.discountOneTime.monetaryAmount == offer.activationCost) {
            textView.text = textView.context.resources.getString(R.string.senza_costi_gestione)
        } else if (offer.discountRecurring != null && offer.discountRecurring.isForever || offer.discountOneTime != null && offer.discountOneTime.monetaryAmount != offer.activationCost) {
            textView.text = textView.context.resources.getString(R.string.solo_per_te)
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("creditImage")
fun setCreditImage(view: ImageView, dcr: DebitsCreditsRecharges?) {
    if (dcr != null) {
        // The sign picks the first icon, but the when below overwrites it for RECHARGE and
        // DEBITCREDIT. Recharges show the up arrow, or the gift icon for bonuses; debit/credit
        // rows show the up arrow only for ADJ. The sign matters only for any other type.
        if (dcr.amountValue >= 0) view.setImageResource(R.drawable.arrows_up_circled)
        else view.setImageResource(R.drawable.arrows_down_circled)

        when (dcr.type) {
            DebitsCreditsRechargesType.RECHARGE -> {
                view.setImageResource(R.drawable.arrows_up_circled)
                if (dcr.rechargeType == RechargeHistoryType.BONUS) {
                    view.setImageResource(R.drawable.gift_addebiti)
                }
            }
            DebitsCreditsRechargesType.DEBITCREDIT -> {
                if (dcr.debitType == DebitsCreditsType.ADJ) {
                    view.setImageResource(R.drawable.arrows_up_circled)
                } else view.setImageResource(R.drawable.arrows_down_circled)
            }
        }
    }
}

@BindingAdapter("valorizeRecurringCostValueDec")
fun setRecurringCostDecimal(textView: TextView, addOn: ChangeOrderOffer?) {
    if (addOn == null) return
    try {

        // Roaming add-ons use tokenFee, asserted non-null, so a null fee throws and lands in the
        // catch, leaving the text. Other add-ons use the amount minus any recurring discount. The
        // result is then rounded and padded to two decimal digits, as in setActivationCostDecimal.
        var result =
            if (addOn.addOnType == AddOnType.ROAMING) addOn.tokenFee!!
            else {
                var res: Double = addOn.amount
                if (addOn.discountRecurring != null) res -= addOn.discountRecurring.monetaryAmount
                res
            }
        var resultDec =
            BigDecimal(result).setScale(2, RoundingMode.HALF_EVEN).toDouble().splitIntegerAndDecimals().second

        if (resultDec.length < 2) resultDec = "${resultDec}0"

        textView.text = textView.context.resources.getString(R.string.label_price_dec, resultDec)
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("creditItemLabel", "creditItem")
fun setCreditItemLabel(view: TextView, label: String?, dcr: DebitsCreditsRecharges?) {
    // Debit/credit rows show the given label, or an empty string when it is null. Recharge rows
    // show one of two fixed strings, chosen by whether the recharge type is BONUS.
    var reason = label ?: ""

    dcr?.let {
        when (it.type) {
            DebitsCreditsRechargesType.DEBITCREDIT -> {
                view.text = reason
            }
            DebitsCreditsRechargesType.RECHARGE -> {
                val length = reason.length
                if (length > 10)
                    reason = reason.substring(length - 10, length)

                if (it.rechargeType == RechargeHistoryType.BONUS) {
                    view.text = view.context.resources.getString(R.string.credit_bonus_static_label)
                } else view.text = view.context.resources.getString(R.string.credit_static_label)
            }
        }
    }

}

@BindingAdapter("valorizeRecurringCostoValueInt")
fun setRecurringCostInteger(textView: TextView, addOn: ChangeOrderOffer?) {
    if (addOn == null) return
    try {

        // Integer part of the recurring price, chosen as in setRecurringCostDecimal.
        var result =
            if (addOn.addOnType == AddOnType.ROAMING)
                addOn.tokenFee!!
            else {
                var res = addOn.amount
                if (addOn.discountRecurring != null) {
                    // Rounding the difference to cents before splitting removes floating-point
                    // residue: 0.3 - 0.1 is 0.19999999999999998 as a Double but becomes 0.2 here.
                    res = BigDecimal(res - addOn.discountRecurring.monetaryAmount).setScale(2, RoundingMode.HALF_EVEN).toDouble()
                }
                res
            }

        val resultDivided = result.splitIntegerAndDecimals()
        textView.text = resultDivided.first
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("debitType")
fun setDebitType(view: TextView, dcr: DebitsCreditsRecharges?) {

    if (dcr != null) {
        // Recharges hide the label. Debit/credit rows show the OS or REC string and hide for any
        // other debit type. Other record types leave the view as it was.
        when (dcr.type) {
            DebitsCreditsRechargesType.RECHARGE -> {
                hide(view)
            }
            DebitsCreditsRechargesType.DEBITCREDIT -> {
                view.run {
                    // Inside run the receiver is the view, so text and context refer to it;
                    // without a context the function returns before touching it.
                    val ctx = context ?: return
                    when (dcr.debitType) {
                        DebitsCreditsType.OS -> {
                            text = ctx.getText(R.string.credit_debit_os_label)
                            show(view)
                        }
                        DebitsCreditsType.REC -> {
                            text = ctx.getText(R.string.credit_debit_rec_label)
                            show(view)
                        }
                        else -> hide(view)
                    }
                }
            }

        }
    }
}

@BindingAdapter("valorizeRecurringCostoValueRiepilogo")
fun setRecurringCostSummary(textView: TextView, addOn: ChangeOrderOffer?) {
    if (addOn == null) return
    try {
        // Same recurring price rule as setRecurringCostInteger, printed whole through
        // TextFormatter with a euro sign appended.
        var result: Double = if (addOn.addOnType == AddOnType.ROAMING) addOn.tokenFee!!
        else {
            var res = addOn.amount
            if (addOn.discountRecurring != null) {
                res = BigDecimal(res - addOn.discountRecurring.monetaryAmount).setScale(2, RoundingMode.HALF_EVEN).toDouble()
            }
            res
        }

        textView.text = TextFormatter.instance.formatAmount(result) + "€"
    } catch (ex: Throwable) {
        //ignored
    }
}

@RequiresApi(21)
@BindingAdapter("elevationEnabled")
fun setElevationEnabled(view: AppCompatTextView, value: Boolean) {
    try {
        // View.elevation takes pixels: 6.0 when enabled and 1.0 otherwise, so a disabled view
        // still casts a slight shadow.
        if (value) {
            view.elevation = 6.0f
        } else {
            view.elevation = 1.0f
        }
    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter("valorizeRecurringValueDouble", "textLabel")
fun setRecurringValueDouble(textView: TextView, addOn: ChangeOrderOffer?, label: String) {
    if (addOn == null) return
    try {
        // Gross recurring amount with no discount and no tokenFee handling. It is shown as the
        // integer part followed by the HTML label with two decimal digits.
        var result = addOn.amount
        var resultDiv = BigDecimal(result).setScale(2, RoundingMode.HALF_EVEN).toDouble().splitIntegerAndDecimals()
        var resultDec = resultDiv.second

        if (resultDec.length < 2) resultDec = "${resultDec}0"

        textView.text = resultDiv.first + Html.fromHtml(String.format(label, resultDec))

    } catch (ex: Throwable) {
        //ignored
    }
}

@BindingAdapter(value = ["formatClientName", "name", "surname"])
fun setClientName(view: TextView, formatText: String, name: String?, surname: String?) {
    // Each non-null part is title-cased. When only one is present, the other slot becomes empty,
    // so "%s %s" with only a surname gives a leading space.
    if ((name.isNullOrEmpty() && surname.isNullOrEmpty())) {
        view.text = ""
    } else {
        val first = name?.let { n ->
            n.toTitleCase()
        } ?: ""

        val second = surname?.let {
            it.toTitleCase()
        } ?: ""

        view.text = String.format(formatText, first, second)
    }
}

@BindingAdapter("valorizeTotalCostRiepilogo")
fun setTotalCostSummary(textView: TextView, addOn: ChangeOrderOffer?) {
    if (addOn == null) return
    try {
        // Total = net activation plus net recurring. Net activation is the activation cost minus
        // the one-time discount. Net recurring is the roaming tokenFee, or the amount minus the
        // recurring discount rounded to cents. Example: activation 10, one-time discount 4, amount
        // 5, recurring discount 1 gives 6 + 4 = 10, formatted with the euro sign.
        var activation = addOn.activationCost
        var recurring: Double = if (addOn.addOnType == AddOnType.ROAMING) addOn.tokenFee!!
        else {
            var res = addOn.amount
            if (addOn.discountRecurring != null) {
                res = BigDecimal(res - addOn.discountRecurring.monetaryAmount).setScale(2, RoundingMode.HALF_EVEN).toDouble()
            }
            res
        }

        if (addOn.discountOneTime != null) activation -= addOn.discountOneTime.monetaryAmount
        val result = activation + recurring
        textView.text = "${TextFormatter.instance.formatAmount(result)}€"
    } catch (e: Throwable) {
        //ignored
    }
}

@BindingAdapter(value = ["formatDebit"])
fun setDebitFormatted(textView: TextView, debitsCreditsRecharges: DebitsCreditsRecharges?) {
    if (debitsCreditsRecharges != null) {
        try {
            // A non-negative amount is shown as is. A negative one shows the discounted amount if
            // present, otherwise the negative amount itself. The value is rounded to two decimals
            // with a comma: -3.0 with discounted 2.5 gives "€ 2,50"; -3.0 with none gives "€
            // -3,00".
            val value = if (debitsCreditsRecharges.amountValue >= 0) {
                debitsCreditsRecharges.amountValue
            } else debitsCreditsRecharges.discountedAmount?.toDouble()
                ?: debitsCreditsRecharges.amountValue
            textView.text = "€ ${BigDecimal(value).setScale(2, RoundingMode.HALF_EVEN)}".replace(".", ",")
        } catch (e: Throwable) {
            //ignored
        }

    }
}

@BindingAdapter("valorizeTotalCostRiepilogoObl")
fun setTotalCostObligatory(textView: TextView, addOn: ChangeOrderOffer?) {
    if (addOn == null) return
    try {
        // Only add-ons that isObligatory accepts show this total; the others get empty text and
        // are removed with gone().
        if (!isObligatory(addOn)) {
            textView.text = ""
            textView.gone()
        } else {
            show(textView)
            // Unlike setTotalCostSummary, no discounts are applied. The sum is rounded to two
            // decimals and printed as a Double with a dot, so 5.0 + 2.5 gives "7.5€".
            val recurring =
                if (addOn.addOnType == AddOnType.ROAMING) addOn.tokenFee!!.toDouble() else addOn.amount
            val result = recurring + addOn.activationCost
            val resultDec = BigDecimal(result).setScale(2, RoundingMode.HALF_EVEN).toDouble()
            textView.text = "$resultDec€"
        }
    } catch (e: Throwable) {
        //ignored
    }
}

@BindingAdapter(value = ["formatHtmlText", "first"])
fun setHtmlFormattedText(view: TextView, formatText: String, value: String?) {
    // A null or empty value clears the view; otherwise the single placeholder is filled and the
    // result is parsed as HTML.
    if (value.isNullOrEmpty()) {
        view.text = ""
    } else view.text = Html.fromHtml(String.format(formatText, value))
}

@BindingAdapter("valorizeValue", "textLabel")
fun setValueLabel(textView: TextView, value: Long, label: String) {
    try {
        // formatGigabytes converts the value and the result goes into the label's placeholder. On
        // any failure only a debug log with the label is written, and the text stays unchanged.
        val text = String.format(label, formatGigabytes(value))
        textView.text = Html.fromHtml(text)
    } catch (ex: Throwable) {
        logDebug(label, "DDDD")
    }
}
