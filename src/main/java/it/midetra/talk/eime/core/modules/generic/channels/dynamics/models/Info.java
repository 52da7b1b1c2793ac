package it.midetra.talk.eime.core.modules.generic.channels.dynamics.models;

/**
 * How a dynamic buddy is shown: name, status, avatar urls and the message shown when it has none.
 */
public class Info {
    private String name;
    private String status;
    private String imageUrl;
    private String thumbUrl;
    private String defaultMessage;

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }
}
