/*
 * Data-binding adapters that turn offer, usage, credit, ledger and protection models into text,
 * colors, icons, visibility and chart setups, plus plain helpers that some of them call. Each
 * @BindingAdapter names the layout attributes that route values here. Many adapters return early
 * on null input and wrap their work in a try that swallows any Throwable, so a failure keeps
 * whatever was set before it. Price adapters share a pattern: take activation cost, amount or
 * tokenFee, subtract a one-time or recurring discount, round HALF_EVEN to cents, then split into
 * integer and decimal text. Homepage status comes from buildDashboardMessage, and
 * getHomepageTrackingKey maps its chosen string back to an analytics key.
 */
@file:JvmName("BindingAdapters")

package app.binding

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import app.addon.model.PieChartItemData
import app.changeorder.ChangeOrderInsight
import app.changeorder.ChangeOrderOffer
import app.changeorder.OrderType
import app.credit2.Debt
import app.dashboard2.DashboardOffer
import app.dashboard2.SecurityStatus
import app.detail.CoverageScope
import app.detail.LineTrafficGdpItem
import app.detail.ServiceType
import app.helpers.formatAmount
import app.helpers.formatBytesSafe
import app.helpers.formatDate
import app.helpers.formatGb
import app.helpers.getCardLogoRes
import app.helpers.getLastTenDigits
import app.helpers.getProgressPercent
import app.helpers.hasPositiveBalance
import app.helpers.hide
import app.helpers.isBelowTwentyPercent
import app.helpers.lacksSmsAndVoice
import app.helpers.logDebug
import app.helpers.parseDateDayFirst
import app.helpers.setInvisible
import app.helpers.show
import app.helpers.splitDecimal
import app.helpers.toTitleCase
import app.helpers.daysBetween
import app.inject.Destination
import app.ledger.DebitsCreditsRecharges
import app.ledger.DebitType
import app.ledger.RechargeType
import app.ledger.TransactionType
import app.offer.DataInsight
import app.offer.Option
import app.offer.RestartableProduct
import app.plan.usage.SubscriptionUsage.findDataBundle
import app.plan.usage.SubscriptionUsage.getStatus
import app.plan.usage.SubscriptionUsage.isRoaming
import app.plan.usage.SubscriptionUsage.isRoamingOneTime
import app.plan.usage.SubscriptionUsage.isRoamingRecurring
import app.protection2.PeriodType
import app.protection2.ProtectionCategory
import app.protection2.ProtectionProfile
import app.billing.DateFormats
import app.util2.DateUtils
import app.util.TextFormatter
import analytics.AnalyticsTracker
import app.model4.StoredCreditCard
import subscription.SubscriptionStatus
import it.dalvara.dea.view.traffic.TrafficType
import it.very.mobile.R
import it.dalvara.dea.view.veryprotetti.ReportVeryProtettiFragment
import it.dalvara.dea.widget.NavigationButton
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.truncate

/**
 * Title-cases each non-empty part and joins them with one space. A null part becomes an empty
 * string, so a surname alone gives a leading space. The text is cleared only when both parts are
 * null or empty.
 */
@BindingAdapter(value = ["formatClientName", "name", "surname"], requireAll = true)
fun setClientNameText(view: TextView, formatText: String, name: String?, surname: String?) {
    if (name.isNullOrEmpty() && surname.isNullOrEmpty()) {
        view.text = ""
    } else {
        val nameT = name?.let { it.toTitleCase() } ?: ""
        val surnameT = surname?.let { it.toTitleCase() } ?: ""
        view.text = "$nameT $surnameT"
    }
}


/**
 * Picks the card gradient from the option's subscription status: ACTIVE gets bg_gradient_green and
 * every other status gets bg_gradient_purple. A null item, or getStatus throwing, leaves the
 * background unchanged.
 */
@BindingAdapter("addOnShieldBackground")
fun setShieldBackground(view: View, optionItem: DashboardOffer.PlanOffer?) {
    optionItem?.let {
        try {
            when (optionItem.option.getStatus()) {
                SubscriptionStatus.ACTIVE -> {
                    view.setBackgroundResource(R.drawable.bg_gradient_green)
                }
                SubscriptionStatus.ACTIVE_IN_CANCELLATION -> {
                    view.setBackgroundResource(R.drawable.bg_gradient_purple)
                }
                else -> {
                    view.setBackgroundResource(R.drawable.bg_gradient_purple)
                }
            }
        } catch (_: Throwable) { }
    }
}


//formatDebit: Importo movimento
@BindingAdapter("formatDebit")
@SuppressLint("SetTextI18n")
fun setDebitAmount(textView: TextView, debitsCreditsRecharges: DebitsCreditsRecharges?) {
    try {
        debitsCreditsRecharges?.let {
            // Non-negative movements show amountValue. A negative one shows discountedAmount when
            // present and otherwise falls back to amountValue, because the elvis applies only
            // inside the else branch.
            val priceValue =
                if (it.amountValue >= 0) it.amountValue else it.discountedAmount
                    ?: it.amountValue
            // The double is wrapped in BigDecimal, rounded HALF_EVEN to two places, and its dot is
            // turned into a comma. For example, 12.5 prints as "€ 12,50" and -3.456 as "€ -3,46".
            textView.text =
                "\u20ac ${BigDecimal(priceValue).setScale(2, RoundingMode.HALF_EVEN)}"
                    .replace(".", ",")
        }
    } catch (e: Throwable) {
    }
}


/**
 * An empty or null value hides the view with GONE, so it takes no space. A non-empty value only
 * sets the text and does not touch visibility.
 */
@BindingAdapter("shortDescription")
fun setShortDescription(textView: TextView, shortDescription: String?) {
    if (!shortDescription.isNullOrEmpty()) {
        textView.text = shortDescription
    } else {
        textView.visibility = View.GONE
    }
}


/**
 * formatText must hold one %s for value. A null or empty value clears the text instead of printing
 * the template with a blank. The filled template is passed through TextFormatter's toSpanned.
 */
@BindingAdapter("formatHtmlText", "first", requireAll = true)
fun setFormattedHtmlText(view: TextView, formatText: String, value: String?) {
    if (value.isNullOrEmpty()) {
        view.text = ""
    } else {
        val text = String.format(formatText, value)
        view.text = TextFormatter.instance.toSpanned(text)
    }
}

/**
 * Shows the view only when lacksSmsAndVoice reports that the insights have neither SMS nor voice.
 * A null list or any exception hides it. setHideIfDataOnly applies the opposite rule to the same
 * input.
 */
@BindingAdapter("showIfDataOnly")
fun showIfDataOnly(view: View, insights: List<ChangeOrderInsight>?) {
    try {

        insights ?: run {
            hide(view)
            return
        }
        if (insights.lacksSmsAndVoice()) {
            show(view)
        } else {
            hide(view)
        }
    } catch (_: Throwable) {
        hide(view)
    }

}


