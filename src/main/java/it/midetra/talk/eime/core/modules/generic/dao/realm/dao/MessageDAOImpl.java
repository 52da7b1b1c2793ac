/*
 * Stores and queries chat messages in a Realm database, converting between MessageTable rows and
 * ChannelMessage domain objects. Each public method wraps its work in a read, write or delete
 * operation that realmManager runs synchronously. Inside, the operation queries through the
 * RealmContext, then either collects the rows it touched in the context's object list or stores a
 * value with setReturnedValue, and returns whether it succeeded. Rows become messages through a
 * translator looked up under a ("REALM", type) key. Rows of type chat_generic first get a payload
 * encoder whose target class comes from the message action. Filter lists are combined with OR
 * inside one group, and separate groups are joined by AND.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import it.midetra.talk.eime.core.domain.channel.messaging.ChannelMessage;
import it.midetra.talk.eime.core.domain.channel.messaging.MessageProperties;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKeyHelper;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmContext;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmDeleteOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmReadOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmWriteOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.MessageTable;
import it.midetra.talk.eime.core.modules.generic.messages.encoders.GenericMessagePayloadEncoder;
import it.midetra.talk.eime.core.modules.generic.messages.translators.realm.RealmMessageTranslator;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelMappingBase;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslator;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase;
import it.midetra.talk.eime.core.services.device.dao.AbstractDAO;
import it.midetra.talk.eime.core.services.device.dao.MessageDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Uses realmManager and TAG from AbstractDAO and keeps no state of its own, so every call builds
 * its query from scratch inside its own operation.
 */
public class MessageDAOImpl extends AbstractDAO implements MessageDAO{
    @Override
    public Boolean changeMessageProperties(String serverId, MessageProperties messageProperties) {
        EIMeLogger.d(TAG,"Database: changeMessageProperties");
        // Finds the first row whose serverId matches and overwrites only the properties that are
        // non-null in messageProperties, storing each enum as its toString text. A property left
        // null keeps its stored value. When no row matches, execute returns false and nothing is
        // added to the object list.
        return realmManager.executeSync(new RealmWriteOperation() {
            @Override
            public boolean execute(RealmContext context) {
                MessageTable result = context.getRealm().where(MessageTable.class).equalTo("serverId", serverId).findFirst();
                if(result== null)
                    return false;

                if(messageProperties.getDirection()!=null)
                    result.setDirection(messageProperties.getDirection().toString());
                if(messageProperties.getState()!=null)
                    result.setState(messageProperties.getState().toString());
                if(messageProperties.getReceiptStatus()!=null)
                    result.setReceiptStatus(messageProperties.getReceiptStatus().toString());
                if(messageProperties.getReadStatus()!=null)
                    result.setReadStatus(messageProperties.getReadStatus().toString());

                // The modified row goes into the context's object list. This is the same list the
                // other write and delete methods fill with the rows they touch.
                context.getRealmObjectList().add(result);
                return true;
            }
        }).completed();
    }

    @Override
    public Boolean changeMessagesProperties(String channelAddress, MessageProperties messageProperties) {
        EIMeLogger.d(TAG,"Database: changeMessageProperties");
        // Applies the same partial update as changeMessageProperties to every message whose
        // channel address matches. A channel with no rows makes execute return false. A channel
        // with rows returns true even when every property in messageProperties is null and nothing
        // actually changes.
        return realmManager.executeSync(new RealmWriteOperation() {
            @Override
            public boolean execute(RealmContext context) {
                RealmResults<MessageTable> results = context.getRealm().where(MessageTable.class).equalTo("channel.address", channelAddress).findAll();
                if(results.size() == 0)
                    return false;
                for (MessageTable result : results) {
                    if(messageProperties.getDirection()!=null)
                        result.setDirection(messageProperties.getDirection().toString());
                    if(messageProperties.getState()!=null)
                        result.setState(messageProperties.getState().toString());
                    if(messageProperties.getReceiptStatus()!=null)
                        result.setReceiptStatus(messageProperties.getReceiptStatus().toString());
                    if(messageProperties.getReadStatus()!=null)
                        result.setReadStatus(messageProperties.getReadStatus().toString());

                    context.getRealmObjectList().add(result);
                }
                return true;
            }
        }).completed();
    }

