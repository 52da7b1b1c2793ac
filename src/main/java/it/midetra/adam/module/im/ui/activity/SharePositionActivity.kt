/*
 * Lets the user choose a position to share and hands it back to the calling screen as a result
 * Intent. The caller gets either the device's current fix (latitude and longitude extras) or a
 * chosen POI (the same extras plus titlePoi and addressPoi). onCreate builds the toolbar, the POI
 * list, the location clients and the map fragment. When the map is ready, the activity checks the
 * location permission, configures the map UI and starts location updates. The permission result
 * repeats the UI setup and may start the updates. The update callback keeps lastKnownLocation
 * current for onCurrentPositionSelected, onResume prompts when every location provider is off, and
 * onDestroy stops the updates.
 */
package it.midetra.adam.module.im.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import it.midetra.adam.module.im.databinding.ActivitySharePositionBinding
import it.midetra.adam.module.im.domain.POI
import it.midetra.adam.module.im.helper.IMDialog
import it.midetra.adam.module.im.ui.adapters.SharePositionAdapter
import it.midetra.adam.module.im.ui.interaction.SharePositionInteraction
import it.midetra.adam.very.R
import it.midetra.eime.core.services.logging.AdamLogger
import kotlin.math.roundToInt

/**
 * Acts as the map-ready callback and as the SharePositionInteraction receiver;
 * onCurrentPositionSelected and onPoiSelected both finish the activity with RESULT_OK.
 */
class SharePositionActivity : AppCompatActivity(), OnMapReadyCallback, SharePositionInteraction {

    companion object {
        /**
         * Request code passed to requestPermissions and matched again in
         * onRequestPermissionsResult.
         */
        private const val PERMISSION_FINE_LOCATION = 1005
    }

