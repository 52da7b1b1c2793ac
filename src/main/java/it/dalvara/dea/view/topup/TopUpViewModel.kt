/*
 * Holds the state of the top-up screens in LiveData fields and turns it into requests on
 * AppRepository. Several public LiveData values are maps over repository streams, and their
 * lambdas write what arrives into the fields: selected line, line list, customer data, amount
 * lists, saved methods and auto top-up state. Some of these maps also report the outcome as true,
 * false or null. The request methods read the selected line number, the chosen amount, the line
 * list, paymentFlow and selectedPaymentMethod, pick the line's integration stack name and pass it
 * all to the repository. The ones that return a LiveData give null while one of these inputs is
 * still unset, so the maps must have delivered and the screen must have chosen line, amount,
 * method and flow first. resetState clears the flow-related choices again unless skipReset is set.
 */
package it.dalvara.dea.view.topup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.billing.AppRepository
import app.billing.SingleLiveEvent
import app.brand.Brand
import app.error2.ResponseResult
import app.helpers.NavigationTags
import app.helpers.formatDate
import app.helpers.isErrorResponse
import app.helpers.isNotEmpty
import app.helpers.isResponseService
import app.helpers.logDebug
import app.hilt.topup.SmartAction
import app.model3.Customer
import app.model3.PersonalData
import app.model3.TreCustomerAnag
import app.model4.ActivationInfo
import app.model4.AmountOption
import app.model4.AutoRechargeOptions
import app.model4.AutoTopUpOrder
import app.model4.PayPal
import app.model4.PayPalAgreement
import app.model4.PromoTrigger
import app.model4.RegisteredPaymentMethods
import app.model4.SiaRedirect
import app.model4.StoredCreditCard
import app.model4.SubmissionPSD2Response
import app.model4.TopUpResultPSD2Response
import app.customer.Line
import app.customer.PaymentMethod
import app.util.TextFormatter

/**
 * Keeps the repository it is given in deaManager; every request and shared stream below goes
 * through that object.
 */
class TopUpViewModel constructor(deaManager: AppRepository) : ViewModel() {

    private val deaManager = deaManager

    private val priceLabel = MutableLiveData<String>()
    /**
     * Written by priceChanged with the formatted renewal date of the first option of the
     * contract's first line.
     */
    private val rechargeLabel = MutableLiveData<String>()

    /**
     * Passed as the token argument of the PayPal and card top-up requests, with an empty string
     * when unset.
     */
    val paymentNote = MutableLiveData<String>()

    /**
     * Filled by observePrices, sorted by ascending amount; selectAmountFromList matches the chosen
     * amount against it in the card flow, and isDataReady waits for it.
     */
    val creditCardAmounts: MutableLiveData<List<AmountOption>> = MutableLiveData()
    val paypalAmounts: MutableLiveData<List<AmountOption>> = MutableLiveData()
    var autoTopUpEnabled = MutableLiveData<Boolean>(false)

    /**
     * Must be set before hasSelectedAmount finds a method type and a list to check, because
     * selectAmountFromList reads it with !! and throws when it is null.
     */
    val selectedAmount: MutableLiveData<AmountOption> = MutableLiveData()
    /**
     * Nullable, but this class sets it only to true or false, from observeDeaSelection.
     */
    val hasPaymentMethods = MutableLiveData<Boolean?>(false)

    // numero attualmente selezionato
    var selectedLineNumber: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Kept in step with selectedLineNumber by linesChanged, in the phone-number form produced by
     * TextFormatter.
     */
    var formattedLineNumber: MutableLiveData<String> = MutableLiveData<String>()

    // linea attualmente selezionata
    val selectedLine: MutableLiveData<Line> = MutableLiveData()

    // lista di tutte le linee
    val lines: MutableLiveData<List<Line>?> = MutableLiveData()

    var currentToken: MutableLiveData<String> = MutableLiveData()

    /**
     * Written by submitPayment, startTopUp, startCreditCardTopUp and sendOfferRenewal with the
     * number they are about to charge.
     */
    var lastSelectedLine: MutableLiveData<String> = MutableLiveData<String>()

    var transactionKey = MutableLiveData<String>()
    var paymentStatus = MutableLiveData<SiaRedirect>()

    val paymentMethodType = MutableLiveData<PaymentMethod>()
    private val messageText = MutableLiveData<String>()
    val cardRegistered = MutableLiveData<Boolean>(false)
    /**
     * Three states from observeDeaSelection: true after a reply with data, false after an error,
     * null when the reply had no data or was in another state.
     */
    val operationSucceeded = MutableLiveData<Boolean?>()
    /**
     * The auto top-up options of the last observeDeaSelection reply; the first entry's
     * activationInfo supplies basketPOs to sendOfferRenewal and createAutoTopUpRequest, and an
     * error sets it to null.
     */
    private val registeredMethods = MutableLiveData<List<AutoRechargeOptions>>()
    val creditCards = MutableLiveData<List<StoredCreditCard>>()
    val paypalAgreements = MutableLiveData<List<PayPalAgreement>>()
    /**
     * Holds a StoredCreditCard, a PayPalAgreement or null; setSelectedPaymentMethod accepts no
     * other type, and the request methods branch on which of the two it is.
     */
    val selectedPaymentMethod = MutableLiveData<Any?>()

