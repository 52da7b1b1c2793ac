/*
 * Holds one stored queue entry: the operation class to rebuild, the model's class with its JSON
 * text, a retry counter and a creation time. RealmOperationsCache fills it on enqueue and reads it
 * back to recreate the operation, so the payload and the model class must match for Gson to
 * deserialise it.
 */
package it.midetra.talk.eime.core.foundations.queue.eventDriven.cache.persisted;

import it.midetra.talk.eime.core.foundations.async.DataModelAsyncOperation;

import java.util.Date;

public class OperationCache {
    /**
     * Raw class used as the target type when the JSON payload is turned back into a model object.
     */
    private Class modelClass;

    /**
     * Key generated on enqueue and used to delete the record once it is dequeued or found
     * unusable.
     */
    private String identifier;

    /**
     * Starts at 0 when RealmOperationsCache creates the record.
     */
    private int attemptsCount;

    private String modelPayload;

    /**
     * Rebuilt by reflection, so it needs an accessible no-argument constructor.
     */
    private Class<? extends DataModelAsyncOperation> operationClass;

    private Date createdAt;

    public OperationCache(String identifier,
                          Class<? extends DataModelAsyncOperation> operationClass,
                          Class modelClass,
                          String modelPayload,
                          int attemptsCount,
                          Date createdAt) {
        super();

        this.modelClass = modelClass;
        this.identifier = identifier;
        this.attemptsCount = attemptsCount;
        this.modelPayload = modelPayload;
        this.operationClass = operationClass;
        this.createdAt = createdAt;
    }

    public int getAttemptsCount() {
        return attemptsCount;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Class getModelClass() {
        return modelClass;
    }

    public String getModelPayload() {
        return modelPayload;
    }

    public Class<? extends DataModelAsyncOperation> getOperationClass() {
        return operationClass;
    }

    public void setAttemptsCount(int attemptsCount) {
        this.attemptsCount = attemptsCount;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setModelClass(Class modelClass) {
        this.modelClass = modelClass;
    }

    public void setModelPayload(String modelPayload) {
        this.modelPayload = modelPayload;
    }

    public void setOperationClass(Class<? extends DataModelAsyncOperation> operationClass) {
        this.operationClass = operationClass;
    }
}
