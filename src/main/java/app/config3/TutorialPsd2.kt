/*
 * Holds two tutorial switches, enable and multistack, both true unless set otherwise.
 */
package app.config3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TutorialPsd2(
    @Expose
    @SerializedName("enable")
    private val enable: Boolean = true,
    @Expose
    @SerializedName("multistack")
    private val multistack: Boolean = true
)
