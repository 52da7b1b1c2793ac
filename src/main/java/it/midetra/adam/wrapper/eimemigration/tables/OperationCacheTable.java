/*
 * Defines a Realm-persisted row keyed by a unique identifier. It records an operation by its
 * operationClass and modelClass strings, a model payload string, an attempt counter and a creation
 * timestamp. Values go in through the full constructor or the setters and come back through
 * matching getters. Nothing in this class increments the counter or checks the strings.
 */
package it.midetra.adam.wrapper.eimemigration.tables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class OperationCacheTable extends RealmObject {

    @PrimaryKey
    private String identifier;
    private String operationClass;
    private String modelClass;
    private String modelPayload;
    /**
     * This is a primitive int, so a row built with the empty constructor starts at 0. The setter
     * accepts any value, including negatives. Callers that count retries must read the value, add
     * one and write it back themselves.
     */
    private int attemptsCount;
    /**
     * This field stays null when the row is created through the empty constructor and never set.
     */
    private Date createdAt;

    public OperationCacheTable() {
    }

    public OperationCacheTable(String identifier, String operationClass, String modelClass,
                               String modelPayload, int attemptsCount, Date createdAt) {
        this.identifier = identifier;
        this.operationClass = operationClass;
        this.modelClass = modelClass;
        this.modelPayload = modelPayload;
        this.attemptsCount = attemptsCount;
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

    public String getModelClass() {
        return modelClass;
    }

    public String getModelPayload() {
        return modelPayload;
    }

    public String getOperationClass() {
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

    public void setModelClass(String modelClass) {
        this.modelClass = modelClass;
    }

    public void setModelPayload(String modelPayload) {
        this.modelPayload = modelPayload;
    }

    public void setOperationClass(String operationClass) {
        this.operationClass = operationClass;
    }
}
