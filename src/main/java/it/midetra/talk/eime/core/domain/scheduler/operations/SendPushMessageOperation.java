/*
 * Operation tagged SEND_PUSH_MESSAGE that holds a child string and a map of string data; both are
 * set by the constructor and can be replaced through setters, and the identifier goes to
 * OperationImpl.
 */
package it.midetra.talk.eime.core.domain.scheduler.operations;

import it.midetra.talk.eime.core.domain.scheduler.Operation;
import it.midetra.talk.eime.core.domain.scheduler.OperationImpl;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;

import java.util.HashMap;

public class SendPushMessageOperation extends OperationImpl {
    private String child;
    private HashMap<String, String> data;

    public SendPushMessageOperation(String identifier, String child, HashMap<String, String> data) {
        super(identifier);
        this.child = child;
        // The map is stored by reference without a copy, so changes the caller later makes through
        // its own reference are seen here and in equals.
        this.data = data;
    }

    public String getChild() {
        return this.child;
    }

    /**
     * Returns the stored map itself, so a caller that mutates it changes this operation's data.
     */
    public HashMap<String, String> getData() {
        return this.data;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public void setData(HashMap<String, String> data) {
        this.data = data;
    }

    @Override
    public Operation.OperationType getType() {
        return Operation.OperationType.SEND_PUSH_MESSAGE;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof SendPushMessageOperation)) {
            return false;
        }
        SendPushMessageOperation sendPushMessageOperation = (SendPushMessageOperation) obj;
        // Equal when both child and data match under DataChecker.equals; the identifier is not
        // compared.
        if (!DataChecker.equals(this.child, sendPushMessageOperation.getChild()) || !DataChecker.equals(this.data, sendPushMessageOperation.getData())) {
            return false;
        }
        return true;
    }
}
