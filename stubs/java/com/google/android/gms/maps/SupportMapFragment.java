// Stand-in for play-services-maps' SupportMapFragment (the real map is drawn by Play services). Its
// view draws a plain map: a degree grid around the camera target, the markers and the my-location
// dot, projected with Web Mercator at the camera zoom. getMapAsync answers once the view exists.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the Play services fragment, which shows map tiles and takes pan and zoom gestures, this
 * view only paints a degree grid, the markers and the my-location dot in Web Mercator, and handles
 * no touches.
 */
public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;
    private MapCanvas canvasView;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        canvasView = new MapCanvas(inflater.getContext());
        map = new GoogleMap(requireContext(), new Runnable() {
            @Override
            public void run() {
                if (canvasView != null) canvasView.invalidate();
            }
        });
        canvasView.map = map;
        return canvasView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(map);
        }
    }

    @Override
    public void onDestroyView() {
        if (map != null) map.release();
        map = null;
        canvasView = null;
        super.onDestroyView();
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (map != null && getView() != null) {
            getView().post(new Runnable() {
                @Override
                public void run() {
                    if (map != null) callback.onMapReady(map);
                }
            });
        } else {
            pending.add(callback);
        }
    }

    static final class MapCanvas extends View {
        GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapCanvas(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawColor(Color.rgb(232, 234, 237));
            if (map == null) return;
            LatLng target = map.getCameraPosition().target;
            double scale = 256.0 * Math.pow(2, map.getCameraPosition().zoom) * getResources().getDisplayMetrics().density;
            double cx = worldX(target.longitude) * scale;
            double cy = worldY(target.latitude) * scale;
            float w = getWidth() / 2f;
            float h = getHeight() / 2f;

            // Grid lines about every 100 to 1000 pixels, on round degree values.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(Color.rgb(200, 204, 210));
            double degreesPerPixel = 360.0 / scale;
            double step = Math.pow(10, Math.ceil(Math.log10(degreesPerPixel * 100)));
            double west = target.longitude - w * degreesPerPixel;
            for (double lon = Math.floor(west / step) * step; lon <= target.longitude + w * degreesPerPixel; lon += step) {
                float x = (float) (worldX(lon) * scale - cx + w);
                canvas.drawLine(x, 0, x, getHeight(), paint);
            }
            double north = Math.min(85, target.latitude + h * degreesPerPixel);
            double south = Math.max(-85, target.latitude - h * degreesPerPixel);
            for (double lat = Math.floor(south / step) * step; lat <= north; lat += step) {
                float y = (float) (worldY(lat) * scale - cy + h);
                if (y >= 0 && y <= getHeight()) canvas.drawLine(0, y, getWidth(), y, paint);
            }

            paint.setStyle(Paint.Style.FILL);
            for (Marker marker : map.markers()) {
                if (marker.getPosition() == null) continue;
                float x = (float) (worldX(marker.getPosition().longitude) * scale - cx + w);
                float y = (float) (worldY(marker.getPosition().latitude) * scale - cy + h);
                Bitmap icon = marker.getIconBitmap();
                if (icon != null) {
                    canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), paint);
                } else {
                    paint.setColor(Color.rgb(219, 68, 55));
                    canvas.drawCircle(x, y - 24f, 16f, paint);
                    canvas.drawLine(x, y - 24f, x, y, paint);
                }
            }

            Location me = map.myLocation();
            if (me != null) {
                float x = (float) (worldX(me.getLongitude()) * scale - cx + w);
                float y = (float) (worldY(me.getLatitude()) * scale - cy + h);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, 14f, paint);
                paint.setColor(Color.rgb(66, 133, 244));
                canvas.drawCircle(x, y, 10f, paint);
            }

            // The zoom and my-location buttons are only painted: with no touch handling they
            // neither zoom nor recenter, unlike Google Maps, and no compass or map toolbar is
            // drawn.
            if (map.getUiSettings().isZoomControlsEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawRect(getWidth() - 80f, getHeight() - 170f, getWidth() - 16f, getHeight() - 16f, paint);
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(40f);
                canvas.drawText("+", getWidth() - 60f, getHeight() - 110f, paint);
                canvas.drawText("\u2212", getWidth() - 60f, getHeight() - 36f, paint);
            }
            if (map.isMyLocationEnabled() && map.getUiSettings().isMyLocationButtonEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(getWidth() - 48f, 48f, 32f, paint);
                paint.setColor(Color.rgb(66, 133, 244));
                canvas.drawCircle(getWidth() - 48f, 48f, 10f, paint);
            }
        }

        private static double worldX(double longitude) {
            return (longitude + 180.0) / 360.0;
        }

        private static double worldY(double latitude) {
            double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
            return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
        }
    }
}
