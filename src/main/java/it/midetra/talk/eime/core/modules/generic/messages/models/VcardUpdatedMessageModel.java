package it.midetra.talk.eime.core.modules.generic.messages.models;

/**
 * The profile card a contact sent when it changed (JSON).
 */
public class VcardUpdatedMessageModel {
    private String nickname;
    private String status;
    private String avatar;
    private String thumbnail;

    public String getNickname() {
        return nickname;
    }

    public String getStatus() {
        return status;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
