/*
 * Runnable whose run method does nothing, usable wherever a task is required.
 */
package util.tasks;

public class NoOpRunnable implements Runnable {

    @Override
    public void run() {
    }

}
