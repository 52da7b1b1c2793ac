/*
 * Operation tagged GET_FIREBASE_TOKEN with no payload beyond the identifier passed to
 * OperationImpl; it does not override equals.
 */
package it.midetra.talk.eime.core.domain.scheduler.operations;

import it.midetra.talk.eime.core.domain.scheduler.Operation;
import it.midetra.talk.eime.core.domain.scheduler.OperationImpl;

public class GetFirebaseTokenOperation extends OperationImpl {
    public GetFirebaseTokenOperation(String identifier) {
        super(identifier);
    }

    @Override
    public Operation.OperationType getType() {
        return Operation.OperationType.GET_FIREBASE_TOKEN;
    }
}
