/*
 * Manages files inside one folder whose path is fixed at construction; the constructor rejects a
 * null path and creates the folder tree when it is missing. Subclasses name their Directory
 * category, which Storage uses as the registry key, and supply a no-argument createFile. The other
 * methods resolve a filename as the path, a slash and the name, then create, check, read, write or
 * delete that file. They report failures through null, false or ErrorManager instead of throwing.
 */
package it.midetra.talk.eime.core.foundations.storage;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.BinaryFileHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public abstract class DirectoryManager {

    /**
     * Categories whose names serve as keys in Storage's registry, allowing one manager per
     * category.
     */
    public enum Directory {
        AUDIO,
        AVATAR,
        IMAGE,
        VIDEO,
        THUMB,
        FILE
    }

    private String path = null;

    public DirectoryManager(String path) {
        super();

        if (path == null) {
            throw new IllegalArgumentException();
        }

        this.path = path;
        File file = getFile();
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    //region Public abstract methods

    public abstract File createFile();

    public abstract Directory getDirectory();

    //endregion

    //region Public methods

    /**
     * Method to create a File in the current directory and on the device.
     *
     * @param filename The name of the file to create.
     *
     * @return The created file object, or null if the file could not be created.
     */
    public File createFile(String filename) {
        // Unlike getFile, this joins path and name with File's two-argument constructor.
        File result = new File(getPath(), filename);

        try {
            // createNewFile returns false without throwing when the file already exists, so an
            // existing file is returned too; only an exception, such as an I/O error, yields null.
            result.createNewFile();
        }
        catch (Exception e) {
            return null;
        }
        return result;
    }

    /**
     * Method to delete a file into the current directory manager context.
     *
     * @param filename The filename to delete.
     */
    public void delete(String filename) {
        try {
            File file = getFile(filename);
            if (file != null) {
                file.delete();
            }
        }
        catch (Exception e) {
            ErrorManager.exception(e);
        }
    }


    //endregion

    //region Getters and Setters

    public boolean fileExists(String filename) {
        boolean result = false;

        // Null and empty names always report false without touching the disk.
        if (filename != null && !filename.equals("")) {
            File file = getFile(filename);
            if (file != null && file.exists()) {
                result = true;
            }
        }

        return result;
    }


    public File getFile() {
        return new File(path);
    }

    public String getPath() {
        return path;
    }

    //endregion

    //region Public method

    public String getUniqueFilename(String fileName) {
        if (!ErrorManager.check(fileName != null)) {
            return null;
        }

        String name = fileName;
        String extension = "";
        // Requiring the dot past index 0 keeps names like ".profile" whole, while the split uses
        // the last dot, so "a.b.c" gives name "a.b" and extension ".c".
        if (fileName.indexOf(".") > 0) {
            name = fileName.substring(0, fileName.lastIndexOf("."));
            extension = fileName.substring(fileName.lastIndexOf("."));
        }

        // Appends an increasing index until no file with that name exists
        int index = 1;
        // For example, if "photo.jpg" and "photo_1.jpg" exist, the loop next tries "photo_1.jpg",
        // then returns "photo_2.jpg"; the original name comes back unchanged when it is free.
        while (fileExists(fileName)) {
            fileName = name + "_" + index + extension;
            index++;
        }

        return fileName;
    }

    public byte[] load(String filename) {
        byte[] bytes = null;

        if (filename != null) {
            File file = getFile(filename);
            if (file != null) {
                try {
                    bytes = BinaryFileHelper.getBytes(new FileInputStream(file));
                }
                catch (Exception e) {
                    // Any read error, such as a missing file, returns null rather than an empty
                    // array.
                    return null;
                }
            }
        }

        return bytes;
    }

    public boolean save(byte[] bytes, String filename) {
        if (!ErrorManager.check(bytes != null)) {
            return false;
        }

        if (!ErrorManager.check(filename != null)) {
            return false;
        }

        boolean result = true;
        try {
            File file = getFile(filename);
            // Opening FileOutputStream this way replaces any existing file with the same name.
            try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file))) {
                outputStream.write(bytes);
            }
        }
        catch (Exception e) {
            ErrorManager.exception(e);
            result = false;
        }

        return result;
    }

    public String saveUniqueFile(byte[] bytes, String fileName) {
        String uniqueFileName = null;

        if (!ErrorManager.check(fileName != null)) {
            return null;
        }

        try {
            String candidateFileName = getUniqueFilename(fileName);
            File file = getFile(candidateFileName);
            try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file))) {
                outputStream.write(bytes);
            }
            // uniqueFileName is set only after the write succeeds, so any failure, including null
            // bytes, returns null.
            uniqueFileName = candidateFileName;
        }
        catch (Exception e) {
            ErrorManager.exception(e);
        }

        return uniqueFileName;
    }

    public File getFile(String filename) {
        File file = null;

        if (filename == null) {
            return null;
        }

        try {
            // Building a File from a string does not touch the disk, so the returned object may
            // name a file that does not exist.
            file = new File(getPath() + "/" + filename);
        }
        catch (Exception e) {
            ErrorManager.exception(e);
        }

        return file;
    }

    //endregion
}
