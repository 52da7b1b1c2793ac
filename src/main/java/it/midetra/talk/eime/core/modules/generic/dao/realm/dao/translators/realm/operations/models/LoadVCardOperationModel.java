package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm.operations.models;

/**
 * The stored arguments of a queued vCard load.
 */
public class LoadVCardOperationModel {
    private String address;

    public LoadVCardOperationModel() {
    }

    public LoadVCardOperationModel(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
