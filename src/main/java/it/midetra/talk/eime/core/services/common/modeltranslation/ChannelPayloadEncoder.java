/*
 * Encoder for channel payloads that also reports the class it encodes and declares two avatar
 * methods, each taking a ChannelTable and a Channel.
 */
package it.midetra.talk.eime.core.services.common.modeltranslation;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;

public interface ChannelPayloadEncoder<T> extends PayloadEncoder<T> {
    Class<T> getEncodedClass();
    void setChannelAvatar(ChannelTable table1, Channel channel2);
    void setTableAvatar(ChannelTable table2, Channel channel1);
}
