package it.midetra.talk.eime.core.modules.generic.filters;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.user.UserProfile;
import it.midetra.talk.eime.core.foundations.callback.Filter;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;

public class StandardChannelListFilter implements Filter<Channel> {

    /**
     * <p>
     * Filtra tutti i canali che sono considerati come lista. Per poter essere considerati nella lista di un utente,
     * devono essere di tipo {@link StandardChannel}, non di tipo {@link UserProfile}, avere un nome e non essere
     * virtuali.
     * </p>
     */
    @Override
    public boolean accept(Channel _channel) {

        // Unlike ForwardChannelListFilter, activity is not checked: any named, non-virtual
        // StandardChannel that is not a UserProfile passes. A channel without a name is always
        // left out.
        return !(_channel instanceof UserProfile) &&
                _channel instanceof StandardChannel &&
                _channel.getChannelInfo().getName() != null &&
                !_channel.getChannelProperties().isVirtual();
    }
}