    private lateinit var binding: ActivitySharePositionBinding
    private lateinit var locationManager: LocationManager
    private var map: GoogleMap? = null
    /**
     * Set only by getLocationPermission or onRequestPermissionsResult and read by updateLocationUI
     * to decide whether the my-location layer is shown.
     */
    private var locationPermissionGranted = false
    /**
     * Stays null until the first location result and is reset to null when a result has no fix or
     * permission is missing; while it is null, onCurrentPositionSelected does nothing.
     */
    private var lastKnownLocation: Location? = null
    /**
     * Non-null once updates are registered; it both blocks a second registration and is the handle
     * onDestroy removes.
     */
    private var locationCallback: LocationCallback? = null
    private lateinit var poiListAdapter: SharePositionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_position)
        // Exposes this activity to the layout under both binding variables.
        binding.interaction = this
        binding.activity = this
        binding.lifecycleOwner = this

        initElements()
    }

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    /**
     * True until the first location result has been handled; only that first camera move forces
     * zoom 17.
     */
    private var firstAccess = true

    private fun initElements() {
        setSupportActionBar(binding.toolbar)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.share_position_toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        poiListAdapter = SharePositionAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        // Both flags change which edge the list fills from, so changing either one moves where
        // adapter position 0 appears.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        binding.recyclerViewPoi.layoutManager = layoutManager
        binding.recyclerViewPoi.adapter = poiListAdapter
        binding.recyclerViewPoi.setHasFixedSize(true)

        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        // The map stays null until getMapAsync calls onMapReady, so every location step waits for
        // that callback.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        binding.executePendingBindings()
    }

    /**
     * Only records a grant that already exists; otherwise the answer arrives later in
     * onRequestPermissionsResult. On a first run, updateLocationUI therefore still sees false when
     * onMapReady calls it.
     */
    private fun getLocationPermission() {
        if (ContextCompat.checkSelfPermission(applicationContext!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_FINE_LOCATION)
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it; the positive button opens the system
     * location settings.
     */
    private fun popupNoGPS() {
        val dialog = IMDialog.Builder(
                getString(R.string.share_position_no_gps_popup_title))
                .setIsCancellableDialog(false)
                .setDescriptionDialog(getString(R.string.share_position_no_gps_popup_message))
                .setPositiveButtonTextDialog(getString(R.string.popup_confirm))
                .setNegativeButtonTextDialog(getString(R.string.popup_cancel))
                .setClickListenerDialog(object : IMDialog.IMDialogInteraction {
                    override fun clickPositiveButtonDialog() {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    }
                }).build()
        dialog.show(supportFragmentManager)
    }

    /**
     * Either the fine or the coarse location permission is enough; with neither, it returns
     * without registering anything.
     */
    private fun setDeviceLocationListener() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // Both onMapReady and onRequestPermissionsResult can reach this point, so the callback
        // check keeps updates registered only once.
        if (fusedLocationProviderClient == null || locationCallback != null) return

        val locationRequest = LocationRequest.create()
        // Values are milliseconds: updates are wanted every 10 s and accepted no more often than
        // every 5 s.
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                if (locationResult != null && locationResult.lastLocation != null) {
                    lastKnownLocation = locationResult.lastLocation
                    // Accuracy is in meters and rounded to an integer, so 12.6 is shown as 13.
                    findViewById<TextView>(R.id.text_view_accuracy).text = getString(R.string.share_position_location_accuracy_found_text_view, locationResult.lastLocation?.accuracy?.roundToInt()?.toString())
                    // The first result zooms to 17; later results keep the user's current zoom and
                    // only recenter the camera.
                    map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lastKnownLocation?.latitude!!, lastKnownLocation?.longitude!!), if (!firstAccess) map!!.cameraPosition.zoom else 17f))
                } else {
                    lastKnownLocation = null
                    AdamLogger.d(SharePositionActivity::class.java.simpleName, getString(R.string.share_position_error_log_message))

                    // No location available: center the map on a default position
                    map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(41.962249, 12.518551), if (!firstAccess) map!!.cameraPosition.zoom else 17f))
                    // With no fix there is nothing for the my-location button to jump to, so it is
                    // hidden.
                    map?.uiSettings?.isMyLocationButtonEnabled = false
                }

                // Runs after both branches, so an empty first result also uses up the initial zoom
                // of 17.
                firstAccess = false
            }
        }
        locationCallback = callback
        // Results arrive on the main looper, which lets the callback update views and the map
        // directly.
        fusedLocationProviderClient!!.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
    }

    override fun onCurrentPositionSelected() {
        // Without a fix, the tap is ignored and the activity stays open.
        lastKnownLocation?.let {
            val returnIntent = Intent()
            returnIntent.putExtra("latitude", it.latitude)
            returnIntent.putExtra("longitude", it.longitude)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Order matters: the permission flag is read by updateLocationUI, and the listener needs the
     * map to move its camera.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        map = googleMap

        getLocationPermission()
        updateLocationUI()
        setDeviceLocationListener()
    }

    override fun onPoiSelected(poi: POI) {
        val returnIntent = Intent()
        returnIntent.putExtra("latitude", poi.lat)
        returnIntent.putExtra("longitude", poi.lng)
        returnIntent.putExtra("titlePoi", poi.name)
        returnIntent.putExtra("addressPoi", poi.vicinity)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    private fun updateLocationUI() {
        if (map == null) return

        // Turning on the my-location layer requires location permission, and the map throws
        // SecurityException when it is missing; the exception is logged and swallowed.
        try {
            if (locationPermissionGranted) {
                map?.isMyLocationEnabled = true
                map?.uiSettings?.isMyLocationButtonEnabled = true
            } else {
                map?.isMyLocationEnabled = false
                map?.uiSettings?.isMyLocationButtonEnabled = false
                // Dropping the fix stops onCurrentPositionSelected from returning a position
                // gathered without permission.
                lastKnownLocation = null
            }
            map?.uiSettings?.isZoomControlsEnabled = true
            map?.uiSettings?.isCompassEnabled = false
            map?.uiSettings?.isRotateGesturesEnabled = false
            map?.uiSettings?.isMapToolbarEnabled = false
        } catch (e: SecurityException) {
            AdamLogger.e("SecurityException: ", e.message)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reset first, so a denial, an empty result or any other request code leaves the flag
        // false.
        locationPermissionGranted = false
        when (requestCode) {
            PERMISSION_FINE_LOCATION -> {
                // grantResults is empty when the permission request is interrupted, which is why
                // the size is checked before index 0 is read.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationPermissionGranted = true
                }
            }
        }
        updateLocationUI()
        if (locationPermissionGranted) setDeviceLocationListener()
    }

    override fun onResume() {
        super.onResume()
        // The prompt appears only when both the GPS and the network providers are off. Because the
        // check runs on every resume, returning from the settings screen with both still off shows
        // it again.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            popupNoGPS()
        }
    }

    override fun onDestroy() {
        // Removing the callback stops location results from reaching views of a destroyed
        // activity; clearing the field keeps the registration guard consistent.
        locationCallback?.let { fusedLocationProviderClient?.removeLocationUpdates(it) }
        locationCallback = null
        super.onDestroy()
    }
}
