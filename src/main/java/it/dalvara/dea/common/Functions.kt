/*
 * Gathers app-wide helpers: dialog launchers, input validators, number, byte and date formatters,
 * hashing and clipboard access. Java callers reach them through the Functions class name. The
 * dialog helpers turn string resources into text through a Context and pass it to a bottom-sheet
 * dialog. That dialog is shown at once under one of two fragment tags. These four dialogs are
 * skipped while isErrorDialogShowing finds either tag. The byte formatters build on
 * bytesToGigabytes and formatBytes, and their wrappers turn exceptions into empty strings. Dates
 * and numbers are formatted with the default locale unless a pattern or locale is passed.
 */
@file:JvmName("Functions")

package it.dalvara.dea.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import it.very.mobile.R
import it.dalvara.dea._di.applicationComponent
import it.dalvara.dea.helpers.environment.DeaEnvironment
import it.dalvara.dea.view.common.GenericBackBottomSheetDialog
import it.dalvara.dea.view.common.GenericBackErrorBottomSheetDialog
import it.dalvara.dea.view.common.GenericBackPendingBottomSheetDialog
import it.dalvara.dea.view.common.GenericErrorBottomSheetDialog
import it.dalvara.dea.view.login.errorscreen.ExitFromRegisterDialog
import it.dalvara.dea.view.mnp.ExitFromMnpDialog
import it.dalvara.windmanager.model.offers.ChangeOrderOffer
import it.dalvara.windmanager.model.topup.CreditCard
import it.dalvara.windmanager.model.topup.CreditCardNetworkType
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Reads versionName from the package info of the app's own package. Flags 0 asks for no extra
 * data.
 */
fun getAppVersionName(context: Context): String {
    return context.packageManager.getPackageInfo(context.packageName, 0).versionName
}

fun getProgressPercent(currentValue: Long, maxValue: Long): Int {
    logDebug("getCurrentProgressValue $currentValue $maxValue", "FUNCTION")
    // A zero maximum returns 0 before any division by it.
    if (maxValue == 0L) return 0
    val actualValue = currentValue.bytesToGigabytes()
    val maxItemValue = maxValue.bytesToGigabytes()

    val base = 100
    // With both values in gigabytes, 100 - (max - current) * 100 / max reduces to current / max *
    // 100. For example, 512 MiB of 1 GiB gives 100 - 0.5 * 100 / 1 = 50. A current value above the
    // maximum yields more than 100.
    val progressValue = base - ((maxItemValue - actualValue) * 100) / maxItemValue
    logDebug("getCurrentProgressValue progressValue $progressValue", "FUNCTION")

    return progressValue.roundToInt()
}

/**
 * Parses dd/MM/yyyy text. A parse failure yields null instead of throwing.
 */
fun parseItalianDate(dateToFormat: String): Date? {
    return runCatching {
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            .parse(dateToFormat)
    }.getOrNull()
}

fun String?.lastTenDigits(): String {
    val phoneNumber = this
    // Strings longer than ten characters keep only their last ten, so "+391234567890" becomes
    // "1234567890". Shorter strings come back unchanged, and null becomes an empty string.
    return if ((phoneNumber?.length ?: 0) > 10) phoneNumber?.substring(phoneNumber.length - 10, phoneNumber.length) ?: "" else phoneNumber ?: ""
}

fun showBackErrorDialog(context: Context?, fragmentManager: FragmentManager?, message: String, title: String, closeButton: String, isCancelable: Boolean) {
    // The takeIf/elvis pair returns early when context or fragmentManager is null. message only
    // carries the check, and this check is why the !! below cannot fail.
    message.takeIf { context != null && fragmentManager != null } ?: return
    // showNow adds the fragment at once under genericErrorDialogTag, so a later
    // isErrorDialogShowing call already finds it.
    if (!isErrorDialogShowing(fragmentManager)) GenericBackErrorBottomSheetDialog.newInstance(title, message, closeButton, isCancelable).showNow(
        fragmentManager!!,
        ErrorsPopupsName.genericErrorDialogTag
    )
}

