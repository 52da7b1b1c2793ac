/*
 * Marker interface with no members, implemented by ContextualWillImpl.
 */
package it.dalvara.windmanager.will

interface ContextualWill
