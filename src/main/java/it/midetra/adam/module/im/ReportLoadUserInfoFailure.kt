/*
 * Reports a failed user info load to the monitor with a fresh AdamAlertException, attaching the
 * last message's JSON with "$" appended, Base64-encoded, and always returns null.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.string.encodeBase64ToString
import it.midetra.eime.core.services.monitoring.AdamAlertException
import it.midetra.eime.core.services.monitoring.AdamMonitor
import unnamed.toJSONString

internal val ReportLoadUserInfoFailure: (AdamWorkflowContext) -> EimeError? = {
    AdamMonitor.error(
        AdamAlertException(),
        encodeBase64ToString((it.last as EimeMessageObject).toJSONString() + "$")
    )
    null
}