/**
 * Fills message, title and close label from fixed string resources and passes them to
 * showBackErrorDialog. It does nothing without both a context and a manager.
 */
fun showServerErrorDialog(context: Context?, fragmentManager: FragmentManager?, isCancelable: Boolean = false) {
    if (context != null && fragmentManager != null) {
        showBackErrorDialog(context, fragmentManager, context.getString(R.string.generic_server_error), context.getString(R.string.app_name), context.getString(R.string.close_button_dialog), isCancelable)
    }
}

/**
 * Puts the inflated custom_toast view into a long toast, centred vertically with a y offset of
 * 100. The empty text given to makeText is never seen, because the custom view replaces it.
 */
fun showToast(context: Context?, layoutInflater: LayoutInflater, text: CharSequence) {
    val layout = layoutInflater.inflate(R.layout.custom_toast, null)
    val toastText = layout.findViewById<TextView>(R.id.txt_toast)
    toastText.text = text
    //show toast
    val toastContainer = Toast.makeText(context, "", Toast.LENGTH_LONG)
    toastContainer.setGravity(Gravity.CENTER_VERTICAL, 0, 100)
    toastContainer.view = layout
    toastContainer.show()
}

/**
 * Turns the title and button resources into text, then calls showPendingDialog.
 */
fun showPendingDialogById(context: Context?, fragmentManager: FragmentManager?, title: Int = R.string.app_name, closeButtonLabel: Int = R.string.close_button_dialog, isCancelable: Boolean = true) {
    if (context != null && fragmentManager != null) {
        showPendingDialog(context, fragmentManager, context.getString(title), context.getString(closeButtonLabel), isCancelable)
    }
}

/**
 * Does nothing when either argument is null or a dialog under either error tag is present.
 * Otherwise it adds the pending dialog under backErrorDialogTag.
 */
fun showPendingDialog(context: Context?, fragmentManager: FragmentManager?, title: String, closeButton: String, isCancelable: Boolean) {
    if (context == null || fragmentManager == null || isErrorDialogShowing(fragmentManager)) return
    GenericBackPendingBottomSheetDialog.newInstance(title, closeButton, isCancelable).showNow(
        fragmentManager,
        ErrorsPopupsName.backErrorDialogTag
    )
}

/**
 * By default it shows the generic server error, titled with the app name, with the standard close
 * label, and it cannot be cancelled.
 */
fun showBackDialogById(context: Context?, fragmentManager: FragmentManager?, message: Int = R.string.generic_server_error, title: Int = R.string.app_name, closeButtonLabel: Int = R.string.close_button_dialog, isCancelable: Boolean = false) {
    if (context != null && fragmentManager != null) {
        showBackDialog(context, fragmentManager, context.getString(message), context.getString(title), context.getString(closeButtonLabel), isCancelable)
    }
}

/**
 * Uses the same null and already-showing checks as showPendingDialog, and the same
 * backErrorDialogTag.
 */
fun showBackDialog(context: Context?, fragmentManager: FragmentManager?, message: String, title: String, closeButton: String, isCancelable: Boolean) {
    if (context == null || fragmentManager == null || isErrorDialogShowing(fragmentManager)) return
    GenericBackBottomSheetDialog.newInstance(title, message, closeButton, isCancelable).showNow(
        fragmentManager,
        ErrorsPopupsName.backErrorDialogTag
    )
}

/**
 * Turns all three resources into text and calls showErrorDialog. showServerErrorDialogById and
 * showErrorDialogById both end up here.
 */
fun showErrorDialogWithClose(context: Context?, fragmentManager: FragmentManager?, message: Int, title: Int, closeButtonLabel: Int, isCancelable: Boolean) {
    if (context != null && fragmentManager != null) {
        showErrorDialog(context, fragmentManager, context.getString(message), context.getString(title), context.getString(closeButtonLabel), isCancelable)
    }
}

