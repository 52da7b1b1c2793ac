/*
 * Receives the device contact list requested by StandardChannels.onUpdate and starts roster
 * synchronization with it, or ends the update when loading fails.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.foundations.android.models.ChannelUser;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;

import java.util.Map;

class DeviceContactsResult extends Result<Map<String, ChannelUser>, Object> {
    private final StandardChannels channels;

    public DeviceContactsResult(StandardChannels channels) {
        this.channels = channels;
    }

    @Override
    public void onFail(Object result) {
        // A loading failure is reported as a warning and the update is closed through onCompleted.
        EIMeLogger.d(StandardChannels.TAG, "Error <---- End");
        ErrorManager.error("Unable to load device contacts", ErrorManager.Severity.WARNING);
        channels.onCompleted();
    }

    @Override
    public void onSuccess(Map<String, ChannelUser> anyType) {
        // Contacts are passed on unchanged; SyncRosterResult handles the server's answer.
        EIMeLogger.d(StandardChannels.TAG, "1. Loaded device contacts");
        channels.syncRosterEntries(anyType);
    }
}
