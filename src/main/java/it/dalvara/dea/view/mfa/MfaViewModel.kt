/*
 * Holds the MFA state shared by the choose-method and code-entry screens and forwards send and
 * verify calls to GraphService. Each call starts the request and then returns a GraphService
 * LiveData for the caller to observe.
 */
package it.dalvara.dea.view.mfa

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.customer.Session
import app.delegate.GraphService
import app.error2.ResponseResult
import app.ui.mfa.MfaMethod

class MfaViewModel(application: Application, private val deaManager: GraphService) :
    AndroidViewModel(application) {

    val otpCompleted = MutableLiveData(false)
    /**
     * The channel defaults to Email, and selectedLine starts empty until a screen fills it.
     */
    val channel = MutableLiveData(MfaMethod.Email)
    val selectedLine = MutableLiveData<String>("")
    val inError = MutableLiveData(false)

    var lines = emptyList<String>()
    var email = ""

    /**
     * Clears only lines and email; the LiveData fields keep their current values.
     */
    fun reset() {
        lines = emptyList()
        email = ""
    }

    fun requestOtp(email: String, line: String?): LiveData<ResponseResult<Any>> {
        deaManager.sendOtp(
            email, line
        )
        return deaManager.stateFlow
    }

    fun verifyOtp(email: String, otp: String): LiveData<ResponseResult<Session>> {
        deaManager.fetchDetails(
            email, otp
        )
        return deaManager.fetchCurrentItem()
    }
}
