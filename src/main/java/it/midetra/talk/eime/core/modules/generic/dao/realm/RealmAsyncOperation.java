/*
 * Base type for work run against an open Realm: subclasses implement execute(RealmContext) and
 * return a success flag, while the inherited AsyncOperation hooks are overridden with empty
 * bodies.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm;

import it.midetra.talk.eime.core.foundations.async.AsyncOperation;
import it.midetra.talk.eime.core.foundations.callback.Result;

public abstract class RealmAsyncOperation extends AsyncOperation {
    public abstract boolean execute(RealmContext context);

    @Override
    public void reset() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void execute(Result result) {
    }
}
