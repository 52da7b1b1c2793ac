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
 * On an OK result of the avatar upload, this sends the user info to save on TL_OUTPUT. A KO result takes
 * the failure branch instead.
 */
private val SaveUserInfoAfterAvatarUpload = { it: Workflow.WorkflowBuilder ->
    it.send("TL_OUTPUT", StartupAvatarUploadMapper, {
        it.onResult(StartupIsOk, {
            it.send("TL_OUTPUT", StartupSaveInfoMapper, StartupSaveResultBuilder)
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
