/*
 * Reply predicate that delegates to isOK; UploadResultHandlers uses it to route successful
 * uploads.
 */
package it.midetra.adam.module.im

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.active.isOK

internal val IsMessageOk: EimeMessage.() -> Boolean = { isOK() }
