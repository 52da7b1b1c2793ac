/*
 * Collects stateless helpers used across the app: network checks through ConnectivityManager, TLS
 * setup for OkHttp builders, view visibility and text-field styling, and small rules that map
 * offer, card, traffic and insight models to flags, codes or resources. Each function stands
 * alone, and nothing is cached between calls. Several top-level functions carry @JvmName and take
 * the receiver as an argument; they delegate to or repeat the extension forms. Most helpers only
 * read their input, while the view, LiveData, edit-text and builder helpers change their receiver,
 * and getAppMediaDir may create a directory.
 */
@file:JvmName("AppUtilsKt")

package app.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import com.rengwuxian.materialedittext.MaterialEditText
import it.very.mobile.R
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Calendar
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import app.offer.DataInsight
import app.offer.TrafficInsight
import app.error2.ResponseMetadata
import app.error2.ResponseResult
import app.changeorder.ChangeOrderInsight
import app.changeorder.ChangeOrderOffer
import app.changeorder.OrderType
import app.detail.CoverageScope
import app.detail.ServiceType
import app.model4.CardType
import app.model4.StoredCreditCard
import app.protection2.ProtectionCategory
import app.onboarding2.WebFilterLevel
import app.billing.DateFormats

/**
 * Returns true only when cellular is connected and Wi-Fi is not; a missing ConnectivityManager,
 * active network or capabilities all give false.
 */
fun Context.isOnlyMobileNetwork(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false


    var hasMobile = false
    var hasWifi = false

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                ?: return false

        // Wi-Fi is tested first, so a network that reports both transports counts as Wi-Fi and the
        // result is false.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            hasWifi = true
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            hasMobile = true
        }
    } else {
        // Before API 23 every known network is scanned, not just the active one, so any connected
        // Wi-Fi vetoes a connected cellular network.
        val networks = connectivityManager.allNetworks
        for (network in networks) {
            val networkInfo = connectivityManager.getNetworkInfo(network)
            if (networkInfo != null) {
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    hasWifi = hasWifi || networkInfo.isConnected
                }
                if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    hasMobile = hasMobile || networkInfo.isConnected
                }
            }
        }
    }


    // Example: only cellular connected gives true; cellular plus Wi-Fi, or neither, gives false.
    return hasMobile && !hasWifi
}

/**
 * Scans every network on all API levels and is true as soon as any Wi-Fi entry reports connected;
 * without the service it returns false.
 */
fun Context.isWifiConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE)

    var isConnected = false
    if (connectivityManager is ConnectivityManager) {
        val networks = connectivityManager.allNetworks
        for (network in networks) {
            val networkInfo = connectivityManager.getNetworkInfo(network) ?: continue
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                isConnected = isConnected || networkInfo.isConnected
            }
        }
    }

    return isConnected
}

fun OkHttpClient.Builder.trustAllCertificates(): OkHttpClient.Builder {
    // Trust manager backed by the platform's default trust store
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    trustManagerFactory.init(null as KeyStore?)
    // first() throws NoSuchElementException if the factory yields no X509TrustManager.
    val trustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()

    val sc: SSLContext = SSLContext.getInstance("TLSv1.2")
    // The same trust manager goes both into the context and to sslSocketFactory, since OkHttp
    // takes the matching manager alongside the factory; the builder is returned for chaining.
    sc.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())

    sslSocketFactory(sc.socketFactory, trustManager)
    return this
}

// Verifies the host name with the platform's default verifier
fun verifyAllHosts(s: String?, sslSession: SSLSession?): Boolean {
    // Null host or session is rejected here instead of being handed to the default verifier.
    if (s == null || sslSession == null) {
        return false
    }
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession)
}

/**
 * Puts one grey colour in all four colour slots, reuses the hint as the floating label, and ORs
 * text flags into the existing paint flags instead of replacing them.
 */
