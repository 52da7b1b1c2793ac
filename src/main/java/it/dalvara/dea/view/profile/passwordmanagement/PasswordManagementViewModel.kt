/*
 * Holds the password change form: three text values the layout edits, five error flags the
 * fragment turns into field messages, and a token read once at construction. submitPasswordChange
 * first runs validateInputs, which clears every flag and then raises the ones that apply. Only if
 * validation passes does it forward the token and all three entries to the service.
 */
package it.dalvara.dea.view.profile.passwordmanagement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.delegate.GraphService
import app.error2.ResponseResult
import app.helpers.isResponseService
import app.helpers.isValidPassword
import app.helpers.setFalse
import app.helpers.setTrue
import app.model3.Customer

class PasswordManagementViewModel(private val deaManager: GraphService) : ViewModel() {

    /**
     * Stays null when no settings value exists at construction, when the customer is null or when
     * isResponseService fails. submitPasswordChange then sends an empty string.
     */
    private var authToken: String? = null
    private val currentPassword = MutableLiveData<String>()
    private val newPassword = MutableLiveData<String>()
    private val confirmPassword = MutableLiveData<String>()
    private val currentPasswordError = MutableLiveData(false)
    private val newPasswordError = MutableLiveData(false)
    private val confirmPasswordError = MutableLiveData(false)
    private val passwordsMismatchError = MutableLiveData(false)
    private val newPasswordCriteriaError = MutableLiveData(false)

    init {
        // Takes only the LiveData's current value and registers no observer, so settings that
        // arrive later never reach authToken.
        val response: ResponseResult<Customer>? = deaManager.fetchSettings().value
        if (response != null) {
            val customer = response.data
            if (customer != null && response.isResponseService()) {
                authToken = customer.credentials?.username
            }
        }
    }

    fun getConfirmPassword(): MutableLiveData<String> {
        return confirmPassword
    }

    fun getNewPasswordCriteriaError(): MutableLiveData<Boolean> {
        return newPasswordCriteriaError
    }

    fun getCurrentPassword(): MutableLiveData<String> {
        return currentPassword
    }

    fun getConfirmPasswordError(): MutableLiveData<Boolean> {
        return confirmPasswordError
    }

    fun getCurrentPasswordError(): MutableLiveData<Boolean> {
        return currentPasswordError
    }

    fun getNewPasswordError(): MutableLiveData<Boolean> {
        return newPasswordError
    }

    fun getPasswordsMismatchError(): MutableLiveData<Boolean> {
        return passwordsMismatchError
    }

    fun getNewPassword(): MutableLiveData<String> {
        return newPassword
    }

    /**
     * Returns true only when all three fields are non-empty, the new password equals the
     * confirmation and isValidPassword accepts the new password.
     */
    fun validateInputs(): Boolean {
        // Clearing every flag first means no error from an earlier attempt is left showing.
        currentPasswordError.setFalse()
        newPasswordError.setFalse()
        confirmPasswordError.setFalse()
        passwordsMismatchError.setFalse()
        newPasswordCriteriaError.setFalse()
        // isNullOrEmpty treats a field never typed into (null) the same as a cleared one.
        val isCurrentEmpty = currentPassword.value.isNullOrEmpty()
        val isNewEmpty = newPassword.value.isNullOrEmpty()
        val isConfirmEmpty = confirmPassword.value.isNullOrEmpty()
        var result = true
        if (isCurrentEmpty) {
            currentPasswordError.setTrue()
            result = false
        }
        if (isNewEmpty) {
            newPasswordError.setTrue()
            result = false
        }
        if (isConfirmEmpty) {
            confirmPasswordError.setTrue()
            result = false
        }
        // Skipped when the new password is empty, since that field already has its own error.
        // Example: new "abc" with confirmation "abd" raises this flag, and new "abc" with an empty
        // confirmation raises both this flag and confirmPasswordError.
        if (!isNewEmpty && !(newPassword.value == confirmPassword.value)) {
            passwordsMismatchError.setTrue()
            result = false
        }
        // This check also needs a non-empty new password. It forces false but leaves the flags
        // raised above in place, so several errors can show at once.
        return if (!isNewEmpty && !isValidPassword(newPassword.value.orEmpty())) {
            newPasswordCriteriaError.value = true
            false
        } else result
    }

    /**
     * If validation fails, only the error flags change. On success the call passes authToken
     * (empty when null) and the three entered values.
     */
    fun submitPasswordChange() {
        if (validateInputs()) {
            deaManager.checkStatus(
                authToken.orEmpty(),
                currentPassword.value.orEmpty(),
                newPassword.value.orEmpty(),
                confirmPassword.value.orEmpty()
            )
        }
    }

}
