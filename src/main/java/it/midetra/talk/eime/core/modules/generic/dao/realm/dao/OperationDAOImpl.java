/*
 * Stores scheduler operations in a Realm table and rebuilds them by type, converting between
 * domain objects and table rows through translators held in ModelTranslatorsBase. As in the other
 * Realm DAOs, load passes its list out through setReturnedValue and getResult, while save and
 * remove queue rows in the context's object list and report completed(). Translators are looked up
 * under two kinds of key, so a round trip needs both registered.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import io.realm.RealmObject;
import io.realm.RealmResults;

import it.midetra.talk.eime.core.domain.scheduler.Operation;
import it.midetra.talk.eime.core.foundations.collections.hash.key.HashKeyHelper;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmContext;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmDeleteOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmReadOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmWriteOperation;
import it.midetra.adam.wrapper.eimemigration.tables.OperationTable;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslator;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorsBase;
import it.midetra.talk.eime.core.services.device.dao.AbstractDAO;
import it.midetra.talk.eime.core.services.device.dao.OperationDAO;

import java.util.ArrayList;
import java.util.List;

public class OperationDAOImpl extends AbstractDAO implements OperationDAO {
    @Override
    public List<Operation> load(final Operation.OperationType type) {
        EIMeLogger.d(TAG, "Database: load");

        return (List<Operation>) this.realmManager.executeSync(new RealmReadOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // Rows are matched on the enum constant's name, so renaming a constant stops rows
                // stored under the old name from being found.
                RealmResults<OperationTable> results = context.getRealm().where(OperationTable.class).equalTo("type", type.name()).findAll();
                List<Operation> operations = new ArrayList<>();
                for(OperationTable plain : results) {
                    // The load-side key pairs "REALM" with the row's stored type string, whereas
                    // save keys on the operation's runtime class. A missing translator for any row
                    // throws and aborts the whole load instead of skipping that row.
                    ModelTranslator translator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM", plain.getType()));
                    if(translator == null)
                        throw new RuntimeException();
                    operations.add((Operation)translator.translate(plain));
                }
                context.setReturnedValue(operations);
                return true;
            }
        }).getResult();
    }

    @Override
    public Boolean remove(final String identifier) {
        EIMeLogger.d(TAG, "Database: remove");
        return this.realmManager.executeSync(new RealmDeleteOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // Unlike save, the null check sits inside execute, so a null identifier makes the
                // operation itself return false.
                if(!ErrorManager.check(identifier != null))
                    return false;
                RealmObject realmObject = context.getRealm().where(OperationTable.class)
                        .equalTo("identifier", identifier)
                        .findFirst();
                if(realmObject == null)
                    return false;

                context.getRealmObjectList().add(realmObject);
                return true;
            }
        }).completed();
    }

    @Override
    public Boolean save(final Operation operation) {
        if(!ErrorManager.check(operation != null))
            return false;

        EIMeLogger.d(TAG, "Database: save operation");

        return this.realmManager.executeSync(new RealmWriteOperation() {
            @Override
            public boolean execute(RealmContext context) {
                //noinspection unchecked
                ModelTranslator translator = ModelTranslatorsBase.getInstance().get(HashKeyHelper.key("REALM", operation.getClass()));
                // The translated object must be a RealmObject, since it is cast and queued in the
                // object list for the write operation to store.
                if(translator == null)
                    throw new RuntimeException();

                context.getRealmObjectList().add((RealmObject) translator.translate(operation));
                return true;
            }
        }).completed();
    }
}
