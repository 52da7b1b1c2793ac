/*
 * Sends app events to Firebase Analytics, attaching user and plan values that the tracker keeps in
 * its own fields between calls. trackDashboard reads the dashboard view model and stores hashed
 * identifiers and formatted plan figures without sending anything. Most track methods then start
 * from buildBaseBundle, add their own keys and pass the result to sendAnalytics, which writes a
 * debug line and calls logEvent. Call order therefore shapes the payload: events sent before
 * trackDashboard carry only the app id, segment and timestamp, and flush clears the plan figures
 * but keeps the hashed identity and login type.
 */
package analytics

import android.os.Bundle
import analytics.track as debug
import app.changeorder.ChangeOrderOffer
import app.helpers.bytesToGb
import app.helpers.formatDouble
import app.helpers.formatFloat
import app.helpers.sha256Hex
import app.helpers.toStringOrNull
import app.plan.usage.SubscriptionUsage
import app.subscription.SubscriptionChecker
import app.subscription.SubscriptionChecker.isNormal
import com.google.firebase.analytics.FirebaseAnalytics
import it.dalvara.dea.view.dashboard.DashboardViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The fields below are plain mutable state with no locking, so the base bundle shows whatever
 * values the last trackDashboard, trackCategoryEvent or flush call left behind.
 */
class FirebaseAnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsTracker {

    /**
     * Read only by buildBaseBundle, which adds it under the section key when it is not null.
     */
    private var customerId: String? = null
    /**
     * SHA-256 hex of the line alias, set by trackDashboard; sent as user id by the base bundle and
     * as event label by trackCategoryAction.
     */
    private var msisdn: String? = null
    private var subscriptionType: String? = null
    /**
     * Hashed from the same line alias as msisdn, so both hold the same digest; only
     * trackActionEvent reads it.
     */
    private var userName: String? = null

    /**
     * Dashboard figures already formatted as strings; a null value means buildBaseBundle leaves
     * that key out.
     */
    private var offerDataValue: String? = null
    private var minutesUnlimited: String? = null
    private var offerDataEurope: String? = null
    private var offerPrice: String? = null
    private var residualData: String? = null
    private var residualCredit: String? = null
    private var residualMinutesUnlimited: String? = null
    private var invitedCount: String? = null
    private var activatedCount: String? = null
    private var bonusAmount: String? = null
    /**
     * Starts as the no code, switches to the yes code in trackDashboard and trackCategoryEvent,
     * returns to no in flush; unlike the fields above it is sent with every base bundle.
     */
    private var userSegment: String = TrackingKeys.noCode

    /**
     * isAddOn picks between the add-on and the offer incompatibility event names; the bundles go
     * in as a Parcelable array under "items", next to the base fields.
     */
    override fun trackOfferBundles(bundle: List<Bundle>, isAddOn: Boolean) {
        debug("trackIncompatibleOptions called with param eventName:view_item_list")
        sendAnalytics(
            eventName = if (isAddOn) AnalyticsEvents.incompatibilityAddonEvent else AnalyticsEvents.incompatibilityOfferEvent,
            params = buildBaseBundle().apply { this.putParcelableArray("items", bundle.toTypedArray()) }
        )
    }

    /**
     * Uses a fixed list id and name, so every call reports the same homepage list.
     */
    override fun trackBundles(bundles: List<Bundle>) {
        debug("trackOffers called with param eventName:view_item_list")
        sendAnalytics(
            eventName = "view_item_list",
            params = buildBaseBundle().apply {
                this.putString("item_list_id", "homepage_offerte_attive")
                this.putString("item_list_name", "homepage offerte attive")
                this.putParcelableArray("items", bundles.toTypedArray())
            }
        )
    }

    /**
     * Sends the homepage event with the label of the given StockLevel added to the base fields.
     */
    override fun trackDashboardType(dashoardType: StockLevel) {
        debug("trackDashboardStatus called with param: ${dashoardType.label}")
        sendAnalytics(
            eventName = TrackingKeys.homepage,
            params = buildBaseBundle().apply { this.putString(AnalyticsEvents.homepageTypeKey, dashoardType.label) }
        )
    }

