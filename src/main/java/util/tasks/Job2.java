package util.tasks;

/**
 * Running this has no effect, because run is empty.
 */
public class Job2 implements Runnable {

    @Override
    public void run() {
    }

}
