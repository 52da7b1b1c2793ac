/*
 * Handles alarm broadcasts in one of two ways: an intent with a NOTIFICATION_ID extra has that id
 * passed to the PushcampComponent's getNotification, while any other intent restarts geofencing
 * and adds a pending location request through the GeofenceManager singleton.
 */
package it.midetra.module.pushcamp.domain.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger
import it.midetra.module.pushcamp.PushcampComponent
import it.midetra.module.pushcamp.data.geofence.GeofenceManager

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        AdamLogger.d(
            AlarmReceiver::class.java.simpleName,
            "onReceive"
        )
        if (intent.extras?.containsKey("NOTIFICATION_ID") == true) {
            val idNotification = intent.getStringExtra("NOTIFICATION_ID")
            // If the key is present but its value is not a string, nothing happens, and the
            // geofence branch is skipped as well.
            idNotification?.let {
                EimeRuntime.appComponents[PushcampComponent::class].getNotification(it)
            }
        } else {
            GeofenceManager.getInstance().startGeofenceProcessAndAddPendingLocationRequest()
        }
    }  //Fine onReceive

}
