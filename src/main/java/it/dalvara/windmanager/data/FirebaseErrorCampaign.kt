/*
 * Holds app and OS version, stack and path as strings, each defaulting to empty.
 */
package it.dalvara.windmanager.data

data class FirebaseErrorCampaign (
        var appVersion:String = "",
        var osVersion:String = "",
        var stack:String = "",
        var path:String = "",
        var microserviceMappingString:String = ""
)
