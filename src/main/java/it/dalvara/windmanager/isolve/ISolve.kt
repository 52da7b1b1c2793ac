/*
 * Marker interface with no members, implemented by ISolveImpl.
 */
package it.dalvara.windmanager.isolve

interface ISolve