    /**
     * The support content key is added only when it is not null, so a null value gives just the
     * base fields.
     */
    override fun trackSupportView(eventName: String, supportContent: String?) {
        debug("trackEventFAQ called with param eventName:$eventName supportContent:$supportContent")
        sendAnalytics(
            eventName = eventName,
            params = buildBaseBundle().apply {
                if (supportContent != null) this.putString(AnalyticsEvents.supportContentKey, supportContent)
            }
        )
    }

    /**
     * Unlike most methods this sends the caller's bundle without base fields, or an empty Bundle
     * when null; the log reads values with getString, so non-String values show as null in the log
     * but are still sent.
     */
    override fun trackEvent(eventName: String, bundle: Bundle?) {
        val paramsString = bundle?.let { values ->
            val sb = StringBuilder("[")
            values.keySet().forEach {
                val value = values.getString(it)
                sb.append("$it:$value. ")
            }
            sb.append("]")
            sb.toString()
        } ?: ""
        debug("trackEvent called with param eventName: $eventName params: $paramsString")
        sendAnalytics(eventName = eventName, params = bundle ?: Bundle())

    }

    /**
     * Same as trackSupportView plus an optional search keyword; each null argument leaves its key
     * out.
     */
    override fun trackSupportSearch(eventName: String, supportContent: String?, supportSearchKeyword: String?) {
        debug(
            "trackEventSearchFAQ called with param eventName:$eventName supportContent:$supportContent " +
                    "supportSearchKeyword:$supportSearchKeyword"
        )
        sendAnalytics(
            eventName = eventName,
            params = buildBaseBundle().apply {
                if (supportContent != null) this.putString(AnalyticsEvents.supportContentKey, supportContent)
                if (supportSearchKeyword != null) this.putString(
                    AnalyticsEvents.supportSearchKeywordKey,
                    supportSearchKeyword
                )
            }
        )
    }

    /**
     * Sends only the base bundle, through sendAnalytics' default parameter.
     */
    override fun trackAction(eventName: String) {
        debug("trackRegistration called with param: $eventName")
        sendAnalytics(eventName = eventName)
    }

    /**
     * Screen views carry only screen_name, without any base fields.
     */
    override fun trackScreenView(pageName: String) {
        debug("trackScreenView called with param: $pageName")
        sendScreenView(params = Bundle().apply { this.putString("screen_name", pageName) })
    }

