/*
 * Sends Firebase Analytics events and screen views, each built from a fixed set of user and line
 * details plus event-specific keys. trackDashboardView stores the line, offer and referral figures
 * as preformatted strings in this object's fields. createBaseBundle copies every non-null field
 * into a fresh Bundle, and most track methods start from that bundle. sendAnalytics is the single
 * exit to FirebaseAnalytics.logEvent. Call trackDashboardView before other events so they carry
 * the line data; flush clears the offer, residual and referral fields and returns sessionState to
 * noCode.
 */
package it.dalvara.dea.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.AnalyticsEvents
import app.subscription.SubscriptionChecker.isNormal
import it.dalvara.dea.common.bytesToGigabytes
import it.dalvara.dea.common.formatDouble
import it.dalvara.dea.common.formatFloat
import it.dalvara.dea.common.formatInteger
import it.dalvara.dea.common.hashSha256
import it.dalvara.dea.helpers.options.OptionHelper
import it.dalvara.dea.view.dashboard.DashboardViewModel
import it.dalvara.windmanager.model.offers.ChangeOrderOffer
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Holds cached user and line state in public mutable fields, read by createBaseBundle on every
 * event, so every event reflects the latest trackDashboardView or flush.
 */
class AnalyticsManagerImpl(val firebaseAnalytics: FirebaseAnalytics) : AnalyticsManager {

    /**
     * Nothing in this class assigns it; when non-null, createBaseBundle sends it under SECTION.
     */
    var userCode: String? = null
    /**
     * SHA-256 hash of the line alias; createBaseBundle sends it as USER_ID, and flush leaves it
     * set.
     */
    var hashedMsisdn: String? = null
    var dashboardStatus: String? = null
    var hashedCustomerId: String? = null
    var offerDataValue: String? = null
    var offerMinutesType: String? = null
    var offerDataEuropeValue: String? = null
    var offerPriceValue: String? = null
    var residualDataValue: String? = null
    var residualMinutesValue: String? = null
    var residualMinutesSmsType: String? = null
    var invitedCount: String? = null
    var activatedCount: String? = null
    var bonusAmountValue: String? = null
    /**
     * Sent on every base bundle as USER_LOGGED; trackDashboardView and trackLabeledEvent set it to
     * siCode, and flush sets it back to noCode.
     */
    var sessionState: String = AnalyticsValues.noCode


    /**
     * Each input Bundle becomes one element of the "items" parcelable array; isAddon only picks
     * which incompatibility event name is sent.
     */
    override fun trackOffers(bundles: List<Bundle>, isAddon: Boolean) {
        logAnalytics("trackIncompatibleOptions called with param eventName:view_item_list")

        val paramsBundle = createBaseBundle()
        paramsBundle.apply {
            val items = bundles.toTypedArray()
            putParcelableArray("items", items)
        }

        sendAnalytics(if(isAddon) AnalyticsConstants.INCOMPATIBILITY_ADDON else AnalyticsConstants.INCOMPATIBILITY_OFFER, paramsBundle)
    }

    /**
     * Sends a fixed list id and list name with the item bundles, so every call reports the same
     * homepage list.
     */
    override fun trackOfferBundles(bundles: List<Bundle>) {
        logAnalytics("trackOffers called with param eventName:view_item_list")
        val paramsBundle = createBaseBundle()

        paramsBundle.apply {
            putString("item_list_id", "homepage_offerte_attive")
            putString("item_list_name", "homepage offerte attive")

            val items = bundles.toTypedArray()
            putParcelableArray("items", items)
        }
        sendAnalytics("view_item_list", paramsBundle)
    }

    /*
        Evento di Dashboard type
     */
    override fun trackDashboardType(dashoardType: DashboardTypes) {
        // Only the label of the enum value is sent, under HOMEPAGE_TYPE, on the homepage event.
        logAnalytics("trackDashboardStatus called with param: ${dashoardType.label}")
        val bundle = createBaseBundle()
        bundle.apply {
            putString(AnalyticsConstants.HOMEPAGE_TYPE, dashoardType.label)
        }
        sendAnalytics(AnalyticsValues.homepage, bundle)
    }

