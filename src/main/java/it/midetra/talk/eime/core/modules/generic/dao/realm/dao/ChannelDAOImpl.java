/*
 * Reads, writes and deletes channels in Realm through anonymous read, write and delete operations
 * that each DAO method builds and hands to realmManager.executeSync, then turns the executor's
 * result into a return value. Conversion between ChannelTable rows and Channel objects goes
 * through translators looked up in the shared ModelTranslatorsBase instance, under a key made from
 * "REALM" and the channel type. Loads key their maps by channel address, while save and remove
 * only add objects to the context's list for the executor to write or delete.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKeyHelper;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmContext;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmDeleteOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmOperationResult;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmReadOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmWriteOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.ChannelTable;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslator;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase;
import it.midetra.talk.eime.core.services.device.dao.AbstractDAO;
import it.midetra.talk.eime.core.services.device.dao.ChannelDAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelDAOImpl extends AbstractDAO implements ChannelDAO {
    public Map<String, Channel> load() {
        EIMeLogger.d(TAG, "Database: load");

        RealmReadOperation operation = new RealmReadOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // Takes every stored channel row, with no filter.
                RealmResults<ChannelTable> channelTables = context.getRealm().where(ChannelTable.class).findAll();
                Map<String, Channel> result = new HashMap<>();

                for (ChannelTable table : channelTables) {
                    // The lookup key pairs "REALM" with the type stored on the row, so every
                    // channel type found in the table needs a registered translator.
                    ModelTranslator translator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key(
                            "REALM",
                            table.getType()
                    ));

                    if (translator == null) {
                        // A row with an unknown type aborts the whole load with an unchecked
                        // exception rather than skipping that row.
                        throw new RuntimeException();
                    }

                    Channel channel = (Channel) translator.translate(table);
                    // Keys are channel addresses; if two rows translate to the same address, the
                    // one iterated later replaces the earlier entry.
                    result.put(channel.getChannelInfo().getAddress(), channel);
                }

                context.setReturnedValue(result);
                return true;
            }
        };

        RealmOperationResult result = realmManager.executeSync(operation);

        // Unchecked cast of whatever the executor's result holds; the method returns null if that
        // value is null.
        return (Map<String, Channel>) result.getResult();
    }

    @Override
    public Boolean remove(final String address) {
        //Input check
        if (!ErrorManager.check(address != null)) {
            // A null address is rejected before any Realm work and reported as false.
            return false;
        }

        EIMeLogger.d(TAG, "Database: remove " + address);

        RealmDeleteOperation operation = new RealmDeleteOperation() {
            @Override
            public boolean execute(RealmContext context) {
                //Address cannot be null
                if (!ErrorManager.check(address != null)) {
                    return false;
                }

                //Try to get elem from DB
                ChannelTable channelTable = context.getRealm().where(ChannelTable.class).equalTo("address", address).findFirst();
                // No row with that address means nothing is queued for deletion and the operation
                // reports false.
                if (channelTable == null) {
                    return false;
                }

                //Add elem to delete to context
                context.getRealmObjectList().add(channelTable);
                return true;
            }
        };

        RealmOperationResult result = realmManager.executeSync(operation);
        // The caller gets the completed flag that executeSync reports, not execute's return value
        // directly.
        return result.completed();
    }

    @Override
    public Boolean save(final Channel channel) throws DaoException {
        //Input check
        if (!ErrorManager.check(channel != null)) {
            return false;
        }
        // The checks run in order, so channel is known to be non-null before its ChannelInfo is
        // read; identifier and address must both be set.
        if (!ErrorManager.check(channel.getChannelInfo().getIdentifier() != null)) {
            return false;
        }
        if (!ErrorManager.check(channel.getChannelInfo().getAddress() != null)) {
            return false;
        }

        EIMeLogger.d(TAG, "Database: save channel " + channel.getChannelInfo().getAddress());

        RealmWriteOperation operation = new RealmWriteOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // Saving looks up the translator by the channel's runtime class, the opposite
                // direction from loading, which keys on the type string stored in the row.
                ModelTranslator translator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key(
                        "REALM",
                        channel.getClass()
                ));

                if (translator == null) {
                    throw new RuntimeException();
                }

                // The translator for this class must produce a ChannelTable, or the cast throws
                // ClassCastException inside the operation.
                ChannelTable table = (ChannelTable) translator.translate(channel);

                //Add channel to context
                context.getRealmObjectList().add(table);
                return true;
            }
        };

        RealmOperationResult result = realmManager.executeSync(operation);
        return result.completed();
    }

    @Override
    public Map<String, Channel> load(final List<String> channelTypes) {
        //Input check
        if (!ErrorManager.check(channelTypes != null)) {
            // A null list yields null, while an empty list below yields an empty map without
            // touching the Realm.
            return null;
        }
        if (channelTypes.isEmpty()) {
            return new HashMap<>();
        }

        EIMeLogger.d(TAG, "Database: load " + channelTypes.toString());
        RealmReadOperation operation = new RealmReadOperation() {
            @Override
            public boolean execute(RealmContext context) {
                RealmQuery<ChannelTable> query = context.getRealm().where(ChannelTable.class);

                // Builds one bracketed OR chain over type; for ["a", "b", "c"] the query becomes
                // (type == a OR type == b OR type == c).
                query.beginGroup();
                for (int i = 0; i < channelTypes.size(); i++) {
                    //OR predicates
                    query.equalTo("type", channelTypes.get(i));
                    // or() is skipped after the last predicate so the group does not end on a
                    // dangling OR.
                    if (i < channelTypes.size() - 1) {
                        query.or();
                    }
                }
                query.endGroup();
                RealmResults<ChannelTable> channelTables = query.findAll();

                Map<String, Channel> result = new HashMap<>();
                // Uses the same translation and address keying as the unfiltered load.
                for (ChannelTable table : channelTables) {
                    ModelTranslator translator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key(
                            "REALM",
                            table.getType()
                    ));

                    if (translator == null) {
                        throw new RuntimeException();
                    }

                    Channel channel = (Channel) translator.translate(table);
                    result.put(channel.getChannelInfo().getAddress(), channel);
                }

                //Set query result in context
                context.setReturnedValue(result);
                return true;
            }
        };

        RealmOperationResult result = realmManager.executeSync(operation);

        return (Map<String, Channel>) result.getResult();
    }
}
