/*
 * Queues data-model operations in a store reached through the DAO singleton, so they outlast the
 * process. enqueue turns the operation's model into JSON with Gson and saves an OperationCache
 * record under a new key. pick and dequeue both rebuild, through loadFirst, the first record the
 * DAO returns, and dequeue then deletes that record by its identifier. Each pick builds a fresh
 * operation object, so two picks return different instances for the same record.
 */
package it.midetra.talk.eime.core.foundations.queue.eventDriven.cache.persisted;

import com.google.gson.Gson;

import it.midetra.talk.eime.core.foundations.async.DataModelAsyncOperation;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.queue.eventDriven.QueueOperationsCache;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.OperationCacheDAO;

import java.util.Date;

public class RealmOperationsCache implements QueueOperationsCache<DataModelAsyncOperation> {

    /**
     * Returns null only when the store has no records; a record whose operation class cannot be
     * instantiated is deleted and the next one is tried.
     */
    private DataModelAsyncOperation loadFirst() {
        OperationCache operationCache = DAO.getInstance().getOperationCacheDAO().loadFirst();
        if (operationCache == null) {
            return null;
        }

        //------------------------------------------------------------------------------------------
        // Load and deserialise the model object related to this cache element.
        //------------------------------------------------------------------------------------------
        Object model = null;
        try {
            model = new Gson().fromJson(operationCache.getModelPayload(), operationCache.getModelClass());
        } catch (Exception e) {
            ErrorManager.exception(e);
            // A bad payload does not drop the record: the operation is still built and returned
            // with a null model.
            model = null;
        }

        //------------------------------------------------------------------------------------------
        // Creates the operation element related to this cache element.
        //------------------------------------------------------------------------------------------
        DataModelAsyncOperation operation = null;
        try {
            // newInstance needs an accessible no-argument constructor on the stored class.
            operation = (DataModelAsyncOperation) Class.forName(operationCache.getOperationClass().getName()).newInstance();
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            ErrorManager.exception(e);
            // Deleting the record before recursing is what lets the recursion move on; without it
            // loadFirst would fetch the same record again and never stop.
            DAO.getInstance().getOperationCacheDAO().remove(operationCache.getIdentifier());
            return loadFirst();
        }

        //------------------------------------------------------------------------------------------
        // Set the identifier and the model on the asynchronous operation object.
        //------------------------------------------------------------------------------------------
        operation.setModel(model);
        // The identifier copied here is the one dequeue later uses to delete this record.
        operation.setIdentifier(operationCache.getIdentifier());

        return operation;
    }

    @Override
    public void clear() {
        DAO.getInstance().getOperationCacheDAO().removeAll();
    }

    @Override
    public long count() {
        return DAO.getInstance().getOperationCacheDAO().count();
    }

    @Override
    public DataModelAsyncOperation dequeue() {
        DataModelAsyncOperation operation = loadFirst();

        //------------------------------------------------------------------------------------------
        // Removes the operation from the cache store.
        //------------------------------------------------------------------------------------------
        if (operation != null) {
            DAO.getInstance().getOperationCacheDAO().remove(operation.getIdentifier());
        }

        return operation;
    }

    @Override
    public void enqueue(DataModelAsyncOperation operation) {
        // The model must not be null, since its runtime class is read both for serialising and for
        // the stored model class.
        String modelPayload = new Gson().toJson(operation.getModel(), operation.getModel().getClass());

        OperationCacheDAO operationCacheDAO = DAO.getInstance().getOperationCacheDAO();
        String identifier = Utils.generatePrimaryKey();
        OperationCache operationCache = new OperationCache(
                identifier,
                operation.getClass(),
                operation.getModel().getClass(),
                modelPayload,
                0,
                new Date());

        operationCacheDAO.save(operationCache);
    }

    @Override
    public DataModelAsyncOperation pick() {
        return loadFirst();
    }
}
