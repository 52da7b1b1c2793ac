/*
 * Holds the media file name and the thumbnail file name of an attachment, with equality and hash
 * computed from those two names only.
 */
package it.midetra.talk.eime.core.modules.generic.media;

import it.midetra.talk.eime.core.foundations.helpers.DataChecker;

public abstract class Media {

    /**
     * The name fields are public as well as behind accessors, so they can change without the
     * setters, which also changes equals and hashCode.
     */
    public String mediaFilename; // Nome del file
    public String thumbFilename; // Nome del file della miniatura

    public Media() { }

    @Override
    public boolean equals(Object _object) {

        boolean equal = false;

        // Any Media subclass passes this check, so an ImageMedia and a VideoMedia with the same
        // two names are equal.
        if (_object != null && _object instanceof Media) {

            Media castedObject = (Media) _object;

            if  ( DataChecker.equals(this.mediaFilename, castedObject.getMediaFilename()) &&
                    DataChecker.equals(this.thumbFilename, castedObject.getThumbFilename())
                    )
                equal = true;
        }

        return equal;
    }

    @Override
    public int hashCode() {

        // A null name counts as 0, so both names null gives 31*0+0 = 0.
        int result = mediaFilename != null ? mediaFilename.hashCode() : 0;
        result = 31 * result + (thumbFilename != null ? thumbFilename.hashCode() : 0);
        return result;
    }

    public String getMediaFilename() {
        return mediaFilename;
    }

    public String getThumbFilename() {
        return thumbFilename;
    }

    public void setMediaFilename(String mediaFilename) {
        this.mediaFilename = mediaFilename;
    }

    public void setThumbFilename(String thumbFilename) {
        this.thumbFilename = thumbFilename;
    }

    public Media(String mediaFilename, String thumbFilename) {

        this.mediaFilename = mediaFilename;
        this.thumbFilename = thumbFilename;
    }

}
