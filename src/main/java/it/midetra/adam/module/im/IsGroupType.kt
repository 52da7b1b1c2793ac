/*
 * True only when the TYPE argument is exactly GROUP; the comparison is case-sensitive.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal val IsGroupType: AdamWorkflowContext.() -> Boolean = { first.arguments.getString("TYPE") == "GROUP" }
