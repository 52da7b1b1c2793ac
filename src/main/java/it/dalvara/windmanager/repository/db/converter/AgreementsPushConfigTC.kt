/*
 * Lets Room keep an AgreementsPushConfig in one text column by writing it as JSON with Gson and
 * parsing it back when read. Both directions map null to null, and each call builds its own Gson
 * instance, so no state is shared between calls.
 */
package it.dalvara.windmanager.repository.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.dalvara.windmanager.model.main.config.AgreementsPushConfig

/**
 * Defines a Converter for AgreementsPushConfig Type
 */
class AgreementsPushConfigTC {
    @TypeConverter
    fun toAgreementsPushConfig(agreementsPushConfigString: String?): AgreementsPushConfig? {
        if (agreementsPushConfigString != null) {
            val gson = Gson()
            // Gson malformed-JSON errors are not caught here, so a bad stored string fails the
            // read of that row.
            val agreementsPushConfigType = object : TypeToken<AgreementsPushConfig?>() {}.type

            return gson.fromJson(agreementsPushConfigString, agreementsPushConfigType)
        }
        return null
    }

    @TypeConverter
    fun toJson(agreementsPushConfig: AgreementsPushConfig?): String? {
        if (agreementsPushConfig != null) {
            val gson = Gson()
            val agreementsPushConfigType = object : TypeToken<AgreementsPushConfig?>() {}.type

            // Uses the same type token as the reading side so both directions treat the value as
            // the same type.
            return gson.toJson(agreementsPushConfig, agreementsPushConfigType)
        }
        return null
    }
}
