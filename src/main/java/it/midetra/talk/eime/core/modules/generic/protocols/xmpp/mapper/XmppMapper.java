package it.midetra.talk.eime.core.modules.generic.protocols.xmpp.mapper;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.modules.generic.channels.groups.children.GroupChannel;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;

import org.jivesoftware.smack.packet.Message;

/**
 * Maps XMPP addresses to the SDK's channels.
 */
public final class XmppMapper {

    private XmppMapper() {
    }

    /**
     * The channel of address for a message of type: a group for groupchat, a contact for chat;
     * null for any other type or when the channel cannot be made.
     */
    public static Channel createChannelByType(String address, Message.Type type) {
        if (address == null || type == null) {
            return null;
        }
        try {
            switch (type) {
                case groupchat:
                    return GroupChannel.create(Utils.generatePrimaryKey(), address, address, null, null, null,
                            true, false, true, false, false, true, null, null, null);
                case chat:
                    return StandardChannel.create(Utils.generatePrimaryKey(), address, address, null, null, null,
                            true, false, false, false, false, true, null, null);
                default:
                    return null;
            }
        } catch (InstantiationException e) {
            ErrorManager.exception(e);
            return null;
        }
    }
}
