/*
 * Names the two movement periods, CURRENT and LAST.
 */
package it.dalvara.windmanager.model.movements

enum class TreMovementPeriod {
    CURRENT, LAST
}
