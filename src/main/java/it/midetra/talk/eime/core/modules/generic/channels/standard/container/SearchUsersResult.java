/*
 * Tracks only the sending of a search-users command to the service buddy; the matching user list
 * arrives later as a message handled by ServiceBuddyMessageListener.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;

class SearchUsersResult extends Result {
    private final StandardChannels channels;

    public SearchUsersResult(StandardChannels channels) {
        this.channels = channels;
    }

    @Override
    public void onFail(Object result) {
        // A failed send ends the update through onCompleted.
        EIMeLogger.d(StandardChannels.TAG, "Error <---- End");
        ErrorManager.error("Unable to process Search", ErrorManager.Severity.WARNING);
        channels.onCompleted();
    }

    @Override
    public void onSuccess(Object anyType) {
        EIMeLogger.d(StandardChannels.TAG, "Search user request sent!");
    }
}