fun showErrorDialogById(context: Context?, fragmentManager: FragmentManager?, message: Int = R.string.generic_server_error, title: Int = R.string.app_name, isCancelable: Boolean = false) {
    showErrorDialogWithClose(context, fragmentManager, message, title, R.string.close_button_dialog, isCancelable)
}

/**
 * Shows GenericErrorBottomSheetDialog rather than the back-error one, but under the same
 * genericErrorDialogTag as showBackErrorDialog.
 */
fun showErrorDialog(context: Context?, fragmentManager: FragmentManager?, message: String, title: String, closeButton: String, isCancelable: Boolean = false) {
    message.takeIf { context != null && fragmentManager != null } ?: return
    if (!isErrorDialogShowing(fragmentManager))
        GenericErrorBottomSheetDialog.newInstance(title, message, closeButton, isCancelable).showNow(
            fragmentManager!!,
            ErrorsPopupsName.genericErrorDialogTag
        )
}

fun showServerErrorDialogById(context: Context?, fragmentManager: FragmentManager?, isCancelable: Boolean = false) {
    showErrorDialogById(context, fragmentManager, R.string.generic_server_error, R.string.app_name, isCancelable)
}

/**
 * Maps backend SIM status codes to localized labels through the application context. A null or
 * unrecognized code gives an empty string.
 */
fun getSimStatusLabel(status: String?): String {
    return when (status) {
        "DRAFT" -> applicationComponent.context.getString(R.string.sim_draft)
        "PROCESSING_REQUEST" -> applicationComponent.context.getString(R.string.sim_processing_request)
        "IN_ACTIVATION" -> applicationComponent.context.getString(R.string.sim_in_activation)
        "ACTIVE" -> applicationComponent.context.getString(R.string.sim_active)
        "SUSPENDED" -> applicationComponent.context.getString(R.string.sim_suspended)
        "CEASED" -> applicationComponent.context.getString(R.string.sim_ceased)
        else -> ""
    }
}

fun Double.splitIntegerAndDecimals(): Pair<String, String> {
    val numberStr = this.toString()
    // Splits the Double.toString text at its first dot, so 12.5 gives ("12", "5") and 3.0 gives
    // ("3", "0").
    val integerStr = numberStr.substring(0, numberStr.indexOf("."))
    val decimalsStr = numberStr.substring(numberStr.indexOf(".")+1, numberStr.length)
    return integerStr to decimalsStr
}

fun isBelowTwentyPercent(actual: Long, total: Long): Boolean {
    return isBelowPercentage(actual, total, 20)
}

fun isBelowPercentage(actual: Long, total: Long, percentage: Int): Boolean {
    // Compares against a float threshold. With a total of 250 and 20 percent, the limit is 2.5 *
    // 20 = 50.0, so 49 is below it and 50 is not. A total of 0 makes the limit 0, so a
    // non-negative actual never counts as below.
    return actual < (total/100f*percentage)
}

/**
 * True when a fragment exists under genericErrorDialogTag or backErrorDialogTag. A null manager
 * counts as nothing showing.
 */
fun isErrorDialogShowing(fragmentManager: FragmentManager?): Boolean {
    var isShowing = false
    fragmentManager?.also {
        val fragmentError = it.findFragmentByTag(ErrorsPopupsName.genericErrorDialogTag)
        val fragmentBackError = it.findFragmentByTag(ErrorsPopupsName.backErrorDialogTag)
        logDebug("fragmentError $fragmentError", ErrorsPopupsName.dialogLogTag)
        logDebug("fragmentBackError $fragmentBackError", ErrorsPopupsName.dialogLogTag)
        isShowing =  fragmentError != null || fragmentBackError != null
    }
    return isShowing
}

fun isValidEmail(email: String): Boolean {
    // Needs a whole-string match. A local part of allowed symbols comes before the @. After it
    // comes either a bracketed dotted quad or dotted labels ending in at least two letters.
    val regex = "^[a-zA-Z0-9.!#\$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))\$"
    return Pattern.compile(regex).matcher(email).matches()
}

