/*
 * Channels and messages are stored and read through the device DAO singleton, which each method
 * fetches again on every call and hands its arguments to unchanged. Boolean answers from the DAO
 * are compared against Boolean.TRUE, so a null answer counts as false rather than failing on
 * unboxing.
 */
package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Domain storage on the device DAOs: channels and messages.
 */
class DomainStorageImpl implements DomainStorage {
    private static final String TAG = "DomainStorage";

    @Override
    public boolean existMessage(String messageId) {
        return Boolean.TRUE.equals(DAO.getInstance().getMessageDAO().existsByServerId(messageId));
    }

    @Override
    public boolean saveChannel(Channel channel) {
        // Only saveChannel catches DaoException: a failed channel save is logged under TAG and
        // reported as false, while the other methods have no catch at all.
        try {
            return Boolean.TRUE.equals(DAO.getInstance().getChannelDAO().save(channel));
        } catch (DaoException e) {
            EIMeLogger.e(TAG, e);
            return false;
        }
    }

    @Override
    public boolean saveMessage(ChannelMessage message) {
        return Boolean.TRUE.equals(DAO.getInstance().getMessageDAO().save(message));
    }

    @Override
    public HashMap<String, ChannelMessage> loadLastMessages(List<String> types, List<String> identifiers, List<String> channelGroups) {
        return DAO.getInstance().getMessageDAO().loadLastMessages(types, identifiers, channelGroups);
    }

    @Override
    public HashMap<String, Integer> loadUnReadMessagesCountByType(List<String> types, List<String> identifiers, List<String> channelGroups) {
        return DAO.getInstance().getMessageDAO().loadUnReadMessagesCountByType(types, identifiers, channelGroups);
    }

    @Override
    public Map<String, Channel> load(List<String> channelGroups) {
        return DAO.getInstance().getChannelDAO().load(channelGroups);
    }
}
