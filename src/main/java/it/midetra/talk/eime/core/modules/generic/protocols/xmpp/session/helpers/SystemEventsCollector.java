package it.midetra.talk.eime.core.modules.generic.protocols.xmpp.session.helpers;

/**
 * Collects the device events the chat session depends on: whether the app is in the background.
 */
public class SystemEventsCollector {
    private static final SystemEventsCollector instance = new SystemEventsCollector();

    private volatile boolean background;

    public static SystemEventsCollector getInstance() {
        return instance;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public boolean isBackground() {
        return background;
    }
}
