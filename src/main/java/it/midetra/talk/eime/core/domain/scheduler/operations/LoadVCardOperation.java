/*
 * Operation tagged LOAD_VCARD that carries a single address, set only by the constructor,
 * alongside the identifier kept by OperationImpl.
 */
package it.midetra.talk.eime.core.domain.scheduler.operations;

import it.midetra.talk.eime.core.domain.scheduler.Operation;
import it.midetra.talk.eime.core.domain.scheduler.OperationImpl;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;

public class LoadVCardOperation extends OperationImpl {
    private String address;

    public LoadVCardOperation(String identifier, String address) {
        super(identifier);
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }

    @Override
    public Operation.OperationType getType() {
        return Operation.OperationType.LOAD_VCARD;
    }

    @Override
    public boolean equals(Object obj) {
        // Instances are equal when their addresses match under DataChecker.equals; the identifier
        // is not compared, so two operations with different identifiers but the same address are
        // equal.
        if (obj == null || !(obj instanceof LoadVCardOperation) || !DataChecker.equals(this.address, ((LoadVCardOperation) obj).getAddress())) {
            return false;
        }
        return true;
    }
}
