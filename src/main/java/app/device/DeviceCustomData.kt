/*
 * Room row keyed by the client and device id pair, holding a description and an icon number for
 * that device.
 */
package app.device

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "devices_data", primaryKeys = ["client_id", "device_id"])
data class DeviceCustomData(

    @ColumnInfo(name = "client_id")
    var clientId: String,

    @ColumnInfo(name = "device_id")
    var deviceId: String,

    @ColumnInfo(name = "description")
    var description: String,

    @ColumnInfo(name = "icon")
    var icon: Int
){
    /**
     * No-arg constructor that puts placeholder text in every string column and zero as the icon.
     */
    constructor() : this(
        clientId = "clientId",
        deviceId = "deviceId",
        description = "description",
        icon = 0
    )


    companion object
}
