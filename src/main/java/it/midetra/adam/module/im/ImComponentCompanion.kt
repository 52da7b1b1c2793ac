/*
 * Declares an empty singleton object with no members.
 */
package it.midetra.adam.module.im

object ImComponentCompanion
