package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isResultOf

/**
 * Accepts only messages that isResultOf ties to ImComponentReceiveResultSaveUserInfoBridge1_1.
 */
object SaveUserInfoResultFilter : (EimeMessage) -> Boolean {
  override operator fun invoke(message: EimeMessage) = message.isResultOf(ImComponentReceiveResultSaveUserInfoBridge1_1)
}
