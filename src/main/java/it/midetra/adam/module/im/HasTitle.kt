/*
 * True when the first message's arguments contain TITLE, whatever its value.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal val HasTitle: AdamWorkflowContext.() -> Boolean = { first.arguments.has("TITLE") }
