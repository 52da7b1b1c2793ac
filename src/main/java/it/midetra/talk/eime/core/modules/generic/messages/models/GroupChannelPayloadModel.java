package it.midetra.talk.eime.core.modules.generic.messages.models;

import java.util.List;

/**
 * The stored payload of a group channel (JSON): its owners' addresses.
 */
public class GroupChannelPayloadModel {
    private List<String> owners;

    public List<String> getOwners() {
        return owners;
    }
}
