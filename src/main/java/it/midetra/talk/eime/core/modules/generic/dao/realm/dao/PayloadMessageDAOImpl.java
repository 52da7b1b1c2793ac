/*
 * Keeps push payload messages, each an identifier plus a payload, in a Realm table, with methods
 * to load all of them, remove one by identifier and save one. Methods run through the inherited
 * realmManager like the other Realm DAOs. load returns its list through setReturnedValue, while
 * remove and save queue rows in the context's object list. One shared instance is handed out by
 * getInstance, and RealmDAOFactory has no getter for this DAO.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import io.realm.RealmObject;
import io.realm.RealmResults;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmContext;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmDeleteOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmReadOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmWriteOperation;
import it.midetra.adam.wrapper.eimemigration.tables.PayloadMessageTable;
import it.midetra.talk.eime.core.modules.generic.protocols.push.models.PayloadMessage;
import it.midetra.talk.eime.core.services.device.dao.AbstractDAO;
import it.midetra.talk.eime.core.services.device.dao.PayloadMessageDAO;

import java.util.ArrayList;
import java.util.List;

public class PayloadMessageDAOImpl extends AbstractDAO implements PayloadMessageDAO {
    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static PayloadMessageDAO instance = null;

    public static PayloadMessageDAO getInstance() {
        if (instance == null)
            instance = new PayloadMessageDAOImpl();

        return instance;
    }

    public List<PayloadMessage> load() {
        EIMeLogger.d(TAG, "Database: load");

        return (List<PayloadMessage>) this.realmManager.executeSync(new RealmReadOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // Reads every row with no filter or sort, so an empty table gives an empty list.
                // Each row is copied into a new PayloadMessage, so the returned list holds no
                // table objects.
                RealmResults<PayloadMessageTable> results = context.getRealm().where(PayloadMessageTable.class).findAll();
                List<PayloadMessage> payloadMessages = new ArrayList<>();
                for (PayloadMessageTable plain : results)
                    payloadMessages.add(new PayloadMessage(plain.getIdentifier(), plain.getPayload()));

                context.setReturnedValue(payloadMessages);
                return true;
            }
        }).getResult();
    }

    public Boolean remove(final String identifier) {
        EIMeLogger.d(TAG, "Database: remove");
        return this.realmManager.executeSync(new RealmDeleteOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // A null identifier is reported and makes execute return false. An unknown
                // identifier also returns false, with nothing queued for deletion.
                if (!ErrorManager.check(identifier != null))
                    return false;
                RealmObject realmObject = context.getRealm().where(PayloadMessageTable.class)
                        .equalTo("identifier", identifier)
                        .findFirst();
                if (realmObject == null)
                    return false;

                context.getRealmObjectList().add(realmObject);
                return true;
            }
        }).completed();
    }

    public Boolean save(final PayloadMessage payloadMessage) {
        if (!ErrorManager.check(payloadMessage != null))
            return false;

        EIMeLogger.d(TAG, "Database: save payloadMessage");

        return this.realmManager.executeSync(new RealmWriteOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // Only the identifier and payload are copied into the row, so these two fields are
                // all that load can rebuild.
                PayloadMessageTable tableObject = new PayloadMessageTable(payloadMessage.getIdentifier(),
                        payloadMessage.getPayload());
                context.getRealmObjectList().add(tableObject);
                return true;
            }
        }).completed();
    }
}
