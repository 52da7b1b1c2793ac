/*
 * Success handler that copies the path saved in context.data by BuildUserAvatarDownload into
 * context.last's arguments, and returns those arguments or null.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.component.active.workflow.Workflow

internal val OnUserAvatarDownloaded = { it: Workflow.WorkflowBuilder ->
    it.success { context: AdamWorkflowContext ->
        context.last.arguments?.apply { add("path", context.data.getString("path")) }
    }
}
