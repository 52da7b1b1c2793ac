// Stand-in for play-services-maps' UiSettings: the map's control switches (the stand-in map view
// draws zoom buttons and the my-location button when they are on).
package com.google.android.gms.maps;

public final class UiSettings {
    private final Runnable onChange;
    private boolean myLocationButtonEnabled = true;
    private boolean zoomControlsEnabled = true;
    private boolean compassEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private boolean mapToolbarEnabled = true;

    UiSettings(Runnable onChange) {
        this.onChange = onChange;
    }

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; onChange.run(); }
    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; onChange.run(); }
    /**
     * The compass, rotate-gesture and map-toolbar switches are only stored here; the stub view
     * draws no compass or toolbar and takes no gestures, unlike Google Maps.
     */
    public boolean isCompassEnabled() { return compassEnabled; }
    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; onChange.run(); }
    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }
    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }
}
