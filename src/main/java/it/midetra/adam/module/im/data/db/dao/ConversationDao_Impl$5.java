/*
 * Holds a reusable DELETE statement, shared through SharedSQLiteStatement, that removes one
 * conversation row whose id the caller binds to its single placeholder.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteConversationStatement extends SharedSQLiteStatement {
    public final ConversationDao_Impl this$0;

    public DeleteConversationStatement(ConversationDao_Impl impl, RoomDatabase database) {
        super(database);
        this.this$0 = impl;
    }

    public String createQuery() {
        return "DELETE FROM conversation WHERE conversationId = ?";
    }
}