    /**
     * Stored by setTransactionIdAndToken only when both parts are non-null; nothing in this class
     * clears it.
     */
    private var transactionIdAndToken: Pair<String, String>? = null

    var lineStackText = MutableLiveData<String>()

    /**
     * Set by observeDeaSelection from the first auto top-up option and exposed again as cardLabel.
     */
    val maskedCardNumber = MutableLiveData<String>()
    val creditCardData = MutableLiveData<StoredCreditCard>()
    private val payPalData = MutableLiveData<PayPal>()
    /**
     * Passed on as a request flag: the third argument of submitChange in submitPayment,
     * savePaymentMethod for manual card top-ups and, ORed with the registered PayPal flow, for
     * PayPal ones, and the fourth argument of sendTransfer; resetMethodType puts it back to false.
     */
    var changeEmail = false

    /**
     * Fired by triggerReset; clearSelectedMethod also calls clear on it during resetState.
     */
    val resetSignal: SingleLiveEvent<Void> = SingleLiveEvent<Void>()

    // se impostato, il prossimo resetState viene saltato
    var skipReset = false
    /**
     * The card entered by hand: sendOfferRenewal and createAutoTopUpRequest put it into the
     * ActivationInfo in the MANUALLY_CREDIT_CARD flow, and clearSelectedCard and resetState set it
     * back to null.
     */
    var selectedCreditCard: StoredCreditCard? = null

    /**
     * Holds the e-mail from the customer's personal data, set by paymentDataChanged, and is sent
     * as the e-mail argument of the card, renewal and subscription requests.
     */
    val customerCode = MutableLiveData<String>()
    /**
     * Both this and treCustomerData are filled by paymentDataChanged and forwarded unchanged to
     * the submit and recharge requests; they stay null until that map has run on a successful
     * reply.
     */
    private val personalData = MutableLiveData<PersonalData?>()

    private val treCustomerData = MutableLiveData<TreCustomerAnag?>()
    /**
     * Emptied by resetState together with the flow state.
     */
    var currentInput = ""

    val acceptedTerms = MutableLiveData<Boolean>(false)

    /**
     * Declared after the fields its lambda writes: the map runs at once for a contact already
     * selected. Its side effects keep selectedLine,
     * selectedLineNumber and formattedLineNumber in step with the selected contact. A null contact
     * changes nothing.
     */
    val linesChanged: LiveData<Unit> = deaManager.selectedContact.map {

        it?.let { line ->
            selectedLine.value = line
            selectedLineNumber.value = line.id
            formattedLineNumber.value = TextFormatter.instance.formatPhoneNumber(line.id)
        }

    }

    /**
     * Copies the repository's contact list into lines only when it is non-null and non-empty, so
     * an empty list leaves the previous lines in place. The returned LiveData carries Unit and
     * exists for this side effect; later emissions reach the lambda only while it is observed.
     */
    val creditCardAmountsChanged: LiveData<Unit> = deaManager.contacts.map {

        it?.let { list ->
            if (list.isNotEmpty()) {
                lines.value = list
            }
        }

    }

    /**
     * On a service response with data, casts the data to Customer, which throws if it is another
     * type, and stores its e-mail, personal data and treCustomer for the request methods; any
     * other reply leaves the fields as they were.
     */
    val paymentDataChanged = deaManager.fetchSettings().map {

        if (it.isResponseService() && it.data != null) {
            val customer = it.data as Customer
            customerCode.value = customer.personalData?.email

            personalData.value = customer.personalData
            treCustomerData.value = customer.treCustomer

        }

    }

    /**
     * Only the contract's first line is read. rechargeLabel changes only when that line has at
     * least one option, while priceLabel gets its fixed text whenever the contract has a line. A
     * reply that is not a service response, or has no data or no lines, changes neither.
     */
    var priceChanged = deaManager.category.map {

        if (it.isResponseService()) {
            val currentContract = it.data

            if (currentContract != null)
                if (currentContract.lines.isNotEmpty()) {
                    val promoTriggers = currentContract.lines[0].options.toTypedArray()
                    if (promoTriggers.isNotEmpty()) {
                        val option = promoTriggers.iterator()
                        if (option.hasNext()) {
                            rechargeLabel.value = formatDate(option.next().renewalDate)
                        }
                    }

                    priceLabel.value = "9.99 €"
                }
        }
    }


    /**
     * Empty; resetState calls it as one of its steps.
     */
    fun doNothing() {

    }

    fun triggerReset() {
        resetSignal.trigger()
    }

    /**
     * With the type null, hasSelectedAmount in manual mode returns false until the screen sets a
     * type again.
     */
    fun resetMethodType() {
        paymentMethodType.setValue(null)
        changeEmail = false
    }