    /**
     * Only caches values for later events; nothing is sent here.
     */
    override fun trackDashboard(viewModel: DashboardViewModel) {
        val msisdnValue = viewModel.lineAlias.value
        val offerMinutesValue = viewModel.lineStatus.isNormal()
        val offerPriceValue = viewModel.price.value
        val residualCreditValue = viewModel.selectedLine.value?.credit
        val residualMinutesSmsValue = viewModel.lineStatus.isNormal()
        val invitedCountValue = viewModel.mgmStatus.value?.invitedCount
        val activatedCountValue = viewModel.mgmStatus.value?.activatedCount
        val bonusAmountValue = viewModel.mgmStatus.value?.bonusAmount
        val offerDataValue = viewModel.offerSlots.value?.get(0)?.total
        val offerDataEuropeValue = viewModel.offerSlots.value?.get(1)?.total
        val residualDataValue = viewModel.offerSlots.value?.get(0)?.available
        debug(
            "setLoggedUserInfo msisdn = [$msisdnValue], offerDataValue = [$offerDataValue], " +
                    "offerMinutesValue = [$offerMinutesValue], offerDataEuropeValue = [$offerDataEuropeValue], " +
                    "offerPriceValue = [$offerPriceValue], residualDataValue = [$residualDataValue], " +
                    "residualCreditValue = [$residualCreditValue], residualMinutesSmsValue = [$residualMinutesSmsValue], " +
                    "invitedCountValue = [$invitedCountValue], activatedCountValue = [$activatedCountValue], " +
                    "bonusAmountValue = [$bonusAmountValue]"
        )
        // Set before anything else, so every later base bundle reports a logged-in user until
        // flush.
        this.userSegment = TrackingKeys.siCode
        // When the alias is null the earlier hash is kept, because let does not run.
        msisdnValue?.let { this.msisdn = sha256Hex(it) }
        val userNameValue = viewModel.lineAlias.value
        userNameValue?.let { this.userName = sha256Hex(it) }
        // Byte totals become GB strings; a missing slot value stores null and drops the key.
        this.offerDataValue = offerDataValue?.let { formatFloat(bytesToGb(it)) }
        // A remembered log-in is reported with the automatic login value, any other with the
        // normal one.
        this.subscriptionType =
            if (viewModel.deaManager.isSessionValid()) AnalyticsEvents.automaticLoginValue
            else AnalyticsEvents.normalLoginValue
        // Both minutes fields come from the same isNormal() check, so they always match:
        // "unlimited" for a normal line, otherwise "zero".
        this.minutesUnlimited = if (offerMinutesValue) TrackingKeys.unlimited else TrackingKeys.zero
        this.offerDataEurope = offerDataEuropeValue?.let { formatFloat(bytesToGb(it)) }
        this.offerPrice = formatDouble(offerPriceValue)
        this.residualData = residualDataValue?.let { formatFloat(bytesToGb(it)) }
        this.residualCredit = formatDouble(residualCreditValue)
        this.residualMinutesUnlimited =
            if (residualMinutesSmsValue) TrackingKeys.unlimited else TrackingKeys.zero
        // toStringOrNull keeps a missing count as null, so the key is left out rather than sent as
        // text.
        this.invitedCount = invitedCountValue.toStringOrNull()
        this.activatedCount = activatedCountValue.toStringOrNull()
        this.bonusAmount = formatDouble(bonusAmountValue)

    }

    /**
     * The log text reads values with getString, so non-String entries appear as null in it.
     */
    override fun trackScreen(pageName: String, params: Bundle) {
        var data = ""
        params.keySet().forEach {
            val value = params.getString(it)
            data += "$it:$value. "
        }
        debug("trackScreenView called with param: $pageName ${if (data.isNotEmpty()) ",and data: $data" else ""}")
        // apply adds screen_name to the caller's Bundle itself, so that object keeps the key
        // afterwards; no base fields are added.
        sendScreenView(params = params.apply { this.putString("screen_name", pageName) })
    }

    /**
     * Adds content type and item id to the base fields, each only when not null.
     */
    override fun trackEventCTA(eventName: String, contentType: String?, itemId: String?) {
        debug("trackEventCTA called with param eventName:$eventName contentType:$contentType itemId:$itemId")
        sendAnalytics(
            eventName = eventName,
            params = buildBaseBundle().apply {
                if (contentType != null) this.putString(AnalyticsEvents.contentTypeKey, contentType)
                if (itemId != null) this.putString(AnalyticsEvents.itemIdKey, itemId)
            }
        )
    }

    /**
     * Same payload as trackAction: base fields only.
     */
    override fun trackSimpleEvent(eventName: String) {
        debug("trackLogoutProfile called with param: $eventName")
        sendAnalytics(eventName = eventName)
    }

    /**
     * A given bundle is sent as it is, without base fields; without one, the base bundle is used.
     */
    override fun trackPageView(pageName: String, params: Bundle?) {
        debug("trackPageView called with param: $pageName")
        if (params != null) sendAnalytics(eventName = pageName, params = params)
        else sendAnalytics(eventName = pageName)
    }

