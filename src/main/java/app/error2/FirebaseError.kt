/*
 * Groups the details of a failed request as mutable strings that default to empty: app and library
 * versions, HTTP status, error code and message, parameters, and popup text.
 */
package app.error2

data class FirebaseError(
    var appVersion: String = "",
    var path: String = "",
    var stack: String = "",
    var libVersion: String = "",
    var apiUseragent: String = "",
    var httpStatus: String = "",
    var httpDescription: String = "",
    var errorCode: String = "",
    var errorMessage: String = "",
    var queryParam: String = "",
    var bodyParam: String = "",
    var popupTitle: String = "",
    var popupMessage: String = "",
    var microservices: String = "",
    var microserviceMappingString: String = "",
)
