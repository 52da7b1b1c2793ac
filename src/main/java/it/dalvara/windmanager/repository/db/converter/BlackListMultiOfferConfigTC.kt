/*
 * Lets Room store a list of strings as one JSON text column, for example ["a","b"] both ways, with
 * null kept as null. A TypeToken is needed because type erasure would otherwise hide the String
 * element type from Gson.
 */
package it.dalvara.windmanager.repository.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Defines a Converter for BlackListMultiOfferConfig Type
 */
class BlackListMultiOfferConfigTC {
    @TypeConverter
    fun toBlackListMultiOfferConfig(ourNetworkConfigJson: String?): List<String>? {
        if (ourNetworkConfigJson != null) {
            val gson = Gson()
            val listType = object : TypeToken<List<String>?>() {}.type

            // An empty column value or JSON null yields null rather than an empty list, and
            // malformed JSON is not caught here.
            return gson.fromJson(ourNetworkConfigJson, listType)
        }
        return null
    }

    @TypeConverter
    fun toJson(ourNetworkConfig: List<String>?): String? {
        if (ourNetworkConfig != null) {
            val gson = Gson()
            val listType = object : TypeToken<List<String>?>() {}.type

            return gson.toJson(ourNetworkConfig, listType)
        }
        return null
    }
}