    override fun trackEventSupport(eventName: String, supportContent: String?) {
        logAnalytics("trackEventFAQ called with param eventName:$eventName supportContent:$supportContent")
        val bundle = createBaseBundle()
        bundle.apply {
            // A null supportContent leaves SUPPORT_CONTENT out entirely rather than sending an
            // empty value.
            supportContent?.let {
                putString(AnalyticsConstants.SUPPORT_CONTENT, it)
            }
        }
        sendAnalytics(eventName, bundle)
    }


    /**
     * The caller's bundle is sent as given, without the base fields; a null bundle sends an empty
     * Bundle.
     */
    override fun trackEventWithBundle(eventName: String, bundle: Bundle?) {
        var parameters = ""
        bundle?.let {
            parameters += "["
            // Builds a log-only text, e.g. keys a=1 and b=x give "[a:1. b:x. ]"; it does not
            // affect what is sent.
            bundle.keySet().forEach {
                parameters += "$it:${bundle.get(it)}. "
            }
            parameters += "]"
        }

        logAnalytics("trackEvent called with param eventName: $eventName params: $parameters")
        sendAnalytics(eventName, bundle ?: Bundle())
    }

    override fun trackSupportSearchEvent(eventName: String, supportContent: String?, supportSearchKeyword: String?) {
        logAnalytics("trackEventSearchFAQ called with param eventName:$eventName supportContent:$supportContent supportSearchKeyword:$supportSearchKeyword")
        val bundle = createBaseBundle()
        bundle.apply {
            supportContent?.let {
                putString(AnalyticsConstants.SUPPORT_CONTENT, it)
            }
            supportSearchKeyword?.let {
                putString(AnalyticsConstants.SUPPORT_SEARCH_KEYWORD, it)
            }

        }
        sendAnalytics(eventName, bundle)
    }

    /*
        Evento di registrazione
     */
    override fun trackEvent(eventName: String) {
        logAnalytics("trackRegistration called with param: $eventName")
        sendAnalytics(eventName)
    }


