/*
 * Workflow result predicate that selects OK replies; ResultBranches pairs it with the success
 * branch.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

internal object IsOkPredicate : (EimeMessage) -> Boolean {

    override fun invoke(message: EimeMessage): Boolean {
        return message.isOK()
    }
}
