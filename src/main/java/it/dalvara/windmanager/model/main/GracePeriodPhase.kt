package it.dalvara.windmanager.model.main

/**
 * Identifies the phase of the grace period.
 */
enum class GracePeriodPhase {
    DAY_ONE,
    DAY_TWO,
    DAY_THIRD,
    /**
     * OFF is declared last, so its ordinal comes after every day phase.
     */
    OFF
}
