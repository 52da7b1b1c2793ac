package it.midetra.adam.wrapper.eimemigration

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration
import it.midetra.adam.wrapper.eimemigration.tables.MessageTable

/**
 * Reads the old chat SDK's store (the Realm file "eime.realm.enc") for the migration; written from
 * its caller, MigrationManager.
 */
class RealmManager private constructor(private val configuration: RealmConfiguration) {

    /** The stored messages of the channel [channelId]. */
    fun runChannelsMigration(channelId: String): List<MessageTable> {
        val realm = Realm.getInstance(configuration)
        try {
            return realm.copyFromRealm(realm.where(MessageTable::class.java).equalTo("channel.identifier", channelId).findAll())
        } finally {
            realm.close()
        }
    }

    companion object {
        @JvmStatic
        fun getManager(context: Context): RealmManager {
            Realm.init(context)
            return RealmManager(RealmConfiguration.Builder().name("eime.realm.enc").build())
        }
    }
}
