/*
 * Holds a logging flag that is always false and a fixed array of carrier names.
 */
package it.dalvara.dea.common

val isLogEnabled: Boolean by lazy { false }

val carriers = arrayOf("TIM", "CoopVoce (Pre 11/2019)", "Tiscali")
