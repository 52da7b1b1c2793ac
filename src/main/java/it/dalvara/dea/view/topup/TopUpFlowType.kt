package it.dalvara.dea.view.topup

/**
 * Describe the different user journeys
 */
enum class TopUpFlowType
{
    // Reordering changes ordinals, so add new journeys at the end if ordinals are stored.
    TOP_UP,
    ACTIVATE_SMART,
    TERMINATE_SMART,
    UPDATE_SMART,
    MODIFY_CREDIT_CARD
}
