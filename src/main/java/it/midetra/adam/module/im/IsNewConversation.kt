/*
 * Counterpart of IsConversationExists, matching a stored conversationExists value of false.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal val IsNewConversation: AdamWorkflowContext.() -> Boolean = { data.hasValue("conversationExists", false) }
