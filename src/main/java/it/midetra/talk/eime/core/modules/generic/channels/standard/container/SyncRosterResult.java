/*
 * Receives the server's roster-sync answer, a map of device contacts still to add, and moves the
 * update on to the search step, or ends it when sync fails.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.foundations.android.models.ChannelUser;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;

import java.util.ArrayList;
import java.util.HashMap;

class SyncRosterResult extends Result<HashMap<String, ChannelUser>, Object> {
    private final StandardChannels channels;

    public SyncRosterResult(StandardChannels channels) {
        this.channels = channels;
    }

    @Override
    public void onFail(Object result) {
        EIMeLogger.d(StandardChannels.TAG, "Error <---- End");
        ErrorManager.error("Unable to process Synchronization", ErrorManager.Severity.WARNING);
        channels.onCompleted();
    }

    @Override
    public void onSuccess(HashMap<String, ChannelUser> anyType) {
        EIMeLogger.d(StandardChannels.TAG, "2. Synchronization done, device contacts to add: " + anyType.size());
        // A non-empty map is split into chunks and searched. An empty one skips the search and
        // calls processEntry with no addresses, so the add-roster step and its completion path
        // still run.
        if (!anyType.isEmpty()) {
            channels.searchChannels(anyType);
        } else {
            channels.processEntry(new ArrayList<String>(), anyType);
        }
    }
}
