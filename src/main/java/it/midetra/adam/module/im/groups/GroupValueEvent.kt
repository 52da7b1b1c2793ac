/*
 * Group event carrying an optional previous value and a non-null new value of type T.
 */
package it.midetra.adam.module.im.groups

import it.midetra.adam.module.im.domain.User
import it.midetra.eime.core.foundations.errors.EimeError

class GroupValueEvent<T : Any>(
    group: Chat,
    user: User?,
    val oldValue: T?,
    val value: T,
    error: EimeError? = null
) : GroupEvent(group, user, error)
