package it.midetra.talk.eime.core.foundations.events.Timeline;

import java.util.HashSet;
import java.util.Set;

/**
 * Singleton that polls registered elements on a background thread and calls each one once its
 * delay has elapsed.
 */
public class Timeline {
    private static final long DEFAULT_STEP_MILLIS = 10000;
    /**
     * Built eagerly at class load, so the polling thread starts as soon as Timeline is first used.
     */
    private static final Timeline instance = new Timeline(DEFAULT_STEP_MILLIS);
    private volatile long stepMillis = DEFAULT_STEP_MILLIS;
    volatile boolean paused = false;
    Object lock = new Object();
    Set<TimelineElement> elements = new HashSet<TimelineElement>();


    //private constructor that initialize instance object with given delay
    private Timeline(long delay){
        this.setStepDelay(delay);
        this.run();
    }

    public static Timeline getInstance(){
        return Timeline.instance;
    }

    //Thread that every stepMillis checks if any element of elements set has passed his delay. Valid expired elements are called and
    //removed, invalid elements are removed.
    private void run(){
        // The loop never exits. An interrupt only cuts the current sleep short.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true){

                    // While paused, elements stay registered and are checked again after resume.
                    if(!paused){
                        synchronized (lock){
                            // Iterates a copy so elements can be removed inside the loop without a
                            // ConcurrentModificationException.
                            for(TimelineElement t : new HashSet<TimelineElement>(elements)){
                                if(t.isValid()){
                                    // An element fires at most once: it is invalidated and removed
                                    // right after onCalled.
                                    if(t.isExpired()){
                                        t.onCalled(t);
                                        t.invalidate();
                                        elements.remove(t);
                                    }
                                }
                                else{
                                    elements.remove(t);
                                }
                            }
                        }
                    }

                    try{
                        // Sets the check granularity. An element with a 1000 ms delay may fire up
                        // to about one step (stepMillis) later than that.
                        Thread.sleep(stepMillis);
                    }catch (InterruptedException e){

                    }
                }
            }
        }).start();
    }

    //Remove all registered elements
    public void clear(){
        // Uses the same lock as the polling pass, so a clear never interleaves with a pass.
        synchronized (lock){
            elements.clear();
        }
    }

    //Tell if timeline is paused
    public synchronized boolean isPaused(){
        return this.paused;
    }

    //Pause timeline
    public synchronized void pause(){
        this.paused=true;
    }

    //Register element to timeline
    public void registerElement(TimelineElement e){
        if(e == null){
            throw new IllegalArgumentException();
        }

        // Shares the polling lock. An element added during a pass is checked on the next pass, and
        // adding the same element twice keeps one entry.
        synchronized (lock){
            elements.add(e);
        }
    }

    //Resume timeline
    public synchronized void resume(){
        this.paused = false;
    }

    //Store the step delay value
    public void setStepDelay(long delay){
        if(delay < 1){
            throw new IllegalArgumentException();
        }

        this.stepMillis = delay;
    }

}
