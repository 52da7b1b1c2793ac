/*
 * Byte-level file and stream utilities. copyFile streams one file into another in 1024-byte
 * chunks, getBytes drains an InputStream into memory, and load JPEG-encodes a Bitmap at quality
 * 100. write and writeCompressed put a byte array into a file, and writeCompressed then hands the
 * file to BitmapHelper.getCompressed to be resized and re-encoded in place. Depending on the
 * method, failures either go to ErrorManager with a false or null result or are thrown to the
 * caller.
 */
package it.midetra.talk.eime.core.foundations.helpers;

import android.graphics.Bitmap;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BinaryFileHelper {
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            File source = new File(oldPath);
            File destination = new File(newPath);
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) > 0)
                    out.write(buffer, 0, read);
            }
            return true;

        } catch (Exception e) {
            // Any failure, such as a missing source or an unwritable destination, makes the copy
            // report false; a partly written destination is left in place.
            ErrorManager.exception(e);
            return false;
        }
    }

    public static byte[] getBytes(InputStream is) throws IOException {
        return getBytes(is, false);
    }

    public static byte[] load(Bitmap bmp) {
        if (!ErrorManager.check(bmp != null)) return null;

        ByteArrayOutputStream bytesArray = new CustomByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytesArray);
        return bytesArray.toByteArray();
    }

    public static boolean write(byte[] bytes, File file) throws Exception {
        if (!ErrorManager.check(bytes != null)) return false;
        if (!ErrorManager.check(file != null)) return false;

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(bytes);
        } finally {
            if (fos != null)
                fos.close();
        }

        return true;
    }

    public static boolean writeCompressed(byte[] bytes, File file) throws Exception {
        if (!ErrorManager.check(bytes != null)) return false;
        if (!ErrorManager.check(file != null)) return false;

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(bytes);
        } finally {
            if (fos != null)
                fos.close();
        }

        // Rewrites the file just written, fitting its longer side to 1280 at JPEG quality 80; the
        // returned bitmap is discarded.
        BitmapHelper.getCompressed(file.getAbsolutePath());

        return true;
    }

    //Returns the internal buffer without copying it
    public static class CustomByteArrayOutputStream extends ByteArrayOutputStream {
        public CustomByteArrayOutputStream() {
            super();
        }

        public synchronized byte[] toByteArray() {
            return buf;
        }
    }

    public static byte[] getBytes(InputStream is, boolean max_peformance) throws IOException {
        ByteArrayOutputStream bytesArray;
        // true uses a plain ByteArrayOutputStream, whose toByteArray returns a copy sized to the
        // written bytes; false returns the internal buffer of CustomByteArrayOutputStream.
        if (max_peformance) {
            bytesArray = new ByteArrayOutputStream();
        } else {
            bytesArray = new CustomByteArrayOutputStream();
        }

        int nRead;
        byte[] data = new byte[1024];
        while ((nRead = is.read(data)) != -1) {
            bytesArray.write(data, 0, nRead);
        }

        // The caller's stream is closed here, after the end of stream is reached.
        is.close();
        return bytesArray.toByteArray();
    }
}
