/*
 * Holds the fixed strings that analytics tracking uses as screen names, event names, parameter
 * keys and parameter values, all as read-only properties on one singleton object. Several entries
 * share the same text under different names, so the string that gets sent is what matters, not the
 * property name. The aliases near the end read earlier properties and depend on the object
 * initializing its properties from top to bottom. Two entries are functions that return constant
 * strings.
 */
package analytics

object TrackingKeys {
    val appId = "app"
    val siCode = "si"
    val noCode = "no"
    val unlimited = "Illimitati"
    val zero = "Zero"
    val splashScreen = "splash"
    val activateSim = "attiva sim"
    val loginAction = "accedi"

    val userData = "user_data"
    val login = "login"
    val loginFail = "login_fail"
    val logout = "logout"
    /**
     * Returns the same text as `logout`, so the logout screen and the logout event are reported
     * under one name.
     */
    fun logoutScreen() = logout

    val homepage = "homepage"
    val switchPhoneNumber = "switch_phone_number"

    /**
     * `topUpScreen` and `topUpFlow` are separate properties with equal text, so changing one does
     * not change the other.
     */
    val topUpScreen = "ricarica"
    val topUpFlow = "ricarica"
    /**
     * This is a format pattern, not a literal name. The backslash escapes the dollar sign from
     * Kotlin string templates, which keeps the `%1$s` placeholder. For example, formatting with
     * "10" gives "ricarica 10 euro".
     */
    val topUpAmountText = "ricarica %1\$s euro"
    val activateSmartTopUp = "attiva ricarica smart"

    val selectNumber = "seleziona_numero"
    val confirmNumber = "conferma_numero"

    val topUpPayment = "ricarica_pagamento"
    val topUpPaymentFlow = "ricarica_pagamento"
    val creditCard = "carta di credito"
    val paypal = "paypal"
    val topUpCardDataInput = "ricarica_inserisci_dati_carta"
    val savedPaymentTopUp = "ricarica_pagamento_salvato"
    val topUpPaymentProcessing = "ricarica_pagamento_processing"
    val topUpProcessing = "ricarica_processing"

    val smartPaymentProcessing = "ricarica_smart_pagamento_processing"
    val smartDeleteProcessing = "ricarica_smart_eliminare_processing"
    val smartDeleteOk = "ricarica_smart_eliminare_ok"

    val topUpThankYouFail = "ricarica_thankyou_fail"
    val topUpThankYouOk = "ricarica_thankyou_ok"
    val smartThankYouOk = "ricarica_smart_thankyou_ok"

    /**
     * These are parameter keys, not screen names. `selectedAmountCashierKey` and
     * `paymentTypeCashierKey` further down hold the same text.
     */
    val paymentTypeKey = "tipo_pagamento"
    val selectedAmountKey = "importo_selezionato"
    val topUpTypeKey = "tipo_ricarica"

    /**
     * This has the same text as `topUpProcessing`, so the event and the screen share one name.
     */
    val topUpProcessingEvent = "ricarica_processing"
    val activateSmartTopUpEvent = "attiva ricarica smart"

    val offer = "offerta"
    val offerTrafficSummary = "offerta_riepilogo_traffico"
    val offerCallBlock = "offerta_blocco_chiamate"
    val offerSimInfo = "offerta_info_sim"

    val profile = "profilo"
    val support = "supporto"
    val configureInternet = "configura_internet"

    val smartTopUpManage = "ricarica_smart_gestione"
    val smartTopUpDelete = "ricarica_smart_eliminare"
    val smartPaymentSaved = "ricarica_smart_pagamento_salvato"

    val renewTopUpPopup = "rinnova_ricarica_popup"
    val renewTopUpProcessing = "rinnova_ricarica_processing"
    val renewTopUpConfirm = "rinnova_ricarica_conferma"

    val talbeBex = "cambiaofferta"
    val talbeBexTopUp = "cambiaofferta_ricarica"
    val talbeBexConfirm = "cambiaofferta_conferma"
    val talbeBexSummary = "cambiaofferta_riepilogo"
    val talbeBexError = "cambiaofferta_errore"
    val confirmTalbeBex = "conferma_cambiaofferta"
    val talbeBexInsufficientCredit = "cambiaofferta_credito_insufficiente"
    val talbeBexUpToDate = "cambiaofferta_piu_aggiornata"