@BindingAdapter("formatLineOffer")
fun setOfferLineText(textView: TextView, line: String) {
    // Only the appended number gets the bold span. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at
    // the number's start would join the bold run, but text appended after it would not.
    val sb = SpannableStringBuilder()
    sb.append("La tua offerta sul numero ")
    val start = sb.length
    sb.append(line)
    sb.setSpan(
        StyleSpan(Typeface.BOLD),
        start,
        sb.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    textView.text = sb

}

/**
 * Zero reads as "--". Values above 999 are shown in thousands with one decimal, so 1500 becomes
 * "1.5k", with the decimal separator taken from the default locale. Values from 1 to 999, and
 * negatives, print as plain numbers.
 */
@BindingAdapter("statsValue")
fun setStatsValue(textView: TextView, value: Long) {
    textView.text = when {
        value == 0L -> "--"
        value > 999L -> String.format("%.1fk", value / 1000.0)
        else -> value.toString()
    }
}

/**
 * Only Destination.BACK shows the icon; every other destination hides it.
 */
@BindingAdapter("topBarAction")
fun setTopBarActionIcon(view: ImageView, action: Destination) {
    when (action) {
        Destination.BACK -> {
            show(view)
        }
        else -> {
            hide(view)
        }
    }
}


/**
 * formatText needs three %s slots. Nulls become empty strings, and the text is cleared only when
 * all three values are null or empty.
 */
@BindingAdapter("formatText", "first", "second", "third", requireAll = true)
fun setFormattedThreeValues(
    view: TextView,
    formatText: String,
    first: String?,
    second: String?,
    third: String?,
) {
    if (first.isNullOrEmpty() && second.isNullOrEmpty() && third.isNullOrEmpty()) {
        view.text = ""
    } else {
        view.text = String.format(formatText, first.orEmpty(), second.orEmpty(), third.orEmpty())
    }
}

/**
 * Maps a dashboard message back to an analytics key by comparing it with the same resource strings
 * buildDashboardMessage chooses from, resolved in the current locale. The first equal string wins;
 * an unknown or null title yields an empty key. A new message added there needs a matching entry
 * here, or its events carry an empty key.
 */
fun getHomepageTrackingKey(title: String?, context: Context): String {
    return when (title) {
        context.getString(R.string.msg_dashboard_no_credit_3_days_first_renew_offer) -> "hp_credito_in_esaurimento"
        context.getString(R.string.msg_dashboard_0_restart) -> "hp_rinnovo_offerta"
        context.getString(R.string.msg_dashboard_0) -> "hp_no_giga"
        context.getString(R.string.msg_dashboard_alert) -> "hp_pochi_giga"
        context.getString(R.string.msg_dashboard_warning) -> "hp_medi_giga"
        context.getString(R.string.msg_dashboard_ok) -> "hp_tanti_giga"
        else -> ""
    }
}

@BindingAdapter("topBarVisible")
fun setTopBarVisible(view: View, visible: Boolean) {
    // true shows the view and false hides it, through the show/hide helpers.
    if (visible) show(view) else hide(view)
}

/**
 * Chooses the homepage message and whether it counts as an alarm. All five flags stay false unless
 * total, available and credit are all known, in which case the result falls through to
 * msg_dashboard_ok with no alarm. The when takes the first true flag in priority order, so low
 * credit near renewal beats any data level.
 */
fun buildDashboardMessage(
    context: Context,
    lineCredit: Double?,
    tariffPlan: DashboardOffer.PlanOffer?,
    totalGigabytes: Long?,
    availableGigabytes: Long?
): Pair<String, Boolean> {

    // formatDate must produce the dd/MM/yyyy text that isLowCreditNearRenewal parses. price is the
    // plan cost that gets compared with the line credit.
    val renewalDate = formatDate(tariffPlan?.option?.renewalDate)
    val price = tariffPlan?.priceData?.value?.price

    var renewalDateIsValid = false
    var restartable = false
    var zeroGigabytes = false
    var isLow20 = false
    var isLow50 = false

    if (totalGigabytes != null && availableGigabytes != null && lineCredit != null) {
        renewalDateIsValid = isLowCreditNearRenewal(
            credit = lineCredit,
            renewalDate = renewalDate,
            cost = price
        )
        // A restart needs both an empty bundle and the restartable flag. An empty bundle without
        // the flag falls through to the plain zero-gigabyte message.
        restartable = availableGigabytes == 0L &&
                tariffPlan?.restartableData?.value?.restartable == true
        // Both thresholds are float percentages of the total. With a total of 10, 2 available
        // meets the 20% mark (2 <= 2.0), and 5 meets only the 50% mark. Zero available is caught
        // earlier by the restartable and zeroGigabytes tiers.
        isLow20 = availableGigabytes <= (20f * totalGigabytes / 100f)
        isLow50 = availableGigabytes <= (50f * totalGigabytes / 100f)
        zeroGigabytes = availableGigabytes == 0L
    }

    return when {
        // Priorità 1: No-Credit con rinnovo imminente
        renewalDateIsValid -> {
            val checkNoCredit = context.getString(R.string.msg_dashboard_no_credit_3_days_first_renew_offer)
            val isNoCreditAlarm = true
            checkNoCredit to isNoCreditAlarm
        }
        // Priorità 2: 0 GB ma restartable
        restartable -> {
            val checkSmartLink = context.getString(R.string.msg_dashboard_0_restart)
            val isSmartLinkAlarm = true
            checkSmartLink to isSmartLinkAlarm
        }
        // Priorità 3: 0 GB e non restartable
        zeroGigabytes -> {
            val checkZeroGigabytes = context.getString(R.string.msg_dashboard_0)
            val isZeroGigabytesAlarm = true
            checkZeroGigabytes to isZeroGigabytesAlarm
        }
        // Priorità 4: <= 20% GB residui
        isLow20 -> {
            val checkLow20 = context.getString(R.string.msg_dashboard_alert)
            val isLow20Alarm = true
            checkLow20 to isLow20Alarm
        }
        // Priorità 5: <= 50% GB residui
        isLow50 -> {
            // The two lowest tiers return false, so setAlarmTextColor keeps the caller's default
            // color.
            context.getString(R.string.msg_dashboard_warning) to false
        }
        // Default: > 50% GB residui
        else -> {
            context.getString(R.string.msg_dashboard_ok) to false
        }
    }
}


@BindingAdapter(value = ["trafficDetailImage"])
fun setTrafficDetailImage(view: ImageView, trafficType: TrafficType) {
    // CALL, SMS and DATA map to icons. Any other type yields null, and the previous image stays in
    // place.
    val iconRes = when (trafficType) {
        TrafficType.CALL -> R.drawable.icons_phone_ringing
        TrafficType.SMS -> R.drawable.icons_envelope_default
        TrafficType.DATA -> R.drawable.ic_data
        else -> null
    }
    iconRes?.let { view.setImageResource(it) }
}


/**
 * Reads the national totals from a summary offer or a plan offer, builds the message, colors it
 * and, for the main plan only, sends a homepage analytics event. requireAll is true, so all six
 * attributes must be set in the layout for data binding to call this adapter.
 */
@BindingAdapter(value = ["lineCredit", "priceData", "restartableData", "tariffPlan", "offer", "analyticsManager"], requireAll = true)
fun setHomepageStatus(
    view: TextView,
    lineCredit: Double?,
    priceData: RestartableProduct?,
    restartableGigabytes: RestartableProduct?,
    tariffPlan: DashboardOffer.PlanOffer?,
    offer: DashboardOffer?,
    analyticsManager: AnalyticsTracker?
) {
    // Estrai quota totale e residua
    var availableGigabytes: Long? = null
    var totalGigabytes: Long? = null

    // The summary path takes the first summary insight. The plan path runs afterwards and, when a
    // NATIONAL data bundle exists, overwrites both values with that bundle's figures.
    offer?.ifSummary { summary ->
        val data = summary.summaryInsight[0]
        availableGigabytes = data?.available
        totalGigabytes = data?.total
    }
    offer?.ifPlan { plan ->
        val insight = plan.option.findDataBundle(CoverageScope.NATIONAL)
        insight?.let {
            availableGigabytes = it.available.toLong()
            totalGigabytes = it.total.toLong()
        }
    }

    val (checktext, checkIsAlarmToColor) = buildDashboardMessage(
        view.context, lineCredit, tariffPlan, totalGigabytes, availableGigabytes
    )
    view.text = checktext
    // Alarm messages get the alarm color from setAlarmTextColor; the others get the default passed
    // here.
    setAlarmTextColor(view, checkIsAlarmToColor, "#00623A")

    // Analytics runs after the text is set and inside its own try, so a tracking failure cannot
    // leave the message unset. homepage_tipo carries the key derived from the exact message shown.
    try {
        offer?.asPlan()?.let { planItem ->
            if (planItem.isMainPlan) {
                val trackingKey = getHomepageTrackingKey(checktext, view.context)
                val bundle = Bundle().apply {
                    putString("homepage_tipo", trackingKey)
                    putString("homepage_novsc", "")
                }
                analyticsManager?.trackPageWithParams("homepage", bundle)
            }
        }
    } catch (_: Throwable) { }

}

@BindingAdapter(value = ["trafficDetailDate", "labelToFormat"], requireAll = true)
fun setTrafficDetailDate(view: TextView, detail: LineTrafficGdpItem?, stringText: String) {
    // eventDate is read with DATE_TIME_ISO and printed twice, once as a date and once as a time.
    // stringText receives date, time and an empty third argument. A missing detail or date clears
    // the text, and any exception keeps the old text.
    try {
        detail?.eventDate?.let { date ->

            val cDateTimeIso = DateFormats.Format.DATE_TIME_ISO
            val cFormatDate = DateFormats.Format.PRINT_DATE_FORMAT
            val cFormatTime = DateFormats.Format.PRINT_TIME_FORMAT

            val revertIsoDate = DateFormats.convertDateString(date, cDateTimeIso, cFormatDate)
            val revertIsoTime = DateFormats.convertDateString(date, cDateTimeIso, cFormatTime)
            val formattedText = String.format(stringText, revertIsoDate, revertIsoTime, "")
            view.text = TextFormatter.instance.toSpanned(formattedText)

        } ?: run {
            view.text = ""
        }
    } catch (_: Throwable) { }
}

@BindingAdapter("filterDate")
fun setFilterDate(textView: TextView, date: Date?) {
    // The pattern is built with the default locale. A null date leaves the current text.
    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    date?.let {
        textView.text = simpleDateFormat.format(date)
    }
}

@BindingAdapter(value = ["trafficDetailDuration", "labelToFormat"], requireAll = true)
fun setTrafficDetailDuration(view: TextView, detail: LineTrafficGdpItem?, stringText: String) {
    // Rounds the duration up to whole seconds, then splits it into hours, minutes and seconds.
    // Hours are dropped when zero, and minutes only when hours are also zero. Example: 3725.2
    // becomes 3726 s, which is 1 h, 2 min and 6 s, giving "1 ore 2 min 6 sec"; 59 s gives "59
    // sec".
    detail?.let {
        try {
            val totalSeconds = ceil(detail.duration.toDouble())
            val hours = truncate(totalSeconds / 3600).toInt()
            val minutes = truncate((totalSeconds % 3600) / 60).toInt()
            val seconds = truncate(totalSeconds % 60).toInt()

            view.text = if (hours == 0) {
                if (minutes == 0) "$seconds sec" else "$minutes min $seconds sec"
            } else {
                "$hours ore $minutes min $seconds sec"
            }
        } catch (_: Throwable) { }
    }
}

/**
 * Returns true only when all of these hold: credit and cost are known, renewalDate parses as
 * dd/MM/yyyy, daysBetween from now returns a value of at most 2, and credit is below cost.
 * Example: credit 3.0, cost 5.0 and a renewal 2 days ahead give true. Any null or parse failure
 * gives false.
 */
fun isLowCreditNearRenewal(credit: Double?, renewalDate: String?, cost: Double?): Boolean {
    var check = false
    credit?.let { credit ->
        cost?.let { cost ->
            try {
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

                renewalDate?.let { date ->
                    val calendar = Calendar.getInstance()
                    val todayDate = calendar.time

                    val newDate = simpleDateFormat.parse(date)
                    todayDate.daysBetween(newDate)?.let { daysReaming ->
                        if ((daysReaming <= 2) && (credit < cost)) check = true
                    }
                }

            } catch (_: Throwable) { }
        }
    }
    return check
}


/**
 * Shows the activation cost net of the one-time discount. For example, 10.0 with a 4.0 discount
 * passes 6.0 to formatAmount, and the euro sign is appended. Failures are printed to the stack
 * trace and leave the text unchanged.
 */
@BindingAdapter("valorizeActivationCostRiepilogo")
@SuppressLint("SetTextI18n")
fun setActivationCostSummary(textView: TextView, addOn: ChangeOrderOffer?) {
    addOn ?: return
    try {
        var price = addOn.activationCost
        addOn.discountOneTime?.let { discountOneTime ->
            price -= discountOneTime.monetaryAmount
        }
        val formattedText = TextFormatter.instance.run { formatAmount(price) + "€" }
        textView.text = formattedText
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}


/**
 * Uses the first VOICE insight only. Unlimited shows detail_minutes_sms_value; otherwise nominal
 * is divided by 60 and truncated, so 150 shows "2".
 */
@BindingAdapter("getMinutes")
fun setMinutesValue(textView: TextView, insights: List<ChangeOrderInsight>?) {
    insights ?: return

    try {
        val minutes = insights.filter { it.type.equals("VOICE", true) }
        if (minutes.isNotEmpty()) {
            if (minutes[0].unlimited == true) {
                textView.text = textView.context.resources.getString(R.string.detail_minutes_sms_value)
            } else {
                textView.text = (minutes[0].nominal / 60).toInt().toString()
            }
        }
    } catch (_: Throwable) { }
}


/**
 * Takes the net activation cost rounded HALF_EVEN to cents and pads the fraction from splitDecimal
 * to two characters. A one-character fraction such as "5" becomes "50". label needs one %s for
 * those digits.
 */
@BindingAdapter(value = ["valorizeActivationCostValueDec", "textLabel"], requireAll = true)
fun setActivationCostDecimal(textView: TextView, addOn: ChangeOrderOffer?, label: String) {
    addOn ?: return
    try {
        val unformattedValue = addOn.activationCost
        val price = addOn.discountOneTime?.let { unformattedValue - addOn.discountOneTime.monetaryAmount } ?: unformattedValue

        var money = BigDecimal(price)
        money = money.setScale(2, RoundingMode.HALF_EVEN)
        var decimal = money.toDouble().splitDecimal().second
        if (decimal.length < 2) decimal += "0"

        textView.text = TextFormatter.instance.run { toSpanned(String.format(label, decimal)) }

    } catch (_: Throwable) { }
}

/**
 * Builds the renewal or expiry line for a non-summary option. The chain checks isRoaming, then
 * isRoamingRecurring, then isRoamingOneTime, then main plan, and the first match wins; an option
 * matching none leaves label null. Visibility depends only on the renewal date: an empty one means
 * INVISIBLE, even when a deactivation date exists.
 */
@BindingAdapter("renewalOption")
fun setRenewalOptionLabel(textView: TextView, optionItem: DashboardOffer.PlanOffer?) {
    optionItem?.run {
        if (isSummary) return
    }
    optionItem ?: return
    val context = textView.context!!

    var label: String? = null

    val option = optionItem.option!!

    val renewalDate = formatDate(option.renewalDate)
    val deactivationDate = formatDate(option.deactivationDate)
    val insightsExpiryDate = formatDate(option.insightsExpiryDate)
    val deactivation = parseDateDayFirst(deactivationDate)
    val renewal = parseDateDayFirst(renewalDate)

    if (option.isRoaming()) {

        label = if (insightsExpiryDate.isNotEmpty()) {
            context.getString(R.string.offer_expiry_on, insightsExpiryDate)
        } else {
            context.getString(R.string.offer_renewal_on, renewalDate)
        }


    } else if (option.isRoamingRecurring()) {
        // When both dates are present, a renewal strictly before deactivation shows the renewal
        // label. A renewal on the same day or later, or an unparsable date, shows the expiry on
        // the deactivation date. A renewal five days before deactivation gives the renewal label.
        label = when {

            deactivationDate.isNotEmpty() -> when {

                renewalDate.isNotEmpty() -> when {

                    renewal != null && deactivation != null && renewal.before(deactivation) -> {
                        context.getString(R.string.offer_renewal_on, renewalDate)
                    }

                    else -> context.getString(R.string.offer_expiry_on, deactivationDate)

                }
                else -> context.getString(R.string.offer_expiry_on, deactivationDate)
            }
            else -> context.getString(R.string.offer_renewal_on, renewalDate)
        }

    } else if (option.isRoamingOneTime()) {
        label = context.getString(R.string.offer_expiry_on, deactivationDate)
    } else if (optionItem.isMainPlan) {
        label = context.getString(R.string.offer_renewal_on, renewalDate)
    }
    if (renewalDate.isEmpty()) {
        textView.visibility = View.INVISIBLE
    } else {
        textView.visibility = View.VISIBLE
        textView.text = label
    }

}

/**
 * Shows only the integer part of the net activation cost, as returned by splitDecimal. Unlike
 * setActivationCostDecimal, it does not round to cents first.
 */
@BindingAdapter("valorizeActivationCostoValueInt")
fun setActivationCostInteger(textView: TextView, addOn: ChangeOrderOffer?) {
    addOn ?: return

    try {
        val unformattedValue = addOn.activationCost
        val price = addOn.discountOneTime?.let { unformattedValue - addOn.discountOneTime.monetaryAmount } ?: unformattedValue

        textView.text = price.splitDecimal().first
    } catch (_: Throwable) { }
}


/**
 * Adds the renewal cost to the absolute value of the first debt, so a debt of -7.5 and a renewal
 * of 9.99 pass about 17.49 to novsc_debt_footer_amount. Later debts are ignored. The text is left
 * unchanged when either input is missing.
 */
@BindingAdapter(value = ["userDebt", "renewalCost"], requireAll = true)
fun setUserDebtWithRenewal(textView: TextView, debts: List<Debt>?, renewalCost: Double?) {
    if (!debts.isNullOrEmpty() && renewalCost != null) {
        val debtValue = abs(debts[0].value.toDouble()) + renewalCost
        val debtValueString = textView.context.getString(R.string.novsc_debt_footer_amount, debtValue)
        textView.text = debtValueString
    }
}


/**
 * Splits the undiscounted activation cost into its integer part and a two-digit fraction. The
 * label is formatted with the fraction and appended to the integer string.
 */
@BindingAdapter(value = ["valorizeActivationValueDouble", "textLabel"], requireAll = true)
fun setActivationValueDouble(textView: TextView, addOn: ChangeOrderOffer?, label: String) {
    addOn ?: return
    try {
        val price = addOn.activationCost
        var money = BigDecimal(price)
        money = money.setScale(2, RoundingMode.HALF_EVEN)
        var decimal = money.toDouble().splitDecimal().second
        if (decimal.length < 2) decimal += "0"
        var price2 = money.toDouble().splitDecimal().first

        price2 += TextFormatter.instance.run { toSpanned(String.format(label, decimal)) }
        textView.text = price2
    } catch (_: Throwable) { }
}


/**
 * Uses the first SMS insight only. Unlimited shows the shared unlimited string; otherwise nominal
 * is truncated to an integer with no division, unlike the voice adapters, which divide by 60.
 */
@BindingAdapter("getSMS")
fun setSmsValue(textView: TextView, insights: List<ChangeOrderInsight>?) {
    insights ?: return
    try {
        val sms = insights.filter { it.type.equals("SMS", true) }
        if (sms.isNotEmpty()) {
            if (sms[0].unlimited == true) {
                textView.text = textView.context.resources.getString(R.string.detail_minutes_sms_value)
            } else {
                textView.text = sms[0].nominal.toInt().toString()
            }
        }
    } catch (_: Throwable) { }
}

/**
 * Only the recurring discount matters. A forever discount shows solo_per_te; a limited one shows
 * per_i_primi_n_mesi with maxRepetition as text. No recurring discount clears the text.
 */
@BindingAdapter("valorizeAddOnPeriodLabel")
fun setAddOnPeriodLabel(textView: TextView, addon: ChangeOrderOffer?) {
    addon ?: return
    try {
        val periodDiscount = addon.discountRecurring

        periodDiscount?.let { discount ->
            if (discount.forever) {
                textView.text = textView.context.resources.getString(R.string.solo_per_te)
            } else {
                textView.text = textView.context.resources.getString(R.string.per_i_primi_n_mesi, discount.maxRepetition.toString())
            }
        } ?: run {
            textView.text = ""
        }
    } catch (_: Throwable) { }
}

/** The traffic details header's icon for the listed traffic type (binding of traffic_detail_header_layout). */
@BindingAdapter("trafficIcon")
fun setTrafficIcon(view: ImageView, type: usage.UsageCategory?) {
    // A null or unknown category clears the image rather than keeping the icon set by an earlier
    // binding.
    when (type) {
        usage.UsageCategory.DATA -> view.setImageResource(R.drawable.ic_data)
        usage.UsageCategory.SMS -> view.setImageResource(R.drawable.ic_contact_message)
        usage.UsageCategory.CALL -> view.setImageResource(R.drawable.icons_phone_ringing)
        else -> view.setImageDrawable(null)
    }
}

/**
 * Both dates are printed as dd/MM/yyyy. When toDate falls on today's day of year and year, the
 * labels become "Da" and "oggi"; otherwise they are "Dal" and the printed end date.
 * details_from_to_date receives the from-label, the to-label and then the start date, so its
 * placeholders must expect that order. A null date leaves the text as is.
 */
@BindingAdapter(value = ["fromDate", "toDate"], requireAll = true)
fun setDateRange(textView: TextView, fromDate: Date?, toDate: Date?) {
    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    if (fromDate != null && toDate != null) {
        val calFrom = simpleDateFormat.format(fromDate)
        val calTo = simpleDateFormat.format(toDate)

        val calendarToDate = GregorianCalendar(Locale.getDefault())
        calendarToDate.time = toDate
        val currentToDate = GregorianCalendar(Locale.getDefault())
        currentToDate.time = Date()

        val dayDiff = calendarToDate.get(Calendar.DAY_OF_YEAR) == currentToDate.get(Calendar.DAY_OF_YEAR)
        val yearDiff = calendarToDate.get(Calendar.YEAR) == currentToDate.get(Calendar.YEAR)

        val isSameDay = (dayDiff && yearDiff)

        val fromLabel = if (isSameDay) "Da" else "Dal"
        val toLabel = if (isSameDay) "oggi" else calTo

        val labelForAllDays = textView.context.getString(R.string.details_from_to_date)
        val text = String.format(labelForAllDays, fromLabel, toLabel, calFrom)
        textView.text = Html.fromHtml(text)
    }
}

/**
 * Every alarm uses one fixed color. colorDefault must be a string that Color.parseColor accepts,
 * or the call throws IllegalArgumentException.
 */
fun setAlarmTextColor(textView: TextView, isSet: Boolean, colorDefault: String) {
    textView.setTextColor(if (isSet) Color.parseColor("#bc4a89") else Color.parseColor(colorDefault))
}

/**
 * Bolds the renewal date inside detail_renewal_formatted_label by finding where the date text
 * appears. If the date is not found, the text is not updated. An empty date matches at index 0 and
 * gives a zero-length span.
 */
@BindingAdapter("renewalTariffPlan")
fun setRenewalTariffPlan(textView: TextView, offerItem: DashboardOffer?) {
    offerItem ?: return
    val option = offerItem.asPlan()?.option
    val renewalDate = formatDate(option?.renewalDate)
    val context = textView.context
    val label = context.getString(R.string.detail_renewal_formatted_label, renewalDate)

    val start = label.indexOf(renewalDate)
    val end = start + renewalDate.length

    if (start != -1 && end != -1) {
        val sb = SpannableString(label)
        sb.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        textView.text = sb
    }
}

/**
 * Scans every insight, and each DATA insight in the NATIONAL group overwrites the text, so the
 * last one wins. Unlimited shows the fixed word; otherwise the text is formatGb of nominal
 * truncated to Long.
 */
@BindingAdapter("valorizeGiga")
fun setGigaValue(textView: TextView, insights: List<ChangeOrderInsight>?) {
    insights ?: return
    try {
        insights.forEach { insight ->
            if (insight.type.equals("DATA", true) && insight.group.equals("NATIONAL", true)) {

                if (insight.unlimited == true) {
                    textView.text = "Illimitati"
                } else {
                    textView.text = formatGb(insight.nominal.toLong())
                }

            }
        }
    } catch (_: Throwable) { }
}


/**
 * Uses only the absolute value of the first debt, passed to novsc_debt_activation_amount. A null
 * or empty list leaves the text.
 */
@BindingAdapter("userDebt")
fun setUserDebt(textView: TextView, debts: List<Debt>?) {
    if (!debts.isNullOrEmpty()) {
        val debtValue = abs(debts[0].value.toDouble())
        val debtValueString = textView.context.getString(R.string.novsc_debt_activation_amount, debtValue)
        textView.text = debtValueString
    }
}


/**
 * Matches insights the same way as setGigaValue. Unlimited uses the unlimited resource; otherwise
 * details_total_giga is filled with the formatted size and passed through toSpanned.
 */
@BindingAdapter("valorizeGigaLabel")
fun setGigaLabel(textView: TextView, insights: List<ChangeOrderInsight>?) {
    insights ?: return
    try {
        insights.forEach { insight ->
            if (insight.type.equals("DATA", true) && insight.group.equals("NATIONAL", true)) {
                if (insight.unlimited == true) {
                    textView.text = textView.context.getText(R.string.unlimited)
                } else {
                    textView.text = TextFormatter.instance.run {
                        toSpanned(String.format(textView.context.resources.getString(R.string.details_total_giga), formatGb(insight.nominal.toLong())))
                    }
                }
            }
        }
    } catch (_: Throwable) { }
}

/**
 * Uses the first VOICE_IN insight. nominal is divided by 60 and truncated, so 3599 gives 59.
 */
@BindingAdapter("getVoiceIn")
fun setVoiceInValue(textView: TextView, insights: List<ChangeOrderInsight>?) {
    insights ?: return
    try {
        val minutes = insights.filter { it.type.equals("VOICE_IN", true) }
        if (minutes.isNotEmpty()) {
            if (minutes[0].unlimited == true) {
                textView.text = textView.context.resources.getString(R.string.detail_minutes_sms_value)
            } else {
                textView.text = (minutes[0].nominal / 60).toInt().toString()
            }
        }
    } catch (_: Throwable) { }
}

/**
 * The last DATA insight in the ROAMING group wins. There is no unlimited case here.
 */
@BindingAdapter("valorizeGigaRoaming")
fun setGigaRoamingValue(textView: TextView, insights: List<ChangeOrderInsight>?) {
    insights ?: return
    try {
        insights.forEach { insight ->
            if (insight.type.equals("DATA", true) && insight.group.equals("ROAMING", true)) {
                textView.text = formatGb(insight.nominal.toLong())
            }
        }
    } catch (_: Throwable) { }
}

/**
 * Same rule as the VOICE_IN adapter, applied to the first VOICE_OUT insight.
 */
@BindingAdapter("getVoiceOut")
fun setVoiceOutValue(textView: TextView, insights: List<ChangeOrderInsight>?) {
    insights ?: return
    try {
        val minutes = insights.filter { it.type.equals("VOICE_OUT", true) }
        if (minutes.isNotEmpty()) {
            if (minutes[0].unlimited == true) {
                textView.text = textView.context.resources.getString(R.string.detail_minutes_sms_value)
            } else {
                textView.text = (minutes[0].nominal / 60).toInt().toString()
            }
        }
    } catch (_: Throwable) { }
}

/**
 * Roaming counterpart of setGigaLabel, without the unlimited case; the last match wins.
 */
@BindingAdapter("valorizeGigaRoamingLabel")
fun setGigaRoamingLabel(textView: TextView, insights: List<ChangeOrderInsight>?) {
    insights ?: return
    try {
        insights.forEach { insight ->
            if (insight.type.equals("DATA", true) && insight.group.equals("ROAMING", true)) {
                textView.text = TextFormatter.instance.run {
                    toSpanned(String.format(textView.context.resources.getString(R.string.details_total_giga), formatGb(insight.nominal.toLong())))
                }
            }
        }
    } catch (_: Throwable) { }
}

@BindingAdapter("valorizeGigaSubLabel")
fun setGigaSubLabel(textView: TextView, insights: List<ChangeOrderInsight>?) {
    insights ?: return
    try {
        // The default label is set first, so a list with no national data still shows
        // detail_total_label. A national unlimited bundle switches the text to
        // unlimited_giga_totali.
        textView.text = textView.context.getText(R.string.detail_total_label)
        insights.forEach { insight ->
            if (insight.type.equals("DATA", true) && insight.group.equals("NATIONAL", true)) {
                if (insight.unlimited == true) {
                    textView.text = textView.context.getText(R.string.unlimited_giga_totali)
                } else {
                    textView.text = textView.context.getText(R.string.detail_total_label)
                }
            }
        }
    } catch (_: Throwable) { }
}

/**
 * Hidden only when the list is exactly one DATA insight in the ROAMING group. For non-null lists,
 * setGigaVisibility is its exact complement.
 */
@BindingAdapter("gigaMinutiSmsVisibility")
fun setGigaMinutesSmsVisibility(view: View, insights: List<ChangeOrderInsight>?) {
    insights ?: return
    try {
        if (insights.size == 1 && insights[0].type.equals("DATA", true) && insights[0].group.equals("ROAMING", true)) {
            hide(view)
        } else {
            show(view)
        }
    } catch (_: Throwable) { }
}

/**
 * The first matching branch wins. No discounts gives nuova_offerta. A limited recurring discount
 * gives the months label. A one-time discount equal to the activation cost gives
 * senza_costi_gestione. A forever recurring discount, or a one-time discount that differs from the
 * cost, gives solo_per_te. Example: a forever recurring discount plus a one-time discount equal to
 * the cost shows senza_costi_gestione, because that branch is tested first. The comparisons use
 * exact double equality.
 */
@BindingAdapter("valorizePeriodLabel")
fun setPeriodLabel(textView: TextView, offer: ChangeOrderOffer?) {
    offer ?: return
    try {
        val discountRecurring = offer.discountRecurring
        val discountOneTime = offer.discountOneTime

        val activationCost = offer.activationCost


        if (discountRecurring == null && discountOneTime == null) {
            textView.text = textView.context.resources.getString(R.string.nuova_offerta)
        } else if (discountRecurring != null && !discountRecurring.forever) {
            textView.text = textView.context.resources.getString(R.string.per_i_primi_n_mesi, discountRecurring.maxRepetition.toString())
        } else if (discountOneTime != null && discountOneTime.monetaryAmount == activationCost) {
            textView.text = textView.context.resources.getString(R.string.senza_costi_gestione)
        } else if ((discountRecurring != null && discountRecurring.forever) || (discountOneTime != null && discountOneTime.monetaryAmount != activationCost)) {
            textView.text = textView.context.resources.getString(R.string.solo_per_te)
        }
    } catch (_: Throwable) { }
}

@BindingAdapter("gigaVisibility")
fun setGigaVisibility(view: View, insights: List<ChangeOrderInsight>?) {
    insights ?: return

    try {
        if (insights.size == 1 && insights[0].type.equals("DATA", true) && insights[0].group.equals("ROAMING", true)) {
            show(view)
        } else {
            hide(view)
        }
    } catch (_: Throwable) { }
}

/**
 * Roaming add-ons are priced by tokenFee; a null fee throws, and the catch leaves the text. Other
 * types use amount minus the recurring discount. The fraction is rounded to cents, padded to two
 * digits and placed in label_price_dec.
 */
@BindingAdapter("valorizeRecurringCostValueDec")
fun setRecurringCostDecimal(textView: TextView, addOn: ChangeOrderOffer?) {
    addOn ?: return

    try {
        var price = 0.0
        if (addOn.addOnType == OrderType.ROAMING) {
            price = addOn.tokenFee!!
        } else {
            price = addOn.amount
            addOn.discountRecurring?.let { discount ->
                price -= discount.monetaryAmount
            }
        }

        var money = BigDecimal(price)
        money = money.setScale(2, RoundingMode.HALF_EVEN)
        var decimal = money.toDouble().splitDecimal().second
        if (decimal.length < 2) decimal += "0"

        textView.text = textView.context.resources.getString(R.string.label_price_dec, decimal)

    } catch (_: Throwable) { }
}

/**
 * true hides the view and false shows it; an exception also hides it.
 */
@BindingAdapter("goneOrShow")
fun setGoneOrShow(view: View, value: Boolean) {
    try {
        if (value == true) {
            hide(view)
        } else {
            show(view)
        }
    } catch (_: Throwable) {
        hide(view)
    }

}

/**
 * The discounted price is rounded to cents before its integer part is taken. A difference such as
 * 7.999999999999999 becomes 8.00 and shows 8, not 7.
 */
@BindingAdapter("valorizeRecurringCostoValueInt")
fun setRecurringCostInteger(textView: TextView, addOn: ChangeOrderOffer?) {
    addOn ?: return

    try {
        var price = 0.0
        if (addOn.addOnType == OrderType.ROAMING) {
            price = addOn.tokenFee!!
        } else {
            price = addOn.amount
            addOn.discountRecurring?.let { discount ->
                var money = BigDecimal(price - discount.monetaryAmount)
                money = money.setScale(2, RoundingMode.HALF_EVEN)
                price = money.toDouble()
            }
        }
        textView.text = price.splitDecimal().first

    } catch (_: Throwable) { }
}

/**
 * If any category blocked by the profile is in the given list, the text uses app_text_color and no
 * compound drawables. Otherwise it uses button_second_color with notice_icon on the right. Nothing
 * changes when either input is null.
 */
@BindingAdapter(value = ["hasActiveProtection", "categories"], requireAll = true)
fun setProtectionCategoryColor(textView: TextView, protectionProfile: ProtectionProfile?, categoriesBlockedType: List<ProtectionCategory>?) {
    categoriesBlockedType?.let {
        protectionProfile?.let {
            val check = protectionProfile.getBlockedCategories().any { categoriesBlockedType.contains(it) }
            if (check) {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.app_text_color))
                textView.setCompoundDrawables(null, null, null, null)
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.button_second_color))
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.notice_icon, 0)
            }
        }
    }
}

