package it.midetra.talk.eime.core.domain;

/**
 * Holder of thread, recipient, type and payload strings that cannot be changed after construction,
 * since there are no setters. Only type is required: the constructor throws
 * IllegalArgumentException when it is null, and the other three may be null, in which case
 * toString prints them as 'null'. The constructor takes its arguments in the order thread,
 * recipient, type, payload, which differs from the field order.
 */
public class Packet {

    private String payload;
    private String thread;
    private String recipient;
    private String type;

    public Packet(String thread, String recipient, String type, String payload) {
        if (type == null)
            throw new IllegalArgumentException();
        this.thread = thread;
        this.recipient = recipient;
        this.type = type;
        this.payload = payload;
    }

    public String getPayload() {
        return this.payload;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getThread() {
        return this.thread;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "Packet{" +
                "thread='" + thread + '\'' +
                ", recipient='" + recipient + '\'' +
                ", type='" + type + '\'' +
                ", payload='" + payload + '\'' +
                '}';
    }
}
