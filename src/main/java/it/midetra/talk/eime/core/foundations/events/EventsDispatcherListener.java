/*
 * Callback that EventsDispatcher invokes with the event name and its payload.
 */
package it.midetra.talk.eime.core.foundations.events;

public interface EventsDispatcherListener {

    void onEvent(String event,Object data);
}
