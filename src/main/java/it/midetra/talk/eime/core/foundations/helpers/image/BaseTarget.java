/*
 * Glide Target that shows a loaded bitmap as the icon of a Google Maps marker, for use with the
 * bitmap overloads of ImageLoader.loadImage. Only onResourceReady does any work. The lifecycle,
 * placeholder and size callbacks are empty, setRequest keeps nothing, and getRequest always
 * returns null.
 */
package it.midetra.talk.eime.core.foundations.helpers.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

public class BaseTarget implements Target<Bitmap>
{
    /**
     * Marker whose icon is replaced when the bitmap arrives. It is set once in the constructor.
     */
    private Marker marker;

    public BaseTarget(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {

    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

        // Wraps the decoded bitmap in a map descriptor and swaps it in as the marker's icon.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(resource));

    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {

    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {

    }

    @Override
    public void setRequest(@Nullable Request request) {

    }

    @Nullable
    @Override
    public Request getRequest() {
        return null;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }


}