/**
 * Passes the net recurring price, rounded to cents, to formatAmount and appends the euro sign.
 * Roaming uses tokenFee without any discount.
 */
@BindingAdapter("valorizeRecurringCostoValueRiepilogo")
fun setRecurringCostSummary(textView: TextView, addOn: ChangeOrderOffer?) {
    addOn ?: return

    try {
        var price = 0.0
        if (addOn.addOnType == OrderType.ROAMING) {
            price = addOn.tokenFee!!
        } else {
            price = addOn.amount
            addOn.discountRecurring?.let { discount ->
                var money = BigDecimal(price - discount.monetaryAmount)
                money = money.setScale(2, RoundingMode.HALF_EVEN)
                price = money.toDouble()
            }
        }
        textView.text = TextFormatter.instance.run { formatAmount(price) + "€" }
    } catch (_: Throwable) { }
}

/**
 * Uses the recurring amount without any discount, split into integer and fraction the same way as
 * setActivationValueDouble.
 */
@BindingAdapter(value = ["valorizeRecurringValueDouble", "textLabel"], requireAll = true)
fun setRecurringValueDouble(textView: TextView, addOn: ChangeOrderOffer?, label: String) {
    addOn ?: return

    try {
        val price = addOn.amount
        var money = BigDecimal(price)
        money = money.setScale(2, RoundingMode.HALF_EVEN)
        var decimal = money.toDouble().splitDecimal().second
        if (decimal.length < 2) decimal += "0"
        var price2 = money.toDouble().splitDecimal().first
        price2 += TextFormatter.instance.run { toSpanned(String.format(label, decimal)) }

        textView.text = price2
    } catch (_: Throwable) { }
}

