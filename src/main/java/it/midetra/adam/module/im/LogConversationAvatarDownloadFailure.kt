/*
 * Workflow action for a failed avatar download; it only writes an info log entry and changes no
 * state.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.services.logging.AdamLogger

internal val LogConversationAvatarDownloadFailure: (AdamWorkflowContext) -> Unit = {
    AdamLogger.i("getConversations", "send DOWNLOAD isKO")
}
