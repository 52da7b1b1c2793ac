/*
 * Sets up a map, a POI list adapter and the location service in onCreate, and these must exist
 * before onResume uses them. onResume warns if no location provider is on, resumes the map, and
 * only after the map reports success does it subscribe to location changes. The first change is
 * handled once: the listener is removed, the fix is kept in mLocation and written to preferences,
 * and findPoi reads those saved coordinates back to query nearby places. The POI results replace
 * both the adapter list and the markers tracked in mPoiMarkers.
 */
package it.midetra.talk.eime.presentation.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import it.midetra.talk.eime.R;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.Prefs;
import it.midetra.talk.eime.core.foundations.helpers.image.BaseTarget;
import it.midetra.talk.eime.core.foundations.helpers.image.ImageLoader;
import it.midetra.talk.eime.core.foundations.map.Map;
import it.midetra.talk.eime.core.foundations.map.MapSetupException;
import it.midetra.talk.eime.core.modules.generic.messages.location.ChannelLocationMessage;
import it.midetra.talk.eime.core.modules.generic.messages.location.poi.FindPoiResponse;
import it.midetra.talk.eime.core.modules.generic.messages.location.poi.PoiResultsResponse;
import it.midetra.talk.eime.presentation.BaseFragment;
import it.midetra.talk.eime.presentation.helpers.UtilsApp;
import it.midetra.talk.eime.presentation.view.adapters.SharePositionAdapter;

/**
 * Centers the map on the first location fix and saves that fix. It then searches nearby points of
 * interest, lists them and marks them on the map. Sending returns the coordinates of this
 * screen's fix to the calling activity; before the first fix it does nothing.
 */
