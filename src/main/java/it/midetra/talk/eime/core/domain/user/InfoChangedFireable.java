/*
 * Wraps a profile info object so that, when fired through an Observer, the ChannelInfoListener it
 * receives gets onInfoChanged with the channel that info belongs to.
 */
package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.foundations.events.Observer;

class InfoChangedFireable implements Observer.Fireable<ChannelInfoListener> {
    public final UserProfileInfoImpl infoImpl;

    public InfoChangedFireable(UserProfileInfoImpl infoImpl) {
        this.infoImpl = infoImpl;
    }

    @Override
    public void onFire(ChannelInfoListener listener) {
        listener.onInfoChanged(infoImpl.getChannel());
    }
}
