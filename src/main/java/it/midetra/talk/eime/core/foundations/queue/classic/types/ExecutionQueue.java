/*
 * Runs AsyncOperations strictly one at a time on a single worker thread that the first enqueue
 * creates. enqueue wraps an operation, its Result and a retry policy in a QueueElement and adds it
 * to the feeder, which was built over the blocking operations queue. followUp asks the feeder to
 * feed only while no element is running and the queue is not paused. The worker takes an element,
 * publishes it as runningElement and executes it. The Result callback, or exceptionProcedure when
 * execute throws, notifies listeners and the caller's Result, clears runningElement and calls
 * followUp for the next element.
 */
package it.midetra.talk.eime.core.foundations.queue.classic.types;

import it.midetra.talk.eime.core.foundations.async.AsyncOperation;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.foundations.queue.classic.EventsListenerManager;
import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionQueueFeeder;
import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionQueueInterface;
import it.midetra.talk.eime.core.foundations.queue.classic.ExecutionRetryPolicy;
import it.midetra.talk.eime.core.foundations.queue.classic.policy.NoRetry;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ExecutionQueue implements ExecutionQueueInterface{
    private static final int TIMEOUT_DELAY=1000*60;    

    /**
     * Held by executeElement while it publishes runningElement and by clear while it invalidates
     * it.
     */
    private Object runningElementLock=new Object();
    
    /**
     * Elements ready to run: the worker blocks on take() here, and the feeder, constructed over
     * this same queue, is what places elements into it.
     */
    private BlockingQueue<QueueElement> operations=new LinkedBlockingQueue<QueueElement>();
    
    EventsListenerManager listenersManager;

    AtomicBoolean paused=new AtomicBoolean(false);
    AtomicBoolean stopped=new AtomicBoolean(false);
    AtomicBoolean avoidMainThread=new AtomicBoolean(true);

    /**
     * Priority given to the worker thread when it is created; setPriority also updates a thread
     * that already exists.
     */
    private AtomicInteger priority=new AtomicInteger(4);
    
    /**
     * Milliseconds the worker sleeps after each element; zero sends it straight back to take().
     */
    AtomicLong delay=new AtomicLong(0);

    private ExecutionQueueFeeder feeder=new ExecutionQueueFeeder(operations); 

    /**
     * The element whose operation has started and not yet reported; null means idle, which is what
     * lets followUp feed another element and what isEmpty and size test.
     */
    QueueElement runningElement=null;

    private Thread runningThread=null;
    
    /**
     * Last element taken by the worker; the Result callbacks and exceptionProcedure read its
     * policy and Result from this field rather than from a local copy.
     */
    QueueElement element=null;
    
    private String identifier=null;
    
    /**
     * Shared policy for elements enqueued without one; NoRetry.mustRetry is always false, so such
     * an element is reported failed on its first error.
     */
    private NoRetry noRetryPolicy=new NoRetry();
    
    /**
     * Only the synchronized enqueue calls this, so the null check creates the thread at most once
     * per queue.
     */
    private void createQueueThread(){
        if(runningThread!=null) return;
        runningThread=new Thread(new Runnable(){
        
        public void run() {
            listenersManager.fireOnQueueStarted(ExecutionQueue.this);
            // stopped is only checked between elements: a worker blocked in take() keeps waiting
            // after stop() until another element arrives, and fireOnQueueStopped comes only then.
            while(!stopped.get()){
                // Throwables from one element are logged so the loop survives to take the next.
                try{
                    executeElement();
                }catch(Throwable e){
                    ErrorManager.exception(e);
                }
                try {
                    Thread.sleep(delay.get());
                    
                } catch (InterruptedException e) {
                ErrorManager.exception(e);
                }
            }
            
            listenersManager.fireOnQueueStopped(ExecutionQueue.this);

        }
        
        });

        runningThread.setPriority(priority.get());
        
        runningThread.start();
    }
    
    public ExecutionQueue(String identifier) {
        listenersManager=new EventsListenerManager();
        this.identifier = identifier;
        // While paused, the feeder reporting its buffer empty is forwarded as a queue-empty event;
        // when not paused this listener fires nothing.
        feeder.setEventsListener(new ExecutionQueueFeeder.EventsListener() {
                
                public void onBufferEmpty() {
                    if(ExecutionQueue.this.paused.get())
                        listenersManager.fireOnQueueEmpty(ExecutionQueue.this);
                }
            });
    }

    /** Drops a running element invalidated by clear() and feeds the next one; true when it did. */
    private boolean dropInvalidated(){
        if(runningElement==null || !runningElement.isInvalidated())
            return false;
        runningElement=null;
        followUp();
        return true;
    }

    /**
     * Handles an operation whose execute threw; the Result comes from runningElement and gets
     * failure(null) because there is no failure object.
     */
    final void exceptionProcedure(final AsyncOperation operation){
        if(Utils.isMainThread())
        	EIMeLogger.d("MAINTHREAD", "");
        // An element invalidated by clear() is dropped with no listener event and no Result call;
        // followUp then feeds the next one.
        if(dropInvalidated())
            return;
    	Result result=(runningElement!=null) ? runningElement.getResult() : null;
        runningElement=null;
        ExecutionRetryPolicy policy=element.getPolicy();
        // A null policy counts as no retry. A retry passes element.getPolicy() back in, so a
        // stateful policy keeps counting: with CountedRetry(2), mustRetry answers true, true, then
        // false, giving three executions before the failure is reported.
        if(policy==null||!policy.mustRetry()){
        	listenersManager.fireOnOperationExecuted(ExecutionQueue.this,element,false);
            if(result!=null) result.failure(null);
            followUp();
        }else enqueue(operation,element.getResult(),element.getPolicy());
    }
    
    final void executeElement() {
        try{
            // Blocks until the feeder has placed an element in operations; the element is stored
            // in the field so the callbacks below can reach it.
            element=operations.take();
            if(element==null) return;
        }catch (InterruptedException e) {
            if(element==null) return;
        }catch(Throwable e){
            if(element==null) return;
            throw e;
        }
        
        synchronized (runningElementLock) {
            runningElement=element;
        }
        
        // Listeners get the executing event even for an element the next check then skips.
        listenersManager.fireOnOperationExecuting(ExecutionQueue.this,runningElement);
        final AsyncOperation operation=runningElement.getOperation();
        // Checked after the executing event but before execute: an element invalidated while
        // waiting, or whose operation is invalidated, never runs, and followUp moves on.
        if(runningElement.isInvalidated()||operation.isInvalidated()){
            runningElement=null;
            followUp();
            return;
        }
        operation.setCreateThread(false);
        try {
        operation.execute(new Result() {
            public Result result;
        
            {
                // Captured when the callback object is built, before a later take can replace
                // element.
                result=element.getResult();
            }
            
            final void onFailureProcedure(Object obj){
                if(Utils.isMainThread())
                	EIMeLogger.d("MAINTHREAD", "");
                if(dropInvalidated()) return;
                ExecutionRetryPolicy policy=element.getPolicy();
                // runningElement is cleared before enqueue so the followUp inside enqueue sees the
                // queue idle and feeds the retried or next element.
                runningElement=null;
                if(policy==null||!policy.mustRetry()){
                    listenersManager.fireOnOperationExecuted(ExecutionQueue.this,element,false);
                    if(result!=null) result.failure(obj);
                    followUp();
                    
                }else enqueue(operation,element.getResult(),element.getPolicy());
            }
            
            final void onSuccessProcedure(Object obj){
                if(Utils.isMainThread())
                	EIMeLogger.d("MAINTHREAD", "");
                if(dropInvalidated()) return;
                // Fired before runningElement is nulled, because the listener receives
                // runningElement itself.
                listenersManager.fireOnOperationExecuted(ExecutionQueue.this,runningElement,true);
                runningElement=null;
                if(result!=null) result.success(obj);
                followUp();
            }
            
            public void onFail(final Object obj) {
                // When the operation reports on the main thread and avoidMainThread is set,
                // listener events, the Result call and followUp run on a fresh thread instead.
                if(avoidMainThread.get()&&Utils.isMainThread()){
                new Thread(new Runnable(){
                
                    public void run() {
                        onFailureProcedure(obj);
                    }
                }).start();
                } else onFailureProcedure(obj);
            }
        
            public synchronized void onSuccess(final Object obj) {
                if(avoidMainThread.get()&&Utils.isMainThread()){
                    new Thread(new Runnable(){
                    
                        public void run() {
                            onSuccessProcedure(obj);
                        }
                    }).start();
                    }
                        else onSuccessProcedure(obj);
            }
        
        });
        }catch(final Throwable e) {
            ErrorManager.exception(e);
            // Same main-thread hand-off as the callbacks, applied when execute itself throws.
            if(avoidMainThread.get()&&Utils.isMainThread()){
                new Thread(new Runnable(){
                    public void run() {
                        exceptionProcedure(operation);
                    }
                }).start();
            } else exceptionProcedure(operation);
        }
    }
    
    /**
     * Feeding only while nothing runs and the queue is not paused is what keeps execution one
     * element at a time. Queue-empty fires whenever feeder, operations and the running slot are
     * all empty, so the last completion triggers it.
     */
    final void followUp(){
        if(runningElement==null && !paused.get()) feeder.feed();
        // Thread.start() on a thread already started throws IllegalThreadStateException, hence the
        // NEW check.
        if(runningThread!=null && runningThread.getState()==Thread.State.NEW) runningThread.start();
        if(isEmpty())
            listenersManager.fireOnQueueEmpty(this);
    }

    
    @Override
    public void addEventListener(ExecutionQueueEventListener listener) {
        listenersManager.addEventListener(listener);
    }

    /**
     * The running operation is not stopped, only invalidated, so its later callback is dropped by
     * dropInvalidated. Queue-empty fires at once even though isEmpty stays false until that
     * callback arrives.
     */
    @Override
    public synchronized void clear() {
        feeder.clear();
        operations.clear();
        synchronized (runningElementLock) {
            if(runningElement!=null)
                runningElement.invalidate();
        }
        listenersManager.fireOnQueueEmpty(this);
    }

    @Override
    public void enqueue(AsyncOperation operation) {
        enqueue(operation,null,null);
    }

    public boolean getAvoidMainThread(){
        return avoidMainThread.get();
    }

    public synchronized long getBufferedOperationsCount() {
        return feeder.getAccumulatorCount();
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    public synchronized long getQueuedOperationsCount() {
        return feeder.getBufferedCount();
    }

    @Override
    public void invalidateClassOf(@SuppressWarnings("rawtypes") Class cls) {
        feeder.invalidate(cls);
    }

    @Override
    public boolean isEmpty() {
        return feeder.isEmpty()&&operations.isEmpty()&&runningElement==null;
    }

    /**
     * True only on the worker loop thread; callbacks moved to a fresh thread by the main-thread
     * hand-off get false.
     */
    public boolean isOnQueueThread(){
        return Thread.currentThread()==runningThread;
    }

    @Override
    public boolean isPaused() {
        return paused.get();
    }

    @Override
    public boolean isStarted() {
        // Derived only from paused, so a stopped queue that was never paused still reports
        // started.
        return !paused.get();
    }

    @Override
    public boolean isStopped() {
        return stopped.get();
    }

    /**
     * Only feeding stops: elements the feeder had already placed in operations are still taken and
     * run by the worker. The now argument is not read.
     */
    @Override
    public synchronized void pause(boolean now) {
        paused.set(true);
        feeder.accumulate();
        // The running operation is left to finish and still counts in isEmpty and size.
        listenersManager.fireOnQueuePaused(this);
    }

    @Override
    public void remove(QueueElement operation) {
        if(!ErrorManager.check(operation!=null)) return;
        feeder.remove(operation);
    }

    @Override
    public void removeEventListener(ExecutionQueueEventListener listener) {
        listenersManager.removeEventListener(listener);
    }

    @Override
    public synchronized void resume() {
        paused.set(false);
        feeder.rid();
        listenersManager.fireOnQueueStarted(this);
        // Without this followUp, nothing would be fed until the next enqueue or completion.
        followUp();
    }

    @Override
    public void rewind() {

    }

    public void setAvoidMainThread(boolean flag){
        this.avoidMainThread.set(flag);
    }

    @Override
    public void setDelay(long millis) {
        
    }

    /**
     * Thread.setPriority accepts only Thread.MIN_PRIORITY (1) to MAX_PRIORITY (10) and throws
     * IllegalArgumentException otherwise, after the value has already been stored here.
     */
    @Override
    public synchronized void setPriority(int prority) {
        priority.set(prority);
        if(this.runningThread!=null)
            this.runningThread.setPriority(prority);
    }

    /**
     * Counts buffered, ready and running elements: two in the feeder, one in operations and one
     * running gives 4.
     */
    @Override
    public int size() {
        return feeder.size()+operations.size()+(runningElement!=null?1:0);
    }

    /**
     * Does not wake the worker and does not block later enqueue calls.
     */
    @Override
    public void stop() {
        stopped.set(true);
    }
    
    @Override
    public void enqueue(AsyncOperation operation, Result result) {
    	enqueue(operation, result,null);
    }
    
    /**
     * A null operation is reported to ErrorManager and ignored. A null policy becomes the shared
     * NoRetry, and the first call also creates and starts the worker thread.
     */
    @Override
    public synchronized void enqueue(AsyncOperation operation, Result result,ExecutionRetryPolicy policy){
        if(!ErrorManager.check(operation!=null)) return;
        policy=policy==null ? noRetryPolicy : policy;
        createQueueThread();
        feeder.add((new ExecutionQueueInterface.QueueElement(operation,result,policy)));
        followUp();
    }
    
    @Override
    public ExecutionQueueInterface.QueueElement dequeue() {
        return null;
    }
}
