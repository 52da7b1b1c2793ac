/*
 * Keeps a static registry of DirectoryManagers keyed by the name of their Directory category, plus
 * helpers that zip and unzip files and save bytes to the public Downloads folder. A manager has to
 * be registered before getDirectoryManager or getPaths can reach it. Registering a second manager
 * for a category, or unregistering one that is absent, throws IllegalArgumentException. The
 * registry is a single HashMap shared by every caller.
 */
package it.midetra.talk.eime.core.foundations.storage;

import android.os.Environment;
import android.util.Base64;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.media.ImageMedia;
import it.midetra.talk.eime.core.modules.generic.media.Media;
import it.midetra.talk.eime.core.modules.generic.media.VideoMedia;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class Storage {

    /**
     * One mebibyte, used both as the copy buffer and as the input stream buffer in compress.
     */
    private static final int BUFFER_SIZE = 1024 * 1024;

    private static Map<String, DirectoryManager> directories;

    static {
        directories = new HashMap<>();
    }

    public static void compress(String[] files, String zipFile) throws IOException {
        if (files == null) {
            throw new IllegalArgumentException();
        }

        if (zipFile == null) {
            throw new IllegalArgumentException();
        }

        ZipOutputStream output = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
        try {
            byte data[] = new byte[BUFFER_SIZE];
            for (int i = 0; i < files.length; i++) {
                FileInputStream fi = new FileInputStream(files[i]);
                BufferedInputStream originInput = new BufferedInputStream(fi, BUFFER_SIZE);
                try {
                    // Each entry is named after the text following the last "/", so
                    // "/sdcard/a/b.jpg" becomes "b.jpg" and a path without a slash keeps its whole
                    // name; two inputs with the same base name give a duplicate entry, which
                    // ZipOutputStream rejects with an exception.
                    ZipEntry entry = new ZipEntry(files[i].substring(files[i].lastIndexOf("/") + 1));
                    output.putNextEntry(entry);
                    int count;
                    while((count = originInput.read(data, 0, BUFFER_SIZE)) != -1) {
                        output.write(data, 0, count);
                    }
                } finally {
                    // Closing each input in finally frees it even when copying fails, and the
                    // outer finally closes the archive in every case.
                    originInput.close();
                }
            }
        } finally {
            output.close();
        }
    }

    public static DirectoryManager getDirectoryManager(DirectoryManager.Directory directory) {
        if (!directories.containsKey(directory.toString())) {
            throw new IllegalArgumentException();
        }

        return directories.get(directory.toString());
    }

    public static List<Media> getPaths(List<Media> medias) {
        if (!ErrorManager.check(medias != null)) {
            return new ArrayList<Media>();
        }

        List<Media> result = new ArrayList<Media>();

        for (Media media : medias) {
            try {
                if (media instanceof ImageMedia) {
                    DirectoryManager manager = Storage.getDirectoryManager(DirectoryManager.Directory.IMAGE);
                    if (manager != null) {
                        ImageMedia imageMedia = new ImageMedia("file://" + manager.getFile(media.getMediaFilename()), null);
                        result.add(imageMedia);
                    }
                } else if (media instanceof VideoMedia) {
                    DirectoryManager manager = Storage.getDirectoryManager(DirectoryManager.Directory.VIDEO);
                    if (manager != null) {
                        // Video entries are also wrapped as ImageMedia, pointing into the video
                        // directory.
                        ImageMedia imageMedia = new ImageMedia("file://" + manager.getFile(media.getMediaFilename()), null);
                        result.add(imageMedia);
                    }
                }
            }
            catch (Exception e) {
                ErrorManager.exception(e);
            }
        }

        return result;
    }

    public static void registerDirectoryManager(DirectoryManager manager) {
        if (manager == null) {
            throw new IllegalArgumentException();
        }

        if (directories.containsKey(manager.getDirectory().toString())) {
            throw new IllegalArgumentException();
        }

        directories.put(manager.getDirectory().toString(), manager);

    }

    public static Boolean saveBase64ToFile(String base64, String fileName) {
        // Decoding runs outside any try, so malformed Base64 surfaces as an exception from
        // Base64.decode instead of a false result.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return saveByteArrToFile(bytes, fileName);
    }

    /**
     * Writes into the public Downloads folder, replacing an existing file of the same name; null
     * bytes create the file when missing but write nothing and return false, and any exception
     * also returns false.
     */
    public static Boolean saveByteArrToFile(byte[] bytes, String fileName) {
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        Boolean result = false;

        try {
            File fileExDownload = new File(path, fileName);

            if (!fileExDownload.exists()) {
                fileExDownload.createNewFile();
            }

            if (bytes != null) {
                try (FileOutputStream fos = new FileOutputStream(fileExDownload)) {
                    fos.write(bytes);
                }
                result = true;
            }
        }
        catch (Exception e) {
            result = false;
        }

        return result;
    }

    public static void uncompress(String zipFile, String location) throws IOException {
        try {
            File f = new File(location);
            if(!f.isDirectory()) {
                f.mkdirs();
            }

            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile));
            try {
                ZipEntry ze = null;
                while ((ze = zipInputStream.getNextEntry()) != null) {
                    // The entry name is joined to location as plain text, so location must end
                    // with a separator: "/data/out" plus "a.txt" gives "/data/outa.txt", which the
                    // check below then rejects.
                    String path = location + ze.getName();

                    // Entries whose canonical path leaves the target folder, for example through
                    // "../", are logged and skipped instead of written.
                    if (!isInsideDirectory(f, new File(path))) {
                        EIMeLogger.e("Unzip exception", new IOException("Entry outside target directory: " + ze.getName()));
                        continue;
                    }

                    if (ze.isDirectory()) {
                        File unzipFile = new File(path);
                        if(!unzipFile.isDirectory()) {
                            unzipFile.mkdirs();
                        }
                    }
                    else {
                        FileOutputStream fout = new FileOutputStream(path, false);
                        try{
                            int size;
                            // Copies one byte per read call until the current entry ends.
                            while((size = zipInputStream.read()) != -1) {
                                fout.write(size);
                            }
                            zipInputStream.closeEntry();
                        }
                        finally{
                            fout.close();
                        }
                    }
                }
            }
            finally {
                zipInputStream.close();
            }
        }
        catch (Exception e) {
            EIMeLogger.e("Unzip exception", e);
            // The exception is logged and rethrown unchanged, so callers still see it.
            throw e;
        }
    }

    /**
     * Appending the separator stops a sibling like "/data/output" from passing as inside
     * "/data/out" through plain prefix matching.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String directoryPath = directory.getCanonicalPath();
        if (!directoryPath.endsWith(File.separator)) {
            directoryPath = directoryPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(directoryPath);
    }

    public static void unregisterDirectoryManager(DirectoryManager manager) {
        if (manager == null) {
            throw new IllegalArgumentException();
        }

        if (!directories.containsKey(manager.getDirectory().toString())) {
            throw new IllegalArgumentException();
        }

        directories.remove(manager.getDirectory().toString());
    }
}
