/*
 * Supplies a shared UPDATE statement that sets one conversation's data column. Placeholder 1 takes
 * the new data and placeholder 2 the conversationId.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateDataStatement extends SharedSQLiteStatement {
    public final ConversationDao_Impl this$0;

    public UpdateDataStatement(ConversationDao_Impl impl, RoomDatabase database) {
        super(database);
        this.this$0 = impl;
    }

    public String createQuery() {
        return "UPDATE conversation SET data = ? WHERE conversationId = ?";
    }
}
