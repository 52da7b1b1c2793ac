/*
 * Holds the on/off state of six consent agreements for a profile screen, loads them through
 * GraphService and sends changes back. consentsResult passes each fetchCard emission to
 * handleConsentsResult. That helper fills the consent LiveData, snapshots the first loaded state
 * into savedConsents, recolours the labels and publishes the agreement in consentResult.
 * processConsents later rebuilds the snapshot from the current toggles and, when it differs from
 * savedConsents, calls handleCard with an updated copy of the agreement. The processing flag
 * blocks repeat sends until setProcessing clears it.
 */
package it.dalvara.dea.view.profile.consents

import android.app.Application
import android.util.SparseBooleanArray
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import basemodel.BaseModel
import app.customer.CheckPendingContractsAgreementsResult
import app.customer.ContractAgreement
import app.delegate.GraphService
import app.helpers.isErrorResponse
import app.helpers.isResponseService
import app.helpers.logDebug
import it.very.mobile.R
import app.error2.ResponseResult

class ConsentsViewModel(application: Application, private val deaManager: GraphService) :
    AndroidViewModel(application) {

    /**
     * Two-way toggle state, one per agreement field; each starts false and is overwritten on every
     * successful fetch. processConsents writes each toggle back to the same field it was read
     * from, e.g. profilingConsent to and from isAgreementComunicazioniCommercialiAzienda.
     */
    val profilingConsent =
        MutableLiveData<Boolean>(false)
    val marketingConsent =
        MutableLiveData<Boolean>(false)
    val thirdPartyConsent =
        MutableLiveData<Boolean>(false)
    val analyticsConsent =
        MutableLiveData<Boolean>(false)
    val locationConsent = MutableLiveData<Boolean>(false)
    val partnerConsent = MutableLiveData<Boolean>(false)
    /**
     * Carries isEditable; it is not part of toSparseArray or of the copy sent in processConsents,
     * so changing it never triggers a save.
     */
    val extraConsent = MutableLiveData<Boolean>(false)

    /**
     * Resolved once at construction; a consent that is true shows activeColor, and one that is
     * false or null shows inactiveColor.
     */
    private val activeColor = ContextCompat.getColor(
        application.applicationContext,
        R.color.generic_text_color
    )

    private val inactiveColor =
        ContextCompat.getColor(
            application.applicationContext,
            R.color.detail_data_label_color
        )

    /**
     * All labels start inactive until updateColors runs after the first load.
     */
    val profilingColor = MutableLiveData<Int>(inactiveColor)
    val marketingColor = MutableLiveData<Int>(inactiveColor)
    val thirdPartyColor = MutableLiveData<Int>(inactiveColor)
    val analyticsColor = MutableLiveData<Int>(inactiveColor)
    val locationColor =
        MutableLiveData<Int>(inactiveColor)
    val partnerColor = MutableLiveData<Int>(inactiveColor)

    /**
     * True after a service response, false after an error response, and unset before the first
     * result.
     */
    val loaded = MutableLiveData<Boolean>()

    /**
     * Last loaded agreement; while it is null processConsents does nothing, otherwise it is the
     * base of the copy that gets sent.
     */
    val consentResult = MutableLiveData<ContractAgreement>()

    /**
     * Set from the first successful load only; later loads never replace it, so comparisons are
     * always made against that first state.
     */
    var savedConsents: SparseBooleanArray? = null
        private set

    companion object {
        /**
         * Static helper so the map lambda can update the model passed in. A service response
         * updates all state and returns the agreement, an error response marks loaded false, and
         * any other result changes nothing and yields null.
         */
        private fun handleConsentsResult(model: ConsentsViewModel, it: ResponseResult<ContractAgreement>?): ContractAgreement? {
            return when {
                it.isResponseService() -> {
                    val consents = it?.data
                    model.profilingConsent.value = consents?.isAgreementComunicazioniCommercialiAzienda
                    model.marketingConsent.value = consents?.isAgreementComunicazioniCommercialiTerzeParti
                    model.thirdPartyConsent.value = consents?.isAgreementProfilazione
                    model.analyticsConsent.value = consents?.isAgreementGeolocalizzazione
                    model.locationConsent.value = consents?.isAgreementArricchimento
                    model.partnerConsent.value = consents?.isAgreementTrasferimento
                    model.extraConsent.value = consents?.isEditable
                    // The first loaded state is kept to detect later changes
                    if (model.savedConsents == null) {
                        model.savedConsents = model.toSparseArray()
                    }
                    model.updateColors()
                    model.loaded.value = true
                    // consentResult is only assigned for non-null data, so a response without data
                    // keeps the previous agreement.
                    consents?.let {
                        model.consentResult.value = it
                    }
                    consents
                }
                it.isErrorResponse() -> {
                    model.loaded.value = false
                    null
                }
                else -> {
                    null
                }
            }
        }
    }

    val messages: MutableLiveData<ResponseResult<BaseModel<String>>>
        get() = deaManager.messageEvent

    /**
     * Being a getter, each read calls fetchCard again and builds a new mapped LiveData;
     * handleConsentsResult runs once per emission while it is observed.
     */
    val consentsResult: LiveData<ContractAgreement?> get() = deaManager.fetchCard().map {
        handleConsentsResult(this, it)
    }

    /**
     * Index order fixes what is compared: 0 is profiling through 5 partner, and null counts as
     * false. With only profiling on, the result is {0:true, 1..5:false}.
     */
    fun toSparseArray(): SparseBooleanArray {
        val array = SparseBooleanArray()
        array.put(0, profilingConsent.value ?: false)
        array.put(1, marketingConsent.value ?: false)
        array.put(2, thirdPartyConsent.value ?: false)
        array.put(3, analyticsConsent.value ?: false)
        array.put(4, locationConsent.value ?: false)
        array.put(5, partnerConsent.value ?: false)
        return array
    }

    /**
     * Set by processConsents and cleared only through setProcessing; while it is true,
     * processConsents returns at once.
     */
    private var processing = false

    /**
     * The cache is cleared on every call, before the caller starts observing selectedOption.
     */
    fun observeDeaResult(): LiveData<ResponseResult<CheckPendingContractsAgreementsResult>> {
        deaManager.clearCache()
        return deaManager.selectedOption
    }

    /**
     * Synchronized so two calls cannot both pass the processing check. It returns early when no
     * agreement is loaded or a send is in progress. Otherwise it marks processing and, when the
     * toggles differ from savedConsents, sends a copy of consentResult with the six agreement
     * fields replaced. processing stays true even when nothing differs.
     */
    @Synchronized
    fun processConsents() {
        logDebug("processConsents $processing")
        if (consentResult.value == null) {
            return
        }
        if (processing) {
            return
        }
        processing = true
        val newConsents = toSparseArray()
        if (savedConsents != newConsents) {
            logDebug("processConsents sono diversi")
            consentResult.value?.let {
                val updatedConsent = it.copy(
                    isAgreementComunicazioniCommercialiAzienda = profilingConsent.value!!,
                    isAgreementComunicazioniCommercialiTerzeParti = marketingConsent.value!!,
                    isAgreementProfilazione = thirdPartyConsent.value!!,
                    isAgreementGeolocalizzazione = analyticsConsent.value!!,
                    isAgreementArricchimento = locationConsent.value!!,
                    isAgreementTrasferimento = partnerConsent.value!!
                )
                deaManager.handleCard(updatedConsent)
            }
        }
    }

    /**
     * Recomputes all six label colours from the toggles; colours follow a toggle change only once
     * this runs again.
     */
    fun updateColors() {
        profilingColor.value = if (profilingConsent.value == true) {
            activeColor
        } else {
            inactiveColor
        }
        marketingColor.value = if (marketingConsent.value == true) {
            activeColor
        } else {
            inactiveColor
        }
        thirdPartyColor.value = if (thirdPartyConsent.value == true) {
            activeColor
        } else {
            inactiveColor
        }
        analyticsColor.value = if (analyticsConsent.value == true) {
            activeColor
        } else {
            inactiveColor
        }
        locationColor.value = if (locationConsent.value == true) {
            activeColor
        } else {
            inactiveColor
        }
        partnerColor.value = if (partnerConsent.value == true) {
            activeColor
        } else {
            inactiveColor
        }
    }

    /**
     * The only way to clear processing, which lets processConsents send again.
     */
    fun setProcessing(b: Boolean) {
        processing = b
    }
}
