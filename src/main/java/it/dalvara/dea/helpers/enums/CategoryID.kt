/*
 * Maps option category constants to the serialized category id strings that options carry.
 */
package it.dalvara.dea.helpers.enums

enum class CategoryID(private val serializedName: String?) {
    RECURRING("ADDITIONAL_RECURRING"),
    ONE_TIME("ADDITIONAL_ONETIME"),
    ROAMING("ADDITIONAL_TRAFFICBASED");

    fun getSerializedName(): String? {
        return serializedName;
    }

    companion object
}
