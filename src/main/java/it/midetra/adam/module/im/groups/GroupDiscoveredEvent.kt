/*
 * Event carrying only a list of group names, with no chat, user or error attached.
 */
package it.midetra.adam.module.im.groups

class GroupDiscoveredEvent(val groupNames: List<String>)
