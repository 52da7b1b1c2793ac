/*
 * Serializable campaign geofence whose distance is recomputed from a device location and drives
 * ordering, so sorting puts the smallest distance first.
 */
package it.midetra.module.pushcamp.domain.geofence

import android.location.Location
import java.io.Serializable
import java.util.Date

data class PCGeofence(var endDate: Date, var startDate: Date, var distance: Float, var campaignId: Long, val latitude: Double, val longitude: Double, val radius: Float = 100F): Comparable<PCGeofence>, Serializable{

    override fun compareTo(other: PCGeofence): Int {
        // Only the sign of the difference is returned, so equal distances compare as 0 whatever
        // the other fields hold.
        val diff = this.distance - other.distance
        return when {
            diff > 0F -> 1
            diff < 0F -> -1
            else -> 0
        }
    }

    public fun setDistance(currentLocation: Location) {
        val distanceArray = arrayOf(1F).toFloatArray()
        Location.distanceBetween(
            currentLocation.latitude,
            currentLocation.longitude,
            this.latitude,
            this.longitude,
            distanceArray
        )
        // Subtracts the radius to measure to the fence edge: 250 m from the centre with radius 100
        // gives 150, and inside gives a negative value.
        this.distance = distanceArray[0] - this.radius
    }
}
