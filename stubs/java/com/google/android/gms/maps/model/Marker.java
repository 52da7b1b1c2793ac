// Stand-in for play-services-maps' Marker: a placed pin; changes redraw the map view that holds it.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import java.util.List;

public final class Marker {
    private final List<Marker> shown;
    private final Runnable onChange;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private BitmapDescriptor icon;

    /** Made by the GoogleMap stand-in: shown is the map's list of pins; onChange redraws the map. */
    public Marker(MarkerOptions options, List<Marker> shown, Runnable onChange) {
        this.shown = shown;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.onChange = onChange;
    }

    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        if (onChange != null) onChange.run();
    }

    public void remove() {
        if (shown.remove(this) && onChange != null) onChange.run();
    }

    /** Stand-in only: the icon picture, or null for the default pin. */
    public Bitmap getIconBitmap() {
        return icon == null ? null : icon.bitmap;
    }
}
