package it.midetra.talk.eime.core.modules.generic.messages.models;

import it.midetra.talk.eime.core.domain.DomainClass;
import java.util.List;

/**
 * The stored payload of a group channel (JSON): its owners' addresses.
 */
public class GroupChannelPayloadModel implements DomainClass {
    private List<String> owners;

    public GroupChannelPayloadModel() {
    }

    public GroupChannelPayloadModel(List<String> owners) {
        this.owners = owners;
    }

    public List<String> getOwners() {
        return owners;
    }
}
