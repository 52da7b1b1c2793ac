/*
 * Tests two workflow rules through a throwaway component. answerTo installs a workflow triggered
 * by the verb TEST, sends it one TEST message that asks for a result, and returns whatever reply
 * reaches the sink on OUTPUT within five seconds.
 */
package it.midetra.eime.core.component.active.workflow

import it.midetra.adam.module.im.SendPushFailureHandler
import it.midetra.adam.module.im.helper.InternalErrors
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.EimeActiveComponent
import it.midetra.eime.core.component.active.code
import it.midetra.eime.core.component.active.isKO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Rules of the IM workflow runtime the group and push steps are built on: what a step that has
 * nothing to send does, and what a failure step with a last handler answers.
 */
class WorkflowRulesTest {

    private val replies = LinkedBlockingQueue<EimeMessage>()

    /**
     * The !! fails the test if no reply comes within five seconds.
     */
    private fun answerTo(body: Workflow.WorkflowBuilder.() -> Unit): EimeMessage {
        val sink = object : EimeActiveComponent() {
            override fun process(message: EimeMessage) {
                replies.add(message)
            }
        }
        val component = EimeActiveComponent()
        component.connect("OUTPUT", sink, "INPUT")
        component.installWorkflow(Workflow.on({ it.verb == "TEST" }, body).build("TEST"))
        // resultRequested is set so the workflow answers on OUTPUT even when it fails; that answer
        // is what the tests inspect.
        component.inPort("INPUT").receiveMessage(EimeMessage("TEST").apply { resultRequested = true })
        return replies.poll(5, TimeUnit.SECONDS)!!
    }

    @Test
    fun aSendWithNothingToSendFailsTheWorkflow() {
        val reply = answerTo {
            // The payload supplier returns null, so the send has nothing to send and the workflow
            // must answer KO with WF_NO_PAYLOAD.
            send<EimeMessage>("TL_OUTPUT", { null }) { success() }
        }
        assertTrue(reply.isKO)
        assertEquals("WF_NO_PAYLOAD", reply.code)
    }

    @Test
    fun aFailedPushAnswersWithTheErrorItsFailureStepBuilds() {
        // SendPushFailureHandler is used as the whole workflow body, and its code must come back
        // as ERR_0010.
        val reply = answerTo(SendPushFailureHandler)
        assertTrue(reply.isKO)
        assertEquals(InternalErrors.ERR_0010_CODE, reply.code)
    }
}
