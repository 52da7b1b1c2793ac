/*
 * Result callback that forwards a message and its optional error unchanged to the configuration's
 * title-result handling, the same handler the workflow success and failure actions call.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.foundations.errors.EimeError

internal class TitleChangeResult(private val configuration: GroupConfiguration) : Function2<EimeMessage, EimeError?, Unit> {
    override fun invoke(message: EimeMessage, error: EimeError?) {
        configuration.changeTitleResultManagement(error, message)
    }
}
