/*
 * These tests check ConsentsViewModel against a GraphServiceRecorder. An agreement set on the
 * recorder's fetchCard live value fills the consent fields, and processConsents records a
 * handleCard call whose first argument is the agreement to save.
 */
package it.dalvara.dea.view.profile.consents

import androidx.test.core.app.ApplicationProvider
import app.customer.ContractAgreement
import app.error2.SuccessResult
import com.google.gson.Gson
import it.dalvara.dea.view.block.GraphServiceRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Consents: the loaded agreement fills the switches; a change is saved as a copy of it, once until the result comes back. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ConsentsViewModelTest {

    @Test
    fun changedConsentIsSavedOnceAsACopyOfTheLoadedAgreement() {
        val recorder = GraphServiceRecorder()
        val model = ConsentsViewModel(ApplicationProvider.getApplicationContext(), recorder.service)
        // consentsResult is observed before the load, so it is active when the fetchCard value is
        // set.
        model.consentsResult.observeForever { }
        recorder.live("fetchCard").value = SuccessResult(Gson().fromJson(
            "{\"contractId\":\"C1\",\"agreementProfilazione\":true,\"editable\":true}", ContractAgreement::class.java))
        // A true agreementProfilazione shows as thirdPartyConsent, and marketing, which is absent
        // from the JSON, reads false.
        assertEquals(true, model.thirdPartyConsent.value)
        assertEquals(false, model.marketingConsent.value)

        model.marketingConsent.value = true
        model.processConsents()
        // The second call comes before any result is returned, so exactly one handleCard call may
        // be recorded.
        model.processConsents()

        val saved = recorder.calls.filter { it.first == "handleCard" }.map { it.second[0] as ContractAgreement }
        assertEquals(1, saved.size)
        assertEquals("C1", saved[0].contractId)
        // The saved copy keeps the loaded contractId and profiling flag, and it carries the
        // marketing change as the third-party commercial flag.
        assertTrue(saved[0].isAgreementComunicazioniCommercialiTerzeParti && saved[0].isAgreementProfilazione)
    }
}
