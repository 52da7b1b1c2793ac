/*
 * Holds the shared string names used by analytics: event names, parameter keys and a few parameter
 * values. Every entry is declared with val, not const, so Kotlin reads each through a property
 * getter instead of inlining it at compile time. For the same reason, none of them can be used as
 * an annotation argument.
 */
package it.dalvara.dea.analytics

object AnalyticsConstants {

    /**
     * Default logName for logAnalytics when the caller gives none.
     */
    val TAG = "DEA_ANALYTICS"

    val SELECT_CONTENT = "select_content"
    val USER_LOGIN = "user_login"
    val USER_LOGIN_FAIL = "user_login_fail"
    val USER_LOGOUT = "user_logout"
    val REGISTRATION_EMAIL = "registrazione_email"
    val PASSWORD_CREATE = "password_crea"
    val PASSWORD_RECOVER_NUMBER_NOT_FOUND = "password_recupera_numero_inesistente"
    val PASSWORD_RECOVER_EMAIL_SENT = "password_recupera_email_inviata"
    /**
     * This differs from PASSWORD_RECOVER_EMAIL_SENT only by the trailing 2, so it is recorded as a
     * separate event.
     */
    val PASSWORD_RECOVER_EMAIL_SENT_2 = "password_recupera_email_inviata2"
    val PASSWORD_RECOVER_NUMBER = "password_recupera_numero"
    val PASSWORD_RECOVER_PUK = "password_recupera_puk"
    val PASSWORD_RECOVER_WITH_CODE = "password_recupera_con_codice"
    val USERNAME_RECOVER = "username_recupera"
    /**
     * The string differs from USER_LOGOUT, so the two are counted as separate events.
     */
    val LOGOUT = "logout"
    val SUPPORT_VIEW = "support_view"
    val SUPPORT_SEARCH = "support_search"
    val SUPPORT_RESULT = "support_result"

    val AUTO_LOGIN_POPUP = "login_automatico_popup"
    val INCOMPATIBILITY_OFFER = "incompatibility_offer"
    val INCOMPATIBILITY_ADDON = "incompatibility_addon"

    val TRACK_TYPE = "track_type"
    val SECTION = "section"

    val USER_ID = "user_id"
    val USER_LOGGED = "user_logged"
    val LOGIN_TYPE = "login_type"
    /**
     * NORMAL and AUTOMATIC sit under LOGIN_TYPE as candidate values rather than keys.
     */
    val NORMAL = "normale"
    val AUTOMATIC = "automatica"

    val OFFER_TOTAL_DATA = "offerta_dati_totali"
    val OFFER_MINUTES_SMS = "offerta_minuti_sms"
    val OFFER_DATA_IN_EUROPE = "offerta_dati_in_europa"
    val OFFER_PRICE = "offerta_prezzo"

    val REMAINING_DATA = "residuo_dati"
    val REMAINING_CREDIT = "residuo_credito"
    val REMAINING_MINUTES_SMS = "residuo_minuti_sms"

    /**
     * These keys mirror the OFFER_ keys with a different prefix, so current-offer and new-offer
     * figures can share one Bundle without overwriting each other.
     */
    val NEW_OFFER_TOTAL_DATA = "newofferta_dati_totali"
    val NEW_OFFER_MINUTES_SMS = "newofferta_minuti_sms"
    val NEW_OFFER_DATA_IN_EUROPE = "newofferta_dati_in_europa"
    val NEW_OFFER_PRICE = "newofferta_prezzo"

    val NEW_OFFER = "newofferta";

    /**
     * These names match the contentType and itemId parameters of trackEventCTA.
     */
    val CONTENT_TYPE = "content_type"
    val ITEM_ID = "item_id"

    val EVENT_CATEGORY = "event_category"
    val EVENT_ACTION = "event_action"
    val EVENT_LABEL = "event_label"

    val HOMEPAGE_TYPE = "homepage_tipo"
    /**
     * These names match the supportContent, supportSearchKeyword and supportSearchResult
     * parameters of the support tracking methods.
     */
    val SUPPORT_CONTENT = "support_content"
    val SUPPORT_SEARCH_KEYWORD = "support_search_keyword"
    val SUPPORT_SEARCH_RESULT = "support_search_result"

}