    /**
     * Same as the three-argument trackSupportSearch plus an optional result key, again skipped
     * when null.
     */
    override fun trackSupportSearch(
        eventName: String, supportContent: String?, supportSearchKeyword: String?, supportSearchResult: String?
    ) {
        debug("trackEventResultFAQ called with param eventName:$eventName supportContent:$supportContent " +
                "supportSearchKeyword:$supportSearchKeyword supportSearchResult:$supportSearchResult")
        sendAnalytics(
            eventName = eventName,
            params = buildBaseBundle().apply {
                if (supportContent != null) this.putString(AnalyticsEvents.supportContentKey, supportContent)
                if (supportSearchKeyword != null) this.putString(
                    AnalyticsEvents.supportSearchKeywordKey,
                    supportSearchKeyword
                )
                if (supportSearchResult != null) this.putString(
                    AnalyticsEvents.supportSearchResultKey,
                    supportSearchResult
                )
            }
        )
    }

    override fun trackActionEvent(eventName: String, eventCategory: String, eventAction: String) {
        debug("trackLoginFail called with param: $eventName")
        sendAnalytics(
            eventName = eventName,
            params = buildBaseBundle().apply {
                // Writing the user id key here replaces the hashed msisdn that the base bundle put
                // under the same key.
                if (userName != null) {
                    this.putString(AnalyticsEvents.userIdKey, userName)
                    this.putString(AnalyticsEvents.eventLabelKey, userName)
                }
                this.putString(AnalyticsEvents.eventCategoryKey, eventCategory)
                this.putString(AnalyticsEvents.eventCategoryKey, eventCategory)
                this.putString(AnalyticsEvents.eventActionKey, eventAction)
                if (subscriptionType != null) this.putString(
                    AnalyticsEvents.loginTypeKey,
                    subscriptionType
                )
            }
        )
    }

    /**
     * A null offer sends zeros for both data values and 0.0 for the price; these go in as Long and
     * Double, while the base fields are strings.
     */
    override fun trackOffer(offer: ChangeOrderOffer?) {
        val newOfferTotalDataValue = offer?.let { with(SubscriptionUsage) { it.getNationalDataLimit() } } ?: 0L
        // The minutes value is a fixed string, not taken from the offer.
        val newOfferSmsMinutesValue = "Illimitati"
        val newOfferDataInEuropeValue = offer?.let { with(SubscriptionUsage) { it.getNationalDataLimit() } } ?: 0L
        val newOfferPriceValue = offer?.amount ?: 0.0
        debug("trackTalbeBex called with param: $newOfferTotalDataValue, $newOfferSmsMinutesValue, " +
                "$newOfferDataInEuropeValue, $newOfferPriceValue")
        sendAnalytics(
            eventName = AnalyticsEvents.newOfferKey,
            params = buildBaseBundle().apply {
                this.putLong(AnalyticsEvents.newOfferTotalDataKey, newOfferTotalDataValue)
                this.putString(AnalyticsEvents.newOfferSmsMinutesKey, newOfferSmsMinutesValue)
                this.putLong(AnalyticsEvents.newOfferDataInEuropeKey, newOfferDataInEuropeValue)
                this.putDouble(AnalyticsEvents.newOfferPriceKey, newOfferPriceValue)
            }
        )
    }

    /**
     * Adds category and action; the event label is the cached msisdn hash, which may be null
     * before trackDashboard has run.
     */
    override fun trackCategoryAction(eventName: String, eventCategory: String, eventAction: String) {
        debug("trackLogout called with param: $eventName")
        sendAnalytics(
            eventName = eventName,
            params = buildBaseBundle().apply {
                this.putString(AnalyticsEvents.eventCategoryKey, eventCategory)
                this.putString(
                    AnalyticsEvents.eventActionKey,
                    eventAction
                )
                this.putString(AnalyticsEvents.eventLabelKey, msisdn)
            }
        )
    }


    /**
     * The segment is set before buildBaseBundle runs, so this event already reports a logged-in
     * user.
     */
    override fun trackCategoryEvent(eventName: String, eventCategory: String, eventAction: String, eventLabel: String?) {
        debug("trackLogin called with param: $eventName")
        this.userSegment = TrackingKeys.siCode
        sendAnalytics(
            eventName = eventName,
            params = buildBaseBundle().apply {
                // eventLabel replaces the hashed msisdn under the user id key, and is also used as
                // the event label.
                this.putString(AnalyticsEvents.userIdKey, eventLabel)
                this.putString(AnalyticsEvents.eventCategoryKey, eventCategory)
                this.putString(AnalyticsEvents.eventActionKey, eventAction)
                this.putString(AnalyticsEvents.eventLabelKey, eventLabel)
                // Runs while the bundle is built, so Firebase gets the user id before logEvent; a
                // null label clears the Firebase user id.
                firebaseAnalytics.setUserId(eventLabel)
            }
        )

    }

