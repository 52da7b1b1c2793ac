/*
 * Connects the app to the EIMe library. initialize configures it with the generic and DEA modules
 * and an authorization path. initEimeChannels waits through checkLibraryInitialization for that
 * setup to succeed, then registers the unauthorized listener, syncs DEA channels and authorizes
 * the stored token. authorizeEime authorizes a msisdn, then loads its tripletta, and reports
 * through one LiveData shared by all calls. Channel and authorization work goes through
 * EimeManager.getOrCreate with the caller's WindManager.
 */
package it.dalvara.dea.helpers.eime

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import it.midetra.sample.adam.eime.DeaModuleConfigurationImpl
import it.midetra.talk.eime.core.customerspecific.config.EimeClientConfig
import it.midetra.talk.eime.core.customerspecific.config.LibraryConfiguration
import it.midetra.talk.eime.core.customerspecific.config.LibraryInitializationListener
import it.midetra.talk.eime.core.customerspecific.config.modules.ModuleConfiguration
import it.midetra.talk.eime.core.domain.channel.Channel
import it.midetra.talk.eime.core.foundations.callback.Result
import it.midetra.talk.eime.core.foundations.errors.ErrorManager
import it.midetra.talk.eime.core.foundations.logging.EIMeLogger
import it.midetra.talk.eime.core.modules.generic.GenericModuleConfigurationImpl
import it.dalvara.windmanager.WindManager

object EimeHelper {

    /**
     * Set only after the channel setup steps have run; while true, initEimeChannels returns at
     * once.
     */
    private var channelsInitialized = false

    /**
     * One instance serves every authorizeEime call, so each returned LiveData is this same object
     * and a new observer first receives the latest outcome, even one from an earlier call.
     */
    private val authorizationResult = MutableLiveData<Boolean>()

    /**
     * AUTORIZZAZIONE EIME
     * Autorizza l'accesso a EIMe per il msisdn e, ottenuta l'autorizzazione, fa il load della tripletta.
     * Il LiveData restituito riceve false se almeno una delle due chiamate va in errore, true altrimenti.
     */
    @JvmStatic
    fun authorizeEime(windManager: WindManager, msidn: String, pushCampNID: String?): LiveData<Boolean> {
        EimeManager.getOrCreate(windManager).authorizeEime(
            msisdn = msidn,
            node = pushCampNID,
            result = object : Result<Any, Any>() {
                override fun onFail(value: Any?) {
                    // Set through setValue, which LiveData accepts only on the main thread, so
                    // these callbacks must run there.
                    authorizationResult.value = false
                }

                override fun onSuccess(value: Any?) {
                    // The tripletta load starts only after authorization succeeds, so a failed
                    // authorization never reaches it.
                    EimeManager.getOrCreate(windManager).getOrLoadTripletta(msisdn = msidn, result = object : Result<Any, Any>() {
                        override fun onFail(value: Any?) {
                            ErrorManager.error("Load Hashed Tripletta error")
                            authorizationResult.value = false
                        }

                        override fun onSuccess(value: Any?) {
                            authorizationResult.value = true
                        }
                    })
                }
            }
        )

        return authorizationResult
    }

    /**
     * OTTENIMENTO DEL DEA CHANNEL
     * Restituisce il DEA channel associato al msisdn, se presente.
     */
    @JvmStatic
    fun getChannel(windManager: WindManager, msidn: String): Channel? {
        return EimeManager.getOrCreate(windManager).findDeaChannel(msidn)
    }


    /**
     * Notifica il result quando la libreria EIME risulta inizializzata (o in caso di errore di inizializzazione)
     */
    fun checkLibraryInitialization(result: Result<*, *>?) {
        // The listener is registered before the isInitialized check, so an initialization
        // finishing between the two steps still reaches result; it is never removed.
        LibraryConfiguration.getObserver().add(object : LibraryInitializationListener {
            override fun onInitializationError(code: String, message: String) {
                result?.failure(null)
            }

            override fun onInitializationSuccess() {
                result?.success(null)
            }
        })

        // Covers a library that finished initializing before this call, reporting success
        // immediately.
        if (LibraryConfiguration.isInitialized()) {
            result?.success(null)
        }
    }

    /**
     * INIZIALIZZAZIONE EIME
     * L'ambiente server di questa build è PROD.
     */
    fun initialize(context: Context) {
        EIMeLogger.enable(false)

        val config = EimeClientConfig()
        // The authorization path is set on config before config is handed to initialize.
        config.setAuthorizationHttp("/api/v1/dea/authorize")

        if ("PROD".equals("PROD", true)) {
            LibraryConfiguration.initialize(
                context,
                listOf<ModuleConfiguration>(
                    GenericModuleConfigurationImpl(context),
                    DeaModuleConfigurationImpl(context)
                ),
                LibraryConfiguration.ServerEnvironmentConfiguration.PROD,
                config
            )
        } else if ("PROD".equals("PREPROD", true)) {
            LibraryConfiguration.initialize(
                context,
                listOf<ModuleConfiguration>(
                    GenericModuleConfigurationImpl(context),
                    DeaModuleConfigurationImpl(context)
                ),
                LibraryConfiguration.ServerEnvironmentConfiguration.PREPROD,
                config
            )
        } else {
            LibraryConfiguration.initialize(
                context,
                listOf<ModuleConfiguration>(
                    GenericModuleConfigurationImpl(context),
                    DeaModuleConfigurationImpl(context)
                ),
                LibraryConfiguration.ServerEnvironmentConfiguration.DEV,
                config
            )
        }
    }

    fun initEimeChannels(windManager: WindManager) {
        if (channelsInitialized) {
            return
        }
        // Setup runs only when the library reports initialization success; the unauthorized
        // listener is registered first, so syncing and stored-token authorization happen with it
        // in place.
        checkLibraryInitialization(object : Result<Any, Any>() {
            override fun onSuccess(value: Any?) {
                EimeManager.getOrCreate(windManager).registerUnauthorizedListener()
                EimeManager.getOrCreate(windManager).syncDeaChannels()
                EimeManager.getOrCreate(windManager).authorizeStoredToken()
                // Set last, inside the success callback; a failed initialization leaves it false,
                // so a later call tries again.
                channelsInitialized = true
            }
            override fun onFail(value: Any?) {}
        })
    }

    fun resetInitialization() {
        // Only the flag is cleared; the next initEimeChannels call repeats the whole setup against
        // the EimeManager for its WindManager.
        channelsInitialized = false
    }

}
