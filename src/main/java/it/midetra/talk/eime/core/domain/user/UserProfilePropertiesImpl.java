package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.properties.BaseChannelProperties;

/**
 * The properties of the user's own profile: it can never be deleted.
 */
public class UserProfilePropertiesImpl extends BaseChannelProperties {

    public UserProfilePropertiesImpl(Channel profile) {
        super(profile);
    }

    @Override
    public boolean isDeletable() {
        return false;
    }
}