fun isValidMsisdn(msisdn: String): Boolean {
    // matches() needs the entire input to fit. That is either 3 plus nine digits, or 393 with any
    // number of leading plus signs plus nine digits, so "3123456789" passes.
    val regex = "(\\+*393|3)\\d{9}"
    return Pattern.compile(regex).matcher(msisdn).matches()
}

fun isValidPassword(password: String): Boolean {
    // Requires at least eight characters, only ASCII letters and digits, and at least one
    // lowercase letter, one uppercase letter and one digit. "Abcdefg1" passes and "Abcdefg!"
    // fails.
    return matchesPattern("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}\$", password)
}

fun matchesPattern(pattern: String, password: String): Boolean {
    // Regex.matches tests the whole input, not a substring.
    val regex = Regex(pattern)
    return regex.matches(password)
}

fun formatDecimal(value: Double, skipDecimal: Boolean = true): String {
    // Two decimals are kept when the value has a positive fractional part or skipDecimal is false.
    // Otherwise they are dropped, so 5.0 gives "5" while 5.25 keeps both digits, with the default
    // locale's separator.
    return if (value - value.toInt() > 0 || !skipDecimal) {
        String.format("%.2f", value)
    } else {
        value.toInt().toString()
    }
}

fun formatDouble(value: Double?, skipDecimal: Boolean = false): String? {
    return value?.let {
        // skipDecimal truncates toward zero through toInt, so 9.99 gives "9". A null value gives
        // null.
        if (skipDecimal) it.toInt().toString() else String.format("%.2f", it)
    }
}

fun formatFloat(value: Float?, skipDecimal: Boolean = false): String? {
    return value?.let {
        if (skipDecimal) it.toInt().toString() else String.format("%.2f", it)
    }
}

fun formatInteger(value: Int?): String? {
    return value?.let {
        it.toString()
    }
}

fun formatBytesOrEmpty(bytes: Long): String {
    // Any exception thrown by formatBytes becomes an empty string.
    return runCatching { bytes.toDouble().formatBytes() }
        .getOrDefault("")
}

/**
 * Convert bytes into the Appropriate size
 *
 * base number is 1024
 *
 * Returns size of converted bytes.
 */
