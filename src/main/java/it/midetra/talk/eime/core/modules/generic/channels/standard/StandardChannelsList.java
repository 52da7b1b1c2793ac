/*
 * Declares what a standard channel user source provides: whether user search uses its list, and a
 * map of users delivered through a Result callback.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard;

import it.midetra.talk.eime.core.foundations.android.models.ChannelUser;
import it.midetra.talk.eime.core.foundations.callback.Result;

import java.util.Map;

public abstract class StandardChannelsList {
    public abstract boolean useChannelUserListForSearchUsers();
    public abstract void getChannelUserList(final Result<Map<String, ChannelUser>, Object> result);
}
