/*
 * Stores queued operation caches in a Realm table and reads them back oldest first. Each method
 * builds an anonymous Realm read, write or delete operation and runs it through the inherited
 * realmManager's executeSync. Reads hand back their value with setReturnedValue, which getResult
 * returns. Writes and deletes place rows in the context's object list and report completed().
 * loadFirst calls remove on this same object to discard rows whose stored class names no longer
 * resolve.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao;

import io.realm.RealmObject;
import io.realm.Sort;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.foundations.queue.eventDriven.cache.persisted.OperationCache;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmContext;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmDeleteOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmReadOperation;
import it.midetra.talk.eime.core.modules.generic.dao.realm.RealmWriteOperation;
import it.midetra.adam.wrapper.eimemigration.tables.OperationCacheTable;
import it.midetra.talk.eime.core.services.device.dao.AbstractDAO;
import it.midetra.talk.eime.core.services.device.dao.OperationCacheDAO;

public class OperationCacheDAOImpl extends AbstractDAO implements OperationCacheDAO {
    @Override
    public long count() {
        EIMeLogger.d(TAG, "Database: count");

        // The count is passed out boxed through setReturnedValue, so getResult is cast back to
        // Long before unboxing.
        return (Long) this.realmManager.executeSync(new RealmReadOperation() {
            @Override
            public boolean execute(RealmContext context) {
                long count = context.getRealm().where(OperationCacheTable.class).count();
                context.setReturnedValue(count);
                return true;
            }
        }).getResult();
    }

    @Override
    public OperationCache loadFirst() {
        EIMeLogger.d(TAG, "Database: load");

        return (OperationCache) this.realmManager.executeSync(new RealmReadOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // Sorting on createdAt ascending makes findFirst return the oldest row, so the
                // queue is consumed in creation order. An empty table yields null, and null is
                // then returned to the caller.
                OperationCacheTable plain = context.getRealm().where(OperationCacheTable.class)
                        .sort("createdAt", Sort.ASCENDING)
                        .findFirst();
                OperationCache cloned = null;

                if(plain != null) {
                    // Both stored class names are resolved with Class.forName, and any exception
                    // thrown while resolving them or building the cache object lands in the catch
                    // below.
                    try {
                        //noinspection unchecked
                        cloned = new OperationCache(plain.getIdentifier(),
                                (Class) Class.forName(plain.getOperationClass()),
                                Class.forName(plain.getModelClass()),
                                plain.getModelPayload(),
                                plain.getAttemptsCount(),
                                plain.getCreatedAt());
                    } catch (Exception e) {
                        // A class name that no longer resolves is reported and its row removed, so
                        // it cannot block the queue; the next row is read instead.
                        ErrorManager.exception(e);
                        // remove runs as its own executeSync call. On success, execute runs again
                        // on the same context and picks the new oldest row, repeating once per bad
                        // row. Example: rows created at 5 (unresolvable class) and 9 (valid) give
                        // the row from 9. If remove reports false, execute returns false without
                        // setting a returned value.
                        if (OperationCacheDAOImpl.this.remove(plain.getIdentifier()))
                            return execute(context);
                        return false;
                    }
                }
                context.setReturnedValue(cloned);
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
                // The matched row is not deleted here but added to the context's object list for
                // the delete operation. No match for the identifier returns false with nothing
                // queued.
                RealmObject realmObject = context.getRealm().where(OperationCacheTable.class)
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
    public Boolean removeAll() {
        EIMeLogger.d(TAG, "Database: remove all");

        return this.realmManager.executeSync(new RealmDeleteOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // Unlike remove, all rows are deleted directly on the Realm inside execute, so
                // nothing goes into the object list.
                context.getRealm().delete(OperationCacheTable.class);
                context.setReturnedValue(true);
                return true;
            }
        }).completed();
    }

    @Override
    public Boolean save(final OperationCache operationCache) {
        // A null cache is reported through ErrorManager.check and rejected with false before any
        // logging or database work.
        if(!ErrorManager.check(operationCache != null))
            return false;

        EIMeLogger.d(TAG, "Database: save operation cache");

        return this.realmManager.executeSync(new RealmWriteOperation() {
            @Override
            public boolean execute(RealmContext context) {
                // Class names are stored with getName and read back with Class.forName in
                // loadFirst.
                OperationCacheTable tableObject = new OperationCacheTable(operationCache.getIdentifier(),
                        operationCache.getOperationClass().getName(),
                        operationCache.getModelClass().getName(),
                        operationCache.getModelPayload(),
                        operationCache.getAttemptsCount(),
                        operationCache.getCreatedAt());
                // The new row is only queued in the context's object list; storing it is left to
                // the write operation, and completed() reports the outcome.
                context.getRealmObjectList().add(tableObject);
                return true;
            }
        }).completed();
    }
}
