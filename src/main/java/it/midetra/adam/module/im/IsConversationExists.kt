/*
 * True only when the context data holds conversationExists with value true.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal val IsConversationExists: AdamWorkflowContext.() -> Boolean = { data.hasValue("conversationExists", true) }
