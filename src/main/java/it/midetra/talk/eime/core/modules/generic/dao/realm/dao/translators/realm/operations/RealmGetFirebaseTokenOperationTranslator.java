/*
 * Converts a get-Firebase-token operation to and from an OperationTable row. The operation carries
 * nothing but its identifier, so writing stores a null payload. Reading ignores whatever payload
 * the row has and rebuilds the operation from the identifier alone.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm.operations;

import com.google.gson.Gson;

import it.midetra.talk.eime.core.domain.scheduler.Operation;
import it.midetra.talk.eime.core.domain.scheduler.operations.GetFirebaseTokenOperation;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.json.GsonManager;
import it.midetra.adam.wrapper.eimemigration.tables.OperationTable;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorAdapter;

public class RealmGetFirebaseTokenOperationTranslator extends ModelTranslatorAdapter<Operation, OperationTable> {

    private Gson gson;

    public RealmGetFirebaseTokenOperationTranslator() {
        gson = GsonManager.getInstance().getGsonBuilder().
                setPrettyPrinting().create();
    }

    @Override
    public Operation doTranslate(OperationTable er) {
        if (!ErrorManager.check(er != null)) {
            return null;
        }
        // The payload column is not read; only the identifier survives the round trip.
        return new GetFirebaseTokenOperation(er.getIdentifier());
    }

    @Override
    public OperationTable doTranslate(Operation operation) {
        if (!ErrorManager.check(operation != null)) {
            return null;
        }
        // The payload is null; the type name still goes in the third column.
        return new OperationTable(
                operation.getIdentifier(),
                null,
                operation.getType().name()
        );
    }

    @Override
    public void cleanup() {
    }
}
