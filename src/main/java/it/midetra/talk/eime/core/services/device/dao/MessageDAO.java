/*
 * Declares message storage: saving, loading, removing and counting messages, changing their
 * properties, and checking whether a server or archived identifier is already stored. Loads and
 * counts take a list of message types to include and another to ignore. The message loads also
 * filter by lists of directions, states, receipt statuses and read statuses.
 */
package it.midetra.talk.eime.core.services.device.dao;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import java.util.HashMap;
import java.util.List;

/**
 * What MessageDAOImpl offers, as its callers see it.
 */
public interface MessageDAO {
    Boolean changeMessageProperties(String serverId, MessageProperties messageProperties);
    Boolean changeMessagesProperties(String channelAddress, MessageProperties messageProperties);
    /**
     * The two exists checks look up different identifiers, a server identifier and an archived
     * one, so a message can be found by either.
     */
    Boolean existsByArchivedId(String archivedId);
    Boolean existsByServerId(String serverId);
    ChannelMessage load(String serverId);
    HashMap<String, ChannelMessage> loadLastMessages(List<String> channelsType, List<String> messagesType, List<String> ignoredMessagesType);
    HashMap<String, Integer> loadUnReadMessagesCountByType(List<String> channelsType, List<String> messagesType, List<String> ignoredMessagesType);
    Boolean remove(List<ChannelMessage> channelMessages);
    Boolean removeByProperties(MessageProperties messageProperties);
    /**
     * Returns primitive boolean, unlike the Boolean results around it, so it can never return
     * null.
     */
    boolean resetUnReadMessages(String channelAddress);
    Boolean save(ChannelMessage channelMessage);
    long size(String channelAddress, List<String> messagesType, List<String> ignoredMessagesType);
    /**
     * Pages through one channel address by index and count, with desc setting the order.
     */
    List<ChannelMessage> load(String channelAddress,long index, long count, boolean desc, List<String> messagesType, List<String> ignoredMessagesType, List<MessageProperties.Direction> directions, List<MessageProperties.State> states, List<MessageProperties.ReceiptStatus> receiptStatuses, List<MessageProperties.ReadStatus> readStatuses);
    /**
     * Takes no channel address and no paging, only the order and the four property filters.
     */
    List<ChannelMessage> load(boolean desc,List<MessageProperties.Direction> directions,List<MessageProperties.State> states,List<MessageProperties.ReceiptStatus> receiptStatuses,List<MessageProperties.ReadStatus> readStatuses);
}