/**
 * Visible when the activation cost is non-zero and not fully cancelled by the one-time discount. A
 * cost of 5.0 with a 5.0 discount hides the view; with a 2.0 discount it shows.
 */
@BindingAdapter("activationCostAddonVisibility")
fun setActivationCostAddonVisibility(view: View, addOn: ChangeOrderOffer?) {
    addOn ?: return
    try {
        val discountOneTime = addOn.discountOneTime
        if ((addOn.activationCost != 0.0) && (discountOneTime == null || (addOn.activationCost - discountOneTime.monetaryAmount != 0.0))) {
            show(view)
        } else {
            hide(view)
        }
    } catch (_: Throwable) { }
}

/**
 * Shown only for a plain VOICE entry when neither VOICE_IN nor VOICE_OUT is present.
 */
@BindingAdapter("hasVoice")
fun setHasVoiceVisibility(textView: AppCompatTextView, insights: List<ChangeOrderInsight>?) {
    insights ?: return

    try {
        val voiceIn = insights.any { it.type.equals("VOICE_IN", true) }
        val voiceOut = insights.any { it.type.equals("VOICE_OUT", true) }
        val voice = insights.any { it.type.equals("VOICE", true) }

        if ((!voiceIn && !voiceOut) && voice) {
            show(textView)
        } else {
            hide(textView)
        }
    } catch (_: Throwable) { }
}

