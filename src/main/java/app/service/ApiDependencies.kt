package app.service

import app.error3.ErrorReporter
import app.network.ApiService
import app.response.ResponseCache

class ApiDependencies(
    val appServiceApiService: ApiService,
    val mErrorHandler: ErrorReporter,
    val setShowProgress: (Boolean, String) -> Unit
) {
    // Response cache
    val cache = ResponseCache()
}
