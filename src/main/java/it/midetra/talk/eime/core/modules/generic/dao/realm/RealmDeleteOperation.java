/*
 * Adds no members; the subtype only marks an operation as a delete.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm;

public abstract class RealmDeleteOperation extends RealmAsyncOperation {
}
