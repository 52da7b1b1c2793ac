/*
 * Shared constants for media file naming, image sizing and SimpleDateFormat patterns, with the
 * image limits grouped in the nested ImageProperties class.
 */
package it.midetra.talk.eime.core.foundations;

public class ContractFoundation {
    public static final String IMAGE_JPG_FORMAT = ".jpg";
    /**
     * Audio and video use the same extension, so a file name alone does not tell the two apart.
     */
    public static final String AUDIO_FORMAT = ".mp4";
    public static final String VIDEO_FORMAT = ".mp4";
    public static final String THUMB_EXT = "thumb_";


    public final static class ImageProperties {
        public static final int MAX_WIDTH_IN_PX = 1280;
        public static final int IMAGE_QUALITY = 80;
        public static final int THUMB_IMAGE_SIZE = 200;
        public static final int AVATAR_MAX_WIDTH_IN_PX = 480;
        public static final int PROFILE_PICTURE_SIZE_IN_PX = 500;
        public static final int PROFILE_IMAGE_QUALITY = 100;
    }

    public static final String DATE_FORMAT_DATE = "yyyy-MM-dd";
    public static final String DATE_FORMAT_DAY_MONTH = "d MMM";
    public static final String DATE_FORMAT_DAY_MONTH_YEAR = "dd/MM/yyyy";
    public static final String DATE_FORMAT_DAY_MONTH_YEAR_SHORT = "dd/MM/yy";
    public static final String DATE_FORMAT_DAY_MONTH_YEAR_SHORT_HOURS_MINUTES = "dd/MM/yy HH:mm";
    public static final String DATE_FORMAT_HOURS_MINUTES = "HH:mm";
    public static final String DATE_FORMAT_TIME = "HH:mm:ss";
    /**
     * The Z here is quoted, so it prints a literal letter and no offset; the XMPP pattern below
     * uses an unquoted Z, which writes a numeric offset such as +0100.
     */
    public static final String DATE_FORMAT_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String DATE_FORMAT_DATE_TIME_XMPP = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String DATE_FORMAT_RANGE_SEPARATOR_XMPP = "/";
    public static final String DATE_FORMAT_RANGE_SEPARATOR_DECORATOR = " - ";

}
