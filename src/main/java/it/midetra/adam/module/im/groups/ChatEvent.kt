/*
 * Event payload carrying an optional user and an optional error, both nullable.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User
import it.midetra.eime.core.foundations.errors.EimeError

open class ChatEvent constructor(val user: User? = null, val error: EimeError? = null)
