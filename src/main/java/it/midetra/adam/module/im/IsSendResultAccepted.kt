/*
 * Decides whether a send result counts as accepted. Any OK result does, and a KO result does only
 * when its code is ERR_0010 and the component does not manage push errors.
 */
package it.midetra.adam.module.im

import it.midetra.adam.module.im.helper.InternalErrors
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.code
import it.midetra.eime.core.component.active.isKO
import it.midetra.eime.core.component.active.isOK

internal class IsSendResultAccepted(
    private val imComponent: ImComponent
) : (EimeMessage) -> Boolean {
    override fun invoke(eimeMessage: EimeMessage): Boolean {
        return if (eimeMessage.isOK)
            true
        else if (!eimeMessage.isKO || eimeMessage.code != InternalErrors.ERR_0010_CODE)
            false
        else !imComponent.managePushErrors
    }
}
