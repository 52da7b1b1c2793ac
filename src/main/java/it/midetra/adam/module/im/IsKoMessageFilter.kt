/*
 * Accepts a message exactly when the library's isKO property is true for it.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

object IsKoMessageFilter : (EimeMessage) -> Boolean {
  override operator fun invoke(message: EimeMessage) = message.isKO
}
