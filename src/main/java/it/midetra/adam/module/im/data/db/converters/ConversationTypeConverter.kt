/*
 * Converts domain values to and from the text stored in Room columns. AdamImage is stored as JSON
 * through Gson, with null kept as null in both directions, and the two enums are stored by their
 * constant names.
 */
package it.midetra.adam.module.im.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.midetra.adam.module.im.domain.AdamImage
import it.midetra.adam.module.im.domain.ConversationStatus
import it.midetra.adam.module.im.domain.ConversationType

/**
 * A class to describe type conversion for the IM database.
 */
class ConversationTypeConverter {
    @TypeConverter
    fun fromStringAdamImage(value: String?): AdamImage? {
        if (value == null) {
            return null
        }
        // The TypeToken gives Gson the target type, and each call creates a new Gson.
        val adamImage = object : TypeToken<AdamImage>() {
        }.type
        return Gson().fromJson(value, adamImage)
    }

    @TypeConverter
    fun fromAdamImageToString(adamImage: AdamImage?): String? {
        if (adamImage == null) {
            return null
        }
        return Gson().toJson(adamImage)
    }

    @TypeConverter
    fun fromConversationStatus(status: ConversationStatus): String {
        return status.toString()
    }

    @TypeConverter
    fun fromConversationType(type: ConversationType): String {
        return type.toString()
    }

    @TypeConverter
    fun toConversationStatus(value: String): ConversationStatus {
        // valueOf needs the stored text to match a constant name exactly and throws
        // IllegalArgumentException for any other value.
        return ConversationStatus.valueOf(value)
    }

    @TypeConverter
    fun toConversationType(value: String): ConversationType {
        return ConversationType.valueOf(value)
    }
}
