/*
 * Handles messaging for DEA channels. Outgoing messages are marked as requesting a receipt.
 * Incoming messages are processed one at a time under a lock. While the channel's deleting flag is
 * set, a closing notice with one of four GENESYS codes is stored and then the channel is cleared
 * and removed. Otherwise messages get normal handling, and notice codes toggle the closed flag,
 * which is then persisted.
 */
package it.midetra.talk.eime.core.customerspecific.config.dea.children;

import it.midetra.talk.eime.core.domain.AccessPoint;
import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.modules.generic.channels.ChildChannelMessagingImpl;
import it.midetra.talk.eime.core.modules.generic.messages.ChannelNoticeMessage;
import it.midetra.talk.eime.core.services.device.dao.DAO;

import java.util.Date;

public class DeaChannelMessagingImpl extends ChildChannelMessagingImpl {

    public static final String TAG = DeaChannelMessagingImpl.class.getSimpleName();
    /**
     * This lock serializes onMessageReceived on this instance, so the deleting check, the
     * duplicate checks and the removal are not interleaved.
     */
    private final Object lock = new Object();

    public DeaChannelMessagingImpl(Channel channel) {
        super(channel);
    }

    @Override
    public void sendMessage(ChannelMessage message, Result handler) {
        // Every sent message is marked as receipt REQUESTED before the base class sends it.
        message.getProperties().setReceiptStatus(MessageProperties.ReceiptStatus.REQUESTED);
        super.sendMessage(message, handler);
    }

    public void resetMessagesSize() {
        messagesSize = null;
    }

    /**
     * DeaChannel.onInitialize calls this; it currently does nothing.
     */
    public void initialize() {

    }

    @Override
    public void onMessageReceived(final Channel channel, final ChannelMessage message) {
        synchronized (lock) {
            // This branch casts the channel to DeaChannel without checking, and the deleting flag
            // decides the path.
            if (((DeaChannel)channel).getDeaProperties().isDeleting()) {
                if (message instanceof ChannelNoticeMessage) {
                    ChannelNoticeMessage noticeMessage = (ChannelNoticeMessage) message;
                    // Only these four notice codes end a channel that is being deleted. Other
                    // notices and messages fall through to normal handling.
                    if (noticeMessage.getCode().equals("GENESYS#0001") ||
                            noticeMessage.getCode().equals("GENESYS#0002") ||
                            noticeMessage.getCode().equals("GENESYS#0003") ||
                            noticeMessage.getCode().equals("GENESYS#0004")) {
                        // A notice without a send date is stamped with the current time before it
                        // is saved.
                        if (message.getSendDate() == null) {
                            message.setSendDate(new Date());
                        }

                        // A notice already stored under the same server id, or under the same
                        // archived id, is dropped. Null ids skip their check.
                        String messageIdentifier = message.getServerId();
                        boolean exists = (messageIdentifier != null && DAO.getInstance().getMessageDAO().existsByServerId(messageIdentifier));
                        if (exists) {
                            return;
                        }

                        String archiveIdentifier = message.getArchivedId();
                        exists = (archiveIdentifier != null && DAO.getInstance().getMessageDAO().existsByArchivedId(archiveIdentifier));
                        if (exists) {
                            return;
                        }

                        // The notice is dropped when the channel's properties forbid chatting.
                        // Null properties do not block it.
                        if (channel.getChannelProperties() != null && !channel.getChannelProperties().canChat()) {
                            return;
                        }

                        // The notice is saved first. Then all of the channel's messages are
                        // removed and the channel itself is removed with no handler.
                        DAO.getInstance().getMessageDAO().save(message);
                        channel.getChannelMessaging().removeAllMessages();
                        channel.remove(null);
                    } else {
                        super.onMessageReceived(channel, message);
                    }
                } else {
                    super.onMessageReceived(channel, message);
                }
            } else {
                // When not deleting, the base class handles the message first, and only then are
                // notice codes checked.
                super.onMessageReceived(channel, message);
                if (message instanceof ChannelNoticeMessage) {
                    ChannelNoticeMessage noticeMessage = (ChannelNoticeMessage) message;
                    if (noticeMessage.getCode().equals("GENESYS#0001") ||
                            noticeMessage.getCode().equals("GENESYS#0002") ||
                            noticeMessage.getCode().equals("GENESYS#0003") ||
                            noticeMessage.getCode().equals("GENESYS#0004")) {
                        // Any of the four GENESYS codes marks the channel closed, and the channel
                        // is saved to domain storage.
                        if (channel instanceof DeaChannel) {
                            ((DeaChannel) channel).getDeaProperties().setClosed(true);
                        }
                        AccessPoint.getDomainStorage().saveChannel(channel);
                    } else if (noticeMessage.getCode().equals("FOREGROUND_CONVERSATION#0001") ||
                            noticeMessage.getCode().equals("FOREGROUND_CONVERSATION#0002")) {
                        // The two FOREGROUND_CONVERSATION codes reopen the channel (closed =
                        // false), and the channel is saved in the same way.
                        if (channel instanceof DeaChannel) {
                            ((DeaChannel) channel).getDeaProperties().setClosed(false);
                        }
                        AccessPoint.getDomainStorage().saveChannel(channel);
                    }
                }
            }
        }
    }
}
