/*
 * Converts a Firebase channel subscription operation to and from an OperationTable row whose
 * payload is JSON holding the group address, address and add-or-remove flag. Writing copies those
 * three fields into a FirebaseChannelSubscriptionOperationModel and serializes it with a
 * pretty-printing Gson. Reading parses the payload back into that model and rebuilds the operation
 * with the row's identifier.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm.operations;

import com.google.gson.Gson;

import it.midetra.talk.eime.core.domain.scheduler.Operation;
import it.midetra.talk.eime.core.domain.scheduler.operations.FirebaseChannelSubscriptionOperation;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.json.GsonManager;
import it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm.operations.models.FirebaseChannelSubscriptionOperationModel;
import it.midetra.adam.wrapper.eimemigration.tables.OperationTable;
import it.midetra.talk.eime.core.services.common.modeltranslation.ModelTranslatorAdapter;

public class RealmFirebaseChannelSubscriptionOperationTranslator extends ModelTranslatorAdapter<Operation, OperationTable> {

    private Gson gson;

    public RealmFirebaseChannelSubscriptionOperationTranslator() {
        // Starts from GsonManager's shared builder, so whatever configuration it carries applies
        // to these payloads; pretty printing only adds whitespace, which fromJson ignores.
        gson = GsonManager.getInstance().getGsonBuilder().
                setPrettyPrinting().create();
    }

    @Override
    public Operation doTranslate(OperationTable er) {
        if (!ErrorManager.check(er != null)) {
            return null;
        }
        // Gson returns null for a null payload, in which case the getter calls below throw
        // NullPointerException.
        FirebaseChannelSubscriptionOperationModel subscriptionModel = gson.fromJson(er.getPayload(),
                FirebaseChannelSubscriptionOperationModel.class);
        return new FirebaseChannelSubscriptionOperation(
                er.getIdentifier(),
                subscriptionModel.getGroupAddress(),
                subscriptionModel.getAddress(),
                subscriptionModel.isToAdd()
        );
    }

    @Override
    public OperationTable doTranslate(Operation operation) {
        if (!ErrorManager.check(operation != null)) {
            return null;
        }
        // Any other Operation subtype passed here fails this cast with ClassCastException.
        FirebaseChannelSubscriptionOperation subscriptionOperation = (FirebaseChannelSubscriptionOperation) operation;
        FirebaseChannelSubscriptionOperationModel subscriptionOperationModel = new FirebaseChannelSubscriptionOperationModel(
                subscriptionOperation.getGroupAddress(),
                subscriptionOperation.getAddress(),
                subscriptionOperation.isToAdd()
        );
        String jsonPayload = gson.toJson(subscriptionOperationModel);
        // The third column stores the name of the operation's type.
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
