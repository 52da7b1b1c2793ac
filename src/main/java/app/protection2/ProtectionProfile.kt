/*
 * Gson model of a protection profile whose blocked categories arrive as raw strings and are read
 * back as ProtectionCategory values.
 */
package app.protection2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProtectionProfile(
    @Expose @SerializedName("profileId") private val profileId: Long? = null,
    @Expose @SerializedName("profileName") private val profileName: String? = null,
    @Expose @SerializedName("categoriesBlocked") private val categoriesBlockedRaw: MutableList<String>? = null
) {
    /**
     * Maps each string by exact, case-sensitive match against getValue, keeping order and
     * duplicates. For example, ["privacyprotection", "foo"] gives [PRIVACY, NOT_A_VALID_VALUE]. A
     * null list gives an empty one.
     */
    fun getBlockedCategories(): List<ProtectionCategory> {
        return try {
            categoriesBlockedRaw?.map {
                when(it){
                    ProtectionCategory.PRIVACY.getValue() -> ProtectionCategory.PRIVACY
                    ProtectionCategory.ANTIVIRUS.getValue() -> ProtectionCategory.ANTIVIRUS
                    ProtectionCategory.WEB_FILTER_HIGH_W3.getValue() -> ProtectionCategory.WEB_FILTER_HIGH_W3
                    ProtectionCategory.WEB_FILTER_HIGH_VERY.getValue() -> ProtectionCategory.WEB_FILTER_HIGH_VERY
                    ProtectionCategory.WEB_FILTER_MEDIUM.getValue() -> ProtectionCategory.WEB_FILTER_MEDIUM
                    ProtectionCategory.WEB_FILTER_LOW.getValue() -> ProtectionCategory.WEB_FILTER_LOW
                    else -> ProtectionCategory.NOT_A_VALID_VALUE
                }
            } ?: mutableListOf()
        } catch (e: Throwable) {
            // Any Throwable yields an empty list, discarding entries that would have mapped.
            mutableListOf()
        }
    }

}