    val disableAddonInfo = "disattivazione_addon_info"
    val enableAddonInfo = "attivazione_addon_info"

    val mnpInsufficientCredit = "mnp_credito_insufficiente"
    val mnpInsertIccid = "mnp_inserisci_iccid"
    val mnpInsertNumber = "mnp_inserisci_numero"
    val mnpCostInfo = "mnp_info_costi"
    val mnpSelectCarrier = "mnp_seleziona_gestore"
    val mnpStateInfo = "mnp_info_stato"
    val mnpInProgress = "mnp_in_corso"
    val mnpSummaryInfo = "mnp_info_riepilogo"
    val mnpResultOk = "mnp_esito_ok"
    val mnpActivationCostInfo = "mnp_info_costi_attivazione"
    /**
     * This has the same text as `mnpInsufficientCredit`, so events logged under either property
     * cannot be told apart.
     */
    val mnpInsufficientCreditAlt = "mnp_credito_insufficiente"
    val mnpCarrierError = "mnp_errore_gestore_dalvara"
    val mnpExit = "mnp_exit"
    val mnpExitPrompt = "mnp_uscita"
    val mnpExitYes = "mnp_uscita_yes"
    val mnpExitNo = "mnp_uscita_no"

    val portAFriend = "porta_un_amico"
    val memberGetMember = "member_get_member"
    val share = "condividi"
    val copyFriendCode = "copia_codice_amico"
    val discoverMore = "scopri_di_piu"
    val discoverHow = "scopri_subito_come"
    val openCreditPopup = "open_popup_credito"

    /**
     * This has the same text as `portAFriend`.
     */
    val portAFriendAlt = "porta_un_amico"
    val portAFriendShare = "porta_un_amico_condividi"
    val splashCampaign = "splash_campagna"
    val splashInvitedBonus = "splash_ricezione_bonus_invitato"
    val splashInviterBonus = "splash_ricezione_bonus_invitante"
    val bdaySplashScreen = "bday_splash_screen"

    val portAFriendDashboard = "porta_un_amico_dashboard"
    val portAFriendOffer = "porta_un_amico_offerta"

    val topUpAtCashier = "ricarica_in_cassa"
    val showCode = "mostra_codice"
    val showCodeFocus = "mostra_codice_focus"
    val cashierPointsOfSale = "punti_vendita_ricarica_in_cassa"
    val cashierTopUp = "ricarica_cassa"

    val conventionedPointsOfSale = "punti_vendita_convenzionati"

    val generateCode = "genera_codice"
    val cashierTopUpWorks = "funziona_ricarica_in_cassa"
    val saveCodeOk = "salva_codice_ok"
    val saveCodeKo = "salva_codice_ko"
    val saveTheCode = "salva_il_codice"

    /**
     * This repeats the text of `selectedAmountKey` and `paymentTypeKey`, so cashier events use the
     * same parameter names as payment events.
     */
    val selectedAmountCashierKey = "importo_selezionato"
    val paymentTypeCashierKey = "tipo_pagamento"
    val cashier = "cassa"

    val cashierTopUpEvent = "ricarica_cassa"
    val cashierTopUpInfo = "ricarica_cassa_info"
    val cashierTopUpStores = "ricarica_cassa_negozi"
    val cashierTopUpCode = "ricarica_cassa_codice"
    val cashierTopUpShow = "ricarica_cassa_mostra"

    val numFriendsInvited = "num_amici_invitati"
    val numFriendsActive = "num_amici_attivi"
    val topUpBonusAmount = "importo_ricariche_premio"

    val timestamp = "timestamp"

    // top-up: names its screens call that the object lacked
    val instance: TrackingKeys get() = this
    val cashRechargeScreen = "ricarica_contanti"
    val confirmScreen = "conferma"
    fun creditCardPaymentScreen() = "ricarica_carta"
    /**
     * These aliases copy earlier properties when the object initializes. That only works because
     * their sources are declared above them. Moving an alias above its source would leave it null.
     */
    val PAYMENT_TYPE = paymentTypeCashierKey
    val SELECTED_AMOUNT = selectedAmountCashierKey
    val CASHIER = cashier
    val CASHIER_TOP_UP = cashierTopUpEvent
    val newsCarouselScreen = "news_splash"

    // offer details: names its screen calls
    val OFFER = offer
    val PORTAT_ALT = portAFriendAlt
    val PORTA_AFRIEND_OFFER = portAFriendOffer
}
