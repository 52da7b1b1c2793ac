/*
 * Lists three gigabank type values, including NONE. No JSON names are declared.
 */
package it.dalvara.windmanager.model.dashboard

enum class GigabankType {

    NONE,
    INCLUSE,
    OFFER,
}
