/*
 * Reads the newest last known position, or a fresh single fix on request, and compares it with
 * every geofence the registered PushcampComponent holds. For each fence whose date window contains
 * now and whose radius contains the position, it sends geofence feedback with the receipt of that
 * campaign's notification. The singleton keeps the set of campaigns already reported, so each
 * campaign is reported at most once while the instance lives.
 */
package it.midetra.module.pushcamp.data.geofence

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger
import it.midetra.module.pushcamp.PushcampComponent
import it.midetra.module.pushcamp.domain.geofence.PCGeofence
import java.util.Date

/**
 * Checks the device's position against the geofences of the running push campaigns and reports
 * each one the device is inside (once per campaign and run) to the server.
 */
class GeofenceManager private constructor() {

    /**
     * Campaign ids already reported; the immediate check and the later location callback both use
     * it, hence the lock.
     */
    private val reported = HashSet<Long>()

    /** Checks the last known position now. */
    fun startGeofenceProcess() {
        val location = lastLocation() ?: return
        check(location)
    }

    /** Checks the last known position now and asks the location service for a fresh fix, checked when it comes. */
    @SuppressLint("MissingPermission")
    fun startGeofenceProcessAndAddPendingLocationRequest() {
        startGeofenceProcess()
        val context = EimeRuntime.androidContext ?: return
        if (!granted(context)) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        // Uses the first enabled provider; with none enabled, or without permission, only the
        // immediate check runs.
        val provider = manager.getProviders(true).firstOrNull() ?: return
        try {
            manager.requestSingleUpdate(provider, { location -> check(location) }, null)
        } catch (e: Exception) {
            // A failed request is logged, not rethrown, since the immediate check has already run.
            AdamLogger.e("GeofenceManager", e)
        }
    }

    private fun check(location: Location) {
        // Without a registered component, get throws and runCatching turns that into a quiet
        // return.
        val component = runCatching { EimeRuntime.appComponents[PushcampComponent::class] }.getOrNull() ?: return
        val now = Date()
        for (fence in component.allGeofences()) {
            if (now.before(fence.startDate) || now.after(fence.endDate)) continue
            val distance = FloatArray(1)
            Location.distanceBetween(location.latitude, location.longitude, fence.latitude, fence.longitude, distance)
            // The measured distance in meters is written onto the shared fence object.
            fence.distance = distance[0]
            if (distance[0] <= fence.radius) {
                // A fence whose campaign has no stored notification is skipped without being
                // marked, so it can still be reported once a notification arrives.
                val receipt = component.notifications.firstOrNull { it.campaignData.campaignId == fence.campaignId }?.receiptData ?: continue
                // add returns true only the first time, so a campaign reports once even when
                // several of its fences contain the position.
                if (synchronized(reported) { reported.add(fence.campaignId) }) {
                    component.sendGeofenceTransitionFeedback(receipt, location.latitude, location.longitude)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun lastLocation(): Location? {
        val context = EimeRuntime.androidContext ?: return null
        if (!granted(context)) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        // Picks the newest fix by time across all enabled providers; null when none has one.
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }

    private fun granted(context: Context): Boolean =
        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    companion object {
        private val instance = GeofenceManager()

        @JvmStatic
        fun getInstance(): GeofenceManager = instance
    }
}
