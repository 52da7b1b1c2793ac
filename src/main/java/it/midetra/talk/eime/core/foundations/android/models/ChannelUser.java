package it.midetra.talk.eime.core.foundations.android.models;

/**
 * A contact that can become a chat channel: display name, chat address, and whether the server
 * confirmed the address.
 */
public class ChannelUser {
    private final String name;
    private final String address;
    private boolean verified;

    public ChannelUser(String name, String address, boolean verified) {
        this.name = name;
        this.address = address;
        this.verified = verified;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
