/*
 * Five actions: a top-up, activating, terminating or updating smart, and modifying the credit
 * card.
 */
package app.hilt.topup

enum class SmartAction {
    TOP_UP,
    ACTIVATE_SMART,
    TERMINATE_SMART,
    UPDATE_SMART,
    MODIFY_CREDIT_CARD;
}
