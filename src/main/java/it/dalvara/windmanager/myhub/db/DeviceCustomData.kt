/*
 * Room table of per-device descriptions and icons, keyed by client and device together.
 */
package it.dalvara.windmanager.myhub.db

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * With this composite key, the same deviceId under two clientIds gives two separate rows.
 */
@Entity(tableName = "devices_data", primaryKeys = [DeviceCustomData.CLIENT_ID, DeviceCustomData.DEVICE_ID])
data class DeviceCustomData(
    @ColumnInfo(name = CLIENT_ID) val clientId: String,
    @ColumnInfo(name = DEVICE_ID) val deviceId: String,
    @ColumnInfo(name = DESCRIPTION) val description: String,
    @ColumnInfo(name = ICON) val icon: Int

) {

  companion object {
    const val CLIENT_ID = "client_id"
    const val DEVICE_ID = "device_id"
    const val DESCRIPTION = "description"
    const val ICON = "icon"
  }
}
