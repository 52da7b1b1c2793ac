/*
 * Holds the string names used for analytics: two log names, event names, parameter keys and a few
 * parameter values, all as plain vals of one object. Properties are set in declaration order when
 * the object is first used, so SELECT_CONTENT, declared after selectContentEvent, gets its value.
 * The dashboard functions instead build their result on each call, some by reading TrackingKeys.
 */
package analytics

object AnalyticsEvents {

    /**
     * Default logName of track in AnalyticsHelper; veryAnalyticsName is the other log name.
     */
    val deaAnalyticsName = "DEA_ANALYTICS"

    val veryAnalyticsName = "VERY_ANALYTICS"

    val selectContentEvent = "select_content"

    /**
     * Callers get only the string, so renaming a property changes nothing they pass on, while
     * editing a value changes it everywhere.
     */
    val userLoginEvent = "user_login"
    val userLoginFailEvent = "user_login_fail"
    val userLogoutEvent = "user_logout"
    val emailRegistrationEvent = "registrazione_email"
    val passwordCreateEvent = "password_crea"
    val passwordInsertEvent = "password_inserisci"
    val passwordRecoverEvent = "password_recupera"
    val passwordRecoveryUnknownNumberEvent = "password_recupera_numero_inesistente"
    val passwordRecoveryEmailSentEvent = "password_recupera_email_inviata"
    val passwordRecoveryEmailSent2Event = "password_recupera_email_inviata2"
    val passwordRecoveryNumberEvent = "password_recupera_numero"
    val passwordRecoveryPukEvent = "password_recupera_puk"
    val passwordRecoveryWithCodeEvent = "password_recupera_con_codice"
    val usernameRecoveryEvent = "username_recupera"

    /**
     * Differs from userLogoutEvent above; logoutAction returns this one, not user_logout.
     */
    val logoutEvent = "logout"

    //Support/Chatbot
    val supportViewEvent = "support_view"
    val supportSearchEvent = "support_search"
    val supportResultEvent = "support_result"
    val autoLoginPopupEvent = "login_automatico_popup"
    val chatbotOpenEvent = "chatbot_open"
    val chatbotCloseEvent = "chatbot_close"

    val incompatibilityOfferEvent = "incompatibility_offer"
    val incompatibilityAddonEvent = "incompatibility_addon"

    val trackTypeKey = "track_type"
    val sectionKey = "section"
    val appIdKey = "app_id"

    val userIdKey = "user_id"
    val userLoggedKey = "user_logged"
    val loginTypeKey = "login_type"
    val normalLoginValue = "normale"
    val automaticLoginValue = "automatica"

    val offerTotalDataKey = "offerta_dati_totali"
    val offerSmsMinutesKey = "offerta_minuti_sms"
    val offerDataInEuropeKey = "offerta_dati_in_europa"
    val offerPriceKey = "offerta_prezzo"
    val remainingDataKey = "residuo_dati"
    val remainingCreditKey = "residuo_credito"
    val remainingSmsMinutesKey = "residuo_minuti_sms"

    /**
     * Each newOffer key matches one offer key above with a newofferta prefix, and newOfferKey
     * stands alone.
     */
    val newOfferTotalDataKey = "newofferta_dati_totali"
    val newOfferSmsMinutesKey = "newofferta_minuti_sms"
    val newOfferDataInEuropeKey = "newofferta_dati_in_europa"
    val newOfferPriceKey = "newofferta_prezzo"
    val newOfferKey = "newofferta"
    val contentTypeKey = "content_type"
    val itemIdKey = "item_id"

    val eventCategoryKey = "event_category"
    val eventActionKey = "event_action"
    val eventLabelKey = "event_label"
    val homepageTypeKey = "homepage_tipo"

    //Support/Chatbot
    val supportContentKey = "support_content"
    val supportSearchKeywordKey = "support_search_keyword"
    val supportSearchResultKey = "support_search_result"
    val chatbotTypeKey = "chatbot_type"

    // Dashboard events
    fun clikedExpandedUsageCta() = "dettaglio_credito"
    /**
     * These bodies run on each call, so the TrackingKeys values are read at call time, not fixed
     * when this object is set up.
     */
    fun switchLineAppEvent() = TrackingKeys.switchPhoneNumber
    fun logoutCategory() = TrackingKeys.userData
    fun logoutAction() = logoutEvent
    fun noRechargeEvent() = "homepage_novsc"

    // offer details: the name its screen calls
    val SELECT_CONTENT = selectContentEvent
}
