package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.modules.generic.channels.ChildChannelMessagingImpl;

/**
 * The messages addressed to the user's own profile.
 */
public class UserProfileMessagingImpl extends ChildChannelMessagingImpl {

    public UserProfileMessagingImpl(Channel profile) {
        super(profile);
    }
}