fun MaterialEditText.applyEditTextStyle() {
    this.setPrimaryColor(ContextCompat.getColor(context, R.color.grey_underline))
    this.setBaseColor(ContextCompat.getColor(context, R.color.grey_underline))
    this.setUnderlineColor(ContextCompat.getColor(context, R.color.grey_underline))
    this.setHighlightColor(ContextCompat.getColor(context, R.color.grey_underline))
    this.setFloatingLabelText(this.hint)
    this.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT)
    this.paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.DEV_KERN_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG
}

/**
 * Same initial styling as applyEditTextStyle, plus a watcher that reacts to the first edit only.
 */
fun styleEditText(editText: MaterialEditText) {
    editText.setPrimaryColor(ContextCompat.getColor(editText.context, R.color.grey_underline))
    editText.setBaseColor(ContextCompat.getColor(editText.context, R.color.grey_underline))
    editText.setUnderlineColor(ContextCompat.getColor(editText.context, R.color.grey_underline))
    editText.setHighlightColor(ContextCompat.getColor(editText.context, R.color.grey_underline))
    editText.setFloatingLabelText(editText.hint)
    editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT)
    editText.paintFlags =
        editText.paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.DEV_KERN_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG

    // Styles the field once on the first text change, then stops listening
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Text starting with "3" is shown in the error colour
            if (s.toString().startsWith("3")) {
                editText.setBaseColor(editText.errorColor)
                editText.setPrimaryColor(editText.errorColor)
            } else {
                editText.setPrimaryColor(
                    ContextCompat.getColor(
                        editText.context,
                        R.color.grey_underline
                    )
                )
                editText.setBaseColor(ContextCompat.getColor(editText.context, R.color.grey_underline))
                editText.setUnderlineColor(
                    ContextCompat.getColor(
                        editText.context,
                        R.color.grey_underline
                    )
                )
                editText.setHighlightColor(
                    ContextCompat.getColor(
                        editText.context,
                        R.color.grey_underline
                    )
                )
                editText.setFloatingLabelText(editText.hint)
                editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT)
            }

            // Because the watcher removes itself, later edits keep the colours chosen on the first
            // one; typing "3" and then deleting it leaves the error colours in place.
            editText.removeTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable) {
        }
    })
}

/**
 * NaN and -0.0 both give false, since neither compares below 0.0.
 */
fun Double.isNegative(): Boolean = this < 0.0

/**
 * A null value counts as not negative.
 */
fun Double?.isNegativeValue(): Boolean {
    return this != null && this.isNegative()
}

