/*
 * Holds the address and push token of a queued token save, so the stored operation can later run
 * with the same arguments.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm.operations.models;

/**
 * The stored arguments of a queued push-token save.
 */
public class SaveFirebaseTokenOperationModel {
    private String address;
    private String token;

    /**
     * Leaves both fields null until something else assigns them.
     */
    public SaveFirebaseTokenOperationModel() {
    }

    public SaveFirebaseTokenOperationModel(String address, String token) {
        this.address = address;
        this.token = token;
    }

    public String getAddress() {
        return address;
    }

    public String getToken() {
        return token;
    }
}
