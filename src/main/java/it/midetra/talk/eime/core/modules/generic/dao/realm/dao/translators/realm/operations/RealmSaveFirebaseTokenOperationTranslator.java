/*
 * Converts a save-Firebase-token operation to and from an OperationTable row. The address and
 * token are packed into a SaveFirebaseTokenOperationModel and written as pretty-printed JSON in
 * the payload column, while the identifier and type name get their own columns. Reading reverses
 * this: it parses the payload and passes the address and token to the operation in that order.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm.operations;

import com.google.gson.Gson;

import it.midetra.talk.eime.core.domain.scheduler.Operation;
import it.midetra.talk.eime.core.domain.scheduler.operations.SaveFirebaseTokenOperation;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.json.GsonManager;
import it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm.operations.models.SaveFirebaseTokenOperationModel;
import it.midetra.adam.wrapper.eimemigration.tables.OperationTable;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorAdapter;

public class RealmSaveFirebaseTokenOperationTranslator extends ModelTranslatorAdapter<Operation, OperationTable> {

    private Gson gson;

    public RealmSaveFirebaseTokenOperationTranslator() {
        gson = GsonManager.getInstance().getGsonBuilder().
                setPrettyPrinting().create();
    }

    @Override
    public Operation doTranslate(OperationTable er) {
        if (!ErrorManager.check(er != null)) {
            return null;
        }
        // If the payload is null Gson yields null, and the getters below throw
        // NullPointerException.
        SaveFirebaseTokenOperationModel saveFirebaseTokenOperationModel = gson.fromJson(er.getPayload(),
                SaveFirebaseTokenOperationModel.class);
        return new SaveFirebaseTokenOperation(
                er.getIdentifier(),
                saveFirebaseTokenOperationModel.getAddress(),
                saveFirebaseTokenOperationModel.getToken()
        );
    }

    @Override
    public OperationTable doTranslate(Operation operation) {
        if (!ErrorManager.check(operation != null)) {
            return null;
        }
        // Only a SaveFirebaseTokenOperation may be passed; other subtypes throw
        // ClassCastException.
        SaveFirebaseTokenOperation saveFirebaseTokenOperation = (SaveFirebaseTokenOperation) operation;
        SaveFirebaseTokenOperationModel saveFirebaseTokenOperationModel = new SaveFirebaseTokenOperationModel(
                saveFirebaseTokenOperation.getAddress(),
                saveFirebaseTokenOperation.getToken()
        );
        // The token travels inside this JSON string, so it is stored in the payload column as
        // plain JSON text.
        String jsonPayload = gson.toJson(saveFirebaseTokenOperationModel);
        return new OperationTable(
                operation.getIdentifier(),
                jsonPayload,
                operation.getType().name()
        );
    }

    @Override
    public void cleanup() {
    }
}
