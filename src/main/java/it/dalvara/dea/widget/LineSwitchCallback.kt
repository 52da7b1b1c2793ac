/*
 * Receives the Line the user picks from a line switcher.
 */
package it.dalvara.dea.widget

import it.dalvara.windmanager.model.main.Line

interface LineSwitchCallback {
    fun onLineSelected(line: Line)
}
