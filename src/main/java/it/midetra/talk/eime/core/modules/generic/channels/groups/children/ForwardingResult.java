/*
 * Relays a step's outcome to an optional progress result. Failures pass their details through, a
 * null success payload ends with success, and any other payload starts the info object's doUpdate
 * with the same progress result.
 */
package it.midetra.talk.eime.core.modules.generic.channels.groups.children;

import it.midetra.talk.eime.core.foundations.callback.Result;

class ForwardingResult extends Result {

    /** Creates a result instance. */
    public ForwardingResult(GroupChannelInfoImpl impl, Result progress) {
        super();
        this.impl = impl;
        this.result = progress;
    }

    private final GroupChannelInfoImpl impl;
    private final Result result;

    @Override
    public void onFail(Object details) {
        if (result != null) {
            result.failure(details);
        }
    }

    @Override
    public void onSuccess(Object details) {
        // A null payload means there is nothing to update, so completion is reported without
        // calling doUpdate.
        if (details == null) {
            if (result != null) {
                result.success(null);
            }
            return;
        }

        // The progress result is handed to doUpdate instead of being reported here.
        impl.doUpdate(result);
    }

}
