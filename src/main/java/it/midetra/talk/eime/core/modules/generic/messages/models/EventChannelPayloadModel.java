package it.midetra.talk.eime.core.modules.generic.messages.models;

import it.midetra.talk.eime.core.domain.DomainClass;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The stored payload of an event channel (JSON): the event (its admins' addresses) and the
 * channel's custom configuration.
 */
public class EventChannelPayloadModel implements DomainClass {
    private Event event;
    private HashMap<String, String> hashMap;

    public EventChannelPayloadModel() {
    }

    public EventChannelPayloadModel(HashMap<String, String> hashMap, List<String> admins) {
        this.hashMap = hashMap;
        this.event = new Event();
        this.event.admins = admins;
    }

    /** The event; one without admins when the payload has none. */
    public Event getEvent() {
        return event != null ? event : new Event();
    }

    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    public static class Event {
        private List<String> admins;

        public List<String> getAdmins() {
            return admins != null ? admins : new ArrayList<String>();
        }
    }
}
