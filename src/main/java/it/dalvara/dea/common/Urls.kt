/*
 * Declares the Urls singleton object, which contains no members.
 */
package it.dalvara.dea.common

object Urls {

}
