/*
 * Holds the presentation-layer configuration. It keeps three registries of renderers, for
 * messages, channels and statuses, each split into named partitions, plus view-holder factories
 * keyed by integer and the layout id of the chat header. The partition getters create an empty
 * ClassMap the first time a name is asked for, so callers can register renderers without setting
 * up partitions first. The map getters return the live fields, so changes made through them show
 * up in every later lookup.
 */
package it.midetra.talk.eime.presentation;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.presentation.rendering.ViewHolderFactory;
import it.midetra.talk.eime.presentation.rendering.channels.ChannelRenderer;
import it.midetra.talk.eime.presentation.rendering.messages.ChannelMessageRenderer;
import it.midetra.talk.eime.presentation.rendering.status.StatusRenderer;

import java.util.HashMap;
import java.util.Map;

public class UILayerParameters {

    /**
     * These strings are the partition keys; renderers registered under one value are only found by
     * lookups that use exactly the same string.
     */
    public static final String MESSAGES_LIST_PARTITION = "MESSAGES_LIST";
    public static final String CONTACTS_LIST_PARTITION = "CONTACTS_LIST";
    public static final String MEMBERS_LIST_PARTITION = "MEMBERS_LIST_PARTITION";
    public static final String THREADS_LIST_PARTITION = "THREADS_LIST";
    public static final String STATUS_LIST_PARTITION = "STATUS_LIST_PARTITION";

    private Map<String, ClassMap<ChannelMessage, ChannelMessageRenderer>> messageRendersMap = new HashMap<>();
    private Map<String, ClassMap<Channel, ChannelRenderer>> channelRendersMap = new HashMap<>();
    private Map<String, ClassMap<String, StatusRenderer>> statusRendersMap = new HashMap<>();
    /**
     * The factories map is returned as the live HashMap, so callers fill and read it directly.
     */
    private HashMap<Integer, ViewHolderFactory> factoriesMap = new HashMap<>();
    /**
     * The layout id of the chat header; it stays 0 until setChatHeaderLayout is called.
     */
    private int headerLayout;

    public Map<String, ClassMap<Channel, ChannelRenderer>> getChannelRendersMap() {
        return channelRendersMap;
    }

    /**
     * A null name is rejected with IllegalArgumentException. For any other name, the first call
     * stores a new ClassMap and every later call returns that same instance: two calls with
     * "THREADS_LIST" return one shared object.
     */
    public ClassMap<Channel, ChannelRenderer> getChannelRendersPartition(String partitionName){
        if(partitionName == null){
            throw new IllegalArgumentException();
        }
        if(!channelRendersMap.containsKey(partitionName)){
            channelRendersMap.put(partitionName, new ClassMap<Channel, ChannelRenderer>());
        }
        return channelRendersMap.get(partitionName);
    }

    public int getChatHeaderLayout() {
        return headerLayout;
    }

    public HashMap<Integer, ViewHolderFactory> getFactoriesMap() {
        return factoriesMap;
    }

    public Map<String, ClassMap<ChannelMessage, ChannelMessageRenderer>> getMessageRendersMap() {
        return messageRendersMap;
    }

    /**
     * This works like getChannelRendersPartition but for message renderers, so a null name throws
     * and an unknown name gets a new ClassMap that is stored and reused.
     */
    public ClassMap<ChannelMessage, ChannelMessageRenderer> getMessageRendersPartition(String partitionName){
        if(partitionName == null){
            throw new IllegalArgumentException();
        }
        if(!messageRendersMap.containsKey(partitionName)){
            messageRendersMap.put(partitionName, new ClassMap<ChannelMessage, ChannelMessageRenderer>());
        }
        return messageRendersMap.get(partitionName);
    }

    public Map<String, ClassMap<String, StatusRenderer>> getStatusRendersMap() {
        return statusRendersMap;
    }

    /**
     * This works like the other partition getters but for status renderers, whose ClassMap is
     * keyed by String rather than by a domain type.
     */
    public ClassMap<String, StatusRenderer> getStatusRendersPartition(String partitionName){
        if(partitionName == null){
            throw new IllegalArgumentException();
        }
        if(!statusRendersMap.containsKey(partitionName)){
            statusRendersMap.put(partitionName, new ClassMap<String, StatusRenderer>());
        }
        return statusRendersMap.get(partitionName);
    }

    public void setChatHeaderLayout(int chatHeaderLayout) {
        this.headerLayout = chatHeaderLayout;
    }
}