/**
 * A forever discount shows solo_per_te. A single repetition that brings the amount to exactly
 * zero, such as 4.99 minus 4.99, shows grats_primo_mese. Any other limited discount shows the
 * months label. No recurring discount shows attivala_subito.
 */
@BindingAdapter("valorizeSecurityAddOnPeriodLabel")
fun setSecurityAddOnPeriodLabel(textView: TextView, addon: ChangeOrderOffer?) {
    addon ?: return
    try {
        val periodDiscount = addon.discountRecurring

        periodDiscount?.let { discount ->
            val totalRecurring = addon.amount - discount.monetaryAmount

            if (discount.forever) {
                textView.text = textView.context.resources.getString(R.string.solo_per_te)
            } else if (discount.maxRepetition == 1 && totalRecurring == 0.0) {
                textView.text = textView.context.resources.getString(R.string.grats_primo_mese)
            } else {
                textView.text = textView.context.resources.getString(R.string.per_i_primi_n_mesi, discount.maxRepetition.toString())
            }
        } ?: run {
            textView.text = textView.context.resources.getString(R.string.attivala_subito)
        }
    } catch (_: Throwable) { }
}

/**
 * Shown when the cost is non-zero, is not fully cancelled by the one-time discount, and either a
 * one-time discount exists or there is no recurring discount on a positive cost. Examples: cost 10
 * with only a recurring discount hides; cost 10 with a one-time discount of 3 shows; cost 10 with
 * no discounts shows.
 */
@BindingAdapter("activationCostVisibility")
fun setActivationCostVisibility(view: View, addOn: ChangeOrderOffer?) {
    addOn ?: return
    try {
        val discountOneTime = addOn.discountOneTime
        val discountRecurring = addOn.discountRecurring

        val voiceCostActive = (discountOneTime == null || (addOn.activationCost - discountOneTime.monetaryAmount != 0.0))
        val voiceCostNotActive = (discountOneTime != null)
        val voiceCost = addOn.activationCost // importo
        val multiplePeriods = (discountRecurring != null && voiceCost > 0.0)

        if (voiceCost != 0.0 && voiceCostActive && (voiceCostNotActive || !multiplePeriods)) {
            show(view)
        } else {
            hide(view)
        }
    } catch (_: Throwable) { }
}

/**
 * Shown only when both VOICE_IN and VOICE_OUT exist and there is no plain VOICE.
 * setHasVoiceVisibility covers the plain VOICE case.
 */
@BindingAdapter("hasVoiceInVoiceOut")
fun setVoiceInOutVisibility(linearLayout: LinearLayout, insights: List<ChangeOrderInsight>?) {
    insights ?: return
    try {
        val voiceIn = insights.any { it.type.equals("VOICE_IN", true) }
        val voiceOut = insights.any { it.type.equals("VOICE_OUT", true) }
        val voice = insights.any { it.type.equals("VOICE", true) }


        if (voiceIn && voiceOut && !voice) {
            show(linearLayout)
        } else {
            hide(linearLayout)
        }
    } catch (_: Throwable) { }
}

/**
 * The total is the activation cost minus the one-time discount, plus the recurring price. The
 * recurring price is tokenFee for roaming, or amount minus the recurring discount rounded to
 * cents. Example: an activation of 5 fully discounted, plus an amount of 9.99 with a discount of
 * 2, passes 7.99 to formatAmount.
 */
@BindingAdapter("valorizeTotalCostRiepilogo")
fun setTotalCostSummary(textView: TextView, addOn: ChangeOrderOffer?) {
    addOn ?: return

    try {
        var price = addOn.activationCost

        var recurringPrice = 0.0
        if (addOn.addOnType == OrderType.ROAMING) {
            recurringPrice = addOn.tokenFee!!
        } else {
            recurringPrice = addOn.amount
            addOn.discountRecurring?.let { discount ->
                var money = BigDecimal(recurringPrice - discount.monetaryAmount)
                money = money.setScale(2, RoundingMode.HALF_EVEN)
                recurringPrice = money.toDouble()
            }
        }

        val totalPrice = addOn.discountOneTime?.let { price - it.monetaryAmount } ?: price
        val totPrice = totalPrice + recurringPrice
        val formattedText = TextFormatter.instance.run { formatAmount(totPrice) + "€" }

        textView.text = formattedText
    } catch (_: Throwable) { }
}

/**
 * Inverse of the cost-shown test: visible when the activation cost is zero or the one-time
 * discount cancels it exactly.
 */
@BindingAdapter("activationFreeVisibility")
fun setActivationFreeVisibility(view: View, addOn: ChangeOrderOffer?) {
    addOn ?: return

    try {
        val discountOneTime = addOn.discountOneTime

        val voiceCostActive = (discountOneTime == null || (addOn.activationCost - discountOneTime.monetaryAmount != 0.0))
        val voicePriceFixed = (addOn.activationCost != 0.0)

        if (voicePriceFixed && voiceCostActive) {
            hide(view)
        } else {
            show(view)
        }
    } catch (_: Throwable) { }
}

/**
 * ACTIVE, NON_RENEWED and SUSPENDED show the view. Any other status, ACTIVE_IN_CANCELLATION
 * included, hides it.
 */
@BindingAdapter("hideActiveInCancellation")
fun setHideIfActiveInCancellation(view: View, addOn: Option?) {
    addOn ?: return
    try {
        val status = addOn.getStatus()

        if (status == SubscriptionStatus.ACTIVE || status == SubscriptionStatus.NON_RENEWED ||
            status == SubscriptionStatus.SUSPENDED) {
            show(view)
        } else {
            hide(view)
        }
    } catch (_: Throwable) { }
}

/**
 * When hasPositiveBalance is false, the text is cleared and made invisible, which keeps its layout
 * space. Otherwise the activation cost plus amount (or, for roaming, tokenFee with 0 when null) is
 * rounded to cents, with no discount subtracted. Double.toString prints the result, so 12.5
 * appears as "12.5€".
 */
@BindingAdapter("valorizeTotalCostRiepilogoObl")
fun setTotalCostObligatory(textView: TextView, addOn: ChangeOrderOffer?) {
    addOn ?: return

    try {
        if (!addOn.hasPositiveBalance()) {
            textView.text = ""
            setInvisible(textView)
        } else {
            show(textView)
            var price = addOn.amount
            var recurringPrice = 0.0
            if (addOn.addOnType == OrderType.ROAMING) {
                recurringPrice = addOn.tokenFee ?: 0.0
            } else {
                recurringPrice = price
            }

            var totPrice = addOn.activationCost + recurringPrice
            var money = BigDecimal(totPrice)
            money = money.setScale(2, RoundingMode.HALF_EVEN)
            totPrice = money.toDouble()

            textView.text = "${totPrice}€"
        }
    } catch (_: Throwable) { }
}

/**
 * Shown when a one-time discount exists and its amount is positive.
 */
@BindingAdapter("activationStrikeCostSummaryVisibility")
fun setStrikeCostSummaryVisibility(view: View, addOn: ChangeOrderOffer?) {
    addOn ?: return
    try {
        val discountOneTime = addOn.discountOneTime

        val voiceCostActive = discountOneTime != null
        val voiceCostActive2 = (discountOneTime != null && discountOneTime.monetaryAmount > 0.0)

        if (voiceCostActive && voiceCostActive2) {
            show(view)
        } else {
            hide(view)
        }
    } catch (_: Throwable) { }
}

/**
 * Opposite of showIfDataOnly for a non-null list. A null list or any exception still hides the
 * view.
 */
@BindingAdapter("hideIfDataOnly")
fun setHideIfDataOnly(view: View, insights: List<ChangeOrderInsight>?) {
    try {
        insights ?: run {
            hide(view)
            return
        }
        if (insights.lacksSmsAndVoice()) {
            hide(view)
        } else {
            show(view)
        }
    } catch (_: Throwable) {
        hide(view)
    }

}

/**
 * Every path, the catch included, sets detail_total_label.
 */
@BindingAdapter("valorizeUnlimitedLabel")
fun setUnlimitedLabel(textView: TextView, isUnlimited: Boolean?) {
    try {
        if (isUnlimited == true) {
            textView.text = textView.context.getText(R.string.detail_total_label)
        } else {
            textView.text = textView.context.getText(R.string.detail_total_label)
        }
    } catch (_: Throwable) {
        textView.text = textView.context.getText(R.string.detail_total_label)
    }
}

/**
 * Shown for a partial one-time discount, meaning positive and smaller than the activation cost. A
 * discount of 4 on 10 shows; 10 on 10 hides.
 */
@BindingAdapter("activationStrikeCostVisibility")
fun setStrikeCostVisibility(view: View, addOn: ChangeOrderOffer?) {
    addOn ?: return
    try {
        val discountOneTime = addOn.discountOneTime
        if (discountOneTime != null && discountOneTime.monetaryAmount > 0.0
            && (addOn.activationCost - discountOneTime.monetaryAmount > 0.0)) {
            show(view)
        } else {
            hide(view)
        }
    } catch (_: Throwable) { }
}

/**
 * Suspended or non-renewed protection hides the view. Otherwise the view hides when the profile
 * blocks at least one category, and shows when it blocks none or the profile is null.
 */
@BindingAdapter(value = ["hideIfHasCategories", "securityStatus"], requireAll = true)
fun setCategoriesVisibility(textView: TextView, protectionProfile: ProtectionProfile?, securityStatus: SecurityStatus?) {
    securityStatus ?: return
    when (securityStatus) {
        SecurityStatus.SUSPENDED, SecurityStatus.NON_RENEWED -> hide(textView)
        else -> {
            val check = protectionProfile?.getBlockedCategories()?.size ?: 0
            if (check > 0) hide(textView) else show(textView)
        }
    }
}

