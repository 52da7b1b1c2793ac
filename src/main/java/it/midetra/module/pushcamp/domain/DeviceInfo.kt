/*
 * Holds a snapshot of one device's system, build, network, language and notification-permission
 * details as an immutable value. Every property is text except the Boolean notification flag, and
 * the class can go through Java serialization.
 */
package it.midetra.module.pushcamp.domain

import java.io.Serializable

/**
 * Equality, hashCode and copy cover all thirty constructor properties. Serialization works because
 * String and Boolean are both serializable.
 */
data class DeviceInfo(
    val deviceInfoId: String,
    val os: String,
    val osVersion: String,
    val incremental: String,
    val manufacturer: String,
    val codename: String,
    val sdkVersion: String,
    val appVersion: String,
    val release: String,
    val fingerprint: String,
    val bootloader: String,
    val hardware: String,
    val display: String,
    val product: String,
    val device: String,
    val serial: String,
    val brand: String,
    val model: String,
    val board: String,
    val host: String,
    val tags: String,
    val type: String,
    val user: String,
    val time: String,
    val id: String,
    val networkOperator: String,
    val networkType: String,
    val language: String,
    val notificationsBlocked: Boolean,
    val nid: String
) : Serializable
