/*
 * Copies the upload result's url, and thumb when present, from the last message's arguments into a
 * new EimeMessageObject, then stores it under "extraArguments" in the workflow's shared data.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object ExtraArgumentsAction : (AdamWorkflowContext) -> Unit {
    override fun invoke(context: AdamWorkflowContext) {
        val extra = EimeMessageObject().also {
            // url is read without a has check because SuccessResponseConfig asserts it before
            // running this action.
            it.add(
                "URL",
                context.last.arguments.getString("url")
            )
            if (context.last.arguments.has("thumb")) {
                it.add(
                    "THUMB",
                    context.last.arguments.getString("thumb")
                )
            }
        }
        context.data.add(
            "extraArguments",
            extra
        )
    }

}
