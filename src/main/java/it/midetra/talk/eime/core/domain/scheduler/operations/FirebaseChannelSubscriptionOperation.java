/*
 * Operation value tagged FIREBASE_CHANNEL_SUBSCRIPTION that carries a group address, an address
 * and a toAdd flag, all set only by the constructor since no setters exist, while the identifier
 * is handed to OperationImpl.
 */
package it.midetra.talk.eime.core.domain.scheduler.operations;

import it.midetra.talk.eime.core.domain.scheduler.Operation;
import it.midetra.talk.eime.core.domain.scheduler.OperationImpl;
import it.midetra.talk.eime.core.foundations.helpers.DataChecker;

public class FirebaseChannelSubscriptionOperation extends OperationImpl {
    private String address;
    private String groupAddress;
    private boolean toAdd;

    /**
     * The argument order is groupAddress before address, the reverse of the field order, so
     * swapping them at a call site silently produces a different operation.
     */
    public FirebaseChannelSubscriptionOperation(String identifier, String groupAddress, String address, boolean toAdd) {
        super(identifier);
        this.groupAddress = groupAddress;
        this.address = address;
        this.toAdd = toAdd;
    }

    public String getAddress() {
        return this.address;
    }

    public String getGroupAddress() {
        return this.groupAddress;
    }

    public boolean isToAdd() {
        return this.toAdd;
    }

    @Override
    public Operation.OperationType getType() {
        return Operation.OperationType.FIREBASE_CHANNEL_SUBSCRIPTION;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof FirebaseChannelSubscriptionOperation)) {
            return false;
        }
        FirebaseChannelSubscriptionOperation firebaseChannelSubscriptionOperation = (FirebaseChannelSubscriptionOperation) obj;
        // Equality compares only groupAddress and address through DataChecker.equals; neither the
        // identifier nor toAdd is compared, so an add and a remove for the same pair are equal.
        if (!DataChecker.equals(this.groupAddress, firebaseChannelSubscriptionOperation.getGroupAddress()) || !DataChecker.equals(this.address, firebaseChannelSubscriptionOperation.getAddress())) {
            return false;
        }
        return true;
    }
}
