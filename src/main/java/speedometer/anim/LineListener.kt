/*
 * Single-method callback that receives a changed Line.
 */
package speedometer.anim

import app.customer.Line

interface LineListener {
    fun onLineChanged(line: Line)
}
