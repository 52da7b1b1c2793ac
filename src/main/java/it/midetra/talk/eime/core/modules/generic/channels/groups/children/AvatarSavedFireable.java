/*
 * Tells channel info listeners that a newly saved avatar changed the channel's info. The channel
 * is resolved through the download result that created this fireable.
 */
package it.midetra.talk.eime.core.modules.generic.channels.groups.children;

import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.foundations.events.Observer;

class AvatarSavedFireable implements Observer.Fireable<ChannelInfoListener> {

    private final AvatarDownloadResult downloadResult;

    public AvatarSavedFireable(AvatarDownloadResult downloadResult) {
        this.downloadResult = downloadResult;
    }

    @Override
    public void onFire(ChannelInfoListener listener) {
        // Null listeners are skipped instead of being called.
        if (listener != null) {
            listener.onInfoChanged(downloadResult.impl.getChannel());
        }
    }

}
