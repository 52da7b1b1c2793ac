/*
 * Declares channel storage as three calls: remove by address, save one channel, and load the
 * channels of the given types into a map with String keys.
 */
package it.midetra.talk.eime.core.services.device.dao;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;
import java.util.List;
import java.util.Map;

/**
 * What ChannelDAOImpl offers, as its callers see it.
 */
public interface ChannelDAO {
    Boolean remove(String address);
    /**
     * Save is the only call here that declares DaoException, so its callers must handle it.
     */
    Boolean save(Channel channel) throws DaoException;
    Map<String, Channel> load(List<String> channelTypes);
}
