/*
 * Operation tagged SAVE_FIREBASE_TOKEN that pairs an address with a token; both fields start from
 * the constructor and can be replaced later through setters, while the identifier stays with
 * OperationImpl.
 */
package it.midetra.talk.eime.core.domain.scheduler.operations;

import it.midetra.talk.eime.core.domain.scheduler.Operation;
import it.midetra.talk.eime.core.domain.scheduler.OperationImpl;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;

public class SaveFirebaseTokenOperation extends OperationImpl {
    private String address;
    private String token;

    public SaveFirebaseTokenOperation(String identifier, String address, String token) {
        super(identifier);
        this.address = address;
        this.token = token;
    }

    public String getAddress() {
        return this.address;
    }

    public String getToken() {
        return this.token;
    }

    /**
     * Replacing address or token changes the outcome of equals, so an instance altered after it
     * has been compared against others may no longer match them.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public Operation.OperationType getType() {
        return Operation.OperationType.SAVE_FIREBASE_TOKEN;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof SaveFirebaseTokenOperation)) {
            return false;
        }
        SaveFirebaseTokenOperation saveFirebaseTokenOperation = (SaveFirebaseTokenOperation) obj;
        // Equality requires both address and token to match under DataChecker.equals; the
        // identifier is not compared, so the same address with a different token is a different
        // operation.
        if (!DataChecker.equals(this.address, saveFirebaseTokenOperation.getAddress()) || !DataChecker.equals(this.token, saveFirebaseTokenOperation.getToken())) {
            return false;
        }
        return true;
    }
}
