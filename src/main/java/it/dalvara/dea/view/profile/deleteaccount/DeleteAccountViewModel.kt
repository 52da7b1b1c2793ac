/*
 * Holds the deletion and logout calls for the delete-account screen and passes both straight to
 * the injected GraphService. The deletion request sends the e-mail as a one-element id list.
 */
package it.dalvara.dea.view.profile.deleteaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.customer.UnregisterAccountResponse
import app.delegate.GraphService
import app.error2.ResponseResult

class DeleteAccountViewModel(
    private val deaManager: GraphService
) : ViewModel() {

    fun requestDeletion(email: String): LiveData<ResponseResult<UnregisterAccountResponse>> {
        return deaManager.fetchByIds(listOf(email))
    }

    fun logout() {
        deaManager.logout()
    }
}