    /**
     * Keeps the pair only when both values are non-null; a call with either one null returns early
     * and leaves any earlier pair in place. The log shows the id but only *** for a present token.
     */
    fun setTransactionIdAndToken(transactionId: String?, token: String?) {
        logDebug(
            "mTransactionId = [" + transactionId + "], mToken = [" + (if (token != null) "***" else null) + "]",
            NavigationTags.paypalTag
        )

        if (transactionId == null) {
            return
        }

        if (token == null) {
            return
        }

        transactionIdAndToken = Pair(transactionId, token)

    }

    fun currentTransactionIdAndToken(): Pair<String, String>? = transactionIdAndToken

    /**
     * Looks for the option whose amount equals the current selection and replaces selectedAmount
     * with that list object. The loop does not stop at a match, so with duplicates the last one
     * wins. Example: selection 10 and list [5, 10, 20] set selectedAmount to the list's 10 and
     * return true; a selection of 15 returns false and keeps the old object. A null list returns
     * false before selectedAmount is read.
     */
    private fun selectAmountFromList(listAmountsChoosed: List<AmountOption>?): Boolean {
        if (listAmountsChoosed == null)
            return false

        val currentSelected = selectedAmount.value!!.amount
        var result = false
        for (amountOption in listAmountsChoosed) {
            if (amountOption.amount == currentSelected) {
                selectedAmount.value = amountOption
                result = true
            }
        }

        return result
    }

    /**
     * With isManualMDP the screen's paymentMethodType picks the list; otherwise the type is
     * inferred from selectedPaymentMethod, which also sets paymentFlow through
     * detectPaymentMethodType. A missing type, or one other than PayPal or card, gives false.
     */
    fun hasSelectedAmount(isManualMDP: Boolean = true): Boolean {
        return when (if (isManualMDP) paymentMethodType.value else detectPaymentMethodType()) {
            PaymentMethod.PAYPAL -> {
                selectAmountFromList(paypalAmounts.value)
            }
            PaymentMethod.CREDIT_CARD -> {
                selectAmountFromList(creditCardAmounts.value)
            }

            else -> false
        }
    }

    /**
     * Accepts only the two saved-method types; any other object is ignored and the previous
     * selection stays.
     */
    fun setSelectedPaymentMethod(method: Any) {
        if (method is StoredCreditCard) {
            selectedPaymentMethod.value = method
        } else if (method is PayPalAgreement) {
            selectedPaymentMethod.value = method
        }
    }

    /**
     * The PayPal data that createAutoTopUpRequest puts into the ActivationInfo in the
     * MANUALLY_PAYPAL flow.
     */
    var manualPaypalMethod: PayPal? = null

    /**
     * Chooses between the registered and manual card and PayPal paths. startTopUp,
     * startCreditCardTopUp and createAutoTopUpRequest return null while it is null. It is set by
     * setPaymentFlow and detectPaymentMethodType and cleared by resetState.
     */
    private var paymentFlow: PaymentFlow? = null

    /**
     * Logged and returned by currentTopUpFlowType; resetState sets it back to null.
     */
    private var topUpFlowType: SmartAction? = null

    fun setPaymentFlow(value: PaymentFlow?) {
        logDebug("Sto settando come payment flow $value", NavigationTags.topupTag)
        paymentFlow = value
    }

    fun currentPaymentFlow(): PaymentFlow? = paymentFlow

    private fun clearPaymentFlow() {
        setPaymentFlow(null)
    }

    fun setTopUpFlowType(value: SmartAction?) {
        logDebug("Sto settando come topup flow type $value", NavigationTags.topupTag)
        topUpFlowType = value
    }

    fun currentTopUpFlowType(): SmartAction? = topUpFlowType

    /**
     * A PayPal holder is built only when the selection is a PayPalAgreement; otherwise an empty
     * agreement id is sent. The number, amount, selected line and line list must all be set, or
     * the result is null. lastSelectedLine is updated as soon as the number is present, even if a
     * later check fails.
     */
    fun submitPayment(): LiveData<ResponseResult<SubmissionPSD2Response>>? {
        var userPayPalAgreement: PayPal? = null

        val selected = selectedPaymentMethod.value
        // se il metodo selezionato è di tipo paypal allora devo registrare il paypalAgreement

        if (selected is PayPalAgreement) {
            userPayPalAgreement = PayPal()
            userPayPalAgreement.agreementId = selected.agreementId

        }

        val savedSelectedLineNumber = selectedLineNumber.value
        if (savedSelectedLineNumber != null) {
            // setto l'ultima linea selezionata

            lastSelectedLine.value = savedSelectedLineNumber

            val amount = selectedAmount.value
            if (amount != null) {
                val line = selectedLine.value

                if (line != null) {
                    val lines = lines.value
                    if (lines != null) {
                        // The stack name comes from selectedLine when it is the line being
                        // charged; otherwise the list is scanned, and the last line whose id
                        // matches, ignoring case, wins. With no match the name stays empty.
                        val isCurrentActive =
                            savedSelectedLineNumber.equals(line.id, ignoreCase = true)
                        var stackName = ""
                        if (isCurrentActive) {
                            stackName = line.integrationStackName
                        } else {
                            for (outLine in lines) {
                                if (outLine.id.equals(savedSelectedLineNumber, ignoreCase = true))
                                    stackName = outLine.integrationStackName
                            }
                        }

                        val currentNetwork = deaManager.networkState.value
                        // submitChange is called for its effect; let hands back the LiveData from
                        // fetchTickets, and that is what the caller observes.
                        return deaManager.submitChange(
                            currentNetwork?.ip ?: "",
                            userPayPalAgreement?.agreementId ?: "",
                            changeEmail,
                            amount,
                            savedSelectedLineNumber,
                            stackName,
                            "",
                            personalData.value,
                            treCustomerData.value
                        )

                            .let {
                                deaManager.fetchTickets()
                            }

                    }
                }
            }
        }

        return null

    }

