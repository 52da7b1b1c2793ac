/*
 * Lifecycle states; the worker keeps draining only while RUNNING.
 */
package it.midetra.talk.eime.core.foundations.queue.eventDriven;

enum QueueState {
    RUNNING,
    PAUSED,
    STOPPED
    ;
}
