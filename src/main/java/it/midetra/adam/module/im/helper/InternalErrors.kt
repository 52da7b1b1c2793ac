/*
 * Holds error code strings and factories that build EimeError values; ERR_0010 and ERR_UNKNOWN
 * take a message, while ERR_0020 and ERR_0030 exist only as codes.
 */
package it.midetra.adam.module.im.helper

import it.midetra.eime.core.foundations.errors.EimeError

/**
 * Errors INTERNAL CODE EX_ERR_00XX
 */
class InternalErrors {
    companion object {
        val ERR_0010_CODE = "EX_ERR_0010"
        fun ERR_0010(message: String) = EimeError(ERR_0010_CODE, message)

        val ERR_0020_CODE = "EX_ERR_0020"
        val ERR_0030_CODE = "EX_ERR_0030"

        val UNKNOWN = "UNKNOWN"
        val ERR_UNKNOWN = EimeError(UNKNOWN, "Generic Error")
        fun ERR_UNKNOWN(message: String) = EimeError(UNKNOWN, message)
    }
}