    /**
     * Starts a PayPal top-up for the selected line. If the number, amount, selected line, line
     * list or paymentFlow is missing, it returns null before lastSelectedLine is written.
     * selectedPaymentMethod must be null or a PayPalAgreement, since the cast throws on a stored
     * card; with null, sendPayPalRequest returns null.
     */
    fun startTopUp(

    ): LiveData<ResponseResult<SubmissionPSD2Response>>? {
        logDebug("createTopUpRequest $topUpFlowType $paymentFlow", NavigationTags.topupTag)

        val savedSelectedLineNumber = selectedLineNumber.value

        if (savedSelectedLineNumber != null) {
            val amount = selectedAmount.value
            if (amount != null) {
                val line = selectedLine.value
                if (line != null) {
                    val lines = lines.value
                    if (lines != null) {

                        if (paymentFlow == null)
                            return null

                        val isCurrentActive =
                            savedSelectedLineNumber.equals(line.id, ignoreCase = true)

                        // Same stack-name lookup as in submitPayment.
                        var stackName = ""

                        if (isCurrentActive) {

                            stackName = line.integrationStackName
                        } else {
                            for (outLine in lines) {
                                if (outLine.id.equals(savedSelectedLineNumber, ignoreCase = true))
                                    stackName = outLine.integrationStackName

                            }
                        }

                        // setto l'ultima linea selezionata
                        lastSelectedLine.value = savedSelectedLineNumber

                        // savePaymentMethod is true in the registered PayPal flow and otherwise
                        // follows changeEmail; for example, MANUALLY_PAYPAL with changeEmail false
                        // sends false.
                        return sendPayPalRequest(
                            isPaypalRegistered = (paymentFlow == PaymentFlow.REGISTERED_PAYPAL),
                            payPalAgreement = selectedPaymentMethod.value as PayPalAgreement?,
                            isMyNumber = isCurrentActive,
                            savePaymentMethod = paymentFlow == PaymentFlow.REGISTERED_PAYPAL || changeEmail,
                            amount = amount,
                            number = savedSelectedLineNumber,
                            lineStack = stackName,
                            token = paymentNote.value ?: ""
                        )

                    }
                }
            }
        }

        return null
    }

