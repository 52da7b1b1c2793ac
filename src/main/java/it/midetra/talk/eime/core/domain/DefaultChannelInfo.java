package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.avatar.ChannelAvatar;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfoListener;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observable;

/**
 * Placeholder ChannelInfo with no state. Every getter returns null, every setter ignores its
 * argument, and getLastAccess and load never invoke their callbacks, so a caller waiting on either
 * callback gets no reply. Code holding this object must cope with a null identifier, channel,
 * name, address, avatar and observer; subscribing through getObserver, for instance, would throw a
 * NullPointerException. dispose does nothing, so calling it has no effect.
 */
public class DefaultChannelInfo implements ChannelInfo {

    public DefaultChannelInfo() {
    }

    @Override
    public String getIdentifier() {
        return null;
    }

    @Override
    public Channel getChannel() {
        return null;
    }

    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public void setStatus(String status) {

    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void setName(String name) {

    }

    @Override
    public String getAlternateName() {
        return null;
    }

    @Override
    public void setAlternateName(String name) {

    }

    @Override
    public String getPayload() {
        return null;
    }

    @Override
    public void setPayload(String payload) {

    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getServerAddress() {
        return null;
    }

    @Override
    public ChannelAvatar getAvatar() {
        return null;
    }

    @Override
    public void getLastAccess(Result<String, Object> lastAccessCallback) {

    }

    @Override
    public void load(Result onChannelInfoLoadedCallback) {
    }

    @Override
    public Observable<ChannelInfoListener> getObserver() {
        return null;
    }

    @Override
    public void dispose() {

    }
}
