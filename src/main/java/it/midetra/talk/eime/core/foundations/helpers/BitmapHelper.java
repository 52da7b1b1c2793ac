/*
 * Image sizing and re-encoding on Android. getCompressed reads a file's bounds, uses getSize to
 * fit the longer side under a limit and picks a power-of-two sample size with
 * calculateInSampleSize. It then decodes, redraws onto a bitmap of the exact size, rotates by the
 * EXIF orientation and overwrites the same file as JPEG. createScaledBitmap applies the same
 * fitting rule with a fixed 260-pixel limit, and loadBitmap decodes raw bytes.
 */
package it.midetra.talk.eime.core.foundations.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapHelper {
    /**
     * Doubles the sample size while both halved dimensions, divided by it, stay above the request.
     * For 4000x3000 asked as 1280x960, the halves are 2000 and 1500; at 1 both exceed, so it
     * becomes 2; at 2, 1500/2 = 750 is not above 960, so 2 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // half height and half width larger than the requested height and width.
            while ((halfHeight/inSampleSize) > reqHeight
                    && (halfWidth/inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap createScaledBitmap(Bitmap b) {
        int width = b.getWidth();
        int height = b.getHeight();

        int sizeLimit = 260;

        // Only images with a side over 260 shrink: the longer side becomes 260 and the other is
        // divided by the same ratio, so 520x390 gives ratio 2 and 260x195. Smaller images still
        // pass through createScaledBitmap at their own size.
        if (!((float)width <= sizeLimit && (float)height <= sizeLimit)) {
            float ratio;
            if (width >= height) {
                ratio = (float)width/(float)sizeLimit;
            } else {
                ratio = (float)height/(float)sizeLimit;
            }

            if (width >= height) {
                width = sizeLimit;
                height = (int)((float)height/ratio);
            } else {
                width = (int)((float)width/ratio);
                height = sizeLimit;
            }
        }

        return Bitmap.createScaledBitmap(b, width, height, false);
    }

    public static Bitmap getCompressed(String file) {
        return BitmapHelper.getCompressed(file, 80, 1280.0F);
    }

    public static Bitmap loadBitmap(byte[] data) {
        if (!ErrorManager.check(data != null)) return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // RGB_565 stores two bytes per pixel with no alpha, half the memory of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static Bitmap getCompressed(String file, int quality, float sizeMaxForSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight; no pixels are decoded.
        options.inJustDecodeBounds = true;
        Bitmap tempBitmap = BitmapFactory.decodeFile(file, options);

        int originalImageHeight = options.outHeight;
        int originalImageWidth = options.outWidth;

        float[] sizeMax = getSize(originalImageWidth, originalImageHeight, sizeMaxForSide);
        float newWidthMax = sizeMax[0];
        float newHeightMax = sizeMax[1];

        int newImageHeight = originalImageHeight;
        int newImageWidth = originalImageWidth;

        // When the original and fitted ratios match, the last branch takes both limits directly.
        // Otherwise one side is taken from its limit and the other is recomputed from the original
        // proportions.
        float oRatio = originalImageWidth / (float) originalImageHeight;
        float nRatio = newWidthMax / newHeightMax;

        if (originalImageHeight > newHeightMax
                || originalImageWidth > newWidthMax) {
            if (oRatio < nRatio) {
                newImageHeight = (int) newHeightMax;
                newImageWidth = (int) (newHeightMax / (float) originalImageHeight * originalImageWidth);

            } else if (oRatio > nRatio) {
                newImageWidth = (int) newWidthMax;
                newImageHeight = (int) (newWidthMax / (float) originalImageWidth * originalImageHeight);

            } else {
                newImageHeight = (int) newHeightMax;
                newImageWidth = (int) newWidthMax;
            }
        }

        // The sample size comes from the bounds-only outWidth and outHeight. After the full decode
        // below, these fields hold the sampled bitmap's size, and the scale ratios use that size.
        int scaleFactor = calculateInSampleSize(options, newImageWidth, newImageHeight);

        options.inSampleSize = scaleFactor;
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
            // Decode the JPEG file into a Bitmap
            tempBitmap = BitmapFactory.decodeFile(file, options);
        } catch (OutOfMemoryError e) {
            ErrorManager.exception(e);
        }

        // A null tempBitmap (a failed or out-of-memory decode) or a non-positive target size
        // returns null before anything is written.
        if (!ErrorManager.check(tempBitmap != null && newImageHeight > 0 && newImageWidth > 0)) {
            return null;
        }

        Bitmap bmpOut;
        try {
            bmpOut = Bitmap.createBitmap(newImageWidth, newImageHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            ErrorManager.exception(e);
            return null;
        }

        // For 4000x3000 sampled by 2 to 2000x1500 with a 1280x960 target, both ratios are 0.64.
        // Drawing at -360,-360 and scaling around 640,480 maps the bitmap onto exactly 0 to 1280
        // by 0 to 960.
        float ratioX = newImageWidth / (float) options.outWidth;
        float ratioY = newImageHeight / (float) options.outHeight;
        float middleX = newImageWidth / 2.0f;
        float middleY = newImageHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(bmpOut);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(tempBitmap, middleX - tempBitmap.getWidth() / 2, middleY - tempBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        // Rotate if needed
        try {
            ExifInterface exif = new ExifInterface(file);
            // A missing tag reads as 0, which, like any value other than 6, 3 or 8, leaves an
            // identity matrix and keeps the pixels as they are.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

            new StringBuilder().append("Exif: ").append(orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
                new StringBuilder().append("Exif: ").append(orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180);
                new StringBuilder().append("Exif: ").append(orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                new StringBuilder().append("Exif: ").append(orientation);
            }

            bmpOut = Bitmap.createBitmap(
                    bmpOut, 0, 0, bmpOut.getWidth(), bmpOut.getHeight(),
                    matrix, true);

        } catch (IOException e) {
            ErrorManager.exception(e);
        }

        try {
            // The source file is overwritten with the result; a failed write is reported, but the
            // bitmap is still returned.
            FileOutputStream out = new FileOutputStream(file);
            bmpOut.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
        } catch (IOException e) {
            ErrorManager.exception(e);
        }

        return bmpOut;
    }

    /**
     * Returns {width, height} fitted so the longer side equals sizeMax, truncated to whole pixels.
     * For example, 4000x3000 with 1280 gives ratio 3.125 and 1280x960. Sizes already within
     * sizeMax come back unchanged, and equal sides take the width branch.
     */
    public static float[] getSize(float width, float height, float sizeMax) {
        float[] sizes = new float[2];

        if (width <= sizeMax && height <= sizeMax) {
            sizes[0] = width;
            sizes[1] = height;
            return sizes;
        }

        float ratio;
        if (width >= height) {
            ratio = width/sizeMax;
        } else {
            ratio = height/sizeMax;
        }

        if (width >= height) {
            width = (int) sizeMax;
            height = (int) (height / ratio);
        } else {
            height = (int) sizeMax;
            width = (int) (width / ratio);
        }

        sizes[0] = width;
        sizes[1] = height;
        return sizes;
    }
}