fun Double.formatBytes(): String {
    val base = 1024
    val dm = 2
    val units = listOf("Bytes", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB")

    // Zero is handled first because ln(0) is negative infinity.
    if (this == 0.0) {
        return "0 Bytes"
    }

    // i is the floor of the base-1024 logarithm and picks the unit. For 1536 it is floor(1.058) =
    // 1, which is KB.
    val i = floor(ln(this) / ln(base.toDouble()))

    val decimalFormat = DecimalFormat("0." + "0".repeat(dm))
    // The value is divided by 1024^i and passed through its text to a Float. DecimalFormat then
    // writes exactly two decimals, so 1536 becomes "1.50 KB" with the default locale's separator.
    val value = (this / base.toDouble().pow(i)).toString().toFloat()
    val valString = decimalFormat.format(value)
    return valString + " " + units[i.toInt()]
}

/**
 * Converts the given number of bytes into gigabytes,
 * returning 0 when the value is null.
 */
fun Long?.bytesToGigabytes(): Float {
    // Divides by 1024 three times, so 1073741824 bytes give 1.0 and 536870912 give 0.5.
    return this?.toFloat()?.let {
        //1KB = 1024 bytes, 1MB = 1024KB and 1GB = 1024MB
        (it / 1024f) / 1024f / 1024f
    } ?: 0f
}

fun formatGigabytes(bytes: Long): String {
    return runCatching {
        val gb: Float = bytes.bytesToGigabytes()
        val decFormat = DecimalFormat("0.00").apply {
            // HALF_DOWN sends exact ties toward zero, so 1.125 becomes 1,12. The format uses the
            // default locale, and the trimming below looks for a comma separator.
            roundingMode = RoundingMode.HALF_DOWN
        }
        var formattedGb = decFormat.format(gb)
        // Trims zeros. "2,00" becomes "2", "2,05" keeps both digits, and "2,50" loses its last
        // digit to become "2,5".
        if (formattedGb.indexOf(",00") > 0) {
            formattedGb = formattedGb.substring(0, formattedGb.length - 3)
        } else if (formattedGb.indexOf(",0") > 0) {
            // keep both decimal digits
        } else {
            formattedGb = formattedGb.substring(0, formattedGb.length - 1)
        }
        // runCatching is inline, so this return exits formatGigabytes itself. getOrDefault only
        // supplies the empty string when something inside throws.
        return formattedGb
    }
            .getOrDefault("")
}

fun copyToClipboard(context: Context?, text: CharSequence ){
    // The system service is cast to ClipboardManager. The text is placed as plain text under an
    // empty label.
    val clipboard: ClipboardManager =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip: ClipData = ClipData.newPlainText("", text)
    clipboard.setPrimaryClip(clip)
}

fun String.hashSha256(): String? {
    return runCatching {
        val bytes = this.toByteArray()
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(bytes)
        // Each digest byte becomes two lowercase hex digits, giving 64 characters. toByteArray
        // encodes the string as UTF-8 by default.
        digest.fold("", { str, it -> str + "%02x".format(it) })
    }
            .getOrNull()
}

fun daysBetween(startDate: Date, endDate: Date?): Long? {
    // Counts whole days by integer division of the millisecond gap, which truncates toward zero. A
    // gap of 36 hours gives 1, and an end before the start gives a negative count. A null end date
    // gives null.
    return if (endDate?.time != null)
        (endDate.time - startDate.time) / (TimeUnit.DAYS.toMillis(1))
    else
        null
}

fun logDebug(message: String, logTag: String = "DEA") {
    if (DeaEnvironment.isEnabled() && isLogEnabled) {
        // no log output is produced
    }
}

fun showExitRegisterDialog(childFragmentManager: FragmentManager?) {
    if (childFragmentManager != null) {
        // Uses the asynchronous show() under the tag "exit_process", which isErrorDialogShowing
        // does not check.
        ExitFromRegisterDialog.newInstance().show(childFragmentManager, "exit_process")
    }
}

fun showExitMnpDialog(childFragmentManager: FragmentManager?) {
    if (childFragmentManager != null) {
        ExitFromMnpDialog.newInstance().show(childFragmentManager, "exit_process")
    }
}

fun reformatDate(dataToFormat: String?, backendFormat: String = "yyyy-MM-dd", outputFormat: String = "dd/MM/yyyy"): String {
    // Null or empty input gives an empty string. Other text is parsed with backendFormat and
    // rewritten with outputFormat, which by default turns yyyy-MM-dd into dd/MM/yyyy.
    dataToFormat ?: return ""

    if(dataToFormat.isEmpty()){
        return ""
    } else {
        val parser = SimpleDateFormat(backendFormat, Locale.getDefault())
        val formatter = SimpleDateFormat(outputFormat, Locale.getDefault())
        // Text that does not fit backendFormat makes parse throw ParseException, and nothing here
        // catches it.
        return formatter.format(parser.parse(dataToFormat))
    }
}

/** The card's network logo; null for a network without one. */
fun CreditCard.getCardIconRes(): Int? = when (network) {
    CreditCardNetworkType.VISA -> R.drawable.payment_visa
    CreditCardNetworkType.MASTERCARD -> R.drawable.payment_mastercard
    CreditCardNetworkType.POSTEPAY -> R.drawable.payment_postepay
    else -> null
}

/** An add-on whose summary carries a total: one with a positive one-time or recurring discount. */
fun isObligatory(addOn: ChangeOrderOffer): Boolean =
    (addOn.discountRecurring?.monetaryAmount ?: 0.0) > 0 || (addOn.discountOneTime?.monetaryAmount ?: 0.0) > 0