    /*
      Evento di vision pagina con parametro aggiuntivo
  */
    override fun trackPage(pageName: String) {
        logAnalytics("trackScreenView called with param: $pageName")

        // Screen views built here carry only SCREEN_NAME, none of the base bundle fields.
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, pageName)
        }
        sendScreenView(params)

    }

    /*
        Memorizza i dati della linea usati come parametri negli eventi successivi
   */
    override fun trackDashboardView(dashboardViewModel: DashboardViewModel) {
        // Slot 0 feeds both the total data and the remaining data, slot 1 the Europe data; a
        // non-null slot list with fewer than two entries makes get throw.
        val offerData = dashboardViewModel.offerSlots.value?.get(0)
        val offerDataEurope = dashboardViewModel.offerSlots.value?.get(1)

        val msisdn = dashboardViewModel.lineAlias.value
        // Both minutes flags come from the same isNormal check, so offerMinutesType and
        // residualMinutesSmsType get the same label.
        val offerMinutesValue = dashboardViewModel.lineStatus.isNormal()
        val offerPriceVal = dashboardViewModel.price.value
        val residualData = dashboardViewModel.offerSlots.value?.get(0)?.available
        val residualCredit = dashboardViewModel.selectedLine.value?.credit
        val residualMinutesSmsValue = dashboardViewModel.lineStatus.isNormal()

        val invited = dashboardViewModel.mgmStatus.value?.invitedCount
        val activated = dashboardViewModel.mgmStatus.value?.activatedCount
        val bonusAmount = dashboardViewModel.mgmStatus.value?.bonusAmount



        logAnalytics("setLoggedUserInfo msisdn = [$msisdn], offerDataValue = [${offerData?.total}], offerMinutesValue = [$offerMinutesValue], offerDataEuropeValue = [${offerDataEurope?.total}], offerPriceValue = [$offerPriceVal], residualDataValue = [$residualData], residualCreditValue = [$residualCredit], residualMinutesSmsValue = [$residualMinutesSmsValue], invitedCountValue = [$invited], activatedCountValue = [$activated], bonusAmountValue = [$bonusAmount]")

        // Marks the user as logged in for all later base bundles until flush.
        sessionState = AnalyticsValues.siCode

        // A null alias keeps whatever hash was stored before.
        msisdn?.let { hashedMsisdn = it.hashSha256() }


        // The customer id is hashed from the same line alias, so it matches hashedMsisdn whenever
        // both are set here.
        val customerValue = dashboardViewModel.lineAlias.value
        if (customerValue != null)
            hashedCustomerId = customerValue.let { it.hashSha256() }

        offerDataValue = offerData?.total?.let { formatFloat(it.bytesToGigabytes()) }

        // AUTOMATIC when the manager still has a valid session, otherwise NORMAL; it is sent as
        // LOGIN_TYPE.
        dashboardStatus = if(dashboardViewModel.deaManager.isSessionValid()) AnalyticsConstants.AUTOMATIC else AnalyticsConstants.NORMAL

        // True gives the unlimited label, false the zero label; nothing else is possible.
        offerMinutesType  =  if (offerMinutesValue)AnalyticsValues.unlimitedLabel else AnalyticsValues.zeroLabel

        offerDataEuropeValue = offerDataEurope?.total?.let { formatFloat(it.bytesToGigabytes()) }

        offerPriceValue = formatDouble(offerPriceVal)

        residualDataValue = residualData?.let { formatFloat(it.bytesToGigabytes()) }

        residualMinutesValue = formatDouble(residualCredit)

        residualMinutesSmsType =  if (residualMinutesSmsValue)AnalyticsValues.unlimitedLabel else AnalyticsValues.zeroLabel

        // The referral counts and bonus are formatted from possibly null values read from
        // mgmStatus.
        invitedCount = formatInteger(invited)

        activatedCount = formatInteger(activated)
        bonusAmountValue = formatDouble(bonusAmount)
    }


    /*
        Traccia una lista di parametri con un formato dedicato
        Utilizzato per il cambio offerta
     */

    override fun trackChangeOrder(offer: ChangeOrderOffer?) {
        // A null offer sends zeros for both data figures and the price, so the event is still
        // logged.
        val newOfferTotalData = if (offer != null) { OptionHelper.getNationalDataAmount(offer)  } else 0L
        val offerDataInEurope = if (offer != null) { OptionHelper.getNationalDataAllowance(offer)  } else 0L
        val newOfferPrice = if (offer != null) { offer.amount } else 0.0

        logAnalytics("trackTalbeBex called with param: ${newOfferTotalData}, Illimitati, ${offerDataInEurope}, ${newOfferPrice}")
        val bundle = createBaseBundle()

        bundle.apply {

            //valorizzo eventuali params custom:

            putLong(AnalyticsConstants.NEW_OFFER_TOTAL_DATA, newOfferTotalData)
            // The minutes and SMS value is always the fixed text "Illimitati", whatever the offer.
            putString(AnalyticsConstants.NEW_OFFER_MINUTES_SMS, "Illimitati")
            putLong(AnalyticsConstants.NEW_OFFER_DATA_IN_EUROPE, offerDataInEurope)
            putDouble(AnalyticsConstants.NEW_OFFER_PRICE, newOfferPrice)
        }
        sendAnalytics(AnalyticsConstants.NEW_OFFER,bundle)

    }

    /*
        Evento di vision pagina con parametri aggiuntivi come array [key-> Value]
    */
    override fun trackPageWithParams(pageName: String, params: Bundle) {
        // Text built only for the log line below.
        var paramsToolTip = ""

        params.apply {
            params.keySet().forEach {
                paramsToolTip+= "$it:${params.get(it)}. "
            }
        }
        logAnalytics("trackScreenView called with param: $pageName ${if(paramsToolTip.isNotEmpty()) ",and data: $paramsToolTip" else ""}")
        // apply returns the same object, so the caller's own params bundle gains SCREEN_NAME and
        // is sent without base fields.
        val bundle = params.apply {
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, pageName)
        }

        sendScreenView(bundle)
    }

    /*
        Evento generico, ad esempio gestione pulsanti, con parametri aggiuntivi
    */
    override fun trackEventCTA(eventName: String, contentType: String?, itemId: String?) {
        logAnalytics("trackEventCTA called with param eventName:$eventName contentType:$contentType itemId:$itemId")

        val bundle = createBaseBundle()
        bundle.apply {

            // Each optional value is added only when non-null, so absent keys are omitted rather
            // than sent empty.
            contentType?.let {
                putString(AnalyticsConstants.CONTENT_TYPE, it)
            }
            itemId?.let {
                putString(AnalyticsConstants.ITEM_ID, it)
            }
        }
        sendAnalytics(eventName, bundle)
    }

    /*
        Evento generico solo pulsante per una generica transizione tra pagine
    */

    override fun trackSimpleEvent(eventName: String) {
        logAnalytics("trackLogoutProfile called with param: $eventName")

        sendAnalytics(eventName )
    }

    /*
    Evento generico con parametri opzionali, ad esempio per cambiare pagina
 */

    override fun trackPageView(pageName: String, params: Bundle?) {
        logAnalytics("trackPageView called with param: $pageName")
        // sendAnalytics returns Unit, which is non-null, so the elvis branch runs only when params
        // is null; that branch uses the base bundle, while given params are sent without it.
        params?.let {
            sendAnalytics(pageName, params)
        } ?: sendAnalytics(pageName)

    }


    /*
    Tracciamento risultati di ricerca FAQ
*/
    override fun trackSupportSearchResult(eventName: String, supportContent: String?, supportSearchKeyword: String?, supportSearchResult: String?) {
        logAnalytics("trackEventResultFAQ called with param eventName:$eventName supportContent:$supportContent supportSearchKeyword:$supportSearchKeyword supportSearchResult:$supportSearchResult")
        val bundle = createBaseBundle()
        bundle.apply {
            supportContent?.let {
                putString(AnalyticsConstants.SUPPORT_CONTENT, it)
            }

            supportSearchKeyword?.let {
                putString(AnalyticsConstants.SUPPORT_SEARCH_KEYWORD, it)
            }

            supportSearchResult?.let {
                putString(AnalyticsConstants.SUPPORT_SEARCH_RESULT, it)
            }
        }
        sendAnalytics(eventName, bundle)
    }



    /*
       Evento di tracciamento con category e action impostati come parametri
       insieme al parametro label
    */
    override fun trackCategoryEvent(eventName: String, eventCategory: String, eventAction: String) {
        logAnalytics("trackLoginFail called with param: $eventName")

        // When hashedCustomerId is set, it replaces the USER_ID taken from hashedMsisdn in the
        // base bundle and is also sent as EVENT_LABEL.
        val bundle = createBaseBundle()
        hashedCustomerId?.let {
            bundle.apply {
               putString(AnalyticsConstants.USER_ID, it)
               putString(AnalyticsConstants.EVENT_LABEL, it)
            }

        }

        bundle.putString(AnalyticsConstants.EVENT_CATEGORY, eventCategory)
        bundle.putString(AnalyticsConstants.EVENT_CATEGORY, eventCategory)
        bundle.putString(AnalyticsConstants.EVENT_ACTION, eventAction)

        // Writes LOGIN_TYPE again with the same value createBaseBundle already put.
        dashboardStatus?.let {
            bundle.putString(AnalyticsConstants.LOGIN_TYPE, it)

        }

        sendAnalytics(eventName, bundle)
    }

    /*
        Evento di tracciamento con category e action impostati come parametri
        e l'hash del msisdn come label
    */
    override fun trackCategoryActionEvent(eventName: String, eventCategory: String, eventAction: String) {

        logAnalytics("trackLogout called with param: $eventName")

        val bundle = createBaseBundle()
        bundle.apply {
            putString(AnalyticsConstants.EVENT_CATEGORY, eventCategory)
            putString(AnalyticsConstants.EVENT_ACTION, eventAction)
            // putString accepts null, so before any trackDashboardView the key is present with a
            // null value.
            putString(AnalyticsConstants.EVENT_LABEL, hashedMsisdn)
        }

        sendAnalytics(eventName, bundle)
    }

    override fun trackLabeledEvent(
        eventName: String,
        eventCategory: String,
        eventAction: String,
        eventLabel: String?
    ) {
        logAnalytics("trackLogin called with param: $eventName")

        // Set before createBaseBundle so this event already reports the logged-in state.
        sessionState = AnalyticsValues.siCode
        val bundle = createBaseBundle()

        bundle.apply {
            // eventLabel overwrites the base USER_ID and also becomes the Firebase user id below,
            // so later events are tied to it.
            putString(AnalyticsConstants.USER_ID, eventLabel)
            putString(AnalyticsConstants.EVENT_CATEGORY, eventCategory)
            putString(AnalyticsConstants.EVENT_ACTION, eventAction)
            putString(AnalyticsConstants.EVENT_LABEL, eventLabel)
        }

        firebaseAnalytics.setUserId(eventLabel)
        sendAnalytics(eventName, bundle)

    }

    /**
     * Resets sessionState and the per-line figures; hashedMsisdn, hashedCustomerId,
     * dashboardStatus and userCode stay, so later base bundles still carry them.
     */
    override fun flush() {
        logAnalytics("logoutUser")

        sessionState = AnalyticsValues.noCode
        // Azzera dati utente
        offerDataValue = null
        offerMinutesType = null
        offerDataEuropeValue = null
        offerPriceValue = null
        residualDataValue = null
        residualMinutesValue = null
        residualMinutesSmsType = null

        invitedCount = null

        activatedCount = null

        bonusAmountValue = null

    }


    /*
    Bundle con parametri fissi per tutti i tipi di eventi di tracciamento
*/
    fun createBaseBundle(): Bundle {
        val bundle = Bundle()

        bundle.apply {
            putString(AnalyticsEvents.appIdKey, AnalyticsValues.appName)
            // Inside each let the field is re-read instead of the captured it; with these public
            // vars a concurrent change could make the two differ.
            userCode?.let {
                putString(AnalyticsConstants.SECTION, userCode)
            }

            hashedMsisdn?.let {
                putString(AnalyticsConstants.USER_ID, hashedMsisdn)

            }

            putString(AnalyticsConstants.USER_LOGGED, sessionState)
            dashboardStatus?.let {
                putString(AnalyticsConstants.LOGIN_TYPE, dashboardStatus)
            }

            offerDataValue?.let {
                putString(AnalyticsConstants.OFFER_TOTAL_DATA, offerDataValue)
            }

            offerMinutesType?.let{
                putString(AnalyticsConstants.OFFER_MINUTES_SMS, offerMinutesType)
            }


            offerDataEuropeValue?.let{
                putString(AnalyticsConstants.OFFER_DATA_IN_EUROPE, offerDataEuropeValue)
            }

            offerPriceValue?.let {
                putString(AnalyticsConstants.OFFER_PRICE, offerPriceValue)
            }
            //remaining data
            residualDataValue?.let {
                putString(AnalyticsConstants.REMAINING_DATA, residualDataValue)
            }

            residualMinutesValue?.let {
                putString(AnalyticsConstants.REMAINING_CREDIT, residualMinutesValue)
            }

            residualMinutesSmsType?.let {
                putString(AnalyticsConstants.REMAINING_MINUTES_SMS, residualMinutesSmsType)
            }

            invitedCount?.let {
                putString(AnalyticsValues.invitedFriendsCount, it)
            }

            activatedCount?.let {
                putString(AnalyticsValues.activeFriendsCount, it)
            }

            bonusAmountValue?.let {
                putString(AnalyticsValues.rewardTopUpAmount, it)
            }


            // Day-month-year with 24-hour time to the second, formatted with the default locale
            // and time zone that Calendar and SimpleDateFormat pick up.
            val currentDateTime = Calendar.getInstance().time
            val timeFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            putString(AnalyticsValues.timestamp, timeFormat.format(currentDateTime))
        }

        return bundle
    }

    /**
     * The default is evaluated on each call, so an event sent without params still gets a fresh
     * base bundle with the current state and time.
     */
    fun sendAnalytics(
        eventName: String,
        params: Bundle = createBaseBundle()
    ) {
        logAnalytics("---------------------------------------- \nsendAnalytics \nnome evento: $eventName \nparametri: $params")
        firebaseAnalytics.logEvent(eventName, params)
    }


    /**
     * Screen views go through the same logging path under Firebase's screen_view event name.
     */
    fun sendScreenView(params: Bundle) {
        sendAnalytics(FirebaseAnalytics.Event.SCREEN_VIEW,params)
    }
}
