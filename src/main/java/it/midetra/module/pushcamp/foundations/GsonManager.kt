/*
 * Singleton whose gsonBuilder getter returns a new builder, with the UTC date adapter registered,
 * on every read.
 */
package it.midetra.module.pushcamp.foundations

import com.google.gson.GsonBuilder
import java.util.Date

internal class GsonManager {

    val gsonBuilder: GsonBuilder
        get() = GsonBuilder()
            .registerTypeAdapter(Date::class.java, GsonUTCDateAdapter())


    companion object {
        val instance = GsonManager()
    }
}