    @Override
    public Boolean existsByArchivedId(String archivedId) {
        EIMeLogger.d(TAG,"Database: existsByArchivedId");
        // Reports whether any row carries the archived id. Execute always returns true, so a
        // missing row gives a returned value of false rather than a failed operation.
        return realmManager.executeSync(new RealmReadOperation() {
            @Override
            public boolean execute(RealmContext context) {
                MessageTable result = context.getRealm().where(MessageTable.class).equalTo("archivedId", archivedId).findFirst();
                context.setReturnedValue(result!=null);
                return true;
            }
        }).toBoolean();
    }

    @Override
    public Boolean existsByServerId(String serverId) {
        EIMeLogger.d(TAG,"Database: existsByServerId");
        // Same presence check as existsByArchivedId, keyed on serverId instead.
        return realmManager.executeSync(new RealmReadOperation() {
            @Override
            public boolean execute(RealmContext context) {
                MessageTable result = context.getRealm().where(MessageTable.class).equalTo("serverId", serverId).findFirst();
                context.setReturnedValue(result!=null);
                return true;
            }
        }).toBoolean();
    }

    @Override
    public ChannelMessage load(String serverId) {
        EIMeLogger.d(TAG,"Database: load, serverId: "+serverId);

        return realmManager.executeSync(new RealmReadOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // A null serverId fails the ErrorManager check, and execute returns false without
                // querying or setting any returned value.
                if(!ErrorManager.check(serverId!=null))
                    return false;

                ChannelMessage result = null;

                RealmQuery<MessageTable> query = context.getRealm().where(MessageTable.class);
                query.equalTo("serverId", serverId);
                MessageTable realmResult = query.findFirst();
                // When no row has this serverId, result stays null and null is what gets stored as
                // the returned value.
                if(realmResult!=null) {
                    // The translator is chosen by the type string stored on the row. A type with
                    // no registered translator throws instead of yielding a partial message.
                    ModelTranslator<ChannelMessage, MessageTable> translator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM",realmResult.getType()));
                    if(translator == null)
                        throw new RuntimeException();
                    // For chat_generic rows, the row's action string is looked up in
                    // ModelMappingBase. A new GenericMessagePayloadEncoder aimed at that class is
                    // then set on the translator before translate runs. An action with no mapping
                    // throws, and so does a translator that is not a RealmMessageTranslator.
                    if(realmResult.getType().equals("chat_generic")){
                        if(!(translator instanceof RealmMessageTranslator))
                            throw new RuntimeException("Invalid translator type.");

                        RealmMessageTranslator typedTranslator = (RealmMessageTranslator) translator;

                        GenericMessagePayloadEncoder payloadEncoder = new GenericMessagePayloadEncoder();

                        Class targetClass = ModelMappingBase.getInstance().get(realmResult.getAction());
                        if(targetClass == null)
                            throw new RuntimeException("Unknown action class : "+targetClass);

                        payloadEncoder.setTargetClass(targetClass);
                        typedTranslator.setPayloadEncoder(payloadEncoder);
                    }
                    result = translator.translate(realmResult);
                }

                context.setReturnedValue(result);
                return true;
            }
        }).getResult();
    }

    @Override
    public HashMap<String, ChannelMessage> loadLastMessages(final List<String> channelsType, final List<String> messagesType, final List<String> ignoredMessagesType) {
        EIMeLogger.d(TAG,"Database: loadLastMessages");
        return realmManager.executeSync(new RealmReadOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // Messages in the REMOVING state are excluded before any other filter is added.
                RealmQuery<MessageTable> query = context.getRealm().where(MessageTable.class).notEqualTo("state",MessageProperties.State.REMOVING.toString());

                // Each non-null list becomes one parenthesised group. For example, channelsType
                // ["A","B"] adds (channel.type == A OR channel.type == B). The or() is skipped
                // after the last item, so the group never ends on a dangling operator.
                if(channelsType != null){
                    query.beginGroup();
                    for(int i = 0; i < channelsType.size() ; i++){
                        query.equalTo("channel.type", channelsType.get(i));
                        if( i < channelsType.size()-1){
                            query.or();
                        }
                    }
                    query.endGroup();
                }

                if(messagesType != null){
                    query.beginGroup();
                    for(int i = 0; i < messagesType.size() ; i++){
                        query.equalTo("type", messagesType.get(i));
                        if( i < messagesType.size()-1){
                            query.or();
                        }
                    }
                    query.endGroup();
                }

                // Ignored types are joined with AND of not-equal tests. With ["x","y"], a row
                // passes only if its type is neither x nor y.
                if(ignoredMessagesType != null){
                    query.beginGroup();
                    for(int i = 0; i < ignoredMessagesType.size() ; i++){
                        query.notEqualTo("type", ignoredMessagesType.get(i));
                        if( i < ignoredMessagesType.size()-1){
                            query.and();
                        }
                    }
                    query.endGroup();
                }

                // Sorting newest first is what makes the loop keep only the latest message per
                // channel. The first row seen for a channel address is stored, and every later,
                // older row for that address is skipped. For example, rows for channel A sent at
                // 10, 8 and 5 leave only the one sent at 10 in the map.
                RealmResults<MessageTable> results = query.sort("sendDate",Sort.DESCENDING).findAll();
                ChannelMessage result;
                HashMap<String,ChannelMessage> groupChannelMessage = new HashMap<>();

                for (MessageTable realmResult : results) {

                    // The skip test runs before translation, so older rows of an already seen
                    // channel are never translated.
                    if(groupChannelMessage.containsKey(realmResult.getChannel().getAddress()))
                        continue;


                    ModelTranslator<ChannelMessage, MessageTable> translator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM",realmResult.getType()));
                    if(translator == null)
                        throw new RuntimeException();
                    if(realmResult.getType().equals("chat_generic")){
                        if(!(translator instanceof RealmMessageTranslator))
                            throw new RuntimeException("Invalid translator type.");

                        RealmMessageTranslator typedTranslator = (RealmMessageTranslator) translator;

                        GenericMessagePayloadEncoder payloadEncoder = new GenericMessagePayloadEncoder();

                        Class targetClass = ModelMappingBase.getInstance().get(realmResult.getAction());
                        if(targetClass == null)
                            throw new RuntimeException("Unknown action class : "+targetClass);

                        payloadEncoder.setTargetClass(targetClass);
                        typedTranslator.setPayloadEncoder(payloadEncoder);
                    }
                    result = translator.translate(realmResult);
                    groupChannelMessage.put(result.getChannel().getChannelInfo().getAddress(),result);
                }
                context.setReturnedValue(groupChannelMessage);
                return true;
            }
        }).getResult();
    }

    @Override
    public HashMap<String, Integer> loadUnReadMessagesCountByType(final List<String> channelsType, final List<String> messagesType, final List<String> ignoredMessagesType) {
        EIMeLogger.d(TAG,"Database: loadUnReadMessagesCountByType");
        return realmManager.executeSync(new RealmReadOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // An unread message is one that is incoming, NOT_READ and not REMOVING. The three
                // tests sit in one group and are joined by the implicit AND.
                RealmQuery<MessageTable> query = context.getRealm().where(MessageTable.class).beginGroup()
                        .equalTo("direction", MessageProperties.Direction.INCOMING.toString())
                        .equalTo("readStatus", MessageProperties.ReadStatus.NOT_READ.toString())
                        .notEqualTo("state",MessageProperties.State.REMOVING.toString())
                        .endGroup();

                if(channelsType != null){
                    query.beginGroup();
                    for(int i = 0; i < channelsType.size() ; i++){
                        query.equalTo("channel.type", channelsType.get(i));
                        if( i < channelsType.size()-1){
                            query.or();
                        }
                    }
                    query.endGroup();
                }

                if(messagesType != null){
                    query.beginGroup();
                    for(int i = 0; i < messagesType.size() ; i++){
                        query.equalTo("type", messagesType.get(i));
                        if( i < messagesType.size()-1){
                            query.or();
                        }
                    }
                    query.endGroup();
                }

                if(ignoredMessagesType != null){
                    query.beginGroup();
                    for(int i = 0; i < ignoredMessagesType.size() ; i++){
                        query.notEqualTo("type", ignoredMessagesType.get(i));
                        if( i < ignoredMessagesType.size()-1){
                            query.and();
                        }
                    }
                    query.endGroup();
                }

                // All matching rows are loaded, because the counting happens in Java rather than
                // in the query.
                RealmResults<MessageTable> results = query.findAll();

                HashMap<String,Integer> unReadMessagesCountByType = new HashMap<>();

                // Counts are keyed by the channel's address. Each matching row adds one to its
                // channel's entry, so three unread rows in channel A and one in channel B give
                // {A=3, B=1}. Channels with no unread message get no entry at all.
                for (MessageTable message : results) {
                    String channelType = message.getChannel().getAddress();
                    if(unReadMessagesCountByType.containsKey(channelType)){
                        unReadMessagesCountByType.put(channelType,unReadMessagesCountByType.get(channelType)+1);
                    }
                    else{
                        unReadMessagesCountByType.put(message.getChannel().getAddress(),1);
                    }
                }
                context.setReturnedValue(unReadMessagesCountByType);

                return true;
            }
        }).getResult();
    }

    @Override
    public Boolean remove(final List<ChannelMessage> channelMessages){
        // A null list is rejected before any Realm work, and the method returns false.
        if(!ErrorManager.check(channelMessages !=null))
            return false;

        EIMeLogger.d(TAG,"Database: remove message");
        return realmManager.executeSync(new RealmDeleteOperation() {
            @Override
            public boolean execute(RealmContext context) {
                RealmQuery<MessageTable> query = context.getRealm().where(MessageTable.class);
                // The identifiers of non-volatile messages are ORed inside one group. hasCondition
                // makes or() appear only between conditions, never before the first one. For
                // example, [volatile m1, m2, m3] gives (identifier == m2 OR identifier == m3).
                // Volatile messages are skipped because save never writes them.
                query.beginGroup();
                boolean hasCondition = false;
                for (int i = 0; i < channelMessages.size(); i++) {
                    if(!channelMessages.get(i).isVolatile()) {
                        if (hasCondition) {
                            query.or();
                        }
                        query.equalTo("identifier", channelMessages.get(i).getIdentifier());
                        hasCondition = true;
                    }
                }
                query.endGroup();

                // Nothing persisted to delete: an empty group would match every message
                if (!hasCondition)
                    return true;

                // Every matching row is handed to the delete operation through the context's
                // object list. An identifier with no stored row simply matches nothing.
                RealmResults<MessageTable> result = query.findAll();
                for (MessageTable realmResult : result) {
                    context.getRealmObjectList().add(realmResult);
                }
                return true;
            }
        }).completed();
    }

    @Override
    public Boolean removeByProperties(final MessageProperties messageProperties) {
        EIMeLogger.d(TAG,"Database: removeAllMessagesByAddress");
        return realmManager.executeSync(new RealmDeleteOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // The null check runs inside execute, so a null argument makes the delete
                // operation return false instead of the method returning before executeSync.
                if(!ErrorManager.check(messageProperties!=null))
                    return false;

                RealmQuery<MessageTable> query = context.getRealm().where(MessageTable.class);

                // Each non-null property adds an equality test, and the tests are ANDed. For
                // example, direction INCOMING with readStatus READ removes only rows that match
                // both values.
                query.beginGroup();
                if(messageProperties.getDirection()!=null)
                    query.equalTo("direction", messageProperties.getDirection().toString());
                if(messageProperties.getState()!=null)
                    query.equalTo("state", messageProperties.getState().toString());
                if(messageProperties.getReceiptStatus()!=null)
                    query.equalTo("receiptStatus", messageProperties.getReceiptStatus().toString());
                if(messageProperties.getReadStatus()!=null)
                    query.equalTo("readStatus", messageProperties.getReadStatus().toString());

                query.endGroup();
                RealmResults<MessageTable> result = query.findAll();

                for (MessageTable realmResult : result) {
                    context.getRealmObjectList().add(realmResult);
                }
                return true;
            }
        }).completed();
    }

    @Override
    public boolean resetUnReadMessages(final String channelAddress) {
        EIMeLogger.d(TAG,"Database: resetUnReadMessages");
        return realmManager.executeSync(new RealmWriteOperation() {
            @Override
            public boolean execute(RealmContext context) {

                // Selects the channel's incoming NOT_READ messages and marks each one READ. A
                // channel with no such messages still makes execute return true.
                RealmResults<MessageTable> result = context.getRealm().where(MessageTable.class)
                        .equalTo("channel.address", channelAddress)
                        .beginGroup()
                        .equalTo("direction", MessageProperties.Direction.INCOMING.toString())
                        .equalTo("readStatus", MessageProperties.ReadStatus.NOT_READ.toString())
                        .endGroup()
                        .findAll();

                for (MessageTable realmResult : result) {
                    realmResult.setReadStatus(MessageProperties.ReadStatus.READ.toString());
                    // Each updated row goes into the context's object list carrying its new read
                    // status.
                    context.getRealmObjectList().add(realmResult);
                }
                return true;
            }
        }).completed();
    }

    @Override
    public Boolean save(final ChannelMessage channelMessage){
        // The null check comes before executeSync, so a null message returns false without opening
        // any Realm operation.
        if(!ErrorManager.check(channelMessage !=null))
            return false;

        EIMeLogger.d(TAG,"Database: save message");
        return realmManager.executeSync(new RealmWriteOperation() {
            @SuppressWarnings("unchecked")
            @Override
            public boolean execute(RealmContext context) {
                // Volatile messages are accepted but not stored: execute returns true without
                // adding anything. This is why remove leaves them out of its query.
                if(channelMessage.isVolatile())
                    return true;

                // Unlike the load paths, which key on the stored type string, this lookup keys on
                // the message's runtime class. The generic cast to Class<ChannelMessage> is what
                // the unchecked suppression covers. A class with no translator throws.
                ModelTranslator<ChannelMessage,MessageTable> translator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.<Class<ChannelMessage>>key("REALM",channelMessage.getClass()));
                if(translator == null)
                    throw new RuntimeException();
                // Generic messages must carry an action, because the action selects the payload
                // class through ModelMappingBase. A null action, an unmapped action or a
                // translator of the wrong kind throws before anything is written.
                if(channelMessage.getType().getTypeName().equals("chat_generic")){
                    if(channelMessage.getAction() == null)
                        throw new RuntimeException("Action cannot be null for generic messages.");
                    if(!(translator instanceof RealmMessageTranslator))
                        throw new RuntimeException("Invalid translator type.");

                    RealmMessageTranslator typedTranslator = (RealmMessageTranslator) translator;

                    GenericMessagePayloadEncoder payloadEncoder = new GenericMessagePayloadEncoder();

                    Class targetClass = ModelMappingBase.getInstance().get(channelMessage.getAction());
                    if(targetClass == null)
                        throw new RuntimeException("Unknown action class : "+targetClass);

                    payloadEncoder.setTargetClass(targetClass);
                    typedTranslator.setPayloadEncoder(payloadEncoder);
                }

                // The MessageTable produced by the translator is added to the object list as the
                // row to write.
                context.getRealmObjectList().add(translator.translate(channelMessage));
                return true;
            }
        }).completed();
    }

    @Override
    public long size(final String channelAddress, final List<String> messagesType, final List<String> ignoredMessagesType) {
        EIMeLogger.d(TAG,"Database: size");

        return realmManager.executeSync(new RealmReadOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // Counts only messages in the given channel that are not in the REMOVING state,
                // applying the same include and exclude type groups as the other queries.
                // query.count() returns the number without translating any row.
                RealmQuery<MessageTable> query = context.getRealm().where(MessageTable.class).equalTo("channel.address", channelAddress).notEqualTo("state",MessageProperties.State.REMOVING.toString());

                if(messagesType != null){
                    query.beginGroup();
                    for(int i = 0; i < messagesType.size() ; i++){
                        query.equalTo("type", messagesType.get(i));
                        if( i < messagesType.size()-1){
                            query.or();
                        }
                    }
                    query.endGroup();
                }

                if(ignoredMessagesType != null){
                    query.beginGroup();
                    for(int i = 0; i < ignoredMessagesType.size() ; i++){
                        query.notEqualTo("type", ignoredMessagesType.get(i));
                        if( i < ignoredMessagesType.size()-1){
                            query.and();
                        }
                    }
                    query.endGroup();
                }

                context.setReturnedValue(query.count());
                return true;
            }
        }).toLong();
    }

    public List<ChannelMessage> load(final String channelAddress, final long index, final long count, final boolean desc,
                                     final List<MessageProperties.Direction> directions, List<MessageProperties.State> states, final List<MessageProperties.ReceiptStatus> receiptStatuses, final List<MessageProperties.ReadStatus> readStatuses){
        // Convenience form with no type filters. Passing null for messagesType and
        // ignoredMessagesType skips those two groups entirely.
        return load(channelAddress, index, count, desc, null, null, directions, states, receiptStatuses,  readStatuses);
    }

    @Override
    public List<ChannelMessage> load(final String channelAddress,final long index, final long count, final boolean desc, final List<String> messagesType, final List<String> ignoredMessagesType, final List<MessageProperties.Direction> directions, List<MessageProperties.State> states, final List<MessageProperties.ReceiptStatus> receiptStatuses, final List<MessageProperties.ReadStatus> readStatuses){
        EIMeLogger.d(TAG,"Database: load, index: " + index + " - count: " + count);
        return realmManager.executeSync(new RealmReadOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // A LinkedHashMap keyed by identifier keeps rows in sendDate order of first
                // appearance. A later row with the same identifier replaces the stored message but
                // keeps the earlier position.
                LinkedHashMap<String,ChannelMessage> channelMessagesMap = new LinkedHashMap<>();

                RealmQuery<MessageTable> query = context.getRealm().where(MessageTable.class);
                // A null channelAddress leaves the channel unfiltered, so messages from every
                // channel are returned. No REMOVING exclusion is added here; only the states list
                // limits states.
                if(channelAddress != null){
                    query.equalTo("channel.address", channelAddress);
                }

                if(messagesType != null){
                    query.beginGroup();
                    for(int i = 0; i < messagesType.size() ; i++){
                        query.equalTo("type", messagesType.get(i));
                        if( i < messagesType.size()-1){
                            query.or();
                        }
                    }
                    query.endGroup();
                }

                if(ignoredMessagesType != null){
                    query.beginGroup();
                    for(int i = 0; i < ignoredMessagesType.size() ; i++){
                        query.notEqualTo("type", ignoredMessagesType.get(i));
                        if( i < ignoredMessagesType.size()-1){
                            query.and();
                        }
                    }
                    query.endGroup();
                }

                // The direction, state, read and receipt lists each form their own OR group, and
                // the groups are ANDed. For example, two directions plus a one-item readStatuses
                // list keep rows that have either direction and also that read status.
                if(directions != null){
                    query.beginGroup();
                    for(int i = 0; i < directions.size() ; i++){
                        query.equalTo("direction", directions.get(i).toString());
                        if( i < directions.size()-1){
                            query.or();
                        }
                    }
                    query.endGroup();
                }

                if(states != null){
                    query.beginGroup();
                    for(int i = 0; i < states.size() ; i++){
                        query.equalTo("state", states.get(i).toString());
                        if( i < states.size()-1){
                            query.or();
                        }
                    }
                    query.endGroup();
                }

                if(readStatuses != null){
                    query.beginGroup();
                    for(int i = 0; i < readStatuses.size() ; i++){
                        query.equalTo("readStatus", readStatuses.get(i).toString());
                        if( i < readStatuses.size()-1){
                            query.or();
                        }
                    }
                    query.endGroup();
                }

                if(receiptStatuses != null){
                    query.beginGroup();
                    for(int i = 0; i < receiptStatuses.size() ; i++){
                        query.equalTo("receiptStatus", receiptStatuses.get(i).toString());
                        if( i < receiptStatuses.size()-1){
                            query.or();
                        }
                    }
                    query.endGroup();
                }

                ChannelMessage resultTmp;
                // desc selects newest-first or oldest-first ordering by sendDate. That ordering is
                // both the paging order and the order of the returned list.
                RealmResults<MessageTable> results = query.sort("sendDate",desc ? Sort.DESCENDING : Sort.ASCENDING).findAll();
                long realCount = count;

                // Paging applies only when count is positive and index is non-negative; otherwise
                // every result is translated. realCount is clamped to the result size. So index 40
                // with count 20 over 50 rows stops after row 49, and an index at or past the end
                // yields an empty list.
                if(realCount > 0 && index >= 0){
                    realCount = index + count;
                    if(realCount > results.size()){
                        realCount = results.size();
                    }
                    // The loop bound is index plus count, so count acts as a page size. For
                    // example, index 10 and count 20 over 50 rows return rows 10 to 29, twenty
                    // messages; index 30 with count 20 returns rows 30 to 49.
                    for(long i = index; i<realCount;i++){
                        // Rows are read by position, with the long loop index cast to int for
                        // RealmResults.get.
                        ModelTranslator<ChannelMessage, MessageTable> translator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM",results.get( (int)i).getType()));
                        if(translator == null)
                            throw new RuntimeException();
                        MessageTable realmResult = results.get((int)i);
                        if(realmResult.getType().equals("chat_generic")){
                            if(!(translator instanceof RealmMessageTranslator))
                                throw new RuntimeException("Invalid translator type.");

                            RealmMessageTranslator typedTranslator = (RealmMessageTranslator) translator;

                            GenericMessagePayloadEncoder payloadEncoder = new GenericMessagePayloadEncoder();

                            Class targetClass = ModelMappingBase.getInstance().get(realmResult.getAction());
                            if(targetClass == null)
                                throw new RuntimeException("Unknown action class : "+targetClass);

                            payloadEncoder.setTargetClass(targetClass);
                            typedTranslator.setPayloadEncoder(payloadEncoder);
                        }
                        resultTmp = translator.translate(realmResult);
                        channelMessagesMap.put(resultTmp.getIdentifier(),resultTmp);

                    }
                }
                else {
                    // Unpaged branch: the same translation as the paged one, applied to every
                    // matching row in sorted order.
                    for (MessageTable realmResult : results) {
                        ModelTranslator<ChannelMessage, MessageTable> translator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM",realmResult.getType()));
                        if(translator == null)
                            throw new RuntimeException();
                        if(realmResult.getType().equals("chat_generic")){
                            if(!(translator instanceof RealmMessageTranslator))
                                throw new RuntimeException("Invalid translator type.");

                            RealmMessageTranslator typedTranslator = (RealmMessageTranslator) translator;

                            GenericMessagePayloadEncoder payloadEncoder = new GenericMessagePayloadEncoder();

                            Class targetClass = ModelMappingBase.getInstance().get(realmResult.getAction());
                            if(targetClass == null)
                                throw new RuntimeException("Unknown action class : "+targetClass);

                            payloadEncoder.setTargetClass(targetClass);
                            typedTranslator.setPayloadEncoder(payloadEncoder);
                        }
                        resultTmp = translator.translate(realmResult);
                        channelMessagesMap.put(resultTmp.getIdentifier(),resultTmp);

                    }
                }

                // The returned list copies the map's values in their insertion order, so
                // duplicates by identifier appear only once.
                List<ChannelMessage> result = new ArrayList<>(channelMessagesMap.values());

                context.setReturnedValue(result);
                return true;
            }
        }).getResult();
    }

    @Override
    public List<ChannelMessage> load(final boolean desc,final List<MessageProperties.Direction> directions,final List<MessageProperties.State> states,final List<MessageProperties.ReceiptStatus> receiptStatuses,final List<MessageProperties.ReadStatus> readStatuses) {
        // Loads messages from all channels with no type filters. Index 0 and count 0 fail the
        // paging test, so the whole sorted result is returned.
        return load(null,0,0, desc, null, null, directions,states, receiptStatuses,readStatuses);
    }
}
