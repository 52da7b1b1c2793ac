/*
 * Add-on categories, each paired with the string name used when serialized.
 */
package subscription

enum class AddOnType(val serializedName: String?) {
    RECURRING("ADDITIONAL_RECURRING"),

    ONE_TIME("ADDITIONAL_ONETIME"),

    ROAMING("ADDITIONAL_TRAFFICBASED"),

    SECURITY("SECURITY");

    companion object
}
