package it.dalvara.windmanager

import it.dalvara.windmanager.isolve.ISolve
import it.dalvara.windmanager.myhub.MyHub
import it.dalvara.windmanager.will.ContextualWill

/**
 *
 * This class has the purpose to stick together all the features provided by the SDK.
 *
 */
public interface WindManager: IWindManager, MyHub, ISolve, ContextualWill, IWindManager.PubSubTokenCallback {

    /**
     * Every implementer must also satisfy IWindManager, MyHub, ISolve and ContextualWill.
     */
    fun endSession(skipLogout: Boolean)

    fun endSessionKeepingCredentials(keepStoredCredentials: Boolean)

    fun logout()
}
