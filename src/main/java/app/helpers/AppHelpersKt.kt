/*
 * Stateless helpers for reformatting date strings, formatting amounts and byte counts, validating
 * input, and showing dialogs and custom toasts. The dialog helpers form chains: a Res variant
 * resolves string resources on the Context and passes them to its String variant. The String
 * variant returns early on a null Context or FragmentManager. It then calls hasErrorFragment and
 * shows nothing if a dialog tagged TAG_ERROR or TAG_BACK_ERROR is already present. The byte
 * helpers share bytesToGb's 1024-based scale, and logDebug prints only in test mode.
 */
package app.helpers

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import app.config2.AppConfig
import app.mnp.MnpInterruptDialog
import androidx.fragment.app.FragmentManager
import dialogs.BaseMessageDialog
import dialogs.MessageDialog
import dialogs.SimpleInfoDialog
import dialogs.TitleCloseDialog
import dialogs.TitledMessageDialog
import it.very.mobile.R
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
import login.errorscreen.RegisterInterruptDialog
import app.helpers.Tags.TAG
import app.helpers.Tags.TAG_BACK_ERROR
import app.helpers.Tags.TAG_ERROR

/**
 * Reads the versionName of this app's own package; flags 0 requests no extra package data, and the
 * result is non-null asserted.
 */
fun Context.getAppVersion(): String{
    val pm: PackageManager = getPackageManager()
    val packageName: String = getPackageName()
    val packageInfo: PackageInfo = pm.getPackageInfo(packageName, 0)
    return packageInfo.versionName!!
}

/**
 * Both values are scaled to GB first, and 100 - (total - actual) * 100 / total reduces to actual /
 * total * 100, rounded. Example: 512 MiB of 1 GiB gives 0.5 and 1.0, so 100 - 50 = 50.
 */
fun getProgressPercent(actualValue: Long, totalValue: Long): Int {
    logDebug("getCurrentProgressValue $actualValue $totalValue", "FUNCTION")

    // A zero float divisor would yield NaN, which roundToInt rejects with an exception, so 0 is
    // returned first.
    if(totalValue == 0L){
        return 0
    }

    val actualGB = bytesToGb(actualValue)
    val totalGB = bytesToGb(totalValue)

    val progressValue = 100F - ((totalGB - actualGB) * 100F / totalGB)

    logDebug("getCurrentProgressValue progressValue $progressValue", "FUNCTION")

    return progressValue.roundToInt()
}

/**
 * Parse failures become null through runCatching. SimpleDateFormat is lenient by default, so a day
 * such as 32 rolls into the next month instead of failing.
 */
fun parseDateDayFirst(dateToFormat: String): Date?{
    return runCatching {
        val currentLocale = Locale.getDefault()
        val dateFormat = "dd/MM/yyyy"
        SimpleDateFormat(dateFormat, currentLocale).parse(dateToFormat)
    }.getOrNull()

}

/**
 * A date from the server (yyyy-MM-dd, optionally followed by a time, or already dd/MM/yyyy) as
 * dd/MM/yyyy, the form parseDateDayFirst reads. Null gives ""; text in neither form is returned as is.
 */
fun normalizeDate(date: String?): String {
    // Blank text, not only null, gives an empty string.
    if (date.isNullOrBlank()) return ""
    // The ^ anchor matches only a leading yyyy-MM-dd, so any time part after it is dropped and the
    // groups are reordered to day/month/year.
    val iso = Regex("^(\\d{4})-(\\d{2})-(\\d{2})").find(date)
    if (iso != null) return "${iso.groupValues[3]}/${iso.groupValues[2]}/${iso.groupValues[1]}"
    return date
}

fun parseDateIso(dateToFormat: String): Date?{
    return runCatching {
        val currentLocale = Locale.getDefault()
        val dateFormat = "yyyy-MM-dd"
        SimpleDateFormat(dateFormat, currentLocale).parse(dateToFormat)
    }.getOrNull()

}

/**
 * Formats the resource with dataScadenza as its argument, then bolds the first occurrence of that
 * value; returns null for a null receiver or when the value is absent from the result.
 */
fun Context?.buildBoldDateMessage(@StringRes textId: Int, dataScadenza: String): SpannableString? {
    if (this == null) return null

    val text = getString(textId, dataScadenza)

    val start = text.indexOf(dataScadenza)
    val end = start + dataScadenza.length

    if (start == -1 || end == -1) return null

    val spannableString = SpannableString(text)

    // With SPAN_INCLUSIVE_INCLUSIVE, text later inserted at either edge of the date is also bold.
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )

    return spannableString
}

