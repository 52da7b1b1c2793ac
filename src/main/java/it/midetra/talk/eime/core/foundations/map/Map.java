package it.midetra.talk.eime.core.foundations.map;

import android.location.Location;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import it.midetra.talk.eime.core.foundations.callback.Result;

/**
 * The map of a screen: the map fragment with id mapId inside fragment, set up when the screen
 * resumes; centering, markers and location updates go to it once it is ready.
 */
public class Map {
    private static final float ZOOM = 15f;

    private final Fragment fragment;
    private final int mapId;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;

    public Map(Fragment fragment, int mapId) {
        this.fragment = fragment;
        this.mapId = mapId;
    }

    /** Finds the map fragment once the screen's views exist. */
    public void onActivityCreated() {
        Fragment found = fragment.getChildFragmentManager().findFragmentById(mapId);
        if (found instanceof SupportMapFragment) {
            mapFragment = (SupportMapFragment) found;
        }
    }

    /** Readies the map, showing the device's location; result hears the map when it is ready. */
    public void onResume(final Result result) throws MapSetupException {
        if (mapFragment == null) {
            onActivityCreated();
        }
        if (mapFragment == null) {
            throw new MapSetupException("No map fragment with id " + mapId);
        }
        mapFragment.getMapAsync(map -> {
            googleMap = map;
            map.setMyLocationEnabled(true);
            if (result != null) {
                result.success(map);
            }
        });
    }

    public void setCenter(Location location) {
        if (googleMap != null && location != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), ZOOM));
        }
    }

    public void setOnMyLocationChangeListener(GoogleMap.OnMyLocationChangeListener listener) {
        if (googleMap != null) {
            googleMap.setOnMyLocationChangeListener(listener);
        }
    }

    /** A marker at lat, lon, or null while the map is not ready. */
    public Marker addMarker(double lat, double lon, String title, String snippet) {
        if (googleMap == null) {
            return null;
        }
        return googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).title(title).snippet(snippet));
    }
}
