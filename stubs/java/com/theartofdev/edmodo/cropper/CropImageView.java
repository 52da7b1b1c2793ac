// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper,
// not served). Loads a picture from a Uri off the main thread, shows it rotated by the set angle,
// and on save writes the centre crop (square when the aspect ratio is fixed, else the whole picture)
// as JPEG to the given Uri. Results come back on the main thread through the two listeners.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This stub extends ImageView, so the view is the picture itself; the library's CropImageView is a
 * FrameLayout that holds an ImageView under a crop window the user can drag.
 */
public class CropImageView extends ImageView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private Uri imageUri;
    private int rotatedDegrees;
    private boolean fixedAspectRatio;
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Uri originalUri;
        private final Uri uri;
        private final Exception error;

        CropResult(Uri originalUri, Uri uri, Exception error) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
        }

        public Uri getOriginalUri() { return originalUri; }
        public Uri getUri() { return uri; }
        public Exception getError() { return error; }
        public boolean isSuccessful() { return error == null; }
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** The angle is absolute (0, 90, 180, 270, 360...). */
    public void setRotatedDegrees(int degrees) {
        rotatedDegrees = ((degrees % 360) + 360) % 360;
        if (bitmap != null) {
            setImageBitmap(rotated(bitmap));
        }
    }

    public void setImageUriAsync(final Uri uri) {
        imageUri = uri;
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap decoded = null;
                Exception error = null;
                try {
                    InputStream in = context.getContentResolver().openInputStream(uri);
                    try {
                        // The picture is decoded at full size; the library samples large pictures
                        // down toward the screen size while loading.
                        decoded = BitmapFactory.decodeStream(in);
                    } finally {
                        if (in != null) in.close();
                    }
                    if (decoded == null) {
                        error = new IOException("Failed to decode image: " + uri);
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap loaded = decoded;
                final Exception failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri != imageUri) return;
                        bitmap = loaded;
                        if (loaded != null) setImageBitmap(rotated(loaded));
                        if (onSetImageUriCompleteListener != null) {
                            onSetImageUriCompleteListener.onSetImageUriComplete(CropImageView.this, uri, failure);
                        }
                    }
                });
            }
        }, "CropImageView-load").start();
    }

    public void saveCroppedImageAsync(final Uri saveUri) {
        final Bitmap source = bitmap;
        final Uri original = imageUri;
        final int degrees = rotatedDegrees;
        final boolean square = fixedAspectRatio;
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    if (source == null) throw new IllegalStateException("No image loaded");
                    if (saveUri == null) throw new IllegalArgumentException("No save uri");
                    // The crop here is always the centred square, or the whole rotated picture
                    // when the ratio is not fixed; the library saves the area inside the crop
                    // window the user set.
                    Bitmap out = crop(rotate(source, degrees), square);
                    OutputStream os = "file".equals(saveUri.getScheme())
                            ? new FileOutputStream(saveUri.getPath())
                            : context.getContentResolver().openOutputStream(saveUri);
                    if (os == null) throw new IOException("Cannot write " + saveUri);
                    try {
                        out.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    } finally {
                        os.close();
                    }
                } catch (Exception e) {
                    error = e;
                }
                final CropResult result = new CropResult(original, error == null ? saveUri : null, error);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onCropImageCompleteListener != null) {
                            onCropImageCompleteListener.onCropImageComplete(CropImageView.this, result);
                        }
                    }
                });
            }
        }, "CropImageView-save").start();
    }

    private Bitmap rotated(Bitmap source) {
        return rotate(source, rotatedDegrees);
    }

    private static Bitmap rotate(Bitmap source, int degrees) {
        if (degrees == 0) return source;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
    }

    private static Bitmap crop(Bitmap source, boolean square) {
        if (!square) return source;
        int side = Math.min(source.getWidth(), source.getHeight());
        return Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
    }
}
