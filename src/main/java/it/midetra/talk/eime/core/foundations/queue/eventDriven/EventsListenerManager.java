/*
 * Keeps a queue's listeners in a set and forwards each event to all of them on the calling thread.
 * A slow listener therefore delays the worker or the enqueuing caller that fired the event.
 */
package it.midetra.talk.eime.core.foundations.queue.eventDriven;

import it.midetra.talk.eime.core.foundations.async.AsyncOperation;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EventsListenerManager {

    /**
     * Being a set, adding the same listener twice registers it once, and notification order is
     * unspecified.
     */
    private Set<QueueEventsListener> listeners = new HashSet<QueueEventsListener>();

    public void addEventListener( QueueEventsListener listener ){
        if( !ErrorManager.check(listener != null) ){
            return;
        }
        listeners.add( listener );
    }

    /**
     * Iterates the live set, so a listener must not add or remove listeners from inside this or
     * the other callbacks except onQueueEmpty, because HashSet iteration fails fast on such
     * changes.
     */
    public void fireOnOperationEnqueued( EventDrivenExecutionQueue queue, AsyncOperation op ){
        for( QueueEventsListener list : listeners ){
            list.onOperationEnqueued( queue, op );
        }
    }

    public void fireOnOperationExecuted(EventDrivenExecutionQueue queue, AsyncOperation op, boolean result, Map parametersMap, Object data){
        for( QueueEventsListener list : listeners ){
            list.onOperationExecuted( queue, op, result, parametersMap, data );
        }
    }

    public void fireOnOperationExecuting(EventDrivenExecutionQueue queue, AsyncOperation op){
        for( QueueEventsListener list : listeners ){
            list.onOperationExecuting( queue, op );
        }
    }

    public void fireOnQueueEmpty( EventDrivenExecutionQueue queue ){
        // Iterates a copy, so a listener may add or remove listeners, itself included, while it
        // handles the empty event.
        Set<QueueEventsListener> lstnrs = new HashSet<QueueEventsListener>(listeners);
        for( QueueEventsListener list : lstnrs ){
            list.onQueueEmpty( queue );
        }
    }

    public void fireOnQueuePaused( EventDrivenExecutionQueue queue ){
        for( QueueEventsListener list : listeners ){
            list.onQueuePaused( queue );
        }
    }

    public void fireOnQueueStarted( EventDrivenExecutionQueue queue ){
        for( QueueEventsListener list : listeners ){
            list.onQueueStarted( queue );
        }
    }

    public void fireOnQueueStopped( EventDrivenExecutionQueue queue ){
        for( QueueEventsListener list : listeners ){
            list.onQueueStopped( queue );
        }
    }

    public void removeEventListener( QueueEventsListener listener ){
        if( !ErrorManager.check(listener != null) ){
            return;
        }
        listeners.remove( listener );
    }

}
