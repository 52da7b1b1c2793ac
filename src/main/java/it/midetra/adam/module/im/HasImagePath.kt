/*
 * True when the first message's arguments contain IMAGE_PATH, whatever its value.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal val HasImagePath: AdamWorkflowContext.() -> Boolean = { first.arguments.has("IMAGE_PATH") }
