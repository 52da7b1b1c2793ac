/*
 * Holds the optional settings of a dynamic message as nullable strings plus an accepted-format
 * list; any option not supplied stays null, so each must be null-checked before use.
 */
package it.midetra.adam.module.im.domain.dynamicmessage

data class DMOptions(
    val url: String?,
    val address: String?,
    val dateType: String?,
    val minStartDate: String?,
    val maxStartDate: String?,
    val minEndDate: String?,
    val maxEndDate: String?,
    val minStartTime: String?,
    val maxStartTime: String?,
    val minEndTime: String?,
    val maxEndTime: String?,
    val phoneNumber: String?,
    val regexp: String?,
    val regexpMessage: String?,
    val acceptedFormat: List<String>?,

    )