/**
 * Drops any prefix such as a country code: a 13-character number starting with +39 keeps its last
 * 10 characters, shorter input is returned whole, and null gives an empty string.
 */
fun getLastTenDigits(phoneNumber: String?): String {
    if(phoneNumber == null){
        return ""
    }
    val phoneLength = 10
    return if (phoneNumber.length > phoneLength) phoneNumber.substring(phoneNumber.length - phoneLength, phoneNumber.length)
    else phoneNumber
}

fun Context?.showErrorDialog(
    fragmentManager: FragmentManager?,
    message: String,
    title: String,
    closeButton: String,
    isCancelable: Boolean
) {
    if(this == null){
        return
    }

    if(fragmentManager == null){
        return
    }

    // hasErrorFragment looks at both dialog tags, so any helper's dialog already on screen blocks
    // this one.
    if(fragmentManager.hasErrorFragment()){
        return
    }

    val dialog = MessageDialog.factory.create(
        title,
        message,
        closeButton,
        isCancelable
    )

    // showNow commits synchronously, so the next call's tag lookup already sees this dialog and
    // the duplicate guard holds.
    dialog.showNow(fragmentManager, TAG_ERROR)
}

/**
 * Fills showErrorDialog with the generic server error, the app name as title and the standard
 * close label.
 */
fun Context?.showGenericErrorDialog(fragmentManager: FragmentManager?, isCancelable: Boolean = false) {
    if(this == null){
        return
    }

    if(fragmentManager == null){
        return
    }

    showErrorDialog(fragmentManager, getString(R.string.generic_server_error), getString(R.string.app_name), getString(R.string.close_button_dialog), isCancelable)
}


/**
 * The message goes into the layout's txt_toast view, so the toast's own text stays empty; the
 * toast is centred vertically with a y offset of 100.
 */
fun Context?.showDarkToast(layoutInflate: LayoutInflater, message: CharSequence) {
    val layout = layoutInflate.inflate(R.layout.custom_dark_toast, null)
    val tv = layout.findViewById<TextView>(R.id.txt_toast)!!
    tv.setText(message)
    val toast = Toast.makeText(this, "", Toast.LENGTH_LONG)
    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 100)
    toast.setView(layout)
    toast.show()
}

@SuppressLint("InflateParams")
fun Context?.showToast(layoutInflate: LayoutInflater, message: CharSequence) {
    val layout = layoutInflate.inflate(R.layout.custom_toast, null)
    val tv = layout.findViewById<TextView>(R.id.txt_toast)!!
    tv.setText(message)
    val toast = Toast.makeText(this, "", Toast.LENGTH_LONG)
    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 100)
    toast.setView(layout)
    toast.show()
}

/**
 * Unlike the generic error helpers, this one is cancelable by default.
 */
fun Context?.showDialogRes(
    fragmentManager: FragmentManager?,
    @StringRes title: Int = R.string.app_name,
    @StringRes closeButtonRes: Int = R.string.close_button_dialog,
    isCancelable: Boolean = true
){
    if(this == null){
        return
    }

    if(fragmentManager == null){
        return
    }

    showDialog(fragmentManager, getString(title), getString(closeButtonRes), isCancelable)
}

fun Context?.showDialog(
    fragmentManager: FragmentManager?,
    title: String,
    closeButton: String,
    isCancelable: Boolean
) {
    if(this == null){
        return
    }

    if(fragmentManager == null){
        return
    }

    if(fragmentManager.hasErrorFragment()){
        return
    }

    // The dialog has only a title and a close label, no message, and uses TAG_BACK_ERROR.
    val dialog = TitleCloseDialog.factory.create(
        title,
        closeButton,
        isCancelable
    )

    dialog.showNow(fragmentManager, TAG_BACK_ERROR)
}


/**
 * With all defaults it shows the generic server error under the app name, and it cannot be
 * cancelled.
 */
fun Context?.showDialogWithMessageRes(
    fragmentManager: FragmentManager?,
    @StringRes message: Int = R.string.generic_server_error,
    @StringRes title: Int = R.string.app_name,
    @StringRes closeButtonRes: Int = R.string.close_button_dialog,
    isCancelable: Boolean = false,
){
    if(this == null){
        return
    }

    if(fragmentManager == null){
        return
    }

    showDialogWithMessage(fragmentManager, getString(message), getString(title), getString(closeButtonRes), isCancelable)
}

