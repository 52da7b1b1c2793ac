package it.dalvara.windmanager.myhub

/**
 * The MyHub part of WindManager: the members MyHubImpl overrides and WindManagerDelegate forwards.
 */
interface MyHub {
    fun reset()

    fun scheduleCpeInfoFetch()
}
