/*
 * Room entity that keeps the trigger counters list for a contract, customer and line.
 */
package it.dalvara.windmanager.model.landing

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The three ids together form the primary key, so each combination holds at most one row.
 */
@Entity(tableName = "landing_dynamic_counter", primaryKeys = ["contractId", "customerId", "lineId"])
data class LandingCounterDTO(

    @ColumnInfo(name = "contractId")
    var contractId: String = "",

    @ColumnInfo(name = "customerId")
    var customerId: String = "",

    @ColumnInfo(name = "lineId")
    var lineId: String = "",

    @ColumnInfo(name = "triggers")
    var triggers: List<LandingCounter>? = null

)
