package it.midetra.talk.eime.core.modules.generic.messages.models;

/**
 * A participant of an event channel as the event's JSON lists it: chat id, participation status and role.
 */
public class EventUser {
    private String jabberId;
    private String status;
    private boolean admin;
    private boolean owner;

    public String getJabberId() {
        return jabberId;
    }

    public String getStatus() {
        return status;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isOwner() {
        return owner;
    }
}
