package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.Workflow

/**
 * Predicates are checked in this order; the third pair handles KO replies.
 */
internal val LoadUserInfoResultBuilder: Workflow.WorkflowBuilder.() -> Unit = {
    onResult(IsLoadUserInfoOkWithoutUrl, OnUserInfoLoaded)
    onResult(IsLoadUserInfoOkWithUrl, DownloadUserAvatar)
    onResult(IsLoadUserInfoKo, OnLoadUserInfoFailed)
}
