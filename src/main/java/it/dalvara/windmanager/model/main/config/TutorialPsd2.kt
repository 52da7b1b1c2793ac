/*
 * Two Gson-mapped flags for a tutorial, "enable" and "multistack", both defaulting to true when
 * the key is absent.
 */
package it.dalvara.windmanager.model.main.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TutorialPsd2(
        @SerializedName("enable")
        @Expose
        private var enable: Boolean = true,

        @SerializedName("multistack")
        @Expose
        private var multistack: Boolean = true
)
