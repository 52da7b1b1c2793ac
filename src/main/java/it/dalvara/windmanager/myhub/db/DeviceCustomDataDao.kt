/*
 * Room DAO for devices_data: an insert overwrites the row with the same key, and a delete matches
 * by primary key.
 */
package it.dalvara.windmanager.myhub.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface DeviceCustomDataDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(deviceCustomData: DeviceCustomData)

  @Delete
  fun delete(deviceCustomData: DeviceCustomData)
}
