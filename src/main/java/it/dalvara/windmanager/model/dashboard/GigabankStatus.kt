/*
 * Lists four gigabank status values, with no JSON names declared.
 */
package it.dalvara.windmanager.model.dashboard

enum class GigabankStatus {

    INACTIVE,
    ACTIVE,
    ACTIVEFREE,
    ELEGIBLE,
}
