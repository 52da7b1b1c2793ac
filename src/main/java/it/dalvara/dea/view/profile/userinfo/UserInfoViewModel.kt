package it.dalvara.dea.view.profile.userinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import core.EventLiveData
import core.ManagerContract
import app.customer.Credential
import app.delegate.GraphService
import app.helpers.getLastTenDigits
import app.helpers.isResponseService
import payments.PaymentsState
import app.request.RecoverInfo
import app.error2.ResponseResult

class UserInfoViewModel(private val deaManager: GraphService): ViewModel() {

    val name = MutableLiveData<String>()
    val surname = MutableLiveData<String>()
    val fiscalCode = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    val city = MutableLiveData<String>()
    val postalCode = MutableLiveData<String>()
    val province = MutableLiveData<String>()
    val birthDate = MutableLiveData<String>()
    val taxCode = MutableLiveData<String>()

    /**
     * The mapping runs only while loggedIn is observed, and each emission also fills the profile
     * fields. The result is false for a null state, or for a successful state that has no data.
     */
    val loggedIn: LiveData<Boolean> = Transformations.map(deaManager.fetchSettings()) { state ->
        if(state.isResponseService()) {
            val component = state.data
            // A successful response with no data leaves every field at its previous value.
            if(component == null) {
                return@map false
            }
            name.value = component.personalData?.name
            surname.value = component.personalData?.surname
            fiscalCode.value = component.personalData?.fiscalCode
            address.value = component.personalData?.address?.address
            city.value = component.personalData?.address?.city
            postalCode.value = component.personalData?.address?.zipCode
            province.value = component.personalData?.address?.province
            // Filled from phoneNumber.getLastTenDigits(); a null personalData passes null to that
            // helper.
            birthDate.value = component.personalData?.phoneNumber.getLastTenDigits()
            taxCode.value = component.personalData?.taxCode
        }
        state != null
    }

    fun getUserProfile(): Credential? {
        return deaManager.getCurrentPlan()
    }

    fun getManager(): ManagerContract {
        return deaManager
    }

    fun isSessionValid(): Boolean {
        return deaManager.hasPendingRequest()
    }

    fun getEvents(): EventLiveData<ResponseResult<PaymentsState>> {
        return deaManager.fetchPaymentsState()
    }

    /**
     * Sends only the email; the second RecoverInfo field is always null here.
     */
    fun updateEmail(email: String) {
        deaManager.registerListener(RecoverInfo(email, null))
    }

    fun logout() {
        deaManager.logout()
    }
}
