package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * Each predicate is paired with the branch that handles it, registered in this order.
 */
internal val UserAvatarDownloadResultBuilder: Workflow.WorkflowBuilder.() -> Unit = {
    onResult(IsUserAvatarDownloadOk, OnUserAvatarDownloaded)
    onResult(IsUserAvatarDownloadKo, OnUserAvatarDownloadFailed)
}
