/*
 * Handles the vCard load for a channel that ServerGlobalListener added outside the update cycle,
 * and announces a success to the container's info listeners.
 */
package it.midetra.talk.eime.core.modules.generic.channels.standard.container;

import it.midetra.talk.eime.core.domain.channel.Channel;
import it.midetra.talk.eime.core.domain.scheduler.operations.LoadVCardOperation;
import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.events.Observer;
import it.midetra.talk.eime.core.foundations.helpers.Utils;
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger;
import it.midetra.talk.eime.core.services.InternalAccessPoint;

/**
 * VCard load result for standard channel received from server listener
 */
class GlobalVCardLoadResult extends Result {
    private final StandardChannels channels;
    private final Channel channel;

    public GlobalVCardLoadResult(StandardChannels channels, Channel channel) {
        this.channels = channels;
        this.channel = channel;
    }

    /**
     * On failure, a LoadVCardOperation for the channel's address is saved with the scheduler under
     * a newly generated key. Unlike VCardLoadResult, nothing here touches processingChannels or
     * partitions.
     */
    @Override
    public void onFail(Object result) {
        EIMeLogger.d(StandardChannels.TAG, "Error VCard loading " + channel.getChannelInfo().getAddress() + ", " + channel.getChannelInfo().getName());
        LoadVCardOperation vCardOperation = new LoadVCardOperation(
                Utils.generatePrimaryKey(), channel.getChannelInfo().getAddress());
        InternalAccessPoint.getScheduler()
                .saveOperation(vCardOperation);
    }

    @Override
    public void onSuccess(Object anyType) {
        // The cast expects the container's info observer to be an Observer so that it can fire a
        // GlobalInfoChangedFireable.
        EIMeLogger.d(StandardChannels.TAG, "VCard loaded " + channel.getChannelInfo().getAddress() + ", " + channel.getChannelInfo().getName());
        ((Observer) channels.getChannelInfo().getObserver()).fire(new GlobalInfoChangedFireable(channel));
    }
}
