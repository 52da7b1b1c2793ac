/*
 * Two-level registry of packet subscribers: allRecipient holds subscriptions that match any
 * sender, and listTypeByRecipient holds one TypeObservableList per sender key. TransportManager
 * fills both levels through its listen methods and reads them when dispatching incoming packets.
 */
package it.midetra.talk.eime.core.domain;

import java.util.HashMap;

public class RecipientObservableList {

    public TypeObservableList allRecipient;
    public HashMap<String, TypeObservableList> listTypeByRecipient;

    public RecipientObservableList(){
        allRecipient = new TypeObservableList();
        listTypeByRecipient = new HashMap<>();
    }

    public TypeObservableList getAllRecipient() {
        return allRecipient;
    }

    public HashMap<String, TypeObservableList> getListTypeByRecipient() {
        return listTypeByRecipient;
    }

    public void setAllRecipient(TypeObservableList allRecipient) {
        this.allRecipient = allRecipient;
    }

    public void setListTypeByRecipient(HashMap<String, TypeObservableList> listTypeByRecipient) {
        this.listTypeByRecipient = listTypeByRecipient;
    }

}
