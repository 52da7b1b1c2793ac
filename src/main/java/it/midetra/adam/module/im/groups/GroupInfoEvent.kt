/*
 * Group event for loaded group info, which never carries a triggering user.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.foundations.errors.EimeError

class GroupInfoEvent(val group: Chat, error: EimeError? = null) :
    ChatEvent(null, error)
