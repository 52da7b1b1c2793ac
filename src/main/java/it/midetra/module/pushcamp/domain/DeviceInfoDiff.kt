/*
 * Holds a ten-property subset of the DeviceInfo fields as an immutable value. Unlike DeviceInfo,
 * it does not implement Serializable.
 */
package it.midetra.module.pushcamp.domain

data class DeviceInfoDiff(
    val os: String,
    val osVersion: String,
    val incremental: String,
    val manufacturer: String,
    val serial: String,
    val model: String,
    val notificationsBlocked: Boolean,
    val sdkVersion: String,
    val appVersion: String,
    val nid: String
)
