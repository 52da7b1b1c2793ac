package it.midetra.talk.eime.core.modules.generic.channels.dynamics.models;

import java.util.List;

/**
 * One dynamic buddy: "group" or "channel", its addresses, whether it is published on mobile, its info and its children.
 */
public class Item {
    private String type;
    private String address;
    private String serverAddress;
    private Boolean mobileIsPublished;
    private Info info;
    private List<Item> items;

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public Boolean getMobileIsPublished() {
        return mobileIsPublished;
    }

    public Info getInfo() {
        return info;
    }

    public List<Item> getItems() {
        return items;
    }
}
