/*
 * Routes named events to the listeners registered for that name. registerListener files a listener
 * under an event string, fireEvent calls onEvent on each listener filed under it, and
 * unregisterListener takes it out again. All three share the listeners map. A null event or
 * listener is rejected through ErrorManager.check before the map is touched.
 */
package it.midetra.talk.eime.core.foundations.events;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EventsDispatcher {

    /**
     * Every key maps to a non-empty set: register adds to a set right after creating it, and
     * unregister drops the key once its set empties. A listener registered twice is stored once.
     */
    private Map<String, Set<EventsDispatcherListener>> listeners = new HashMap<String, Set<EventsDispatcherListener>>();

    public EventsDispatcher(){

    }

    public void fireEvent(String event,Object data){
        if(!ErrorManager.check(event != null)){
            return;
        }

        if(this.listeners.containsKey(event)) {
            //iterate over a copy so listeners can (un)register while the event is dispatched
            for(EventsDispatcherListener listener : new HashSet<EventsDispatcherListener>(this.listeners.get(event))){
                // Listeners run on the caller's thread, in an order the HashSet leaves
                // unspecified.
                listener.onEvent(event,data);
            }
        }
    }

    public void registerListener(String event,EventsDispatcherListener listener){
        if(!ErrorManager.check(event != null)){
            return;
        }

        if(!ErrorManager.check(listener != null)){
            return;
        }

        if(!listeners.containsKey(event)){
            this.listeners.put(event,new HashSet<EventsDispatcherListener>());
        }

        this.listeners.get(event).add(listener);
    }

    public void unregisterListener(String event, EventsDispatcherListener listener){
        try {
            if(!ErrorManager.check(event != null)){
                return;
            }

            if(!ErrorManager.check(listener != null)){
                return;
            }

            if(!this.listeners.containsKey(event)){
                return;
            }

            Set<EventsDispatcherListener> currentListeners = this.listeners.get(event);

            currentListeners.remove(listener);

            if(currentListeners.isEmpty()){
                this.listeners.remove(event);
            }
        }catch (Exception e){
            // Any exception raised while removing is handed to ErrorManager.exception instead of
            // reaching the caller.
            ErrorManager.exception(e);
        }
    }
}
