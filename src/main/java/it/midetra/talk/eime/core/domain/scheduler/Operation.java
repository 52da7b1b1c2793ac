package it.midetra.talk.eime.core.domain.scheduler;

/**
 * An operation kept in the scheduler's queue (and stored) until it has run.
 */
import it.midetra.talk.eime.core.domain.DomainClass;
public interface Operation extends DomainClass {
    /** The kinds of queued operation; stored by name. */
    enum OperationType {
        FIREBASE_CHANNEL_SUBSCRIPTION,
        GET_FIREBASE_TOKEN,
        LOAD_VCARD,
        SAVE_FIREBASE_TOKEN,
        SEND_PUSH_MESSAGE
    }

    String getIdentifier();

    OperationType getType();
}
