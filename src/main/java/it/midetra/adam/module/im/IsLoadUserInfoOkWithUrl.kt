/*
 * True only for an OK message whose arguments contain a HAS_URL key.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

internal val IsLoadUserInfoOkWithUrl = { message: EimeMessage ->
    isOK(message) && message.arguments != null && message.arguments!!.has("HAS_URL")
}
