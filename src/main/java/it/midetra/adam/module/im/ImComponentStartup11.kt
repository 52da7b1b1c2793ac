package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.isKO
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toJSONString

/**
 * On a result matching ImComponentStartup11_2_1, this sends again on TL_OUTPUT. A KO result takes
 * the failure branch instead.
 */
private val ImComponentStartup11 = { it: Workflow.WorkflowBuilder ->
    it.send("TL_OUTPUT", ImComponentStartup11_1, {
        it.onResult(ImComponentStartup11_2_1, {
            it.send("TL_OUTPUT", ImComponentStartup11_2_2_1, ImComponentStartup11_2_2_2)
        })
        it.onResult({ isKO(it) }, {
            // The failure step Base64-encodes the last message's JSON with "$" appended and
            // reports it to AdamMonitor. It returns null.
            it.failure { context: AdamWorkflowContext ->
                AdamMonitor.error(AdamAlertException(), ((context.last as EimeMessageObject).toJSONString() + "$").encodeBase64ToString())
                null
            }
        })
    })
}
