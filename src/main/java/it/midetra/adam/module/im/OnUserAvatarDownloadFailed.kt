/*
 * Registers a failure handler that reports the latest message to AdamMonitor as an error.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.component.active.workflow.Workflow
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toJSONString

internal val OnUserAvatarDownloadFailed = { it: Workflow.WorkflowBuilder ->
    it.failure { context: AdamWorkflowContext ->
        AdamMonitor.error(AdamAlertException(), ((context.last as EimeMessageObject).toJSONString() + "$").encodeBase64ToString())
        // Null is the handler's result, so this branch returns no message.
        null
    }
}
