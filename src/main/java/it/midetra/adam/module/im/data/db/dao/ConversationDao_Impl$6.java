/*
 * Provides a shared UPDATE statement for one conversation's archived flag. The caller binds the
 * new value to placeholder 1 and the conversationId to placeholder 2.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateArchivedStatement extends SharedSQLiteStatement {
    public final ConversationDao_Impl this$0;

    public UpdateArchivedStatement(ConversationDao_Impl impl, RoomDatabase database) {
        super(database);
        this.this$0 = impl;
    }

    public String createQuery() {
        return "UPDATE conversation SET isArchived = ? WHERE conversationId = ?";
    }
}
