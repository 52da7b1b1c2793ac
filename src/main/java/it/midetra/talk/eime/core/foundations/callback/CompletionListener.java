package it.midetra.talk.eime.core.foundations.callback;

/**
 * Command Completion Listener interface
 */
public interface CompletionListener {

    /**
     * Notify when the execution of a command is completed
     */
    public void onCompleted();
}