fun ChangeOrderOffer.hasPositiveBalance(): Boolean {
    val recurringDiscount = discountRecurring
    val onetimeDiscount = discountOneTime

    // A null discount counts as absent; a zero amount on both discounts gives false.
    return (recurringDiscount != null && recurringDiscount.monetaryAmount > 0) ||
            (onetimeDiscount != null && onetimeDiscount.monetaryAmount > 0)
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisibleOrGone(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Same outcome as setVisibleOrGone: false maps to GONE, not INVISIBLE.
 */
fun View.showOrHide(show: Boolean) {
    when (show) {
        false -> hide()
        true -> this.show()
    }
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

// The same three as plain functions of the view, as several screens and binding adapters call them.
@JvmName("showView")
fun show(view: View) {
    view.visibility = View.VISIBLE
}

@JvmName("hideView")
fun hide(view: View) {
    view.visibility = View.GONE
}

@JvmName("setViewInvisible")
fun setInvisible(view: View) {
    view.visibility = View.INVISIBLE
}

@JvmName("setViewVisibleOrGone")
fun setVisibleOrGone(view: View, show: Boolean) = view.setVisibleOrGone(show)

fun <E> List<E>.isNotEmpty(): Boolean {
    return !isEmpty()
}


fun DividerItemDecoration.setDividerColor(context: Context, @ColorRes color: Int) {
    // The colour resource is resolved against the given context and wrapped in a plain
    // ColorDrawable that replaces the divider drawable.
    setDrawable(ColorDrawable(ContextCompat.getColor(context, color)))
}

fun <T : Any?> ResponseResult<T>?.isResponseService(): Boolean {
    // A null result gives false; otherwise only the source field is compared.
    return this != null && this.source == ResponseResult.ResponseSource.RESPONSE_SERVICE
}

fun <T : Any?> ResponseResult<T>?.isErrorResponse(): Boolean {
    return this != null && this.source == ResponseResult.ResponseSource.ERROR_SERVICE
}

// The same two as plain functions of the result, as several screens call them.
@JvmName("isResponseServiceOf")
fun <T : Any?> isResponseService(result: ResponseResult<T>?): Boolean = result.isResponseService()

@JvmName("isErrorResponseOf")
fun <T : Any?> isErrorResponse(result: ResponseResult<T>?): Boolean = result.isErrorResponse()

fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int, attachToRoot: Boolean): View {
    // With attachToRoot true, the inflater returns this ViewGroup rather than the inflated child.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * Uses the first external media directory, with a subfolder named after the app string, creating
 * it if needed.
 */
fun Activity.getAppMediaDir(): File {
    return externalMediaDirs.firstOrNull()?.let {
        File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
    }
        .let { mediaDir ->
            if (mediaDir != null && mediaDir.exists())
                // Falls back to internal filesDir when no media directory exists or the subfolder
                // could not be created.
                mediaDir else filesDir
        }
}

fun MutableLiveData<Boolean>.setFalse() {
    value = false
}

fun MutableLiveData<Boolean>.setTrue() {
    value = true
}

/**
 * Parses the label as an integer: "404" gives 404, while a null receiver, null label or
 * non-numeric label such as "OK" gives 0.
 */
fun ResponseMetadata?.statusCodeInt(): Int {
    return this?.let {
        label?.toIntOrNull()
    } ?: 0
}

// Also called with the fragment as first argument (the offer details screen).
@JvmName("openLinkFrom")
fun openLink(fragment: Fragment, link: String) = fragment.openLink(link)

fun Fragment.openLink(link: String) {
    // create an intent that will open a browser
    context?.let { context ->
        val url = if (!link.startsWith("http://") && !link.startsWith("https://")) "http://$link" else link
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        // When no activity resolves the intent, nothing starts and no error is reported; a missing
        // context also makes the call a no-op.
        if (browserIntent.resolveActivity(context.packageManager) != null) {
            try {
                ContextCompat.startActivity(context, browserIntent, Bundle())
            } catch (e: SecurityException) {
                // Ignore permission denial
            }
        }
    }
}

/**
 * Shows only the last four characters: "411111" gives "1111"; four characters or fewer are
 * returned as they are, and a null card gives an empty string.
 */
fun StoredCreditCard?.panUI(): String {
    val pan = this?.truncatedPan ?: ""
    val totalLength = pan.length

    return if (totalLength > 4) pan.substring(totalLength - 4, totalLength) else pan
}

/**
 * Networks other than the three listed give null, so callers must handle the case with no logo.
 */
fun StoredCreditCard.getCardLogoRes(): Int? {
    return when (network) {
        CardType.VISA -> R.drawable.payment_visa
        CardType.MASTERCARD -> R.drawable.payment_mastercard
        CardType.POSTEPAY -> R.drawable.payment_postepay
        else -> null
    }
}

fun StoredCreditCard?.isExpired() : Boolean {
    val expirationDate = this?.expirationDate ?: ""
    // A null card or empty date counts as not expired, and so does a date that fails to parse.
    if (expirationDate.isNotEmpty()) {
        // The card stays valid until the end of the last day of its expiry month
        val expirationDateAsDate =
            DateFormats.parseDate(expirationDate, DateFormats.Format.CREDIT_CARD_DATE_FORMAT)?.let {
                val calendar = Calendar.getInstance()
                calendar.time = it
                // Moving to the month's last day and then adding one day gives the first of the
                // next month, e.g. any April date becomes May 1 at the parsed time of day.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                calendar
            }

        if (expirationDateAsDate != null) {
            // Expired only once the current moment is past that first day of the following month.
            return expirationDateAsDate.before(Calendar.getInstance())
        }
    }

    return false
}

/**
 * Returns false only when both an SMS and a VOICE [ChangeOrderInsight] are present.
 */
fun List<ChangeOrderInsight>.lacksSmsAndVoice(): Boolean {
    // Type strings are matched exactly and case-sensitively, so "sms" would not count.
    val hasSms = any { it.type == "SMS" }
    val hasVoice = any { it.type == "VOICE" }

    return !(hasSms && hasVoice)
}

// Change Order Offer

// Maps the add-on type and the presence of a discount to a status code
fun ChangeOrderOffer.getStatusCode(): Int {
    // Either discount being non-null counts, whatever its amount.
    val hasDiscount = discountOneTime != null || discountRecurring != null
    return when (addOnType) {
        // Example: ROAMING with a discount gives 4 and without one gives 1; a null add-on type
        // gives -1.
        OrderType.ROAMING -> if (hasDiscount) 4 else 1
        OrderType.ONESHOT -> if (hasDiscount) 5 else 2
        OrderType.RECURRING -> if (hasDiscount) 6 else 3
        OrderType.SECURITY -> if (hasDiscount) 8 else 7
        null -> -1
    }
}

// region Filter Usage for type

/**
 * Filter requested type.
 * Filtering stops at the first item without a traffic type.
 *
 * @param typeToPick a variable number of ServiceType values
 */
fun List<TrafficInsight>.filterByType(vararg typeToPick: ServiceType): List<TrafficInsight> {
    // Keeps the list order of the matching items.
    val filtered = ArrayList<TrafficInsight>()
    for (dataInsight in this) {
        // Stops at the first null trafficType: for types [DATA, null, DATA] only the first item
        // can be returned.
        val type = dataInsight.trafficType ?: break
        if (typeToPick.contains(type)) {
            filtered.add(dataInsight)
        }
    }
    return filtered
}

fun List<TrafficInsight>.filterDataItems(): List<TrafficInsight> {
    // These four data-related types are the ones treated as data items, so the stop-at-null rule
    // of filterByType also applies here.
    return filterByType(ServiceType.DATA, ServiceType.DATA_TRAFFIC, ServiceType.ISOLATED_DATA_TRAFFIC, ServiceType.SHARED_DATA_TRAFFIC)
}

fun List<TrafficInsight>.getFirstDataItem(): TrafficInsight? {
    // Null when no data item appears before the first entry that has no traffic type.
    return filterDataItems().firstOrNull()
}

fun List<DataInsight>.findNationalDataItem(): DataInsight? {
    // Returns only the first national DATA entry; later matches are ignored.
    return firstOrNull { it.typeEnum == ServiceType.DATA && it.groupType == CoverageScope.NATIONAL }
}

fun List<DataInsight>.hasDataButNoVoice(): Boolean {
    // Example: types [DATA, SMS] give true, while [DATA, VOICE] or [SMS] give false.
    val hasData = any { it.typeEnum == ServiceType.DATA }
    val hasVoice = any { it.typeEnum == ServiceType.VOICE }

    return hasData && !hasVoice
}

fun ProtectionCategory.toRadioFilterOption(): WebFilterLevel {
    // Any category other than the three web-filter levels falls back to the low radio option.
    return when (this) {
        ProtectionCategory.WEB_FILTER_LOW -> WebFilterLevel.LOW_RADIO_BUTTON
        ProtectionCategory.WEB_FILTER_MEDIUM -> WebFilterLevel.MEDIUM_RADIO_BUTTON
        ProtectionCategory.WEB_FILTER_HIGH_VERY -> WebFilterLevel.HIGH_RADIO_BUTTON
        else -> WebFilterLevel.LOW_RADIO_BUTTON
    }
}

// endregion

fun String.toTitleCase(): String {
    // Lower-cases with the default locale, then capitalises each piece split on single spaces:
    // "hello WORLD" becomes "Hello World", and double spaces are kept.
    return lowercase(Locale.getDefault()).split(" ").joinToString(" ") { it.capitalize() }
}
