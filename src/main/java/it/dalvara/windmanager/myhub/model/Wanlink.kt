/*
 * Link technology names; CpeInfo stores its wanLink as a string instead.
 */
package it.dalvara.windmanager.myhub.model

enum class Wanlink {
    DSL, ADSL, VDSL, FTTH, FTTC
}
