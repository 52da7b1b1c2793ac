package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isResultOf

/**
 * Accepts only messages that isResultOf ties to IsSaveUserInfoRequest.
 */
object SaveUserInfoResultFilter : (EimeMessage) -> Boolean {
  override operator fun invoke(message: EimeMessage) = message.isResultOf(IsSaveUserInfoRequest)
}
