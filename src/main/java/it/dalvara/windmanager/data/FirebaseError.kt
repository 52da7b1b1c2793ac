/*
 * Groups one error report's details as plain strings, from HTTP status, error code and request
 * parameters to popup text.
 */
package it.dalvara.windmanager.data

/**
 * Each field defaults to empty, so no-argument construction works.
 */
data class FirebaseError(
        var appVersion:String = "",
        var path:String = "",
        var stack:String = "",
        var libVersion:String = "",
        var apiUseragent:String = "",
        var httpStatus:String = "",
        var httpDescription:String = "",
        var errorCode:String = "",
        var errorMessage:String = "",
        var queryParam:String = "",
        var bodyParam:String = "",
        var popupTitle:String = "",
        var popupMessage:String = "",
        var microservices:String = "",
        var microserviceMappingString:String = ""
)