    /**
     * Card counterpart of startTopUp, but here lastSelectedLine is written as soon as a number
     * exists, before the other checks. Only the two card flows send a request; any other
     * paymentFlow falls through to null.
     */
    fun startCreditCardTopUp(): LiveData<ResponseResult<SubmissionPSD2Response>>? {
        val savedSelectedLineNumber = selectedLineNumber.value
        if (savedSelectedLineNumber != null) {
            // setto l'ultima linea selezionata
            lastSelectedLine.value = savedSelectedLineNumber
            val amount = selectedAmount.value
            if (amount != null) {
                val line = selectedLine.value
                if (line != null) {
                    val lines = lines.value
                    if (lines != null) {
                        if (paymentFlow == null)
                            return null

                        val isCurrentActive =
                            savedSelectedLineNumber.equals(line.id, ignoreCase = true)
                        var stackName = ""
                        if (isCurrentActive) {
                            stackName = line.integrationStackName
                        } else {
                            for (outLine in lines) {
                                if (outLine.id.equals(savedSelectedLineNumber, ignoreCase = true))
                                    stackName = outLine.integrationStackName

                            }
                        }


                        // Without a stored card selected, a blank card with an empty cardId is
                        // sent, as happens in the manual flow.
                        val creditCard =
                            if (selectedPaymentMethod.value is StoredCreditCard) {
                                selectedPaymentMethod.value as StoredCreditCard
                            } else {
                                StoredCreditCard().apply {
                                    this.cardId = ""
                                }
                            }

                        when (paymentFlow) {
                            // A saved card: isCardRegistered and savePaymentMethod are both true.
                            PaymentFlow.REGISTERED_CREDIT_CARD -> {

                                val currentNetwork =
                                    deaManager.networkState.value
                                return sendCreditCardRequest(
                                    currentNetwork?.ip ?: "",
                                    creditCard,
                                    isCardRegistered = true,
                                    isMyNumber = isCurrentActive,
                                    savePaymentMethod = true,
                                    amount = amount,
                                    number = savedSelectedLineNumber,
                                    lineStack = stackName,
                                    token = paymentNote.value ?: "",
                                    userPersonalData = personalData.value,
                                    treCustomerData = treCustomerData.value,
                                    currentEmail = customerCode.value ?: ""
                                )


                            }
                            // A card typed in: it is not registered and is saved only when
                            // changeEmail is set.
                            PaymentFlow.MANUALLY_CREDIT_CARD -> {

                                val currentNetwork =
                                    deaManager.networkState.value
                                return sendCreditCardRequest(
                                    currentNetwork?.ip ?: "",
                                    creditCard,
                                    isCardRegistered = false,
                                    isMyNumber = isCurrentActive,
                                    savePaymentMethod = changeEmail,
                                    amount = amount,
                                    number = savedSelectedLineNumber,
                                    lineStack = stackName,
                                    token = paymentNote.value ?: "",
                                    personalData.value,
                                    treCustomerData.value,
                                    customerCode.value ?: ""
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        return null
    }

    /**
     * Sends an offer-renewal ActivationInfo for the selected number through submitRecharge and
     * returns nothing, so the caller cannot observe the reply here; without a selected number it
     * returns at once.
     */
    fun sendOfferRenewal(isUpdate: Boolean) {
        val savedSelectedLineNumber = selectedLineNumber.value

        if (savedSelectedLineNumber == null)
            return

        // setto l'ultima linea selezionata
        lastSelectedLine.value = savedSelectedLineNumber

        val currentLines = lines.value
        var currentLine: Line? = null

        if (currentLines != null) {
            // seleziono l'ultima linea corrispondente
            val iterator = currentLines.listIterator(currentLines.size)

            var temp: Line
            // Walking from the end gives the last line with that id, the same choice findLast
            // makes in the other methods.
            while (iterator.hasPrevious()) {
                temp = iterator.previous()
                if (temp.id.equals(savedSelectedLineNumber, ignoreCase = true)) {
                    currentLine = temp
                    break
                }
            }
        }

        // With no matching line the request still goes out, for a Line whose contractId and id are
        // empty strings.
        if (currentLine == null) {
            currentLine = Line()
            currentLine.let {
                it.contractId = ""
                it.id = ""
            }
        }

        val paymentType = paymentFlow

        val changeAlert = ActivationInfo().apply {

            this.frequency = PromoTrigger.OFFER_RENEWAL.name
            // basketPOs come from the first saved auto top-up option when there is one; otherwise
            // they keep the ActivationInfo default.
            if (registeredMethods.value != null && registeredMethods.value!!.isNotEmpty()) {
                val firstActItem = registeredMethods.value!![0].activationInfo
                this.basketPOs = firstActItem?.basketPOs
            }

            // The method type is set to the card type whatever the flow; the PayPal flows reach
            // the empty else branch and add no payment data.
            this.paymentMethodType =
                PaymentMethod.CREDIT_CARD.name

            when (paymentType) {
                /*Scenario registered*/
                PaymentFlow.REGISTERED_CREDIT_CARD -> {
                    // A registered card contributes only its alias, and only when the alias is
                    // non-null.
                    val savedSelectedMethod = selectedPaymentMethod.value
                    if (savedSelectedMethod is StoredCreditCard)
                        if (savedSelectedMethod.alias != null) {
                            this.paymentMethodInfo = savedSelectedMethod.alias!!
                        }
                }
                /*Scenario manually*/
                PaymentFlow.MANUALLY_CREDIT_CARD -> {
                    // A manual card is attached whole from selectedCreditCard, which may be null.
                    this.creditCard = selectedCreditCard
                }
                else -> {}
            }

        }

        val autoTopUpOrder = AutoTopUpOrder().apply {
            this.code
            this.campaignCode
            this.name
        }

        deaManager.submitRecharge("MOBILE_DEA", currentLine.contractId,
            currentLine.id, true, customerCode.value ?: "", personalData.value,
            treCustomerData.value, changeAlert,
            true,
            isUpdate,
            autoTopUpOrder
        )
    }


    /**
     * Sends a PayPal top-up through submitChange, with savePaymentMethod as its third argument,
     * only when an agreement is given; a null agreement returns null. As in submitPayment, the
     * caller gets the LiveData from fetchTickets.
     */
    fun sendPayPalRequest(
        isPaypalRegistered: Boolean,
        payPalAgreement: PayPalAgreement?,
        isMyNumber: Boolean,
        savePaymentMethod: Boolean,
        amount: AmountOption,
        number: String,
        lineStack: String,
        token: String
    ): LiveData<ResponseResult<SubmissionPSD2Response>>? {

        if (payPalAgreement != null) {

            val currentNetwork = deaManager.networkState.value
            return deaManager.submitChange(
                currentNetwork?.ip ?: "",
                payPalAgreement.agreementId,
                savePaymentMethod,
                amount,
                number,
                lineStack,
                token,
                personalData.value,
                treCustomerData.value
            )

                .let {
                    deaManager.fetchTickets()
                }

        }

        return null
    }

    /**
     * Forwards the arguments to submitRequest; amount must not be null, since amount!! throws on
     * null. The LiveData returned is the one from fetchTickets.
     */
    fun sendCreditCardRequest(
        ip: String,
        creditCard: StoredCreditCard?,
        isCardRegistered: Boolean,
        isMyNumber: Boolean,
        savePaymentMethod: Boolean,
        amount: AmountOption?,
        number: String,
        lineStack: String,
        token: String,
        userPersonalData: PersonalData?,
        treCustomerData: TreCustomerAnag?,
        currentEmail: String

    ): LiveData<ResponseResult<SubmissionPSD2Response>>? {

        return deaManager.submitRequest(
            ip, creditCard, isCardRegistered, savePaymentMethod,
            amount!!, number, lineStack, token, userPersonalData, treCustomerData, currentEmail
        )


            .let {
                deaManager.fetchTickets()
            }

    }

    /**
     * Subscription request for a saved card alias: it carries the current network ip (empty when
     * unknown), the stored customer data and e-mail, and the given digitalId, with the fixed
     * channel string and two true flags passed as they stand.
     */
    fun requestCreditCardPayment(creditCardAlias: String?, digitalId: String): LiveData<ResponseResult<SubmissionPSD2Response>> {
        val currentNetwork = deaManager.networkState.value
        return deaManager.submitSubscriptionRequest(
            "MOBILE_DEA",
            currentNetwork?.ip ?: "",
            creditCardAlias,
            true,
            true,
            personalData.value,
            treCustomerData.value,
            customerCode.value ?: "",
            digitalId
        )
    }


    /**
     * Infers the type from selectedPaymentMethod and, as a side effect, switches paymentFlow to
     * the matching registered flow. With no selection it returns null and leaves paymentFlow as it
     * was.
     */
    fun detectPaymentMethodType(): PaymentMethod? {

        return if (selectedPaymentMethod.value is StoredCreditCard) {
            setPaymentFlow(PaymentFlow.REGISTERED_CREDIT_CARD)
            PaymentMethod.CREDIT_CARD
        } else if (selectedPaymentMethod.value is PayPalAgreement) {
            setPaymentFlow(PaymentFlow.REGISTERED_PAYPAL)
            PaymentMethod.PAYPAL
        } else {
            null
        }
    }

    /**
     * A set skipReset absorbs exactly one call and is cleared by it, so the next call does reset.
     * The reset undoes every choice that steers the request methods: flow, method type and
     * changeEmail, manual card, selected method with resetSignal, topUpFlowType and currentInput.
     */
    fun resetState() {
        if (skipReset) {
            skipReset = false
        } else {

            clearPaymentFlow()
            resetMethodType()
            clearSelectedCard()
            clearSelectedMethod()
            doNothing()
            setTopUpFlowType(null)
            currentInput = ""
        }
    }

    private fun clearSelectedMethod() {
        selectedPaymentMethod.setValue(null)
        resetSignal.clear()
    }

    fun clearSelectedCard() {
        selectedCreditCard = null
    }

    /**
     * Passes the four values straight to sendMessage; nothing is returned to observe.
     */
    fun cancelPayment(idTransaction: String, changeEmail: Boolean, transactionKey: String, rechargedLineId: String) {
        deaManager.sendMessage(idTransaction, changeEmail, transactionKey, rechargedLineId)
    }

    fun clearDeaSession() {
        deaManager.disconnect()
    }

    /**
     * Maps the price reply to true for a service response, false for an error and null for
     * anything else. On success, each entry's amounts are sorted by ascending amount and go to the
     * card or PayPal list according to paymentType; other types are skipped. PaymentMethod.valueOf
     * throws IllegalArgumentException for a paymentType that is not an enum name. Example: card
     * amounts [20, 5, 10] become [5, 10, 20].
     */
    fun observePrices() = deaManager.fetchAlerts("MOBILE", true).map {

        if (it.isResponseService()) {
            logDebug("prices ricevuti $this", NavigationTags.topupTag)

            val data = it.data

            if (data != null && data.isNotEmpty()) {
                for (pricesResponseChTopUp in data) {
                    val paymentType = PaymentMethod.valueOf(pricesResponseChTopUp.paymentType)

                    if (paymentType == PaymentMethod.CREDIT_CARD) {
                        val pci = pricesResponseChTopUp.amounts
                        creditCardAmounts.value =
                            pci.sortedWith({ o1, o2 -> o1.amount.compareTo(o2.amount) })

                    } else if (paymentType == PaymentMethod.PAYPAL) {
                        val pci = pricesResponseChTopUp.amounts
                        paypalAmounts.value =
                            pci.sortedWith({ o1, o2 -> o1.amount.compareTo(o2.amount) })
                    }
                }
            }

            true
        } else if (it.isErrorResponse()) {
            false
        } else {
            null
        }
    }

    /**
     * The history list is read once, as the value it holds when this is called (null if there is
     * none yet), and passed with the brand name; each reply then goes through loadSavedMethods.
     */
    fun observeDeaStatus() = deaManager.fetchMatching(
            deaManager.fetchHistoryList().value?.data,
            Brand.DEA.name
        ).map {
        loadSavedMethods(it)
    }


    /**
     * Same three states as observePrices. On success the data is cast to RegisteredPaymentMethods
     * and each non-null list replaces the stored one; a null list keeps the previous value.
     */
    private fun loadSavedMethods(it: ResponseResult<*>?): Boolean? {
        return if (it.isResponseService()) {

            val data = it?.data as RegisteredPaymentMethods?
            if (data != null) {
                data.creditCards?.let { it1 -> creditCards.value = it1 }
                data.payPalAgreements?.let { it1 -> paypalAgreements.value = it1 }
            }

            true

        } else if (it.isErrorResponse()) {

            false

        } else {
            null
        }
    }

    fun cancelTransaction(
        transactionId: String,
        changeEmail: Boolean,
        transactionKey: String,
        rechargedLineId: String
    ) {
        // Forwards the four values to updateProfile unchanged.
        deaManager.updateProfile(
            transactionId,
            changeEmail,
            transactionKey,
            rechargedLineId
        )
    }

    /**
     * submitForm is called for its effect, and the caller reads the outcome from fetchStatus, the
     * same repository call that observeTopUpResult makes.
     */
    fun confirmTransaction(
        transactionId: String,
        token: String,
        changeEmail: Boolean,
        transactionKey: String,
        rechargedLineId: String
    ): LiveData<ResponseResult<TopUpResultPSD2Response>> {

        deaManager.submitForm(transactionId, token, changeEmail, transactionKey, rechargedLineId)
        return deaManager.fetchStatus()
    }

    fun updateDeaAccount(idTransaction: String, changeEmail: Boolean) {
        deaManager.setNotificationsEnabled("MOBILE_DEA", idTransaction, changeEmail)
    }

    fun fetchTransactions() = deaManager.fetchTariff()

    fun fetchCustomerInfo() = deaManager.fetchOffers()

    fun fetchLineDetails(contractId: String, lineId: String) =
        deaManager.fetchBillDetail(contractId, lineId)

    fun getTransactionStatus(transactionId: String) = deaManager.fetchSubscription(transactionId)


    /**
     * Takes the last line whose id matches the selected number, ignoring case, and returns
     * sendCode for its contract and id; with no number, no list or no match it returns null.
     */
    fun fetchLineStatus(): LiveData<ResponseResult<Void>>? {
        val numberToRecharge = selectedLineNumber.value
        if (numberToRecharge != null) {

            val lines = lines.value
            if (lines != null) {
                val selectedLine =
                    lines.findLast { temp -> temp.id.equals(numberToRecharge, ignoreCase = true) }

                selectedLine?.let {
                    return deaManager.sendCode(selectedLine.contractId, selectedLine.id)
                }

            }
        }

        return null
    }

    fun fetchTransactionDetails() = deaManager.subscriptionLive

    /**
     * Builds the auto top-up ActivationInfo for the selected line. Because apply is inline, each
     * return null inside it leaves the whole function. The result is null with no paymentFlow, no
     * matching line, no saved auto top-up option, a registered card without an alias, or a
     * registered PayPal flow without a selected agreement.
     */
    fun createAutoTopUpRequest(isUpdate: Boolean): LiveData<ResponseResult<Void>>? {
        val savedFlow = topUpFlowType

        logDebug("createAutoTopUpRequest $savedFlow $paymentFlow", NavigationTags.topupTag)

        val savedSelectedLineNumber = selectedLineNumber.value
        if (savedSelectedLineNumber != null) {
            val lines = lines.value

            if (lines != null) {

                if (paymentFlow == null)
                    return null

                // seleziono l'ultima linea corrispondente
                val selectedLine =
                    lines.findLast { temp -> temp.id.equals(savedSelectedLineNumber, ignoreCase = true) }

                if (selectedLine != null) {

                    val autoRenewInfo = ActivationInfo().apply {
                        this.frequency = PromoTrigger.OFFER_RENEWAL.name
                        if (registeredMethods.value != null && registeredMethods.value!!.isNotEmpty()) {
                            val firstActItem = registeredMethods.value!![0].activationInfo

                            this.basketPOs = firstActItem?.basketPOs

                        } else {
                            return null
                        }
                        // The card type is the default, and the PayPal branches overwrite it.
                        this.paymentMethodType = app.customer.PaymentMethod.CREDIT_CARD.name

                        when (paymentFlow) {

                            PaymentFlow.REGISTERED_CREDIT_CARD -> {
                                val savedSelectedMethod = selectedPaymentMethod.value
                                if (savedSelectedMethod is StoredCreditCard) {
                                    if (savedSelectedMethod.alias != null)
                                        this.paymentMethodInfo = savedSelectedMethod.alias!!
                                    else
                                        return null

                                } else
                                    return null
                            }
                            PaymentFlow.REGISTERED_PAYPAL -> {
                                val savedSelectedMethod = selectedPaymentMethod.value
                                if (savedSelectedMethod is PayPalAgreement) {
                                    val paypalReq = PayPal()
                                    paypalReq.agreementId = savedSelectedMethod.agreementId
                                    this.payPal = paypalReq
                                    this.paymentMethodType =
                                        app.customer.PaymentMethod.PAYPAL.name
                                } else {
                                    return null
                                }
                            }
                            PaymentFlow.MANUALLY_CREDIT_CARD -> {
                                this.creditCard = selectedCreditCard
                            }
                            PaymentFlow.MANUALLY_PAYPAL -> {
                                this.payPal = manualPaypalMethod
                                this.paymentMethodType = app.customer.PaymentMethod.PAYPAL.name
                            }
                            null -> return null
                        }
                    }


                    // Only the registered card flow goes to sendRecharge, with a fixed false flag;
                    // the other three flows use sendTransfer with changeEmail.
                    return if (paymentFlow == PaymentFlow.REGISTERED_CREDIT_CARD) {
                        deaManager.sendRecharge(
                            selectedLine.contractId,
                            selectedLine.id,
                            autoRenewInfo,
                            false,
                            isUpdate
                        )
                    } else {
                        deaManager.sendTransfer(
                            selectedLine.contractId,
                            selectedLine.id,
                            autoRenewInfo,
                            changeEmail,
                            isUpdate
                        )
                    }

                }
            }
        }

        return null
    }

    /**
     * Maps the auto top-up reply onto the screen fields. With data, it stores response.isActive in
     * cardRegistered, whether any option exists, and the options themselves. It shows the first
     * option's card as bullets plus truncatedPan, or its PayPal e-mail when that option has no
     * card. An error clears cardRegistered, hasPaymentMethods and the options; a reply without
     * data, or in another state, only sets operationSucceeded to null.
     */
    fun observeDeaSelection() = deaManager.fetchOrder().map { it ->

        if (it.isResponseService()) {
            val response = it.data

            if (response != null) {

                // setto se è stato attivata la promozione DEA
                cardRegistered.value = response.isActive

                hasPaymentMethods.value = response.autoRechargeOptions.isNotEmpty()

                // metodi di pagamento
                registeredMethods.value = response.autoRechargeOptions

                if (response.autoRechargeOptions.isNotEmpty()) {

                    val firstOption = response.autoRechargeOptions[0]

                    maskedCardNumber.value =
                        if (firstOption.activationInfo?.creditCard != null)
                            "•••• " + firstOption.activationInfo?.creditCard?.truncatedPan
                        else
                            "" + firstOption.activationInfo?.payPal?.email

                    // The first option's card and PayPal data are copied only when present, so
                    // earlier values survive otherwise.
                    firstOption.activationInfo?.creditCard?.let {
                        creditCardData.value = it
                    }

                    firstOption.activationInfo?.payPal?.let {
                        payPalData.value = it
                    }

                }

                operationSucceeded.value = true
            } else {
                operationSucceeded.value = null
            }
        } else if (it.isErrorResponse()) {
            cardRegistered.value = false
            hasPaymentMethods.value = false
            registeredMethods.value = null
            operationSucceeded.value = false
        } else {
            operationSucceeded.value = null
        }
    }

    fun observeCardTransactions() = deaManager.fetchTicket()

    fun observeTopUpResult() = deaManager.fetchStatus()

    fun observeDeaPayments() = deaManager.fetchUsage()

    /**
     * True when at least one stored card or PayPal agreement is loaded; null and empty lists both
     * count as none.
     */
    fun hasSavedPaymentMethods() = !creditCards.value.isNullOrEmpty() || !paypalAgreements.value.isNullOrEmpty()

    /**
     * Compares with equals, so any object equal to the selection counts; a null selection always
     * gives false.
     */
    fun isSelectedPaymentMethod(mdp: Any) = selectedPaymentMethod.value != null && selectedPaymentMethod.value == mdp

    // Members the top-up screens call under these names.

    /** True once a stored card or PayPal agreement is loaded: the screens then offer the saved methods' chooser. */
    fun hasNoPaymentMethods() = hasSavedPaymentMethods()

    /** The lines and the card amounts have both arrived. */
    fun isDataReady() = lines.value != null && creditCardAmounts.value != null

    /** The amount chosen is one the chosen method offers (see hasSelectedAmount). */
    fun isValidAmount() = hasSelectedAmount()

    /** The masked card (or PayPal e-mail) of the auto top-up, as the management page titles it. */
    val cardLabel: LiveData<String> get() = maskedCardNumber

    /**
     * Makes the line with this id the repository's selected line, so the prices, payment methods
     * and auto top-up state that follow are the ones of that line. A number with no known line
     * changes nothing.
     */
    fun loadLineDetails(lineId: String, number: String) {
        // The lookup is by lineId and ends the call when no line matches. number is then stored as
        // the selected number exactly as given, so it need not equal the line's id.
        val line = lines.value?.findLast { it.id.equals(lineId, ignoreCase = true) } ?: return
        selectedLine.value = line
        selectedLineNumber.value = number
        deaManager.saveContact(line, false, false)
    }
}
