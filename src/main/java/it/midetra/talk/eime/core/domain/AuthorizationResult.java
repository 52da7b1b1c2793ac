package it.midetra.talk.eime.core.domain;

import it.midetra.talk.eime.core.modules.generic.protocols.http.models.response.ServerResponseModel;

/**
 * Outcome of an authorization call: a success flag plus the server's response model.
 */
public interface AuthorizationResult {

    public ServerResponseModel getReturnValue();

    public boolean succeded();

}
