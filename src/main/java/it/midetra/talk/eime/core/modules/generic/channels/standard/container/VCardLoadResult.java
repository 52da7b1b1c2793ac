/*
 * Receives the vCard load of a channel created during an update and reports it to
 * StandardChannels.onChannelProcessed on success or failure, so a failing load does not hold back
 * the next chunk.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.domain.scheduler.operations.LoadVCardOperation;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.modules.generic.channels.standard.children.StandardChannel;
import it.midetra.talk.eime.core.services.InternalAccessPoint;

class VCardLoadResult extends Result {
    private final StandardChannels channels;
    private final StandardChannel channel;

    public VCardLoadResult(StandardChannels channels, StandardChannel channel) {
        this.channels = channels;
        this.channel = channel;
    }

    @Override
    public void onFail(Object result) {
        // The channel is counted as processed first; then a LoadVCardOperation for its address is
        // saved with the scheduler under a newly generated key.
        EIMeLogger.d(StandardChannels.TAG, "5. Error VCard loaded " + channel.getChannelInfo().getAddress() + ", " + channel.getChannelInfo().getName());
        channels.onChannelProcessed(channel);
        LoadVCardOperation vCardOperation = new LoadVCardOperation(
                Utils.generatePrimaryKey(), channel.getChannelInfo().getAddress());
        InternalAccessPoint.getScheduler()
                .saveOperation(vCardOperation);
    }

    @Override
    public void onSuccess(Object anyType) {
        EIMeLogger.d(StandardChannels.TAG, "5. VCard loaded " + channel.getChannelInfo().getAddress() + ", " + channel.getChannelInfo().getName());
        channels.onChannelProcessed(channel);
    }
}
