/*
 * Holds the state of a payment methods screen: a flat list of stored cards and PayPal agreements,
 * a cache of the lines linked to each method, and one item pending removal. The contacts and
 * settings streams are observed forever from init and released in onCleared, so their map side
 * effects keep filling items, title, info and summary. Selecting a method either shows its cached
 * lines at once or calls the service. The lines then arrive through detailsResult, which a caller
 * must observe for updateDetails to run and store them under the selected method. setPendingItem
 * must be called before deletePendingItem or discardPendingItem has anything to act on.
 */
package it.dalvara.dea.view.profile.paymentmethods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.model3.PersonalData
import app.model3.TreCustomerAnag
import app.billing.SingleLiveEvent
import app.brand.Brand
import app.customer.Line
import app.delegate.GraphService
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.model4.PayPalAgreement
import app.model4.StoredCreditCard
import app.error2.ResponseResult

class PaymentMethodsManagementViewModel(
    private val deaManager: GraphService
) : ViewModel() {


    /**
     * Holds StoredCreditCard and PayPalAgreement objects together, so readers must check each
     * entry's type.
     */
    val paymentMethods = mutableListOf<Any>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Filled by updateDetails and read again by the select methods, so a second selection of the
     * same method skips the service call.
     */
    val cardDetails = HashMap<StoredCreditCard, List<Line>>()
    val paypalDetails = HashMap<PayPalAgreement, List<Line>>()


    /**
     * This list is changed in place, so the UI learns of each change only through refreshEvent.
     */
    val currentDetails = mutableListOf<Line>()
    val refreshEvent = SingleLiveEvent<Void>()

    // Credit card or PayPal agreement waiting to be removed
    private var pendingItem: Any? = null
    /**
     * Set by the select methods and cleared by updateDetails once lines are stored, so they tell
     * updateDetails which cache to fill.
     */
    private var selectedCreditCard: StoredCreditCard? = null
    private var selectedPaypalAgreement: PayPalAgreement? = null


    val info = MutableLiveData<PersonalData>()
    val summary = MutableLiveData<TreCustomerAnag>()
    val title = MutableLiveData<String>()

    val items = MutableLiveData<List<Line>>()


    /**
     * A null or empty list leaves items at its previous value.
     */
    private val itemsResult = deaManager.getContacts().map {
        if (it != null && it.isNotEmpty()) {
            items.value = it
        }
    }

    /**
     * If personalData is null, both title and info are set to null.
     */
    private val infoResult = deaManager.fetchSettings().map {
        if (it.isResponseService() && it.data != null) {
            val customer = it.data!!
            title.value = customer.personalData?.name
            info.value = customer.personalData
            summary.value = customer.treCustomer
        }
    }

    /**
     * This observer does nothing; its only job is to keep the mapped LiveData active so their side
     * effects run.
     */
    private val resultObserver = Observer<Unit> { }

    init {
        itemsResult.observeForever(resultObserver)
        infoResult.observeForever(resultObserver)
    }

    /**
     * Removing the same observer instance releases the forever observers. Without this step the
     * sources would keep this view model reachable after it is cleared.
     */
    override fun onCleared() {
        itemsResult.removeObserver(resultObserver)
        infoResult.removeObserver(resultObserver)
        super.onCleared()
    }

    /**
     * Passes each response through unchanged. A successful response with null data is stored as an
     * empty list.
     */
    val detailsResult = deaManager.getContactsState().map {
        if (it.isResponseService()) {
            updateDetails(it.data ?: emptyList())
        }
        it
    }

    /**
     * Uses whatever fetchHistoryList holds at call time, which may be null. The mapped value is
     * true on success, false on error and null otherwise. Cards come before agreements, and the
     * contains checks drop repeats, so two equal cards in a response give one entry.
     */
    fun loadPaymentMethods(): LiveData<Boolean?> {
        val result = deaManager.fetchMatching(
            deaManager.fetchHistoryList().value?.data,
            Brand.DEA.name
        )
        return result.map {
            if (it.isResponseService()) {
                val paymentMethods = it.data
                this.paymentMethods.clear()
                if (paymentMethods != null) {
                    paymentMethods.creditCards?.let {
                        for (card in it) {
                            if (!this.paymentMethods.contains(card)) {
                                this.paymentMethods.add(card)
                            }
                        }
                    }
                    paymentMethods.payPalAgreements?.let {
                        for (paypal in it) {
                            if (!this.paymentMethods.contains(paypal)) {
                                this.paymentMethods.add(paypal)
                            }
                        }
                    }
                }
                loading.postValue(true)
                true
            } else if (it.isErrorResponse()) {
                loading.postValue(false)
                false
            } else {
                null
            }
        }
    }

    /**
     * force skips the cache. On a cache hit selectedCreditCard stays set, so a later detailsResult
     * emission would still be stored under this card.
     */
    fun selectCreditCard(creditCard: StoredCreditCard, force: Boolean) {
        selectedCreditCard = creditCard
        val details = cardDetails.get(creditCard)
        if (force || details == null) {
            deaManager.deleteItem(creditCard.alias)
        } else {
            replaceDetails(details)
        }
    }

    /**
     * Same flow as selectCreditCard but with no force flag, so a cached agreement never triggers
     * the service call.
     */
    fun selectPaypalAgreement(paypalAgreement: PayPalAgreement) {
        selectedPaypalAgreement = paypalAgreement
        val details = paypalDetails.get(paypalAgreement)
        if (details == null) {
            deaManager.deleteAccount(paypalAgreement.agreementId)
        } else {
            replaceDetails(details)
        }
    }

    /**
     * Returns null when nothing is pending or the item is neither type. pendingItem is not cleared
     * here; discardPendingItem does that.
     */
    fun deletePendingItem(): LiveData<ResponseResult<Void>>? {
        if (pendingItem == null) {
            return null
        }
        var result: LiveData<ResponseResult<Void>>? = null
        pendingItem?.let {
            if (it is StoredCreditCard) {
                result = deaManager.confirmCode(it.alias)
            } else if (it is PayPalAgreement) {
                result = deaManager.fetchPaymentStatus(it.agreementId)
            }
        }
        return result
    }


    /**
     * Only touches the local list and the pending field; no service call is made.
     */
    fun discardPendingItem() {
        if (pendingItem == null) {
            return
        }
        paymentMethods.remove(pendingItem!!)
        pendingItem = null
    }

    // Caches the loaded lines for the selected payment method and shows them
    fun updateDetails(details: List<Line>) {
        val card = selectedCreditCard
        // The card is checked first and both selections are cleared afterwards, so if both are set
        // only the card's cache is filled. A card with a null or empty alias stores nothing and
        // stays selected.
        if (card != null && card.alias?.isNotEmpty() == true) {
            cardDetails.put(card, details)
            replaceDetails(details)
            selectedCreditCard = null
            selectedPaypalAgreement = null
        }

        val agreement = selectedPaypalAgreement
        if (agreement != null && agreement.agreementId?.isNotEmpty() == true) {
            paypalDetails.put(agreement, details)
            replaceDetails(details)
            selectedPaypalAgreement = null
            selectedCreditCard = null
        }
    }

    fun replaceDetails(details: List<Line>) {
        currentDetails.clear()
        currentDetails.addAll(details)
        refreshEvent.trigger()
    }

    fun getCardDetails(creditCard: StoredCreditCard): List<Line>? {
        return cardDetails.get(creditCard)
    }

    fun getPaypalDetails(paypalAgreement: PayPalAgreement): List<Line>? {
        return paypalDetails.get(paypalAgreement)
    }

    /**
     * Any object is accepted, but deletePendingItem acts only on cards and agreements.
     */
    fun setPendingItem(item: Any?) {
        this.pendingItem = item
    }
}
