/*
 * Video attachment holding a media file name and a thumbnail file name; equality delegates to
 * Media and compares only those names.
 */
package it.midetra.talk.eime.core.modules.generic.media;

public class VideoMedia extends Media {

    public VideoMedia() { }

    @Override
    public boolean equals(Object _object) {

        return super.equals(_object);
    }

    public VideoMedia(String _mediaFilename, String _thumbFilename) {

        super(_mediaFilename, _thumbFilename);
    }
}
