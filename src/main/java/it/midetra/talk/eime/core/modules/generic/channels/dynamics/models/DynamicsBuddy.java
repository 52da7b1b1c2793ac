package it.midetra.talk.eime.core.modules.generic.channels.dynamics.models;

import java.util.List;

/**
 * The dynamic buddies list the server sends as JSON (read with Gson).
 */
public class DynamicsBuddy {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
