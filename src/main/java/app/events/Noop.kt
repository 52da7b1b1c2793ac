/*
 * Singleton Command carrying no data; every use shares one instance.
 */
package app.events

object Noop : Command
