package it.midetra.adam.module.im.providers

/**
 * User info object
 *
 * @property address user address
 * @property nickname user nickname
 * @property status user chat status
 * @property avatarPath avatar path
 */
class UserInfo(val address: String, val nickname: String? = null, val status: String? = null, val avatarPath: String? = null)
