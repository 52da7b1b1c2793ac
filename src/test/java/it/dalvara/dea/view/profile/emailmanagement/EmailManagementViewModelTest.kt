/*
 * This test pushes three answers through the fetchSettings live value of a GraphServiceRecorder.
 * EmailManagementViewModel's emailAddress takes the personal-data e-mail from the first answer. It
 * must keep that address through a success with null data and through an error result.
 */
package it.dalvara.dea.view.profile.emailmanagement

import app.error2.ErrorResult
import app.error2.ResponseMetadata
import app.error2.SuccessResult
import app.model3.Customer
import com.google.gson.Gson
import it.dalvara.dea.view.block.GraphServiceRecorder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Change e-mail: the current address comes from the customer record; empty or failed answers keep the one shown. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class EmailManagementViewModelTest {

    @Test
    fun addressFollowsTheCustomerAndSurvivesEmptyOrFailedAnswers() {
        val recorder = GraphServiceRecorder()
        val model = EmailManagementViewModel(recorder.service)
        // emailUpdated is observed forever, so the model stays active while the answers are
        // pushed.
        model.emailUpdated.observeForever { }
        val settings = recorder.live("fetchSettings")

        settings.value = SuccessResult(Gson().fromJson("{\"personalData\":{\"email\":\"mario.rossi@example.com\"}}", Customer::class.java))
        assertEquals("mario.rossi@example.com", model.emailAddress.value)

        // A success with no customer must not blank the address that is already shown.
        settings.value = SuccessResult<Customer>(null)
        assertEquals("mario.rossi@example.com", model.emailAddress.value)

        // An error result must not change the shown address either.
        settings.value = ErrorResult<Customer>(ResponseMetadata("ERR_GENERIC", null, "ERR_GENERIC"))
        assertEquals("mario.rossi@example.com", model.emailAddress.value)
    }
}
