/*
 * Updates a whole conversation row from an entity, matched by its conversationId. Every column is
 * rewritten from the entity's getters, and the image passes through the DAO's type converter
 * first.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import it.midetra.adam.module.im.data.db.models.ConversationEntity;

class ConversationUpdateAdapter extends EntityDeletionOrUpdateAdapter<ConversationEntity> {
    public final ConversationDao_Impl this$0;

    public ConversationUpdateAdapter(ConversationDao_Impl impl, RoomDatabase database) {
        super(database);
        this.this$0 = impl;
    }

    /**
     * On a constraint violation, OR ABORT stops this statement and undoes the changes it made.
     */
    public String createQuery() {
        return "UPDATE OR ABORT `conversation` SET `conversationId` = ?,`ownerId` = ?,`lastMessageId` = ?,`draftMessageId` = ?,`aclId` = ?,`creationDate` = ?,`title` = ?,`description` = ?,`image` = ?,`type` = ?,`isArchived` = ?,`isPinned` = ?,`notificationLevel` = ?,`data` = ?,`status` = ? WHERE `conversationId` = ?";
    }

    /**
     * Bind indexes must follow the column order of the SET list: 15 SET values, then the WHERE key
     * at 16. Adding a column means renumbering every index after it.
     */
    public void bind(SupportSQLiteStatement stmt, ConversationEntity value) {
        if (value.getConversationId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getConversationId());
        }
        if (value.getOwnerId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getOwnerId());
        }
        if (value.getLastMessageId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getLastMessageId());
        }
        if (value.getDraftMessageId() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getDraftMessageId());
        }
        // aclId and creationDate are bound as plain longs with no null branch. Their getters
        // therefore return primitive values here.
        stmt.bindLong(5, value.getAclId());
        stmt.bindLong(6, value.getCreationDate());
        if (value.getTitle() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getTitle());
        }
        if (value.getDescription() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getDescription());
        }
        // The image is stored as text, and a null result from the converter is written as SQL
        // NULL.
        String _tmp = this.this$0.__conversationTypeConverter.fromAdamImageToString(value.getImage());
        if (_tmp == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, _tmp);
        }
        if (value.getType() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getType());
        }
        // Booleans are stored as 1 for true and 0 for false.
        stmt.bindLong(11, value.isArchived() ? 1 : 0);
        stmt.bindLong(12, (long) (value.isPinned() ? 1 : 0));
        if (value.getNotificationLevel() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.getNotificationLevel());
        }
        if (value.getData() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getData());
        }
        if (value.getStatus() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getStatus());
        }
        // The same id fills both a SET value and the WHERE key, so the key column is rewritten to
        // its own value. A null id matches no row.
        if (value.getConversationId() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getConversationId());
        }
    }
}
