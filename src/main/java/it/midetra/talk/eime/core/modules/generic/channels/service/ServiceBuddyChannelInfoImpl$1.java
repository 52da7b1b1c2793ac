package it.midetra.talk.eime.core.modules.generic.channels.service;

import it.midetra.talk.eime.core.foundations.callback.Result;
import it.midetra.talk.eime.core.foundations.errors.ErrorManager;
import it.midetra.talk.eime.core.services.device.dao.DAO;
import it.midetra.talk.eime.core.services.device.dao.exceptions.DaoException;

/**
 * Load callback: a non-null response saves the owning channel before reporting success; a null
 * response reports success without saving.
 */
class ServiceBuddyChannelInfoImpl$1 extends Result {
    public final ServiceBuddyChannelInfoImpl impl;
    public final Result callback;

    public ServiceBuddyChannelInfoImpl$1(ServiceBuddyChannelInfoImpl implVar, Result result) {
        this.impl = implVar;
        this.callback = result;
    }

    @Override
    public void onSuccess(Object response) {
        if (response == null) {
            if (this.callback != null) {
                this.callback.success(null);
                return;
            }
            return;
        }
        // A save failure goes to ErrorManager and is reported as failure with null, dropping the
        // exception.
        try {
            DAO.getInstance().getChannelDAO().save(this.impl.getChannel());
        } catch (DaoException e) {
            ErrorManager.exception(e);
            if (this.callback != null) {
                this.callback.failure(null);
                return;
            }
            return;
        }
        if (this.callback != null) {
            this.callback.success(null);
        }
    }

    @Override
    public void onFail(Object failure) {
        // Load failures are forwarded unchanged; a null callback is skipped.
        if (this.callback != null) {
            this.callback.failure(failure);
        }
    }
}
