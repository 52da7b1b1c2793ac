/*
 * Converts a send-push-message operation to and from an OperationTable row. The operation's child
 * and data values are wrapped in a SendPushMessageOperationModel and serialized with a
 * pretty-printing Gson into the payload column, next to the identifier and type name. Reading
 * parses the payload into the same model and rebuilds the operation from the row's identifier plus
 * the parsed child and data.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm.operations;

import com.google.gson.Gson;

import it.midetra.talk.eime.core.domain.scheduler.Operation;
import it.midetra.talk.eime.core.domain.scheduler.operations.SendPushMessageOperation;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.json.GsonManager;
import it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm.operations.models.SendPushMessageOperationModel;
import it.midetra.adam.wrapper.eimemigration.tables.OperationTable;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorAdapter;

public class RealmSendPushMessageOperationTranslator extends ModelTranslatorAdapter<Operation, OperationTable> {

    private Gson gson;

    public RealmSendPushMessageOperationTranslator() {
        gson = GsonManager.getInstance().getGsonBuilder().
                setPrettyPrinting().create();
    }

    @Override
    public Operation doTranslate(OperationTable er) {
        if (!ErrorManager.check(er != null)) {
            return null;
        }
        // A null payload gives a null model from Gson, so the getter calls below would throw
        // NullPointerException.
        SendPushMessageOperationModel sendPushMessageOperationModel = gson.fromJson(er.getPayload(),
                SendPushMessageOperationModel.class);
        return new SendPushMessageOperation(
                er.getIdentifier(),
                sendPushMessageOperationModel.getChild(),
                sendPushMessageOperationModel.getData()
        );
    }

    @Override
    public OperationTable doTranslate(Operation operation) {
        if (!ErrorManager.check(operation != null)) {
            return null;
        }
        // Passing any other Operation subtype throws ClassCastException at this cast.
        SendPushMessageOperation sendPushMessageOperation = (SendPushMessageOperation) operation;
        SendPushMessageOperationModel sendPushMessageOperationModel = new SendPushMessageOperationModel(
                sendPushMessageOperation.getChild(),
                sendPushMessageOperation.getData()
        );
        // Whatever form data has, this Gson must be able to serialize it and later read it back
        // into the model's field type.
        String jsonPayload = gson.toJson(sendPushMessageOperationModel);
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
