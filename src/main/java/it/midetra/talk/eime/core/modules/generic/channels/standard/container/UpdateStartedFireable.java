/*
 * Tells each non-null update listener that a StandardChannels update began; onUpdate fires it
 * before requesting device contacts.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.domain.channel.ChannelUpdateListener;
import it.midetra.talk.eime.core.foundations.events.Observer;

class UpdateStartedFireable implements Observer.Fireable<ChannelUpdateListener> {
    private final StandardChannels channels;

    public UpdateStartedFireable(StandardChannels channels) {
        this.channels = channels;
    }

    @Override
    public void onFire(ChannelUpdateListener listener) {
        if(listener != null) {
            listener.onUpdateStarted(channels);
        }
    }
}
