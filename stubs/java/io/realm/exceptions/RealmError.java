// Stand-in for Realm Java's RealmError: an unrecoverable storage error.
package io.realm.exceptions;

public class RealmError extends Error {
    public RealmError(String detailMessage) {
        super(detailMessage);
    }

    public RealmError(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