/**
 * Unlimited shows the fixed word; otherwise label must hold one %s for formatGb(value). Failures
 * are only logged, and the previous text stays.
 */
@BindingAdapter(value = ["valorizeUnlimitedValue", "textLabel", "isUnlimited"], requireAll = true)
fun setUnlimitedValue(textView: TextView, value: Long, label: String, isUnlimited: Boolean?) {
    try {
        if (isUnlimited == true) {
            textView.text = "Illimitati"
        } else {
            textView.text = TextFormatter.instance.run {
                toSpanned(String.format(label, formatGb(value)))
            }
        }
    } catch (e: Throwable) {
        logDebug(label, "DDDD")
    }
}

/**
 * Decides per view by its id. For ONESHOT, RECURRING and ROAMING, only the view whose id is
 * fl_addon_standard, fl_addon_recurring or fl_addon_travel respectively is shown, and any other id
 * is hidden. A null type hides the view; other types leave it unchanged.
 */
@BindingAdapter("addOnVisibility")
fun setAddOnVisibility(view: View, addon: ChangeOrderOffer?) {
    addon ?: return
    try {
        when (addon.addOnType) {
            OrderType.ONESHOT -> {
                if (view.id == R.id.fl_addon_standard) {
                    show(view)
                } else {
                    hide(view)
                }
            }
            OrderType.RECURRING -> {
                if (view.id == R.id.fl_addon_recurring) {
                    show(view)
                } else {
                    hide(view)
                }
            }
            OrderType.ROAMING -> {
                if (view.id == R.id.fl_addon_travel) {
                    show(view)
                } else {
                    hide(view)
                }
            }
            null -> {
                hide(view)
            }
            else -> Unit
        }
    } catch (_: Throwable) { }
}

/**
 * When at least one value is positive, every item becomes a slice, zeros included, and colors are
 * resolved from each item's color resource in the same order, so slice i gets color i. When no
 * value is positive, a single placeholder slice of 1 in the no-data color keeps the ring drawn.
 * Slice values are not drawn, and slices are separated by 2 dp.
 */
fun buildPieChartData(value: List<PieChartItemData>, context: Context): PieData {
    val dataSet = PieDataSet(arrayListOf(), "")

    if (value.any { it.value > 0f }) {
        value.forEach {
            dataSet.addEntry(PieEntry(it.value, ""))
        }
        dataSet.setColors(value.map {
            ContextCompat.getColor(context, it.color)
        })
    } else {
        dataSet.addEntry(PieEntry(1f, ""))
        dataSet.setColors(ContextCompat.getColor(context, R.color.veryprotetti_nodata_charts))
    }

    dataSet.setDrawValues(false)
    dataSet.setSliceSpace(2f)
    return PieData(dataSet)
}

/**
 * label needs one %s for the formatGb text. Failures are only logged.
 */
@BindingAdapter(value = ["valorizeValue", "textLabel"], requireAll = true)
fun setValueText(textView: TextView, value: Long, label: String) {
    try {
        textView.text = TextFormatter.instance.run {
            toSpanned(String.format(label, formatGb(value)))
        }
    } catch (e: Throwable) {
        logDebug(label, "DDDD")
    }
}

/**
 * Changes only the alpha, dimming to 0.2 when false; the enabled state is not touched.
 */
@BindingAdapter(value = ["alphaEnabled"])
fun setAlphaEnabled(view: AppCompatTextView, value: Boolean) {
    if (value) {
        view.alpha = 1f
    } else {
        view.alpha = 0.2f
    }
}

@BindingAdapter("initLineChart")
fun setLineChartData(lineChart: LineChart, value: ReportVeryProtettiFragment.VeryChartData?) {
    value?.let {
        // The data is built first because configureLineChart needs its xMax, which equals the item
        // count since points sit at x = 1..n. An unset range falls back to PeriodType.MONTH. The
        // chart is then redrawn, relaid out and told its data changed.
        val lineData = buildLineData(lineChart.context, it.type, it.items)
        configureLineChart(lineChart.context, lineChart, lineData, it.type, it.startDate, lineData.xMax, it.changeValue, it.range.value ?: PeriodType.MONTH)
        lineChart.invalidate()
        lineChart.requestLayout()
        lineChart.notifyDataSetChanged()
    }
}

@BindingAdapter("visibilityAccordion")
fun setAccordionVisibility(view: ImageView, debitsCreditsRecharges: DebitsCreditsRecharges?) {
    debitsCreditsRecharges?.let {
        // Visible when a discounted amount exists and differs from amountValue. Otherwise the view
        // is INVISIBLE, so the row keeps its width.
        if (debitsCreditsRecharges.discountedAmount != null && debitsCreditsRecharges.discountedAmount != debitsCreditsRecharges.amountValue) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }
    } ?: run {
        view.visibility = View.INVISIBLE
    }
}

@BindingAdapter("arrowDirection")
fun setArrowDirection(view: ImageView, isExpanded: Boolean?) {
    // A null value leaves the current arrow.
    isExpanded?.let {
        if (it) {
            view.setImageResource(R.drawable.ic_arrow_up_24)
        } else {
            view.setImageResource(R.drawable.ic_arrow_down_24)
        }
    }
}

/**
 * Applies fixed styling, then sets up the x axis. Limits of 0.5 and max + 0.5 put the points at
 * 1..max, half a unit from either edge. The formatter turns positions into dates counted from
 * startDate for the range. The minimum visible span is max clamped to 1..7, so 30 points show 7 at
 * a time and 3 points show all 3. With more than 5 points, the view scrolls to the last one.
 */
fun configureLineChart(
    context: Context,
    lineChart: LineChart,
    lineData: LineData,
    type: ReportVeryProtettiFragment.VeryProtettiType,
    startDate: Date,
    max: Float,
    changeValue: (Entry?) -> Unit,
    range: PeriodType,
) {
    lineChart.axisLeft.isEnabled = false
    lineChart.legend.isEnabled = false
    lineChart.setPinchZoom(false)
    lineChart.description.isEnabled = false
    lineChart.setExtraTopOffset(10f)
    lineChart.setExtraBottomOffset(10f)
    lineChart.setMinOffset(0f)
    lineChart.axisRight.setAxisMinimum(0f)
    lineChart.axisLeft.setAxisMinimum(0f)
    lineChart.setScaleEnabled(false)
    lineChart.axisRight.apply {
        setDrawAxisLine(false)
        setDrawGridLines(false)
        setDrawLabels(false)
        setAxisMinimum(0f)
        setGranularity(1f)
    }

    lineChart.xAxis.apply {
        setDrawGridLinesBehindData(false)
        position = XAxis.XAxisPosition.BOTTOM
        enableGridDashedLine(10f, 10f, 10f)
        valueFormatter = ReportVeryProtettiFragment.DateAxisFormatter(startDate, max, range)
        setAxisMaximum((max + 0.5).toFloat())
        setAxisMinimum(0.5f)
    }
    lineChart.setVisibleXRangeMaximum(1f)
    lineChart.setVisibleXRangeMinimum(Math.max(1f, Math.min(7f, max)))
    lineChart.xAxis.apply {
        setDrawAxisLine(false)
        setGranularity(1f)
        setCenterAxisLabels(false)
        setTextSize(12f)
        setTextColor(ContextCompat.getColor(context, R.color.chart_text_color))
    }

    lineChart.data = lineData

    // The selection handler reports selected entries through changeValue. highlightValues(null)
    // clears any earlier selection once the new data is in place.
    val onChartValueSelectedListener =
        ReportVeryProtettiFragment.ChartSelectionHandler(context, type, lineChart, lineData, changeValue)
    lineChart.setOnChartValueSelectedListener(onChartValueSelectedListener)
    lineChart.highlightValues(null)

    if (max > 5f) lineChart.moveViewToX(max)
}

@BindingAdapter(value = ["buttonFormattedText", "value", "unit"], requireAll = true)
fun setButtonFormattedText(view: Button, stringToFormat: String, value: Double?, unit: String) {
    // A null or zero value fills both slots with empty strings. Otherwise the value is truncated,
    // so 12.7 passes "12" followed by the unit.
    view.text = if (value == null || value == 0.0) {
        String.format(stringToFormat, "", "")
    } else {
        String.format(stringToFormat, value.toInt().toString(), unit)
    }
}

/**
 * Item i becomes the point (i + 1, value), matching the x axis that starts at 0.5. Each entry
 * carries type.circleEmptyRes as its icon, which setDrawIcons(true) draws while circles are off.
 * The bezier line is filled with the type's gradient and highlighted with a 40-wide line.
 */
fun buildLineData(
    context: Context,
    type: ReportVeryProtettiFragment.VeryProtettiType,
    list: List<Long>
): LineData {
    val entries = ArrayList<Entry>()
    list.forEachIndexed { index, value ->
        entries.add(Entry((index + 1).toFloat(), value.toFloat(), ContextCompat.getDrawable(context, type.circleEmptyRes)))
    }

    val dataSet = LineDataSet(entries, "").apply {
        mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        setLineWidth(2f)
        setColor(ContextCompat.getColor(context, type.colorRes))
        setHighlightEnabled(true)
        setHighlightLineWidth(40f)
        fillDrawable = ContextCompat.getDrawable(context, type.fillGradientRes)
        setHighLightColor(ContextCompat.getColor(context, R.color.highlightLineChart))
        setDrawFilled(true)
        setDrawValues(false)
        setDrawHorizontalHighlightIndicator(false)
        setDrawCircleHole(false)
        setDrawCircles(false)
        setDrawIcons(true)
    }

    return LineData(dataSet)
}

/**
 * Shows the saved amount: the absolute value of amountValue minus discountedAmount, where a
 * missing discount counts as 0. For example, 10.0 and 7.5 print "€ 2,50".
 */
@BindingAdapter("checkDiscount")
@SuppressLint("SetTextI18n")
fun setCheckDiscount(view: TextView, debitsCreditsRecharges: DebitsCreditsRecharges?) {
    debitsCreditsRecharges?.let {
        val priceValue = debitsCreditsRecharges.discountedAmount ?: 0.toDouble()
        val textPrice = BigDecimal(
            Math.abs(debitsCreditsRecharges.amountValue - priceValue))
            .setScale(2, RoundingMode.HALF_EVEN)
        view.text = "\u20ac $textPrice".replace(".", ",")
    }
}

@BindingAdapter("initPieChart")
fun setPieChartData(pieChart: PieChart, value: MutableLiveData<List<PieChartItemData>>?) {
    // A null LiveData or an unset value becomes an empty list, which buildPieChartData draws as
    // the placeholder slice.
    val data = buildPieChartData(value?.value ?: emptyList(), pieChart.context)
    configurePieChart(pieChart, data)
    pieChart.invalidate()
    pieChart.notifyDataSetChanged()
}