fun Context?.showDialogWithMessage(
    fragmentManager: FragmentManager?,
    message: String,
    title: String,
    closeButton: String,
    isCancelable: Boolean
){
    if(this == null){
        return
    }

    if(fragmentManager == null){
        return
    }

    if(fragmentManager.hasErrorFragment()){
        return
    }

    // SimpleInfoDialog uses TAG_BACK_ERROR, which hasErrorFragment also checks.
    val dialog = SimpleInfoDialog.factory.create(
        title,
        message,
        closeButton,
        isCancelable
    )

    dialog.showNow(fragmentManager, TAG_BACK_ERROR)
}

/**
 * Like showErrorDialog, but the title may be null and the dialog is a TitledMessageDialog.
 */
fun Context?.showDialogWithNullableTitle(
    fragmentManager: FragmentManager?,
    message: String,
    title: String? = null,
    closeButton: String,
    isCancelable: Boolean = false,
){
    if(this == null){
        return
    }

    if(fragmentManager == null){
        return
    }

    if(fragmentManager.hasErrorFragment()){
        return
    }

    val dialog = TitledMessageDialog.factory.create(
        title,
        message,
        closeButton,
        isCancelable
    )

    dialog.showNow(fragmentManager, TAG_ERROR)
}

/**
 * Every argument is required here; showCancelableDialogResDefaultClose supplies defaults.
 */
fun Context?.showCancelableDialogRes(
    fragmentManager: FragmentManager?,
    @StringRes message: Int,
    @StringRes title: Int,
    @StringRes closeButtonRes: Int,
    isCancelable: Boolean
){
    if(this == null){
        return
    }

    if(fragmentManager == null){
        return
    }

    showCancelableDialog(fragmentManager, getString(message), getString(title), getString(closeButtonRes), isCancelable)
}

fun Context?.showCancelableDialog(
    fragmentManager: FragmentManager?,
    message: String,
    title: String,
    closeButton: String,
    isCancelable: Boolean = false,
){
    if(this == null){
        return
    }

    if(fragmentManager == null){
        return
    }

    if(fragmentManager.hasErrorFragment()){
        return
    }

    val dialog = BaseMessageDialog.factory.create(title, message, closeButton, isCancelable)

    dialog.showNow(fragmentManager, TAG_ERROR)
}

/**
 * Unknown codes and null give null, so callers need a fallback label.
 */
fun getSimStatusLabelRes(simStatus: String?): Int?{
    return when (simStatus) {
        "DRAFT" -> R.string.sim_draft
        "IN_ACTIVATION" -> R.string.sim_in_activation
        "ACTIVE" -> R.string.sim_active
        "SUSPENDED" -> R.string.sim_suspended
        "PROCESSING_REQUEST" -> R.string.sim_processing_request
        "CEASED" -> R.string.sim_ceased
        else -> null
    }
}

/**
 * A null manager reports false.
 */
fun FragmentManager?.hasErrorFragment(): Boolean{
    if (this == null) return false

    val fragmentError = this.findFragmentByTag(TAG_ERROR)
    val fragmentBackError = this.findFragmentByTag(TAG_BACK_ERROR)

    logDebug("fragmentError $fragmentError", TAG)
    logDebug("fragmentBackError $fragmentBackError", TAG)

    return fragmentError != null || fragmentBackError != null
}

/**
 * Splits the toString text at its dot: 12.5 gives ("12", "5") and 3.0 gives ("3", "0").
 */
fun Double.splitDecimal(): Pair<String,String>{
    val doubleToString = this.toString()
    val decimalString = doubleToString.substring(0, doubleToString.indexOf("."))
    val fractionalString = doubleToString.substring(doubleToString.indexOf(".") + 1, doubleToString.length)

    return Pair(decimalString, fractionalString)
}

/**
 * matches() requires the whole string to fit. The local part uses letters, digits and the listed
 * symbols. After @ comes either a bracketed four-group number or dot-separated labels ending in
 * two or more letters.
 */
fun isValidEmail(email: String): Boolean {
    val emailPattern = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$"
    val pattern = Pattern.compile(emailPattern)
    val matcher = pattern.matcher(email)
    return matcher.matches()
}

