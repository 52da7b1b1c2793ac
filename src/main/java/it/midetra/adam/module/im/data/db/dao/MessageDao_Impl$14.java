/*
 * Factory for paged MessageEntity lists: each create() returns a new data source over the same
 * query. It runs outside a transaction and is invalidated by writes to the message table only.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import it.midetra.adam.module.im.data.db.models.MessageEntity;

class MessageDao_Impl$14 extends DataSource.Factory<Integer, MessageEntity> {
  public final MessageDao_Impl dao;
  public final RoomSQLiteQuery statement;

  public MessageDao_Impl$14(MessageDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public LimitOffsetDataSource<MessageEntity> create() {
    return new MessageDao_Impl$14$1(this, dao.__db, statement, false, true, "message");
  }
}
