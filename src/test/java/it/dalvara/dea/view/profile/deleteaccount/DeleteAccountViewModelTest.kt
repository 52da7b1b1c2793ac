package it.dalvara.dea.view.profile.deleteaccount

import it.dalvara.dea.view.block.GraphServiceRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Delete the account: the address goes out as a one-element list, and logout ends the session. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class DeleteAccountViewModelTest {

    @Test
    fun deletionSendsTheAddressAsAOneElementListThenLogsOut() {
        val recorder = GraphServiceRecorder()
        val model = DeleteAccountViewModel(recorder.service)
        assertSame(recorder.live("fetchByIds"), model.requestDeletion("mario@example.com"))
        model.logout()
        assertEquals(listOf("fetchByIds" to listOf(listOf("mario@example.com")), "logout" to emptyList<Any?>()), recorder.calls)
    }
}
