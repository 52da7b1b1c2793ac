/*
 * Handles the reply to a load-all-groups request. An error or a malformed reply becomes an error
 * notification. Otherwise listeners get the group names and each group is loaded in turn. The
 * checks run in order and each returns early, so one call produces at most one kind of error.
 */
package it.midetra.adam.module.im.groups

import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageArray
import it.midetra.eime.core.foundations.errors.EimeError

class LoadMessageHandler(private val groupConfiguration: GroupConfiguration) : (EimeMessage, EimeError?) -> Unit {
    override fun invoke(message: EimeMessage, e: EimeError?) {
        if (e != null) {
            groupConfiguration.notifyListeners { LoadAllGroupsErrorNotification(e)(it) }
            return
        }
        if (!message.arguments.has("groups")) {
            groupConfiguration.notifyListeners { InvalidMessageErrorNotification(it) }
            return
        }
        if(message.arguments.get("groups") !is EimeMessageArray) {
            groupConfiguration.notifyListeners { InvalidGroupsErrorNotification(it) }
            return
        }

        val groups = message.arguments.get("groups") as EimeMessageArray

        // Names are collected first, so listeners learn the full set before any per-group load
        // starts.
        val names = ArrayList<String>()
        for (index in 0 until groups.length) {
            names.add(groups.getString(index))
        }
        groupConfiguration.notifyListeners { GroupsDiscoveredNotification(names)(it) }

        for (index in 0 until groups.length) {
            val groupName = groups.getString(index)
            // Each load gets its zero-based index and the total, e.g. 2 and 5 for the third of
            // five groups.
            groupConfiguration._load(groupName, index, groups.length)
        }
    }
}
