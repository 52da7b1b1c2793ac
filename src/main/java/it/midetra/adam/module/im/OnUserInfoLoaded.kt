/*
 * Registers a success handler that flattens the USER_INFO array into the latest message's
 * arguments, one KEY/VALUE entry per element, and returns those arguments.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext
import it.midetra.eime.core.component.active.workflow.Workflow

internal val OnUserInfoLoaded = { it: Workflow.WorkflowBuilder ->
    it.success { context: AdamWorkflowContext ->
        // Copy each USER_INFO key/value pair into the message arguments
        context.last.arguments?.getArray("USER_INFO")?.let { userInfoArray ->
            for (i in 0 until userInfoArray.length) {
                // Each element is read for KEY and VALUE strings, the same loop as in
                // BuildUserAvatarDownload.
                userInfoArray.getObject(i).let { userInfoObject ->
                    context.last.arguments?.add(userInfoObject.getString("KEY"), userInfoObject.getString("VALUE"))
                }
            }
        }
        // Null when the message has no arguments; without USER_INFO they come back unchanged.
        context.last.arguments
    }
}
