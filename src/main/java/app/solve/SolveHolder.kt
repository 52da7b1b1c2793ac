/*
 * Holds a SolveApi and an ErrorHandler as a Solve implementation.
 */
package app.solve

import solve.api.SolveApi
import app.error3.ErrorHandler

class SolveHolder(
    val iSolveApi: SolveApi,
    val mErrorHandler: ErrorHandler
) : Solve
