/*
 * Restarts geofence processing after the device boots, acting only on the BOOT_COMPLETED action.
 */
package it.midetra.module.pushcamp.domain.geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import it.midetra.module.pushcamp.data.geofence.GeofenceManager

class BootCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if("android.intent.action.BOOT_COMPLETED" == intent.action){
            GeofenceManager.getInstance().startGeofenceProcess()
        }
    }
}
