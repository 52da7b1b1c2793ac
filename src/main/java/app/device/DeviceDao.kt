/*
 * Room treats this interface as a data-access object, but it declares no query methods.
 */
package app.device

import androidx.room.Dao

@Dao
interface DeviceDao
