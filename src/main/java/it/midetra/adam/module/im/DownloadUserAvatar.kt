/*
 * Adds one send step on the TL_OUTPUT channel pairing BuildUserAvatarDownload with
 * UserAvatarDownloadResultBuilder.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

internal val DownloadUserAvatar: Workflow.WorkflowBuilder.() -> Unit = {
    send("TL_OUTPUT", BuildUserAvatarDownload, UserAvatarDownloadResultBuilder)
}
