package it.dalvara.dea.view.profile.passwordmanagement

import app.error2.SuccessResult
import app.model3.Customer
import com.google.gson.Gson
import it.dalvara.dea.view.block.GraphServiceRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Change password: only a new password that meets the criteria and matches its confirmation is sent, with the account's user name. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PasswordManagementViewModelTest {

    @Test
    fun mismatchAndWeakPasswordsStayLocalAndAValidOneIsSent() {
        val recorder = GraphServiceRecorder()
        recorder.live("fetchSettings").value =
            SuccessResult(Gson().fromJson("{\"credentials\":{\"username\":\"mario\",\"selected\":false}}", Customer::class.java))
        val model = PasswordManagementViewModel(recorder.service)
        model.getCurrentPassword().value = "Vecchia123"

        model.getNewPassword().value = "Nuova1234"
        model.getConfirmPassword().value = "Nuova4321"
        model.submitPasswordChange()
        assertTrue(model.getPasswordsMismatchError().value!!)

        model.getNewPassword().value = "nuova1234"
        model.getConfirmPassword().value = "nuova1234"
        model.submitPasswordChange()
        assertFalse(model.getPasswordsMismatchError().value!!)
        assertTrue(model.getNewPasswordCriteriaError().value!!)
        assertTrue(recorder.calls.none { it.first == "checkStatus" })

        model.getNewPassword().value = "Nuova1234"
        model.getConfirmPassword().value = "Nuova1234"
        model.submitPasswordChange()
        assertFalse(model.getNewPasswordCriteriaError().value!!)
        assertEquals(listOf("mario", "Vecchia123", "Nuova1234", "Nuova1234"),
            recorder.calls.single { it.first == "checkStatus" }.second)
    }
}
