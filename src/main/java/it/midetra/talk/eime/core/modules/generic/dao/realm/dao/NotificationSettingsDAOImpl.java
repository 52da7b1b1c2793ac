/*
 * Stores, loads and deletes per-channel notification settings in Realm, matching
 * NotificationSettingsTable rows whose identifier field equals the channel address. Each method
 * wraps its Realm work in an anonymous operation run through realmManager.executeSync. Delete and
 * save only queue objects on the context's list, while load returns a settings object through the
 * context's returned value. One shared instance is created on the first getInstance call and
 * reused afterwards.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import io.realm.RealmList;

import it.midetra.talk.eime.core.domain.helpers.NotificationSettings;
import it.midetra.talk.eime.core.domain.helpers.NotificationSettingsImpl;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmContext;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmDeleteOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmOperationResult;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmReadOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmWriteOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.tables.NotificationSettingsTable;
import it.midetra.talk.eime.core.services.device.dao.AbstractDAO;
import it.midetra.talk.eime.core.services.device.dao.NotificationSettingsDAO;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettingsDAOImpl extends AbstractDAO implements NotificationSettingsDAO {
    private static NotificationSettingsDAO instance;

    public static NotificationSettingsDAO getInstance() {
        if (instance == null) {
            instance = new NotificationSettingsDAOImpl();
        }

        return instance;
    }

    @Override
    public Boolean delete(final String channelAddress) {
        //Input check
        if (!ErrorManager.check(channelAddress != null)) {
            // A null address returns false before any Realm work.
            return false;
        }

        EIMeLogger.d(TAG, "Database: remove " + channelAddress);

        RealmDeleteOperation operation = new RealmDeleteOperation() {
            @Override
            public boolean execute(RealmContext context) {
                //Address cannot be null
                if (!ErrorManager.check(channelAddress != null)) {
                    return false;
                }

                //Try to get elem from DB
                NotificationSettingsTable notificationSettingsTable = context.getRealm().where(NotificationSettingsTable.class).equalTo("identifier", channelAddress).findFirst();
                // With no stored row, nothing is queued for deletion and the operation reports
                // false.
                if (notificationSettingsTable == null) {
                    return false;
                }

                //Add elem to delete to context
                context.getRealmObjectList().add(notificationSettingsTable);
                return true;
            }
        };

        RealmOperationResult result = realmManager.executeSync(operation);
        return result.completed();
    }

    @Override
    public NotificationSettings load(final String channelAddress) {
        EIMeLogger.d(TAG, "Database: load");

        RealmReadOperation operation = new RealmReadOperation() {
            @Override
            public boolean execute(RealmContext context) {
                NotificationSettings result = null;
                // Looks up the first row whose identifier equals the channel address; a missing
                // row leaves result null.
                NotificationSettingsTable notificationSettingsTable = context.getRealm().where(NotificationSettingsTable.class).equalTo("identifier", channelAddress).findFirst();
                if (notificationSettingsTable != null) {
                    // Message ids are copied into a plain ArrayList so the returned settings do
                    // not hold the Realm-managed list.
                    List<String> listMessagesId = new ArrayList<>();

                    List<String> messageNotitied;
                    messageNotitied = notificationSettingsTable.getMessagesServerId();
                    if (!messageNotitied.isEmpty()) {
                        listMessagesId.addAll(messageNotitied);
                    }

                    // Built from the row's sender notification, message notification and
                    // notification id, plus the copied ids.
                    result = new NotificationSettingsImpl(
                            notificationSettingsTable.getSenderNotification(),
                            notificationSettingsTable.getMessageNotification(),
                            notificationSettingsTable.getNotificationId(),
                            listMessagesId);
                }

                //Fall back to default settings when nothing is stored
                if (result == null) {
                    result = new NotificationSettingsImpl();
                }

                //Set query result in context
                context.setReturnedValue(result);
                return true;
            }
        };

        RealmOperationResult result = realmManager.executeSync(operation);

        // execute sets a non-null settings object on every path, stored or default; the value is
        // cast back from the executor's result.
        return (NotificationSettings) result.getResult();
    }

    @Override
    public Boolean save(final NotificationSettings notificationSettings) {

        //Input check
        if (!ErrorManager.check(notificationSettings != null)) {
            return false;
        }

        // The id list is built outside the operation as an unmanaged RealmList, which the write
        // operation captures and stores on the new row.
        final RealmList<String> listMessagesId = new RealmList<>();

        // Copies only when the domain list has entries; an empty list leaves the RealmList empty.
        if (!notificationSettings.getListMessagesServerId().isEmpty()) {
            listMessagesId.addAll(notificationSettings.getListMessagesServerId());
        }

        EIMeLogger.d(TAG, "Database: save notificationSettings");

        RealmWriteOperation operation = new RealmWriteOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // The channel address is passed as both of the first two constructor arguments,
                // and the row is built fresh from the domain object on every save.
                NotificationSettingsTable notificationSettingsTable = new NotificationSettingsTable(
                        notificationSettings.getChannelAddressNotification(),
                        notificationSettings.getChannelAddressNotification(),
                        notificationSettings.getMessageNotification(),
                        notificationSettings.getNotificationId(),
                        listMessagesId);
                //Add settings to context
                context.getRealmObjectList().add(notificationSettingsTable);
                return true;
            }
        };

        RealmOperationResult result = realmManager.executeSync(operation);
        // Returns the completed flag from executeSync.
        return result.completed();
    }
}
