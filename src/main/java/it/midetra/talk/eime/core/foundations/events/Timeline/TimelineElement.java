/*
 * A delayed callback for the Timeline. Construction stamps the activation time, and isExpired
 * reports whether delay milliseconds have passed since then. The valid flag, guarded by the
 * instance lock, lets an element be dropped before it fires.
 */
package it.midetra.talk.eime.core.foundations.events.Timeline;

public abstract class TimelineElement {
    private boolean valid = true;
    private long delay = 0;
    private long activation = 0;
    public TimelineElement(long delay){
        if(delay<0){
            throw new IllegalArgumentException();
        }
        this.delay = delay;
        this.activation = System.currentTimeMillis();
    }

    public long getActivationTime() {
        return this.activation;
    }

    public long getDelay() {
        return this.delay;
    }

    public synchronized void invalidate() {
        this.valid = false;
    }

    public abstract void onCalled(TimelineElement whoIsThis);

    public boolean isExpired() {
        // For example, an element with delay 1000 activated at 5000 is expired from 6000 on; delay
        // 0 is expired at once.
        return System.currentTimeMillis() - this.activation >= this.delay;
    }

    public synchronized boolean isValid() {
        return valid;
    }
}
