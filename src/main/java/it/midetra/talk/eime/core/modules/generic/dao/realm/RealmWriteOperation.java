/*
 * Adds no members; the subtype only marks an operation as a write.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm;

public abstract class RealmWriteOperation extends RealmAsyncOperation {
}
