/*
 * Reply predicate that delegates to isKO; UploadResultHandlers uses it to route failed uploads.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isKO

internal val IsMessageKo: EimeMessage.() -> Boolean = { isKO() }
