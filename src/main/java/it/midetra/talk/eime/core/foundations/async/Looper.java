/*
 * A one-permit semaphore used as a gate plus a shared data slot: acquire closes the gate, release
 * opens it, and loop waits until it is open.
 */
package it.midetra.talk.eime.core.foundations.async;

import it.midetra.talk.eime.core.foundations.errors.ErrorManager;

import java.util.concurrent.Semaphore;

public class Looper {
    private Semaphore semaphore = new Semaphore(1);
    public Object data = null;

    public void acquire() {
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            ErrorManager.exception(e, ErrorManager.Severity.WARNING);
            // After an interrupt the permit is still taken, so the later release stays paired, and
            // the interrupt flag is restored.
            semaphore.acquireUninterruptibly();
            Thread.currentThread().interrupt();
        }
    }

    public Object getData() {
        return data;
    }

    public void loop() {
        try {
            semaphore.acquire();
            semaphore.release();
        } catch (InterruptedException ignored) {
        }
    }
    public void release() {
        semaphore.release();
    }
    public void setData(Object data) {
        this.data = data;
    }
}