fun isValidMsisdn(msisdn: String): Boolean {
    // The whole string must be any number of plus signs, then 393 and nine digits, or 3 and nine
    // digits; a ten-digit number starting with 3 passes.
    val msisdnPattern = "(\\+*393|3)\\d{9}"
    val pattern = Pattern.compile(msisdnPattern)
    val matcher = pattern.matcher(msisdn)
    return matcher.matches()
}


/**
 * With skipDecimalsIfZero, 2.0 gives "2". Otherwise the value gets two decimals through
 * String.format, so 2.5 gives "2.50" or "2,50", depending on the default locale.
 */
fun Double.formatAmount(skipDecimalsIfZero: Boolean = true): String {

    val hasDecimal = (this - this.toInt()) > 0.0


    if (!hasDecimal && skipDecimalsIfZero) {
        // Se la parte decimale è 0 e skipDecimalsIfZero è true, rappresenta solo la parte intera
        return this.toInt().toString()
    } else {
        // Altrimenti, rappresenta il valore con 2 cifre decimali
        return String.format("%.2f", this)
    }
}

/**
 * The skip branch truncates whatever the fraction, so 2.7 gives "2"; a null value gives null only
 * in that branch.
 */
fun formatDouble(value: Double?, skipDecimalsIfZero: Boolean = false): String? {
    return if (!skipDecimalsIfZero) {
        "%.2f".format(value)
    } else {
        value?.toInt()?.toString()
    }
}

fun formatFloat(value: Float?, skipDecimalsIfZero: Boolean = false): String? {
    return if (!skipDecimalsIfZero) {
        "%.2f".format(value)
    } else {
        value?.toInt()?.toString()
    }
}

/**
 * The unit index is floor(log base 1024 of bytes). Example: 1536 gives about 1.06, so index 1,
 * value 1.5 and "1.50 KB".
 */
