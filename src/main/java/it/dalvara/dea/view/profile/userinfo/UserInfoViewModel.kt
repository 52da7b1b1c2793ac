/*
 * Turns the settings stream from the GraphService into one MutableLiveData per profile field,
 * filling them as a side effect of mapping that stream to a logged-in flag. The other methods hand
 * calls straight to the same service: current plan, session check, payment events, email update
 * and logout.
 */
package it.dalvara.dea.view.profile.userinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.billing.SingleLiveEvent
import app.billing.SessionManager
import app.customer.Credential
import app.delegate.GraphService
import app.helpers.getLastTenDigits
import app.helpers.isResponseService
import app.common.GenericResponse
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
    val phoneNumber = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val taxCode = MutableLiveData<String>()

    /**
     * The map lambda runs only while loggedIn has an active observer, so the profile fields stay
     * unset until something observes it; each usable settings value then overwrites all eleven
     * fields.
     */
    val loggedIn: LiveData<Boolean> = deaManager.fetchSettings().map { state ->
        if(state.isResponseService()) {
            val component = state.data
            if(component == null) {
                // A response with no data gives false even though the state is non-null, and the
                // fields keep their previous values.
                return@map false
            }
            name.value = component.personalData?.name
            surname.value = component.personalData?.surname
            // The field names do not match the source: fiscalCode takes ssnCode and taxCode takes
            // vatCode.
            fiscalCode.value = component.personalData?.ssnCode
            address.value = component.personalData?.address?.address
            city.value = component.personalData?.address?.city
            postalCode.value = component.personalData?.address?.zipCode
            province.value = component.personalData?.address?.province
            // A null personalData passes null to getLastTenDigits, which gives "".
            phoneNumber.value = getLastTenDigits(component.personalData?.phone)
            birthDate.value = component.personalData?.birthDate
            email.value = component.personalData?.email
            taxCode.value = component.personalData?.vatCode
        }
        // Reached when isResponseService is false or after the fields are filled: any non-null
        // state counts as logged in, so a non-null state for which isResponseService is false
        // still gives true.
        state != null
    }

    fun getUserProfile(): Credential? {
        return deaManager.getCurrentPlan()
    }

    /**
     * Returns the same service instance, typed as SessionManager.
     */
    fun getManager(): SessionManager {
        return deaManager
    }

    fun isSessionValid(): Boolean {
        return deaManager.hasPendingRequest()
    }

    fun getEvents(): SingleLiveEvent<ResponseResult<GenericResponse>> {
        return deaManager.getPaymentsState()
    }

    fun updateEmail(email: String) {
        // Sends the email with null as the second RecoverInfo value; no result comes back from
        // this call.
        deaManager.registerListener(RecoverInfo(email, null))
    }

    fun logout() {
        deaManager.logout()
    }
}
