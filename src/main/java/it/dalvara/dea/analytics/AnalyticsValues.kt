/*
 * Holds a fixed set of text values as read-only properties of one Kotlin object, which is created
 * once on first access and never changes afterwards. The values are plain strings grouped by
 * topic, with no logic linking them, so callers read each one directly by property name. Several
 * properties hold the same text under different names, so the text alone never shows which
 * property was used.
 */
package it.dalvara.dea.analytics

object AnalyticsValues {

    /**
     * These are short codes and labels; unlimitedLabel and zeroLabel are the only values in the
     * object that start with a capital letter.
     */
    val appName = "app"
    val siCode = "si"
    val noCode = "no"
    val unlimitedLabel = "Illimitati"
    val zeroLabel = "Zero"

    /**
     * Some values in this object use spaces, as "attiva sim" does, while most use underscores, so
     * any code that compares against them must match the exact text, separators included.
     */
    val splashScreen = "splash"
    val activateSim = "attiva sim"
    val accessLogin = "accedi"
    val userData = "user_data"
    val login = "login"
    val loginFail = "login_fail"
    val logout = "logout"
    val homepage = "homepage"
    val switchPhoneNumber = "switch_phone_number"

    val topUp = "ricarica"
    /**
     * Every property ending in Alt holds the same text as its base property, here topUp, and
     * likewise for topUpPaymentAlt, activateSmartTopUpAlt, bringFriendAlt, selectedAmountAlt,
     * paymentTypeAlt and topUpAtCounterAlt, so comparing the strings cannot tell each pair apart.
     */
    val topUpAlt = "ricarica"
    /**
     * This is a format pattern with one positional argument, and the backslash keeps Kotlin from
     * reading the dollar sign as a string template. For example, String.format(topUpEuroFormat,
     * "10") returns "ricarica 10 euro".
     */
    val topUpEuroFormat = "ricarica %1\$s euro"
    val activateSmartTopUp = "attiva ricarica smart"

    val selectNumber = "seleziona_numero"
    val confirmNumber = "conferma_numero"
    val topUpPayment = "ricarica_pagamento"
    val topUpPaymentAlt = "ricarica_pagamento"
    val creditCard = "carta di credito"
    val paypal = "paypal"
    val topUpEnterCardData = "ricarica_inserisci_dati_carta"
    val topUpSavedPayment = "ricarica_pagamento_salvato"
    val topUpPaymentProcessing = "ricarica_pagamento_processing"
    val smartTopUpPaymentProcessing = "ricarica_smart_pagamento_processing"
    val smartTopUpDeleteProcessing = "ricarica_smart_eliminare_processing"
    val smartTopUpDeleteOk = "ricarica_smart_eliminare_ok"
    val topUpThankYouFail = "ricarica_thankyou_fail"
    val topUpThankYouOk = "ricarica_thankyou_ok"
    val smartTopUpThankYouOk = "ricarica_smart_thankyou_ok"
    val paymentType = "tipo_pagamento"
    val selectedAmount = "importo_selezionato"
    val topUpType = "tipo_ricarica"
    val topUpProcessing = "ricarica_processing"
    val activateSmartTopUpAlt = "attiva ricarica smart"
    val offer = "offerta"
    val offerTrafficSummary = "offerta_riepilogo_traffico"
    val offerCallBlock = "offerta_blocco_chiamate"
    val offerSimInfo = "offerta_info_sim"
    val profile = "profilo"
    val support = "supporto"
    val configureInternet = "configura_internet"
    val smartTopUpManagement = "ricarica_smart_gestione"
    val smartTopUpDelete = "ricarica_smart_eliminare"
    val smartTopUpSavedPayment = "ricarica_smart_pagamento_salvato"

    val renewTopUpPopup = "rinnova_ricarica_popup"
    val renewTopUpProcessing = "rinnova_ricarica_processing"
    val renewTopUpConfirm = "rinnova_ricarica_conferma"

    /**
     * Every value in the talbeBex group starts with "cambiaofferta", and each one after the first
     * adds its own suffix after an underscore.
     */
    val talbeBex = "cambiaofferta"
    val talbeBexTopUp = "cambiaofferta_ricarica"
    val talbeBexConfirm = "cambiaofferta_conferma"
    val talbeBexSummary = "cambiaofferta_riepilogo"
    val talbeBexError = "cambiaofferta_errore"
    val talbeBexInsufficientCredit = "cambiaofferta_credito_insufficiente"
    val talbeBexUpToDate = "cambiaofferta_piu_aggiornata"

    /**
     * Every value in this group begins with the "mnp_" prefix, and mnpExitYes extends mnpExit by
     * adding a "_yes" suffix.
     */
    val mnpEnterIccid = "mnp_inserisci_iccid"
    val mnpEnterNumber = "mnp_inserisci_numero"
    val mnpCostInfo = "mnp_info_costi"
    val mnpSelectOperator = "mnp_seleziona_gestore"
    val mnpStatusInfo = "mnp_info_stato"
    val mnpInProgress = "mnp_in_corso"
    val mnpSummaryInfo = "mnp_info_riepilogo"
    val mnpOutcomeOk = "mnp_esito_ok"
    val mnpActivationCostInfo = "mnp_info_costi_attivazione"
    val mnpInsufficientCredit = "mnp_credito_insufficiente"
    val mnpOwnOperatorError = "mnp_errore_gestore_dalvara"
    val mnpExit = "mnp_uscita"
    val mnpExitYes = "mnp_uscita_yes"

    val bringFriend = "porta_un_amico"
    val memberGetMember = "member_get_member"
    val share = "condividi"

    val copyFriendCode = "copia_codice_amico"
    val discoverMore = "scopri_di_piu"
    val discoverHowNow = "scopri_subito_come"
    val openCreditPopup = "open_popup_credito"
    val bringFriendAlt = "porta_un_amico"
    val bringFriendShare = "porta_un_amico_condividi"
    val splashCampaign = "splash_campagna"
    val splashInviteeBonus = "splash_ricezione_bonus_invitato"
    val splashInviterBonus = "splash_ricezione_bonus_invitante"
    val birthdaySplashScreen = "bday_splash_screen"
    val bringFriendDashboard = "porta_un_amico_dashboard"
    val bringFriendOffer = "porta_un_amico_offerta"

    /**
     * Several of these repeat text from the earlier top-up group, for example selectedAmountAlt
     * and paymentTypeAlt.
     */
    val topUpAtCounter = "ricarica_cassa"
    val partnerStores = "punti_vendita_convenzionati"
    val generateCode = "genera_codice"
    val counterTopUpHowItWorks = "funziona_ricarica_in_cassa"
    val saveCodeOk = "salva_codice_ok"
    val saveCode = "salva_il_codice"
    val selectedAmountAlt = "importo_selezionato"
    val paymentTypeAlt = "tipo_pagamento"
    val counter = "cassa"
    val topUpAtCounterAlt = "ricarica_cassa"
    val counterTopUpInfo = "ricarica_cassa_info"
    val counterTopUpStores = "ricarica_cassa_negozi"
    val counterTopUpCode = "ricarica_cassa_codice"
    val counterTopUpShow = "ricarica_cassa_mostra"

    /**
     * The object stores only the text of these names; it keeps no counts, amounts or times of its
     * own.
     */
    val invitedFriendsCount = "num_amici_invitati"
    val activeFriendsCount = "num_amici_attivi"
    val rewardTopUpAmount = "importo_ricariche_premio"

    val timestamp = "timestamp"
}
