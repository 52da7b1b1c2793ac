/*
 * Exposes e-mail fields for data binding and fills emailAddress from the customer's personal data
 * fetched by GraphService.fetchSettings.
 */
package it.dalvara.dea.view.profile.emailmanagement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.delegate.GraphService
import app.helpers.isResponseService

class EmailManagementViewModel(

    private val deaManager: GraphService

) : ViewModel() {

    val emailAddress = MutableLiveData<String>()
    val newEmail = MutableLiveData<String>()
    val emailStatus = MutableLiveData<String>()

    /**
     * The map lambda runs only while emailUpdated has an active observer. A non-service response
     * or null data leaves emailAddress unchanged.
     */
    val emailUpdated: LiveData<Unit> = deaManager.fetchSettings().map {
        if (it.isResponseService()) {
            it.data?.let {customer ->
               emailAddress.value =  customer.personalData?.email
            }
        }
    }
}
