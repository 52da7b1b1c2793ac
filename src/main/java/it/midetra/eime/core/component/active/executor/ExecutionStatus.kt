package it.midetra.eime.core.component.active.executor

/**
 * Outcome of a transport attempt as seen by a retry policy: PROCESSED stops retrying,
 * NOT_PROCESSED tries again.
 */
enum class ExecutionStatus {
    PROCESSED,
    NOT_PROCESSED
}
