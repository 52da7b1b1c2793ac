/*
 * Accepts a message exactly when the library's isOK property is true for it.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

object IsOkMessageFilter : (EimeMessage) -> Boolean {
  override operator fun invoke(message: EimeMessage) = message.isOK
}
