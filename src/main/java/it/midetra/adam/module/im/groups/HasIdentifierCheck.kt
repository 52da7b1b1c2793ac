/*
 * Workflow guard that passes when the last message's arguments contain the identifier key; it
 * throws if arguments is null.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object HasIdentifierCheck : (AdamWorkflowContext) -> Boolean {

        override fun invoke(context: AdamWorkflowContext): Boolean {
            return context.last.arguments!!.has(AdamChatMapper.IDENTIFIER)
        }
    }
