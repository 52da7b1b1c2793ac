package it.dalvara.windmanager.model.main

/**
 * Enum class for determining versioning API type and behaviour
 */
enum class VersioningErrorType {
        /**
         * TYPE1 to TYPE6 come from "popup_1" to "popup_6"; NONE also covers unrecognised types.
         */
        NONE,
        TYPE1,
        TYPE2,
        TYPE3,
        TYPE4,
        TYPE5,
        TYPE6
}
