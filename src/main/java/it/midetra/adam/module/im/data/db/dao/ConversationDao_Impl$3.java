/*
 * Deletes conversation rows by primary key: Room binds each entity's conversationId to the single
 * placeholder of the query below.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.midetra.adam.module.im.data.db.models.ConversationEntity;

class ConversationDeleteAdapter extends EntityDeletionOrUpdateAdapter<ConversationEntity> {
    public final ConversationDao_Impl this$0;

    public ConversationDeleteAdapter(ConversationDao_Impl impl, RoomDatabase database) {
        super(database);
        this.this$0 = impl;
    }

    public String createQuery() {
        return "DELETE FROM `conversation` WHERE `conversationId` = ?";
    }

    /**
     * A null id binds SQL NULL, and `= NULL` never matches, so such an entity deletes nothing.
     */
    public void bind(SupportSQLiteStatement stmt, ConversationEntity value) {
        if (value.getConversationId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getConversationId());
        }
    }
}
