/*
 * Workflow predicate that is true only when the first message's subject is exactly image, video or
 * file.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.active.workflow.AdamWorkflowContext

internal object MediaSubjectPredicate : (AdamWorkflowContext) -> Boolean {
  override fun invoke(context: AdamWorkflowContext): Boolean {
    return context.first.subject == "image" || context.first.subject == "video" || context.first.subject == "file"
  }
}
