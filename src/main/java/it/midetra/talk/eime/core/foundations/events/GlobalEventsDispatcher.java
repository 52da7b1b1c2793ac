/*
 * An EventsDispatcher shared through getInstance, which always returns the same eagerly built
 * instance.
 */
package it.midetra.talk.eime.core.foundations.events;

public class GlobalEventsDispatcher extends EventsDispatcher {
    private static final GlobalEventsDispatcher instance = new GlobalEventsDispatcher();

    static public GlobalEventsDispatcher getInstance(){
        return instance;
    }
}
