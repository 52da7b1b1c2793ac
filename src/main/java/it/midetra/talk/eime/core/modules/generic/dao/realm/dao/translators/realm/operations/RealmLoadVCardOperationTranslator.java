/*
 * Converts a load-vCard operation to and from an OperationTable row. Writing wraps the operation's
 * address in a LoadVCardOperationModel and stores it as pretty-printed JSON. Reading parses that
 * JSON back into the model and builds a LoadVCardOperation from the row's identifier and the
 * parsed address.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm.operations;

import com.google.gson.Gson;

import it.midetra.talk.eime.core.domain.scheduler.Operation;
import it.midetra.talk.eime.core.domain.scheduler.operations.LoadVCardOperation;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.json.GsonManager;
import it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm.operations.models.LoadVCardOperationModel;
import it.midetra.adam.wrapper.eimemigration.tables.OperationTable;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorAdapter;

public class RealmLoadVCardOperationTranslator extends ModelTranslatorAdapter<Operation, OperationTable> {
    
     private Gson gson;

    public RealmLoadVCardOperationTranslator() {
        gson = GsonManager.getInstance().getGsonBuilder().
                setPrettyPrinting().create();
    }

    @Override
    public Operation doTranslate(OperationTable er) {
        if (!ErrorManager.check(er != null)) {
            return null;
        }
        // A null payload makes Gson return null here, and getAddress below then throws
        // NullPointerException.
        LoadVCardOperationModel loadVCardOperationModel = gson.fromJson(er.getPayload(),
                LoadVCardOperationModel.class);
        return new LoadVCardOperation(
                er.getIdentifier(),
                loadVCardOperationModel.getAddress()
        );
    }

    @Override
    public OperationTable doTranslate(Operation operation) {
        if (!ErrorManager.check(operation != null)) {
            return null;
        }
        // The caller must pass a LoadVCardOperation; any other subtype throws ClassCastException.
        LoadVCardOperation loadVCardOperation = (LoadVCardOperation) operation;
        LoadVCardOperationModel loadVCardOperationModel = new LoadVCardOperationModel(
                loadVCardOperation.getAddress()
        );
        String jsonPayload = gson.toJson(loadVCardOperationModel);
        // Identifier and type name come from the Operation itself; only the address goes through
        // the JSON payload.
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
