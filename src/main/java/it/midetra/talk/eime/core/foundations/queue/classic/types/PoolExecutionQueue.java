/*
 * Spreads operations over a fixed list of member execution queues while presenting them as a
 * single queue. Each enqueue asks a selector for one member under a private lock, and control
 * operations such as pause, resume, stop, clear and rewind are forwarded to every member. The pool
 * registers itself as a listener on each member, so member events come back through the on*
 * callbacks. Those callbacks use the shared started flag and the aggregate state queries to turn
 * per-member events into pool-level events for the pool's own listeners. The selector is a
 * balanced one when the pool builds its own queues and a default one when it wraps a supplied set.
 */
package it.midetra.talk.eime.core.foundations.queue.classic.types;

import it.midetra.talk.eime.core.foundations.async.AsyncOperation;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.queue.classic.EventsListenerManager;
import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionQueueInterface;
import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionRetryPolicy;
import it.midetra.talk.eime.core.foundations.queue.classic.types.pool.queue.selectors.BalancedExecutionQueueSelector;
import it.midetra.talk.eime.core.foundations.queue.classic.types.pool.queue.selectors.DefaultExecutionQueueSelector;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * A pool of dedicate execution queues.
 */
public class PoolExecutionQueue implements ExecutionQueueInterface,
		ExecutionQueueInterface.ExecutionQueueEventListener {

	/**
	 * A selecto strategy for queues.
	 */
	public interface ExecutionQueueSelector {
		
		/**
		 * Select the queue to enqueue on.
		 */
        ExecutionQueueInterface select();
		
	}

	/**
	 * Member queues in the order they were added; the selector and every forwarding method work on
	 * this same list.
	 */
	private List<ExecutionQueueInterface> queues = new LinkedList<ExecutionQueueInterface>();
	
	/**
	 * Holds the pool's own listeners, which receive the events forwarded from the member
	 * callbacks.
	 */
	private EventsListenerManager listenersManager = new EventsListenerManager();
	
	/**
	 * Set once by init, which runs in every constructor, and asked for a target on each enqueue.
	 */
	private ExecutionQueueSelector selector = null;
	
	/**
	 * Guards the select-then-enqueue step so that concurrent callers do not interleave a selection
	 * with another caller's enqueue.
	 */
	private final Object lock = new Object();
	
	private String identifier =  null;

	/**
	 * Pool-level started flag, so the started event fires once per run and the paused or stopped
	 * event fires only after a start.
	 */
	private boolean started = false; 
	

    /**
     * Perform on each queue.
     *
     * @param qHndlr
     */
    private void forEachQueue( QueueActionHandler qHndlr ) {
        
        // Iterates the list directly with no lock of its own, so callers that need mutual
        // exclusion must hold one.
        for ( ExecutionQueueInterface q : queues ) {

            if ( qHndlr != null ) {

                qHndlr.processQueue( q );

            }

        }

    }

    /**
     * Init this queue.
     *
     * @param identifier
     * 		This queue id
     * @param size
     * 		The size of this pool
     * @param defaultPriority
     * 		The priority to set to each queue
     *
     */
    private void init( String identifier, int size, int defaultPriority ) {

        // Both checks run before any state changes, so a rejected call leaves the pool with no
        // members.
        if ( size < 1 ) {

            throw new IllegalArgumentException();

        }

        if ( identifier == null ) {

            throw new IllegalArgumentException();

        }

        this.identifier = identifier;

        
        for ( int i = 0; i < size; i++ ) {

            // Members are named after the pool identifier plus their index, e.g. "net" with size 3
            // gives "net 0", "net 1" and "net 2".
            ExecutionQueue queue = new ExecutionQueue( identifier + 
                    
                    " " + i );

            queues.add( queue );
            
            // Subscribing the pool to each member is what routes member events into the on*
            // callbacks below.
            queue.addEventListener( this );

        }

        // The selector is built only after the list is filled.
        selector = new BalancedExecutionQueueSelector( queues );
        
        // Applied after all members exist, so each of them receives the priority.
        setPriority( defaultPriority );
        
    }
    
    /**
     * Create a new queue with given identifier and size. 
     * Priority of the single queues will be set to 4.
     * 
     * @param identifier
     * 		The identifier for this queue pool.
     * @param size
     * 		The size of the queue pool.
     */
    public PoolExecutionQueue( String identifier, int size ) {
    	
    	// Default member priority is 4.
    	init(identifier, size, 4 );
    	
    }

	@Override
	public void addEventListener(ExecutionQueueEventListener listener) {
		
		listenersManager.addEventListener(listener);
		
	}
    
    @Override
    public synchronized void clear() {
        
        forEachQueue ( new QueueActionHandler() {

            @Override
            public void processQueue(ExecutionQueueInterface queue) {
              
                queue.clear();
                
            }
            
        }  );
        
    }


    
    @Override
    public void enqueue(AsyncOperation operation, Result result) {
    	 
    	synchronized ( lock ) {
    		
	        // If the selector returns null, the operation is reported through ErrorManager and is
	        // not enqueued anywhere.
	        ExecutionQueueInterface queue = selector.select();
	
	        if ( queue != null ) {
	        	
	        	queue.enqueue(operation, result);
	        	
	        }
	        else {
	        	
	        	ErrorManager.error("No quque(s) available" );
	        	
	        }

    	
    	}

    }


    @Override
    public void enqueue(AsyncOperation operation, Result result,
    		ExecutionRetryPolicy policy) {
    	 
    	synchronized ( lock ) {
    		
	        ExecutionQueueInterface queue = selector.select();
	
	        if ( queue != null ) {
	        	
	        	queue.enqueue(operation, result, policy);
	        	
	        }
	        else {
	        	
	        	ErrorManager.error("No quque(s) available" );
	        	
	        }
    	}

    }


    @Override
    public void enqueue(AsyncOperation operation) {
    

    	 
    	synchronized ( lock ) {
    		
	        ExecutionQueueInterface queue = selector.select();
	
	        if ( queue != null ) {
	        	
	        	queue.enqueue(operation);
	        	
	        }
	        else {
	        	
	        	ErrorManager.error("No quque(s) available" );
	        	
	        }

    	}
        
    }

	@Override
	public QueueElement dequeue() {
		
		// The pool never hands out an element itself; calling this always throws.
		throw new UnsupportedOperationException();
	}

	@Override
	public String getIdentifier() {
		
		return identifier;
		
	}

	/**
	 * Get the size of this pool
	 */
	public synchronized int getPoolSize() {
		
		synchronized( lock ) {
			
			// Size is fixed after construction because no shown method adds or removes members.
			return queues.size();
			
		}
		
	}
	
	@Override
	public void invalidateClassOf(final Class cls) {
				
		forEachQueue ( new QueueActionHandler() {

            @Override
            public void processQueue(ExecutionQueueInterface queue) {
              
            	queue.invalidateClassOf( cls );
                
            }
            
        }  );
		
	}

	@Override
	public boolean isEmpty() {
		
        // A one-element array is used because the anonymous handler cannot assign a captured local
        // variable. The result starts true and any non-empty member clears it, so with no members
        // it stays true.
        final boolean[] boolResult = { true };

        forEachQueue ( new QueueActionHandler() {

            @Override
            public void processQueue(ExecutionQueueInterface queue) {

                if (
                        
                        !queue.isEmpty() ) {

                    boolResult[0] = false;

                }

            }

        }  );

        return boolResult[0];

	}

	@Override
	public boolean isPaused() {
		
        // True only if every member reports paused; the same all-members pattern is used for
        // started and stopped below.
        final boolean[] boolResult = { true };
        
       	forEachQueue ( new QueueActionHandler() {

            @Override
            public void processQueue(ExecutionQueueInterface  queue) {
              
                if ( 
                        
                        !queue.isPaused() ) {
                    
                    boolResult[0] = false;
                    
                }
                
            }
            
        }  );
        
        return boolResult[0];
        
	}

	@Override
	public boolean isStarted() {
		
        final boolean[] boolResult = { true };
        
       	forEachQueue ( new QueueActionHandler() {

            @Override
            public void processQueue(ExecutionQueueInterface  queue) {
              
                if ( 
                        
                        !queue.isStarted() ) {
                    
                    boolResult[0] = false;
                    
                }
                
            }
            
        }  );
        
        return boolResult[0];
      
	}

	@Override
	public boolean isStopped() {
		
        final boolean[] boolResult = { true };
        
       	forEachQueue ( new QueueActionHandler() {

            @Override
            public void processQueue(ExecutionQueueInterface  queue) {
              
                if ( 
                        
                        !queue.isStopped() ) {
                    
                    boolResult[0] = false;
                    
                }
                
            }
            
        }  );
        
        return boolResult[0];
       
		
	}

	@Override
	public synchronized void onOperationExecuted( ExecutionQueueInterface queue,
			QueueElement element, boolean success) {
		
		// Execution events pass straight through, still naming the member queue that produced
		// them.
		listenersManager.fireOnOperationExecuted(queue, element, success);
		
	}

	@Override
	public synchronized void onOperationExecuting( ExecutionQueueInterface queue,
			QueueElement element) {
		
		listenersManager.fireOnOperationExecuting(queue, element);
		
	}

	@Override
	public synchronized void onQueueEmpty( ExecutionQueueInterface queue) {
		
		// A member draining does not by itself mean the pool is empty; the event fires only when
		// every member is empty.
		if ( isEmpty() ) {

			listenersManager.fireOnQueueEmpty(queue);
		
		}
		
	}

	@Override
	public synchronized void onQueuePaused( ExecutionQueueInterface queue) {
		
		// Fires once, when the last member pauses after a start, and then clears started so the
		// next member start fires again.
		if ( started && isPaused() ) {
		
			listenersManager.fireOnQueuePaused(queue);
			
			started = false;
		
		}
		
	}

	@Override
	public synchronized void onQueueStarted( ExecutionQueueInterface queue) {

		// Only the first member start after the pool was not started is forwarded; e.g. with three
		// members starting, only the first start produces an event.
		if ( !started ) {

			listenersManager.fireOnQueueStarted(queue);

			started = true;

		}
		
	}

	@Override
	public synchronized void onQueueStopped( ExecutionQueueInterface queue) {
		
		// Same gating as pause: fires when every member is stopped, and only if the pool was
		// marked started.
		if ( started && isStopped() ) {

			listenersManager.fireOnQueueStopped(queue);

			started = false;

		}
		
	}

	@Override
	public synchronized void pause(final boolean interruptLastOperation) {
		
		forEachQueue ( new QueueActionHandler() {

            @Override
            public void processQueue(ExecutionQueueInterface queue) {
              
                queue.pause(interruptLastOperation);
                
            }
            
        }  );

		
	}

	@Override
	public void remove(final QueueElement element) {

		forEachQueue ( new QueueActionHandler() {

            @Override
            public void processQueue(ExecutionQueueInterface queue) {
              
                // The pool keeps no record of which member received an element, so removal is
                // asked of every member.
                queue.remove(element);
                
            }
            
        }  );
		
	}

	@Override
	public void removeEventListener(
			ExecutionQueueEventListener listener) {
		
	    listenersManager.removeEventListener(listener);
		
	}

	@Override
	public synchronized void resume() {
		
		forEachQueue ( new QueueActionHandler() {

            @Override
            public void processQueue(ExecutionQueueInterface queue) {
              
            	queue.resume();
                
            }
            
        }  );
		
	}

	@Override
	public synchronized void rewind() {
		
		forEachQueue ( new QueueActionHandler() {

            @Override
            public void processQueue(ExecutionQueueInterface queue) {
              
            	queue.rewind();
                
            }
            
        }  );
		
	}

	@Override
	public void setDelay(long millis) {
		
		for ( ExecutionQueueInterface q : queues ) {
			
			q.setDelay(millis);
			
		}
		
	}

	@Override
	public void setPriority(int priority) {
		
		for ( ExecutionQueueInterface q : queues ) {
			
			q.setPriority(priority);
			
		}
		
	}

	@Override
	public int size() {
		
        final int[] intResult = { 0 };
        
       	forEachQueue ( new QueueActionHandler() {

            @Override
            public void processQueue(ExecutionQueueInterface  queue) {
              
                // Sums the member sizes; e.g. members holding 2, 0 and 5 give 7.
                intResult[0] += queue.size();
                
            }
            
        }  );
        
        return intResult[0];
		
	}

	@Override
	public synchronized void stop() {
		
		forEachQueue ( new QueueActionHandler() {

            @Override
            public void processQueue(ExecutionQueueInterface queue) {
              
            	queue.stop();
                
            }
            
        }  );
		
	}
	
    interface QueueActionHandler {

        void processQueue( ExecutionQueueInterface queue );

    }

    /**
     * Init this queue.
     *
     * @param identifier
     * 		This queue id
     * @param set
     * 		The set of queues to manage
     * @param defaultPriority
     * 		The priority to set to each queue
     *
     */
    private void init( String identifier, Set<ExecutionQueueInterface> set, int defaultPriority ) {

        // Unlike the size-based init, there is no minimum count here, so an empty set is accepted.
        // The set's iteration order fixes the member order.
        if ( set == null ) {

            throw new IllegalArgumentException();

        }

        if ( identifier == null ) {

            throw new IllegalArgumentException();

        }

        this.identifier = identifier;

        
        for (  ExecutionQueueInterface queue : set ) {

            queues.add( queue );

            queue.addEventListener(this);
            
        }

        // A set-based pool uses the default selector instead of the balanced one.
        selector = new DefaultExecutionQueueSelector( queues );
        
        setPriority( defaultPriority );
        
    }


    /**
     * Create a new queue with given identifier and queue set. 
     * Priority of the single queues will be set to 4.
     * 
     * @param identifier
     * 		The identifier for this queue pool.
     * @param queueSet
     * 		The queue set to manage
     */
    public PoolExecutionQueue( String identifier, Set<ExecutionQueueInterface> queueSet ) {
        
    	// Default member priority is 4.
    	init( identifier, queueSet, 4);
    	
    }
    
    /**
     * Create a new queue with given identifier and queue set. 
     * 
     * @param identifier
     * 		The identifier for this queue pool.
     * @param queueSet
     * 		The queue set to manage
     * @param priority
     * 		The whole queue set initial priority.
     */
    public PoolExecutionQueue( String identifier, Set<ExecutionQueueInterface> queueSet,
	    int priority ) {
        
    	init( identifier, queueSet, priority);
    	
    }
    
    /**
     * Create a new queue with given identifier and size. 
     * 
     * @param identifier
     * 		The identifier for this queue pool.
     * @param size
     * 		The size of this queue pool.
     * @param priority
     * 		The whole queue set initial priority.
     */
    public PoolExecutionQueue( String identifier, int size, 
	    int priority ) {
        
    	init( identifier, size, priority );
    	
    }

}
