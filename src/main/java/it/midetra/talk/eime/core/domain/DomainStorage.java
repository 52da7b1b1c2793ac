package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persistence contract for channels and messages: a message existence check by id,
 * boolean-returning saves, and queries filtered by type, identifier and channel-group lists that
 * return last messages, unread counts and channels in maps keyed by string.
 */
public interface DomainStorage {

    boolean existMessage(String messageId);

    boolean saveChannel(Channel channel);

    boolean saveMessage(ChannelMessage message);

    HashMap<String, ChannelMessage> loadLastMessages(List<String> types, List<String> identifiers, List<String> channelGroups);

    HashMap<String, Integer> loadUnReadMessagesCountByType(List<String> types, List<String> identifiers, List<String> channelGroups);

    Map<String, Channel> load(List<String> channelGroups);
}