fun formatBytes(bytes: Double) : String{
    val sizes = listOf("Bytes", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB")
    // ln(0) is negative infinity, so zero is answered before the logarithm.
    if (bytes == 0.0) return "0 Bytes"
    val i = floor(ln(bytes) / ln(1024.0)).toDouble()
    val divisor = 1024.0.pow(i)
    val value = (bytes / divisor).toString()
        .toFloat()
    return "${DecimalFormat("0.00").format(value)} ${sizes[i.toInt()]}"
}


/**
 * One GB here is 1024³ bytes; null gives 0.
 */
fun bytesToGb(bytes: Long?) : Float{
    return bytes?.toFloat()?.div(1024F)?.div(1024F)?.div(1024F) ?: 0F
}

/**
 * Rounds HALF_DOWN to two decimals, then trims trailing zeros where the locale uses a decimal
 * comma. For example, 2,00 becomes 2, 2,50 becomes 2,5 and 2,05 stays. Any exception gives an
 * empty string.
 */
fun formatGb(bytes: Long) : String{
    return try {
        val value = bytesToGb(bytes)
        val formatter = DecimalFormat("0.00")
        formatter.roundingMode = RoundingMode.HALF_DOWN

        var formattazioneFinale = formatter.format(value)
        if (formattazioneFinale.indexOf(",00") > 0) {
            formattazioneFinale = formattazioneFinale.substring(0, formattazioneFinale.length - 3)
        } else if (formattazioneFinale.indexOf(",0") > 0){
        }else if (formattazioneFinale.endsWith("0")){
            // Reached only when there is no ",0" and the text ends in 0, so only that last zero is
            // cut.
            formattazioneFinale = formattazioneFinale.substring(0, formattazioneFinale.length - 1)

        }
        formattazioneFinale

    } catch (e: Throwable){
        ""
    }

}

/**
 * The text becomes a plain-text clip with an empty label and replaces the current primary clip.
 */
fun Context?.copyToClipboard(text: CharSequence) {
    val clipboard = this?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("", text)
    clipboard.setPrimaryClip(clip)
}

/**
 * Returns lowercase hex of the UTF-8 bytes' SHA-256, 64 characters in all with two digits per
 * byte, or null if hashing throws.
 */
fun sha256Hex(text: String): String? = try {
    MessageDigest.getInstance("SHA-256")
        .apply { update(text.toByteArray(Charsets.UTF_8)) }
        .digest().joinToString("") { "%02x".format(it) }
} catch (e: Throwable) {
    null
}

/**
 * Gives days from this to other, negative when other is earlier; toDays truncates, so 36 hours
 * counts as 1.
 */
fun Date.daysBetween(other: Date?): Long? =
    other?.let { TimeUnit.MILLISECONDS.toDays(it.time - this.time) }

/**
 * The 20% threshold is computed in Float: total 1000 gives 200, so 199 is below and 200 is not.
 */
fun isBelowTwentyPercent(actual: Long, total: Long): Boolean {
    return actual < total.toFloat().div(100) * 20
}

fun isBelowPercentage(actual: Long, total: Long, percentage: Int): Boolean {
    return actual < total.toFloat().div(100) * percentage
}

/**
 * Outside test mode the message is dropped.
 */
fun logDebug(message: String, tag: String = "DEA") {
    if (AppConfig.isTestMode) {
        Log.d(tag, message)
    }
}

/**
 * Skips the hasErrorFragment guard, and a null manager does nothing.
 */
fun showExitProcessDialog(fragmentManager: FragmentManager?) {
    fragmentManager?.let {
        RegisterInterruptDialog.createInstance().show(it, "exit_process")
    }
}
/**
 * Uses the same exit_process tag as showExitProcessDialog.
 */
fun showExitDialog(fragmentManager: FragmentManager?) {
    fragmentManager?.let {
        MnpInterruptDialog.newInstance()
            .show(it, "exit_process")
    }

}
/**
 * Formats a date string from the backend format (yyyy-MM-dd by default) to a specified format.
 *
 * @param dataToFormat The date string to be formatted.
 * @param backendFormat The format in which the input date string is expected.
 * @param outputFormat The format in which the date string should be formatted.
 * @return The formatted date string or an empty string if the input is null or empty.
 */
fun formatDate(dataToFormat: String?, backendFormat: String = "yyyy-MM-dd", outputFormat: String = "dd/MM/yyyy"): String {
    return dataToFormat?.takeIf { it.isNotEmpty() }?.let {
        val currentLocale = Locale.getDefault()
        // Input not in backendFormat makes parse throw, and the exception is not caught here.
        val parsedDate = SimpleDateFormat(backendFormat, currentLocale).parse(it)
        SimpleDateFormat(outputFormat, currentLocale).format(parsedDate ?: "")
    } ?: ""
}

/**
 * Fixes the standard close label and goes through showCancelableDialogRes to a BaseMessageDialog.
 */
fun Context?.showCancelableDialogResDefaultClose(
    fragmentManager: FragmentManager?,
    @StringRes message: Int = R.string.generic_server_error,
    @StringRes title: Int = R.string.app_name,
    isCancelable: Boolean = false
) {
    showCancelableDialogRes(
        fragmentManager,
        message,
        title,
        R.string.close_button_dialog,
        isCancelable
    )
}

fun Context?.showCancelableGenericErrorDialog(
    fragmentManager: FragmentManager?,
    isCancelable: Boolean = false
) {
    showCancelableDialogResDefaultClose(
        fragmentManager,
        R.string.generic_server_error,
        R.string.app_name,
        isCancelable
    )
}
/**
 * The entire input must match, not just a substring.
 */
fun matchesPattern(pattern: String, password: String): Boolean {
    val regex = pattern.toRegex()
    return regex.matches(password)
}

fun isValidPassword(password: String): Boolean {
    // Requires eight or more ASCII letters or digits, with at least one lowercase letter, one
    // uppercase letter and one digit; Abcdef12 passes, Abcdef1! fails.
    val pattern = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}\$"
    return matchesPattern(pattern, password)
}

fun Int?.toStringOrNull(): String? {
    return this?.toString()
}

/**
 * Any exception from formatBytes becomes an empty string.
 */
fun formatBytesSafe(bytes: Long): String {
    return runCatching {
        formatBytes(bytes.toDouble())
    }.getOrDefault("")
}

/**
 * Fragment-side forms the screens call (BlockFragment, MnpSelectOperatorFragment, NewsCarouselFragment):
 * written from those callers. With a message the dialog shows it, without one it is the generic error.
 */
fun showDialogRes(context: Context?, fragmentManager: FragmentManager?, @StringRes title: Int) {
    context.showDialogRes(fragmentManager, title)
}

/**
 * Without a title, the generic error dialog is shown under TAG_ERROR; with one, a TitleCloseDialog
 * is shown.
 */
fun showResDialog(context: Context?, fragmentManager: FragmentManager?, @StringRes title: Int? = null) {
    if (title == null) context.showGenericErrorDialog(fragmentManager) else context.showDialogRes(fragmentManager, title)
}
