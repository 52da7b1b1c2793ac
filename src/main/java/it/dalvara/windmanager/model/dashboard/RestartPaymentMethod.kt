/*
 * Enum with one value, used as the restart request's payment method.
 */
package it.dalvara.windmanager.model.dashboard

enum class RestartPaymentMethod {
    BALANCE
}