@BindingAdapter("checkMainOfferDiscount")
fun setMainOfferDiscountCheck(textView: TextView, restartableProduct: MutableLiveData<RestartableProduct>?) {
    // Visible when the recurring discount has an amount; otherwise INVISIBLE.
    restartableProduct?.value?.discountRecurring?.monetaryAmount?.let {
        show(textView)
    } ?: setInvisible(textView)
}

/**
 * Builds a donut with a white hole at 70% of the radius. Entry labels, legend, rotation and touch
 * are all turned off, so the chart only displays and takes no clicks.
 */
fun configurePieChart(chart: PieChart, data: PieData) {
    chart.data = data
    chart.description.isEnabled = false

    chart.isDrawHoleEnabled = true
    chart.setHoleColor(ContextCompat.getColor(chart.context, R.color.white))

    chart.holeRadius = 70f

    chart.setDrawEntryLabels(false)
    chart.setDrawCenterText(false)
    chart.setDrawRoundedSlices(false)


    var l = chart.legend
    l.isEnabled = false
    l.setDrawInside(false)

    chart.rotationAngle = 0f
    chart.setRotationEnabled(false)
    chart.elevation = 12f
    chart.isClickable = false
    chart.setRotationEnabled(false)
    chart.setTouchEnabled(false)
}

@BindingAdapter("isEnabled")
fun setEnabledState(view: AppCompatButton, value: Boolean) {
    // Only the background and alpha change here; the button's enabled flag is not set.
    try {
        if (value) {
            view.background = ContextCompat.getDrawable(view.context, R.drawable.button_bg)
            view.alpha = 1f
        } else {
            view.background = ContextCompat.getDrawable(view.context, R.drawable.button_bg_disabled)
            view.alpha = 0.3f
        }
    } catch (_: Throwable) { }
}

/**
 * Suspended or non-renewed status hides the view. Otherwise countActive is 3 minus the blocked
 * count, capped at 3: 1 blocked gives "2/3 …", and 3 or more gives 0 and GONE. With none blocked,
 * the view is INVISIBLE while the text still reads 3/3. A count of exactly 1 uses the other word
 * ending.
 */
@BindingAdapter(value = ["countActiveProtection", "securityStatus"], requireAll = true)
fun setActiveProtectionCount(textView: TextView, protectionProfile: ProtectionProfile?, securityStatus: SecurityStatus?) {
    securityStatus ?: return
    when (securityStatus) {
        SecurityStatus.SUSPENDED, SecurityStatus.NON_RENEWED -> hide(textView)
        else -> {
            val check = protectionProfile?.getBlockedCategories()?.size ?: 0
            if (check > 0) show(textView) else setInvisible(textView)
            val countActive = 3 - min(protectionProfile?.getBlockedCategories()?.count() ?: 0, 3)
            if (countActive == 0) textView.visibility = View.GONE
            if (countActive == 1) protectionProfile?.let { textView.text = "${countActive}/3 filtri disattivo" }
            else protectionProfile?.let { textView.text = "${countActive}/3 filtri disattivi" }
        }
    }
}


@BindingAdapter("labelFont")
fun setLabelFont(textView: TextView, style: String?) {
    // Any style other than "regular", null included, gets the bold font. Each call loads the
    // typeface from assets again.
    if (style == "regular") {
        textView.typeface = Typeface.createFromAsset(textView.context.assets, "fonts/nunito_sans_regular.ttf")
    } else {
        textView.typeface = Typeface.createFromAsset(textView.context.assets, "fonts/nunito_sans_bold.ttf")
    }
}

@BindingAdapter("countSecurity")
fun setSecurityCount(textView: TextView, count: Long?) {
    // A null count shows "0". Counts above 999 use thousands with one decimal, as setStatsValue
    // does, but 0 prints as "0" rather than "--".
    if (count == null) {
        textView.text = "0"
    } else {
        textView.text = when {
            count > 999L -> String.format("%.1fk", count / 1000.0)
            else -> count.toString()
        }
    }
}

@BindingAdapter("dataInsight")
fun setDataInsightSeekBar(seekBar: SeekBar, data: DataInsight?) {
    val availableAmount = data?.available?.toInt() ?: 0
    val totalAmount = data?.total?.toInt() ?: 0

    // Available at or below a fifth of the total gets sms_custom_seekbar; otherwise
    // voice_custom_seekbar. totalAmount / 100 is integer division, so a total of 1000 sets the
    // threshold at 200.
    val progressDrawable = if (availableAmount <= (totalAmount / 100 * 20f)) {
        ContextCompat.getDrawable(seekBar.context, R.drawable.sms_custom_seekbar)
    } else {
        ContextCompat.getDrawable(seekBar.context, R.drawable.voice_custom_seekbar)
    }
    seekBar.progressDrawable = progressDrawable
    // max is set before progress because ProgressBar clamps progress to its current max.
    seekBar.max = totalAmount
    seekBar.progress = availableAmount
}


@BindingAdapter(value = ["moneyToLabel", "labelToFormat", "isData"], requireAll = true)
fun setMoneyLabel(view: TextView, money: Double, stringText: String, isData: Boolean?) {
    // Rounds to cents first, so 3.456 becomes 3.46. An empty formatted amount blanks the text, and
    // data lines below 0.01 show minimum_residual_credit_string. Otherwise the label is filled,
    // passed through toSpanned, and only its plain text is kept.
    var price = (money * 100.0).roundToInt() / 100.0
    val textPrice = price.formatAmount(false)

    val priceText = when {
        textPrice.isEmpty() -> ""
        price < 0.01 && isData == true -> view.context.getString(R.string.minimum_residual_credit_string)
        else -> {
            val formattedText = String.format(stringText, textPrice)
            TextFormatter.instance.toSpanned(formattedText).toString()
        }
    }

    view.text = priceText
}


@BindingAdapter(value = ["counterType", "dataInsight"], requireAll = true)
fun setCounterLabel(view: TextView, type: ServiceType, data: DataInsight?) {
    val isVoice = (type == ServiceType.VOICE)
    val labelResId = if (isVoice) R.string.dashboard_counter_voice else R.string.dashboard_counter_sms
    var availableAmount = data?.available?.toInt() ?: 0
    var totalAmount = data?.total?.toInt() ?: 0
    // Voice counters are divided by 60 with integer division, so 3600 available shows 60; SMS
    // counts are used as given. The resource string needs two integer placeholders.
    if (isVoice) {
        availableAmount = availableAmount / 60
        totalAmount = totalAmount / 60
    }
    view.text = String.format(view.context.getString(labelResId), availableAmount, totalAmount)
}

@BindingAdapter("creditAmount")
fun setCreditAmount(view: TextView, debitsCreditsRecharges: DebitsCreditsRecharges?) {
    // Uses Double.toString with the dot turned into a comma. When the comma is second to last, one
    // zero is added, so 5.5 gives "€ 5,50" and 5.0 gives "€ 5,00". A null item shows "€ 0,00".
    var value = "\u20ac ${(debitsCreditsRecharges?.amountValue ?: 0.0).toString().replace(".", ",")}"
    view.text = if (value[value.length - 2] == ',') "${value}0" else value
}

@BindingAdapter("creditCardIcon")
fun setCreditCardIcon(view: ImageView, creditCard: StoredCreditCard?) {
    // A null card shows a fixed fallback payment drawable. A card whose getCardLogoRes returns
    // null leaves the image as it was.
    if (creditCard == null) {
        view.setImageResource(R.drawable.payment_paypal)
    } else {
        creditCard.getCardLogoRes()?.let { view.setImageResource(it) }
    }
}

@BindingAdapter(value = ["progressBarCurrentValue", "progressBarMaxValue"], requireAll = true)
fun setProgressValue(progressBar: ProgressBar, currentValue: Long, totalValue: Long) {
    // The bar works in percent: max is fixed at 100, and getProgressPercent supplies the value.
    progressBar.max = 100
    progressBar.progress = getProgressPercent(currentValue, totalValue)
}


/**
 * Same low-credit rule as isLowCreditNearRenewal, applied to a raw renewal date converted by
 * formatDate. The alarm color is used when the renewal is at most 2 days away and credit is below
 * cost. An empty date returns before any color is set.
 */
@BindingAdapter(value = ["creditColor", "renewalDate", "cost"], requireAll = true)
fun setCreditColor(textView: TextView, credit: Double, renewalDate: String?, cost: Double) {
    if (renewalDate.isNullOrEmpty()) return

    val apiFormatRenewalDate = formatDate(renewalDate)

    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    val todayDate = Calendar.getInstance().time
    val apiParsedRenewalDate = simpleDateFormat.parse(apiFormatRenewalDate)

    val daysReaming = todayDate.daysBetween(apiParsedRenewalDate)
    val isAlarm = daysReaming != null && daysReaming <= 2 && credit < cost

    setAlarmTextColor(textView, isAlarm, "#000000")

}

@BindingAdapter("recurringOfferCostVisibility")
fun setRecurringOfferCostVisibility(view: View, offer: ChangeOrderOffer?) {
    offer ?: return
    try {
        // Hidden when the activation cost is positive, there is no one-time discount and there is
        // a recurring discount. setRecurringStrikeOfferNoActivationVisibility shows exactly in
        // that case, so the two alternate.
        if ((offer.activationCost > 0.0) && (offer.discountOneTime == null) && (offer.discountRecurring != null)) {
            hide(view)
        } else {
            show(view)
        }

    } catch (_: Throwable) { }
}

@BindingAdapter(value = ["creditColorLabel", "renewalDateLabel", "costLabel"], requireAll = true)
fun setCreditColorLabel(textView: TextView, creditColorLabel: Double, renewalDate: String?, cost: Double) {
    // Same rule as setCreditColor, with a different default color.
    if (renewalDate.isNullOrEmpty()) return

    val apiFormatRenewalDate = formatDate(renewalDate)
    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    val todayDate = Calendar.getInstance().time
    val apiParsedRenewalDate = simpleDateFormat.parse(apiFormatRenewalDate)
    val daysReaming = todayDate.daysBetween(apiParsedRenewalDate)
    val isAlarm = daysReaming != null && daysReaming <= 2 && creditColorLabel < cost

    setAlarmTextColor(textView, isAlarm, "#6f6f6e")
}

@BindingAdapter("recurringOfferStrikeCostVisibility")
fun setRecurringOfferStrikeVisibility(view: View, offer: ChangeOrderOffer?) {
    offer ?: return
    try {
        // Hidden in that same case of no one-time discount; otherwise shown when the recurring
        // discount is positive.
        if ((offer.activationCost > 0.0) && (offer.discountOneTime == null) && (offer.discountRecurring != null)) {
            hide(view)
        } else if ((offer.discountRecurring != null) && (offer.discountRecurring!!.monetaryAmount > 0.0)) {
            show(view)
        } else {
            hide(view)
        }
    } catch (_: Throwable) { }
}


