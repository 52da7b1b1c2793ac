/*
 * Maps an EimeError to an execution status by its code. The codes "400", "401" and "404" give
 * PROCESSED, and any other code gives NOT_PROCESSED.
 */
package it.midetra.adam.very.config

import it.midetra.eime.core.component.active.executor.ExecutionStatus
import it.midetra.eime.core.foundations.errors.EimeError

private object HttpRetryStatus : Function1<EimeError, ExecutionStatus> {
    override fun invoke(error: EimeError): ExecutionStatus {
        return if (error.code == "400" || error.code == "401" || error.code == "404") {
            ExecutionStatus.PROCESSED
        } else {
            ExecutionStatus.NOT_PROCESSED
        }
    }
}
