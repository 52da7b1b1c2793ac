/*
 * Workflow result predicate that selects KO replies; ResultBranches pairs it with the failure
 * branch.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

internal object IsKoPredicate : (EimeMessage) -> Boolean {

    override fun invoke(message: EimeMessage): Boolean {
        return message.isKO()
    }
}
