package app.solve

import app.api.SolveApi
import app.error3.ErrorHandler

/**
 * Bundles the solve API and error handler behind the Solve type.
 */
internal class SolveHolder(
    val iSolveApi: SolveApi,
    val mErrorHandler: ErrorHandler
) : Solve
