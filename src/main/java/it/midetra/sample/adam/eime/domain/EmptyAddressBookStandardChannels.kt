/*
 * A standard channels list whose user list is always empty and is not used to search for users.
 */
package it.midetra.sample.adam.eime.domain

import it.midetra.talk.eime.core.foundations.android.models.ChannelUser
import it.midetra.talk.eime.core.foundations.callback.Result
import it.midetra.talk.eime.core.modules.generic.channels.standard.StandardChannelsList

import java.util.HashMap

class EmptyAddressBookStandardChannels : StandardChannelsList() {
    /**
     * Succeeds immediately with a new empty map and never calls the failure path.
     */
    override fun getChannelUserList(result: Result<MutableMap<String, ChannelUser?>?, Any?>) {
        result.success(HashMap<String, ChannelUser?>())
    }

    override fun useChannelUserListForSearchUsers(): Boolean = false
}
