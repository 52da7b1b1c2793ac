/*
 * Image attachment holding a media file name and a thumbnail file name; equality compares only
 * those two names.
 */
package it.midetra.talk.eime.core.modules.generic.media;

public class ImageMedia extends Media {

    public ImageMedia() {

    }

    @Override
    public boolean equals(Object _object) {

        return super.equals(_object);
    }

    public ImageMedia(String _mediaFilename, String _thumbFilename) {

        super(_mediaFilename, _thumbFilename);
    }

}
