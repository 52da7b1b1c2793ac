/*
 * True for an OK message with arguments, unless hasValue reports HAS_URL as true.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

internal val IsLoadUserInfoOkWithoutUrl = { message: EimeMessage ->
    isOK(message) && message.arguments != null && !message.arguments!!.hasValue("HAS_URL", true)
}
