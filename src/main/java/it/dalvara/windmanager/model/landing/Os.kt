package it.dalvara.windmanager.model.landing

/**
 * ANDROID's name equals DeviceInformation's default os string.
 */
enum class Os {
    ANDROID
}
