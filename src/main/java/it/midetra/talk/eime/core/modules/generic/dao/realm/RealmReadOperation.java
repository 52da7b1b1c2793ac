/*
 * Adds no members; the subtype only marks an operation as a read.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm;

public abstract class RealmReadOperation extends RealmAsyncOperation {
}
