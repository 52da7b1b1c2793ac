package it.midetra.talk.eime.core.modules.generic.channels.dynamics.buddy;

import it.midetra.talk.eime.core.domain.channel.AbstractChannel;
import it.midetra.talk.eime.core.domain.channel.ChannelMembers;
import it.midetra.talk.eime.core.domain.channel.info.BaseChannelInfo;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessaging;
import it.midetra.talk.eime.core.domain.channel.properties.BaseChannelProperties;
import it.midetra.talk.eime.core.domain.channel.properties.ChannelProperties;
import it.midetra.talk.eime.core.foundations.callback.CompletionListener;
import it.midetra.talk.eime.core.foundations.callback.Result;

import java.util.Date;

/**
 * A buddy that ParentDynamicBuddyChannel keeps from the server's dynamic buddies list: a group or
 * a bot, with an editable info and a conversation that may offer a default message.
 */
public abstract class BuddyChannel extends AbstractChannel {

    public BuddyChannel() {
    }

    public BuddyChannel(String identifier, String address, String serverAddress, String name, String otherName,
                        String status, boolean canChat, boolean archived, boolean deletable, boolean virtual,
                        boolean pinned, boolean isActive, Date lastMessageDate, ChannelMembers members) {
        super(identifier, address, serverAddress, name, otherName, status, canChat, archived, deletable, virtual,
                pinned, isActive, lastMessageDate, members);
    }

    @Override
    public ChannelInfo createChannelInfo() {
        return new BaseChannelInfo(this);
    }

    @Override
    public ChannelInfo createChannelInfo(String identifier, String address, String serverAddress, String name,
                                         String otherName, String status) {
        return new BaseChannelInfo(this, identifier, address, serverAddress, name, otherName, status);
    }

    @Override
    public ChannelMessaging createChannelMessaging() {
        return new BuddyChannelMessagingImpl(this);
    }

    @Override
    public ChannelProperties createChannelProperties() {
        return new BaseChannelProperties(this) {
        };
    }

    /** A buddy is removed with its parent's list; nothing to undo on the server. */
    @Override
    public void onRemove(Result result) {
        if (result != null) {
            result.success(null);
        }
    }

    @Override
    public void onInitialize(CompletionListener completionListener) {
        completionListener.onCompleted();
    }
}
