/*
 * Chains authorization and hashed tripletta loading through DeaAuthManager, reporting the outcome
 * on one shared live data object that every loadTripletta caller receives. An authorization
 * failure posts false directly; success calls getHashedTripletta, whose TriplettaCallback posts
 * the final result. init runs the conversation setup and stored-hash authorization once, until
 * reset clears the flag.
 */
package app.dea

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.SessionManager
import it.midetra.adam.module.im.domain.Conversation
import it.midetra.adam.very.helper.Result

object TriplettaHelper {

    private var initialized = false
    /**
     * Shared across calls, so a new observer may first see a value left from an earlier load.
     */
    val resultLiveData = MutableLiveData<Boolean>()

    @JvmStatic
    fun loadTripletta(
        context: Context,
        sessionManager: SessionManager,
        msisdn: String,
        pushCampNID: String
    ): LiveData<Boolean> {
        val authManager = DeaAuthManager.getInstanceWith(sessionManager)
        authManager.startAuthorization(
            context, msisdn, pushCampNID,
            object : Result<Any?, Any?>() {
                override fun onFail(value: Any?) {
                    resultLiveData.value = false
                }

                override fun onSuccess(value: Any?) {
                    DeaAuthManager.getInstanceWith(sessionManager).getHashedTripletta(
                        msisdn,
                        TriplettaCallback()
                    )
                }

            })
        return resultLiveData
    }

    fun init(context: Context, windManager: SessionManager){
        if (!initialized) {
            DeaAuthManager.getInstanceWith(windManager).createMissingConversations()
            DeaAuthManager.getInstanceWith(windManager).authorizeWithStoredHash(context)
            // Set only after both calls, so later init calls skip setup until reset runs.
            initialized = true
        }
    }

    @JvmStatic
    fun getConversation(windManager: SessionManager, msisdn: String): Conversation? {
        return DeaAuthManager.getInstanceWith(windManager).findConversationByMsisdn(msisdn)
    }

    fun reset() {
        initialized = false
    }
}
