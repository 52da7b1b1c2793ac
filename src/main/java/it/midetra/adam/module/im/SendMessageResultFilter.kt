/*
 * Accepts only messages that isResultOf ties to SendChatMessageMatcher, meaning results of chat
 * SEND requests.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isResultOf

object SendMessageResultFilter : (EimeMessage) -> Boolean {
  override operator fun invoke(message: EimeMessage) = message.isResultOf(SendChatMessageMatcher)
}