public class SharePositionFragment extends BaseFragment implements View.OnClickListener,
        GoogleMap.OnMyLocationChangeListener {

    public static final String TAG = SharePositionFragment.class.getSimpleName();

    private View mView;

    Map mMap;

    RecyclerView.Adapter mSharePositionAdapter;

    ProgressBar mProgressBar;

    private TextView mTextViewAccuracy;

    /**
     * Preference keys under which saveLocation stores the latitude and longitude of the last fix
     * and findPoi reads them back.
     */
    private static final String LAST_LAT = "last_lat";
    private static final String LAST_LONG = "last_long";

    private LocationManager mLocationManager;

    /**
     * Markers drawn for the latest POI results, kept so the next result set can remove them before
     * drawing its own.
     */
    private final List<Marker> mPoiMarkers = new ArrayList<>();

    /** The last fix this screen received; null until the first one arrives. */
    private Location mLocation;

    /**
     * Searches around the coordinates saved in preferences, not mLocation, so it relies on
     * saveLocation having run first, as it does in onMyLocationChange.
     */
    private void findPoi() throws Exception {

        // The coordinates are stored as raw bit patterns in long preferences and decoded with
        // longBitsToDouble, so they round-trip exactly; 45.5 saved by saveLocation reads back as
        // 45.5.
        double lat = Double.longBitsToDouble(Prefs.getPrefs().getLong(LAST_LAT, 0));
        double lon = Double.longBitsToDouble(Prefs.getPrefs().getLong(LAST_LONG, 0));

        ChannelLocationMessage.findPoi(lat, lon, 100, new Result() {
            @Override
            public void onSuccess(Object result) {
                // The progress bar is hidden on both success and failure, so it never stays
                // visible after a reply.
                mProgressBar.setVisibility(View.GONE);

                FindPoiResponse findPoiResponse = (FindPoiResponse) result;
                // A null response or null result list leaves the previous list and markers on
                // screen unchanged.
                if (findPoiResponse != null && findPoiResponse.getResults() != null) {
                    // Update POI List Adapter
                    ((SharePositionAdapter) mSharePositionAdapter).setPoiList(findPoiResponse.getResults());

                    // Old markers are removed and the list cleared before drawing, so repeated
                    // searches, one per resume, do not stack markers.
                    for (Marker oldMarker : mPoiMarkers) {
                        oldMarker.remove();
                    }
                    mPoiMarkers.clear();

                    for (PoiResultsResponse poiResult : findPoiResponse.getResults()) {
                        double lat = poiResult.getGeometry().getLocation().getLat();
                        double lon = poiResult.getGeometry().getLocation().getLng();
                        String title = poiResult.getName();
                        String snippet = poiResult.getVicinity();

                        // Draw POI
                        Marker marker =
                                mMap.addMarker(lat, lon, title, snippet);
                        // Only markers the map actually created are tracked, because the next
                        // search removes only what this list holds.
                        if (marker != null) {
                            mPoiMarkers.add(marker);
                        }
                        BaseTarget target = new BaseTarget(marker);
                        // The icon load is skipped once the fragment has no context, for example
                        // after it is detached.
                        if (getContext() != null) {
                            ImageLoader.loadImage(getContext(), target, poiResult.getIcon());
                        }
                    }
                }

            }

            @Override
            public void onFail(Object error) {
                mProgressBar.setVisibility(View.GONE);
                // The error is treated as a message string; a null error falls back to the generic
                // POI search toast.
                String message = (String) error;
                if (message != null) {
                    UtilsApp.showToast(message);
                } else {
                    UtilsApp.showToast(R.string.eime_error_search_poi);
                }
            }
        });
    }

    private void initializeElements() {
        mProgressBar = mView.findViewById(R.id.progress_bar);
        mTextViewAccuracy = mView.findViewById(R.id.text_view_accuracy);
        RecyclerView recyclerViewPoi = mView.findViewById(R.id.recycler_view_poi);
        RelativeLayout relativeLayoutSendPosition = mView.findViewById(R.id.relative_layout_send_position);
        // Set Listeners
        relativeLayoutSendPosition.setOnClickListener(this);
        // Configure RecyclerView
        recyclerViewPoi.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewPoi.setLayoutManager(linearLayoutManager);
        recyclerViewPoi.setAdapter(mSharePositionAdapter);
    }

    public static SharePositionFragment newInstance() {
        SharePositionFragment sharePositionFragment = new SharePositionFragment();
        Bundle bundle = new Bundle();
        sharePositionFragment.setArguments(bundle);
        return sharePositionFragment;
    }

    /**
     * Stores each coordinate through doubleToLongBits, the inverse of the decoding in findPoi.
     */
    private void saveLocation(Location location){
        Prefs.getPrefs().save(LAST_LAT, Double.doubleToLongBits(location.getLatitude()));
        Prefs.getPrefs().save(LAST_LONG, Double.doubleToLongBits(location.getLongitude()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Forwards the activity-created event to the map only when onCreate has already built it.
        if(mMap!=null){
            mMap.onActivityCreated();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.relative_layout_send_position) {
            // Ensure a fix has arrived and the activity was not destroyed
            if (mLocation != null && getActivity() != null && !getActivity().isFinishing()) {
                Intent data = new Intent();

                // The coordinates come from the in-memory fix, not from preferences, and go back
                // to the caller as "lat" and "lng" extras with RESULT_OK before the activity
                // finishes.
                double lat = mLocation.getLatitude();
                double lon = mLocation.getLongitude();

                data.putExtra("lat", lat);
                data.putExtra("lng", lon);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMap = new Map(this, R.id.map);

        mSharePositionAdapter = new SharePositionAdapter(this);

        // Uses getActivity during onCreate, so the fragment must be attached by then; onResume
        // depends on this manager.
        mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.eime_fragment_share_position, container, false);
        // Configure Elements
        initializeElements();
        // Return View
        return mView;
    }

    @Override
    public void onMyLocationChange(final Location location) {
        mLocation = location;
        mMap.setCenter(location);
        // Unsubscribing here means only the first fix after each resume is handled; later movement
        // neither recenters the map nor repeats the search.
        mMap.setOnMyLocationChangeListener(null);

        // Must come before findPoi, which reads these saved values.
        saveLocation(location);

        try {
            findPoi();
        } catch (Exception e) {
            // A failure while starting the search hides the progress bar and is logged, and the
            // accuracy text below is still updated.
            mProgressBar.setVisibility(View.GONE);
            ErrorManager.exception(e);
        }

        // Ensure the activity was not destroyed
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Accuracy is given in meters and rounded to a whole number, so 12.6 is shown as "13".
            float accuracy = location.getAccuracy();
            mTextViewAccuracy.setText(getResources().getString(R.string.eime_msg_location_found_accuracy,
                    Integer.toString(Math.round(accuracy))));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Check whether a location provider is enabled
        boolean gpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // The alert appears only when both GPS and network providers are off; the map is resumed
        // either way.
        if (!gpsEnabled && !networkEnabled) {
            // notify user
            buildAlertMessageNoGps();
        }

        try {
            mMap.onResume(new Result() {
                @Override
                public void onSuccess(Object result) {
                    // Location updates are subscribed only after the map resumes successfully; on
                    // failure nothing subscribes, so no fix is ever handled.
                    mMap.setOnMyLocationChangeListener(SharePositionFragment.this);
                }

                @Override
                public void onFail(Object error) {

                }
            });
        } catch (MapSetupException e) {
            ErrorManager.exception(e);
        }
    }

}
