/*
 * Combines a core manager and three feature implementations (MyHubImpl, ISolveImpl,
 * ContextualWillImpl) into one object that exposes all their interfaces through Kotlin class
 * delegation. The public constructor builds each part. Every feature gets a service made from the
 * shared Retrofit instance, the same WindErrorHandler, and a getLine reference into the same
 * WindLiveData. Session teardown is coordinated here: the core manager is handled first, then the
 * three features are reset in turn.
 */
package it.dalvara.windmanager

import android.content.Context
import it.dalvara.windmanager.cache.CacheOrchestrator
import it.dalvara.windmanager.errorhandler.ServerErrorHandler
import it.dalvara.windmanager.errorhandler.WindErrorHandler
import it.dalvara.windmanager.isolve.ISolve
import it.dalvara.windmanager.isolve.ISolveImpl
import it.dalvara.windmanager.isolve.api.ISolveApi
import it.dalvara.windmanager.isolve.service.ISolveServiceImpl
import it.dalvara.windmanager.myhub.MyHub
import it.dalvara.windmanager.myhub.MyHubImpl
import it.dalvara.windmanager.myhub.api.MyHubApi
import it.dalvara.windmanager.myhub.service.MyHubServiceImpl
import it.dalvara.windmanager.will.ContextualWill
import it.dalvara.windmanager.will.ContextualWillImpl
import it.dalvara.windmanager.will.api.ContextualWillApi
import it.dalvara.windmanager.will.service.ContextualWillServiceImpl
import it.dalvara.windmanager.repository.WindRepository
import it.dalvara.windmanager.service.AuthenticationService
import it.dalvara.windmanager.service.TreService
import it.dalvara.windmanager.service.WindService
import retrofit2.Retrofit

/**
 * Delegate Implementation for WindManager.
 *
 * This class implements all the WindManager related interfaces
 *
 */
class WindManagerDelegate private constructor(
    @JvmField val windManagerImpl: WindManagerImpl,
    @JvmField val myHubImpl: MyHubImpl,
    @JvmField val iSolveImpl: ISolveImpl,
    @JvmField val contextualWillImpl: ContextualWillImpl
) : WindManager,
    IWindManager by windManagerImpl,
    MyHub by myHubImpl,
    ISolve by iSolveImpl,
    ContextualWill by contextualWillImpl
{
    // The pub/sub token outcome, passed on to the callbacks WindManagerImpl holds.
    override fun onSuccess() = windManagerImpl.pubSubCallbacks.forEach { it.onSuccess() }
    // Each held callback receives onFailure in iteration order; with none registered the call does
    // nothing.
    override fun onFailure() = windManagerImpl.pubSubCallbacks.forEach { it.onFailure() }

    // The primary constructor is private, so callers must go through this one. Each feature API is
    // created from the same Retrofit, so all of them share its base URL and client setup. The
    // WindManagerImpl also receives the same mWindLiveData as the features.
    constructor(
        context: Context,
        retrofit: Retrofit,
        serverErrorHandler: ServerErrorHandler,
        windService: WindService,
        authenticationService: AuthenticationService,
        treService: TreService?,
        cacheOrchestrator: CacheOrchestrator,
        windRepository: WindRepository,
        windErrorHandler: WindErrorHandler,
        enrichedUrl: String,
        enrichedKey: String,
        pubsubUrl: String,
        hashTriplettaRequired: Boolean,
        mWindLiveData: WindLiveData
    ) : this(
        WindManagerImpl(
            windService,
            authenticationService,
            treService,
            cacheOrchestrator,
            windRepository,
            windErrorHandler,
            enrichedUrl,
            enrichedKey,
            pubsubUrl,
            hashTriplettaRequired,
            mWindLiveData
        ),
        MyHubImpl(
            context,
            3,
            MyHubServiceImpl(retrofit.create(MyHubApi::class.java),serverErrorHandler),
            windErrorHandler,
            mWindLiveData::getLine

        ),
        ISolveImpl(
            ISolveServiceImpl(retrofit.create(ISolveApi::class.java),serverErrorHandler),
            windErrorHandler,
            mWindLiveData::getLine
        ),
        ContextualWillImpl(
            ContextualWillServiceImpl(retrofit.create(ContextualWillApi::class.java),serverErrorHandler),
            windErrorHandler,
            mWindLiveData::getLine
        )
    )

    // A complete logout: stored credentials are not kept.
    override fun logout() = endSessionKeepingCredentials(false)

    // Unlike endSessionKeepingCredentials, this path neither calls windManagerImpl.logout nor
    // clears live data. It passes skipLogout to reloadSession and then resets only the feature
    // states.
    override fun endSession(skipLogout: Boolean) {
        logoutWindManager(skipLogout)
        resetMyHub()
        resetSolve()
        resetContextualWill()
    }

    // The core manager is logged out first with the flag, then live data and features are cleared.
    // logout() reaches here with false.
    override fun endSessionKeepingCredentials(keepStoredCredentials: Boolean){
        resetWindManagerImpl(keepStoredCredentials)
        resetSession()
    }

    // Clears without logging out. Core live data is cleared before the three feature resets.
    fun resetSession() {
        clearWindManagerState()
        resetMyHub()
        resetSolve()
        resetContextualWill()

    }

    fun resetMyHub() {
        myHubImpl.reset()
    }

    fun resetSolve() {
        iSolveImpl.clear()
    }

    fun resetContextualWill() {
        contextualWillImpl.clearWill()
    }

    // Passes skipLogout unchanged to windManagerImpl.reloadSession; endSession is its caller.
    fun logoutWindManager(skipLogout: Boolean) {
        windManagerImpl.reloadSession(skipLogout)
    }

    // keepStoredCredentials is passed straight to windManagerImpl.logout, which decides what
    // stored credentials survive.
    fun resetWindManagerImpl(keepStoredCredentials: Boolean) {
        windManagerImpl.logout(keepStoredCredentials)
    }

    fun clearWindManagerState() {
        windManagerImpl.clearLiveData()
    }
}
