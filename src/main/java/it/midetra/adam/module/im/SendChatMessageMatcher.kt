/*
 * Matches chat SEND messages; verb "SEND" and domain "chat" must both be equal, compared
 * case-sensitively.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage

object SendChatMessageMatcher : (EimeMessage) -> Boolean {
  override operator fun invoke(message: EimeMessage) =
      message.verb == "SEND" && message.domain == "chat"
}