@BindingAdapter("creditDate")
fun setCreditDate(view: TextView, dateString: String?) {
    if (dateString.isNullOrEmpty()) {
        view.text = ""
    } else {
        try {
            // Parses yyyy-MM-dd'T'HH:mm:ss and prints day, full month name and year in upper case.
            // parse ignores any text after the seconds. Any failure shows the raw string.
            val apiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val printDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            val date = apiDateFormat.parse(dateString) ?: throw Exception()
            view.text = (printDateFormat.format(date)).uppercase(Locale.getDefault())
        } catch (_: Exception) {
            view.text = dateString
        }
    }
}

@BindingAdapter("recurringStrikeCostVisibility")
fun setRecurringStrikeVisibility(view: View, addOn: ChangeOrderOffer?) {
    addOn ?: return
    try {
        // Shown when the recurring discount is positive, whatever the activation cost.
        if ((addOn.discountRecurring != null) && (addOn.discountRecurring!!.monetaryAmount > 0.0)) {
            show(view)
        } else {
            hide(view)
        }

    } catch (_: Throwable) { }
}

@BindingAdapter("creditImage")
fun setCreditImage(view: ImageView, dcr: DebitsCreditsRecharges?) {
    dcr ?: return

    // The sign sets a first arrow, then the type overrides it. DEBITCREDIT shows the up arrow only
    // for ADJ and the down arrow for any other debit type, whatever the sign. RECHARGE shows the
    // up arrow, or the gift icon for BONUS. Other types keep the sign-based arrow.
    if (dcr.amountValue >= 0) {
        view.setImageResource(R.drawable.arrows_up_circled)
    } else {
        view.setImageResource(R.drawable.arrows_down_circled)
    }

    when (dcr.type) {
        TransactionType.DEBITCREDIT -> {
            when (dcr.debitType) {
                DebitType.ADJ -> {
                    view.setImageResource(R.drawable.arrows_up_circled)
                }
                else -> {
                    view.setImageResource(R.drawable.arrows_down_circled)
                }
            }
        }
        TransactionType.RECHARGE -> {
            view.setImageResource(R.drawable.arrows_up_circled)
            when (dcr.rechargeType) {
                RechargeType.BONUS -> {
                    view.setImageResource(R.drawable.gift_addebiti)
                }
                else -> {
                }
            }
        }
        else -> {
        }
    }
}

@BindingAdapter("recurringStrikeOfferCostNoActivationVisibility")
fun setRecurringStrikeOfferNoActivationVisibility(view: View, offer: ChangeOrderOffer?) {
    offer ?: return
    try {
        // Shown only when the activation cost is positive, with a recurring discount and no
        // one-time discount.
        if ((offer.activationCost > 0.0) && (offer.discountOneTime == null) && (offer.discountRecurring != null)) {
            show(view)
        } else {
            hide(view)
        }

    } catch (_: Throwable) { }
}

@BindingAdapter(value = ["creditItemLabel", "creditItem"], requireAll = true)
fun setCreditItemLabel(view: TextView, label: String?, dcr: DebitsCreditsRecharges?) {
    val text = label ?: ""


    dcr ?: return
    // DEBITCREDIT items show the bound label, or an empty string when it is null. RECHARGE items
    // show a fixed label, either bonus or standard. Null items and other types leave the text.
    when (dcr.type) {

        TransactionType.DEBITCREDIT -> {
            view.text = text
        }
        TransactionType.RECHARGE -> {
            when (dcr.rechargeType) {
                RechargeType.BONUS -> {
                    view.text = view.context.resources.getString(R.string.credit_bonus_static_label)
                }
                else -> {
                    view.text = view.context.resources.getString(R.string.credit_static_label)
                }
            }
        }
        else -> {
        }
    }
}

@BindingAdapter("ribbonVisibility")
fun setRibbonVisibility(view: View, offer: ChangeOrderOffer?) {
    offer ?: return
    try {
        val discountOneTime = offer.discountOneTime
        val discountRecurring = offer.discountRecurring
        // Shown when either discount has a positive amount.
        if ((discountOneTime != null) && (discountOneTime.monetaryAmount > 0.0) || ((discountRecurring != null) && (discountRecurring.monetaryAmount > 0.0))) {
            show(view)
        } else {
            hide(view)
        }
    } catch (_: Throwable) { }

}

@BindingAdapter("deactivationDate")
fun setDeactivationDate(textView: AppCompatTextView, option: Option?) {
    option ?: return
    try {
        val du = DateUtils
        // deactivationDate is parsed as yyyy-MM-dd through DateUtils and shown with toDisplayDate.
        // A null parse result or an exception leaves the text.
        val deactivate = du.parseDate(option.deactivationDate, "yyyy-MM-dd")

        deactivate?.let {
            textView.text = du.toDisplayDate(it)
        }

    } catch (_: Throwable) { }
}

@BindingAdapter(value = ["securityShield"])
fun setSecurityShieldAnimation(lottieAnimationView: LottieAnimationView, securityStatus: SecurityStatus?) {
    securityStatus ?: return

    // Three inactive statuses share one animation file, and an unmatched status keeps the current
    // animation. Each bind restarts the animation from frame 0 and repeats it Int.MAX_VALUE times.
    val animationFile = when (securityStatus) {
        SecurityStatus.NOT_ACTIVE, SecurityStatus.NON_RENEWED, SecurityStatus.ACTIVE_IN_CANCELLATION -> {
            "very_protetti_non_attiva.json"
        }
        SecurityStatus.ACTIVE -> {
            "very_protetti_attiva.json"
        }
        SecurityStatus.SUSPENDED -> {
            "very_protetti_sospesa.json"
        }
        else -> null
    }
    animationFile?.let {
        try {
            lottieAnimationView.setAnimation(it)
            lottieAnimationView.repeatCount = Int.MAX_VALUE
            lottieAnimationView.setFrame(0)
            lottieAnimationView.playAnimation()
        } catch (_: Throwable) { }
    }
}

@BindingAdapter("debitType")
fun setDebitType(view: TextView, dcr: DebitsCreditsRecharges?) {
    // Recharges hide the label. Debits show a fixed label for OS or REC and hide for any other
    // debit type. A null item or any other type leaves the view untouched.
    when (dcr?.type) {
        TransactionType.RECHARGE -> {
            hide(view)
        }
        TransactionType.DEBITCREDIT -> {
            val context = view.context ?: return
            when (dcr.debitType) {
                DebitType.OS -> {
                    view.text = context.getText(R.string.credit_debit_os_label)
                    show(view)
                }
                DebitType.REC -> {
                    view.text = context.getText(R.string.credit_debit_rec_label)
                    show(view)
                }
                else -> {
                    hide(view)
                }
            }
        }
        else -> {

        }
    }
}

@BindingAdapter("weight_voiceInOut")
fun setWeightVoiceInOut(linearLayout: LinearLayout, insights: List<ChangeOrderInsight>?) {
    insights ?: return
    try {
        // With a VOICE_IN entry, the layout wraps its content; without one, it gets weight 1 to
        // share the row. The new LayoutParams replace the old ones, so margins or gravity set
        // earlier are dropped.
        val voiceIn = insights.filter { it.type.equals("VOICE_IN", true) }
        if (voiceIn.isNotEmpty()) {
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            linearLayout.layoutParams = params
        } else {
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            linearLayout.layoutParams = params
        }
    } catch (_: Throwable) { }
}

@BindingAdapter("elevationEnabled")
fun setElevationEnabled(view: AppCompatTextView, value: Boolean) {
    try {
        // Elevation is 6 when true and 1 otherwise.
        if (value) {
            view.elevation = 6f
        } else {
            view.elevation = 1f
        }
    } catch (_: Throwable) { }
}

@BindingAdapter(value = ["addOnShieldDescription"])
fun setShieldDescription(textView: AppCompatTextView, optionItem: DashboardOffer.PlanOffer?) {
    optionItem?.let {
        try {
            // ACTIVE and ACTIVE_IN_CANCELLATION each have their own text; every other status shows
            // security_card_ricarica.
            when (optionItem.option.getStatus()) {
                SubscriptionStatus.ACTIVE -> {
                    textView.text = textView.context.getText(R.string.security_card_dispositivo_protetto)
                }
                SubscriptionStatus.ACTIVE_IN_CANCELLATION -> {
                    textView.text = textView.context.getText(R.string.security_card_in_disattivazione)
                }
                else -> {
                    textView.text = textView.context.getText(R.string.security_card_ricarica)
                }
            }
        } catch (_: Throwable) { }
    }
}

@BindingAdapter("formatPeriod")
fun setPeriodFormatted(textView: TextView, text: String?) {
    // The value is placed inside <b> tags after the fixed prefix before toSpanned runs. A null
    // value leaves the text.
    text?.let {
        textView.text = TextFormatter.instance.run {
            toSpanned("Ultimi <b>$it</b>")
        }
    }
}

@BindingAdapter("topBarTitle")
fun setTopBarTitle(view: TextView, title: String) {
    view.text = title
}

@BindingAdapter(value = ["gigaColor", "cost"], requireAll = true)
fun setGigaColor(textView: TextView, actual: Long, total: Long) {
    // The attribute named cost supplies the total, and isBelowTwentyPercent decides whether the
    // alarm color is used.
    val lowGigaAlarm = isBelowTwentyPercent(actual, total)
    setAlarmTextColor(textView, lowGigaAlarm, "#000000")
}

@BindingAdapter("hasBadge")
fun setHasBadge(view: NavigationButton, state: Boolean) {
    view.badge = state
}

/**
 * Extension form: the receiver is the bound view. The string is parsed as a double and truncated
 * to Long, so "1536.7" passes 1536 to formatBytesSafe. A null value leaves the text.
 */
@BindingAdapter("durationToGB")
fun TextView.setDurationToGb(duration: String?) {
    duration?.let {
        text = formatBytesSafe(it.toDouble().toLong())
    }
}

@BindingAdapter("longDescription")
fun setLongDescription(textView: TextView, longDescription: String?) {
    // A null description sets null text, which clears the view.
    textView.text = longDescription?.let {
        TextFormatter.instance.run {
            toSpanned(it)
        }
    }
}

@BindingAdapter("nextRenew")
fun setNextRenewText(textView: AppCompatTextView, option: Option?) {
    option?.let {
        // A fixed prefix, a line break, then the option's formatRenewalDate.
        textView.text = "Prossimo rinnovo \n${it.formatRenewalDate()}"
    }
}

@BindingAdapter("phoneNumberClear")
fun setPhoneNumberClear(view: TextView, phoneNumber: String?) {
    // A null number leaves the text; otherwise getLastTenDigits trims the number before display.
    phoneNumber ?: return
    view.text = getLastTenDigits(phoneNumber)
}