    /**
     * Clears the plan figures and resets the segment; msisdn, userName, subscriptionType,
     * customerId and the Firebase user id stay as they are.
     */
    override fun flush() {
        debug("logoutUser")
        this.userSegment = TrackingKeys.noCode
        this.offerDataValue = null
        this.minutesUnlimited = null
        this.offerDataEurope = null
        this.offerPrice = null
        this.residualData = null
        this.residualCredit = null
        this.residualMinutesUnlimited = null
        this.invitedCount = null
        this.activatedCount = null
        this.bonusAmount = null
    }

    // Common parameters attached to every event, plus the current timestamp
    private fun buildBaseBundle(): Bundle = Bundle().apply {
        // App id and user segment are the only fixed keys; every other stored value is added only
        // when not null.
        this.putString(AnalyticsEvents.appIdKey, TrackingKeys.appId)
        if (customerId != null) this.putString(AnalyticsEvents.sectionKey, customerId)
        if (msisdn != null) this.putString(AnalyticsEvents.userIdKey, msisdn)
        this.putString(AnalyticsEvents.userLoggedKey, userSegment)
        if (subscriptionType != null) this.putString(AnalyticsEvents.loginTypeKey, subscriptionType)
        if (offerDataValue != null) this.putString(AnalyticsEvents.offerTotalDataKey, offerDataValue)
        if (minutesUnlimited != null) this.putString(
            AnalyticsEvents.offerSmsMinutesKey,
            minutesUnlimited
        )
        if (offerDataEurope != null) this.putString(
            AnalyticsEvents.offerDataInEuropeKey,
            offerDataEurope
        )
        if (offerPrice != null) this.putString(AnalyticsEvents.offerPriceKey, offerPrice)
        if (residualData != null) this.putString(AnalyticsEvents.remainingDataKey, residualData)
        if (residualCredit != null) this.putString(
            AnalyticsEvents.remainingCreditKey,
            residualCredit
        )
        if (residualMinutesUnlimited != null) this.putString(
            AnalyticsEvents.remainingSmsMinutesKey,
            residualMinutesUnlimited
        )
        // The invite and bonus values use keys from TrackingKeys rather than AnalyticsEvents.
        if (invitedCount != null) this.putString(TrackingKeys.numFriendsInvited, invitedCount)
        if (activatedCount != null) this.putString(TrackingKeys.numFriendsActive, activatedCount)
        if (bonusAmount != null) this.putString(TrackingKeys.topUpBonusAmount, bonusAmount)

        // Built again for each bundle, so each event carries the local time of the moment it was
        // built, in the default time zone.
        val calendar = Calendar.getInstance()
        val currentDateTime = calendar.time
        // Day-month-year and 24-hour time, formatted with the device's default locale.
        val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        val formattedDate = dateFormat.format(currentDateTime)
        this.putString(TrackingKeys.timestamp, formattedDate)
    }

    /**
     * The default argument is evaluated on each call, so events without their own params get a new
     * base bundle that reflects the current fields.
     */
    private fun sendAnalytics(
        eventName: String,
        params: Bundle = buildBaseBundle()
    ) {
        debug("---------------------------------------- \n" +
                "sendAnalytics \n" +
                "nome evento: $eventName \n" +
                "parametri: $params")
        // Every path in this class ends here; the event name and bundle go to Firebase unchanged.
        firebaseAnalytics.logEvent(eventName, params)
    }

    /**
     * Screen views are sent as ordinary events named "screen_view", with the screen name as a
     * parameter.
     */
    private fun sendScreenView(params: Bundle) {
        sendAnalytics(eventName = "screen_view", params = params)
    }
}
