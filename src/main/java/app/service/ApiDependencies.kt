/*
 * Groups the service data source, the error reporter and a progress callback, and gives each
 * instance its own ResponseCache.
 */
package app.service

import app.error3.ErrorReporter
import service.data.ServiceDataSource
import app.response.ResponseCache

class ApiDependencies(
    val appServiceApiService: ServiceDataSource,
    val mErrorHandler: ErrorReporter,
    val setShowProgress: (Boolean, String) -> Unit
) {
    // Response cache
    val cache = ResponseCache()
}
