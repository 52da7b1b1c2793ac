/*
 * Produces the persistent channel of a given channel class, reusing a stored one when the channel
 * DAO returns it and otherwise creating and saving a new one. The channel class and a ChannelInfo
 * class are fixed at construction. getInstance reads their static TYPE and ADDRESS fields by
 * reflection and queries the channel DAO with TYPE as the only address. On a hit it attaches the
 * last message and unread count from the message DAO; on a miss the channel comes from the
 * DomainFactory under a key built from Channel and ADDRESS, then is saved.
 */
package it.midetra.talk.eime.core.modules.generic.channels.instantiators;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.info.ChannelInfo;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MutableChannelMessaging;
import it.midetra.talk.eime.core.domain.factory.DomainFactory;
import it.midetra.talk.eime.core.domain.helpers.MessageHelper;
import it.midetra.talk.eime.core.foundations.caching.Instantiator;
import it.midetra.talk.eime.core.foundations.collections.hash.key.CompositeHashKey;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.reflection.Reflection;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class extending ChannelInstantiator.
 * Is responsible of the instantiation of persistent channels.
 */
public class PersistentChannelInstantiator<T extends Channel> extends ChannelInstantiator<T> {

    /**
     * Class which implements ChannelInfo.
     */
    private Class<? extends ChannelInfo> channelInfo = null;

    /**
     * Constructor of the class.
     * @param cls: channel class.
     * @param channelInfo: class which implements ChannelInfo.
     */
    public PersistentChannelInstantiator(Class<T> cls, Class<? extends ChannelInfo> channelInfo) {
        super(cls);

        // Both classes are required; a null channelInfo class is rejected just as the superclass
        // rejects a null channel class.
        if(channelInfo == null)
            throw new IllegalArgumentException();

        this.channelInfo = channelInfo;
    }

    /**
     * Method responsible of the creation of the instance of the channel.
     * @return the instance of a channel.
     * @throws IllegalAccessException: Exception raised if access is never allowed to the class.
     * @throws InstantiationException: Exception raised if instantiation fails.
     */
    @Override
    public T getInstance() throws IllegalAccessException, InstantiationException {
        String TYPE = null;
        try {
            // TYPE must be a static String field of the channel class; any reflection failure,
            // such as a missing field or a non-String value, surfaces as an InstantiationException
            // carrying the original message.
            TYPE = (String)Reflection.getFieldValue(getCls(), "TYPE");
        } catch (Exception e) {
            throw new InstantiationException(e.getMessage());
        }

        String ADDRESS = null;
        try {
            // ADDRESS is read from the ChannelInfo class, not the channel class, and is used only
            // on the creation path as part of the DomainFactory key.
            ADDRESS = (String)Reflection.getFieldValue(channelInfo, "ADDRESS");
        } catch (Exception e) {
            throw new InstantiationException(e.getMessage());
        }

        // A missing TYPE value stops here, since it is the only address the DAO lookup uses.
        if(TYPE == null) {
            throw new InstantiationException(null);
        }
        T channel = null;

        List<String> channelAddress = new ArrayList<>();
        channelAddress.add(TYPE);
        // TYPE is passed as the channel address, so a persistent channel is looked up by its type
        // string; a null or empty result selects the creation branch below.
        Map<String, Channel> res = DAO.getInstance().getChannelDAO().load(channelAddress);
        if( res!=null && !res.isEmpty()) {

            // Message types in the ignore-from-UI set are excluded from both the last message and
            // the unread count.
            Map<String, ChannelMessage> lastMessage = DAO.getInstance().getMessageDAO()
                    .loadLastMessages(channelAddress, null, new ArrayList<>(MessageHelper.getInstance().getMessagesTypeIgnoreFromUiSet()));
            Map<String, Integer> unReadMsgsByType = DAO.getInstance().getMessageDAO()
                    .loadUnReadMessagesCountByType(channelAddress, null, new ArrayList<>(MessageHelper.getInstance().getMessagesTypeIgnoreFromUiSet()));

            // Missing maps become empty so the per-address lookups below yield null instead of
            // failing.
            if(lastMessage == null)
                lastMessage = new HashMap<>();

            if(unReadMsgsByType == null)
                unReadMsgsByType = new HashMap<>();

            if(res.size() > 0) {
                // Every loaded channel gets its messaging state bound, but the method returns only
                // the one assigned last by the loop.
                for(String key : res.keySet()) {
                    channel = (T)res.get(key);

                    // Bind last message and unread count in memory
                    ((MutableChannelMessaging) channel.getChannelMessaging()).setLastMessage(lastMessage.get(channel.getChannelInfo().getAddress()));
                    ((MutableChannelMessaging) channel.getChannelMessaging()).setUnReadMessagesCount(unReadMsgsByType.get(channel.getChannelInfo().getAddress()));
                }
            }
        }
        else
        {
            // The Instantiator supplies how a new channel is built for this key: through the
            // no-argument constructor of the channel class.
            channel = (T) DomainFactory.obtain(CompositeHashKey.key(Channel.class, ADDRESS), new Instantiator<Object>() {
                @Override
                public Object create() throws InstantiationException {
                    try {
                        return getCls().newInstance();
                    } catch (InstantiationException e) {
                        throw e;
                    } catch (IllegalAccessException e) {
                        // create may only throw InstantiationException, so an access failure is
                        // rewrapped with its message.
                        throw new InstantiationException(e.getMessage());
                    }
                }
            });

            if (channel != null)
            {
                try {
                    // A newly obtained channel is persisted at once; if saving fails, the error is
                    // reported and the caller gets null rather than an unsaved channel.
                    DAO.getInstance().getChannelDAO().save(channel);
                } catch (DaoException e) {
                    ErrorManager.exception(e);
                    return null;
                }
            }
        }

        return channel;
    }
}
