/*
 * Factory for paged lists of MessageWithSender: each create() builds a fresh data source over the
 * same bound query. The source runs outside a transaction and observes the user and message
 * tables, so a write to either invalidates the current source.
 */
package it.midetra.adam.module.im.data.db.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import it.midetra.adam.module.im.data.db.models.MessageWithSender;

class MessageDao_Impl$13 extends DataSource.Factory<Integer, MessageWithSender> {
  public final MessageDao_Impl dao;
  public final RoomSQLiteQuery statement;

  public MessageDao_Impl$13(MessageDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public LimitOffsetDataSource<MessageWithSender> create() {
    return new MessageDao_Impl$13$1(this, dao.__db, statement, false, true, "user", "message");
  }
}
