/*
 * Bundles four TutorialPage sets, read from the snake_case keys ex_wind_tutorial, ex_tre_tutorial,
 * wifi_tutorial and logged_tutorial, which @SerializedName maps onto camelCase properties.
 */
package it.dalvara.windmanager.model.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tutorial(

    @Expose
    @SerializedName("ex_wind_tutorial")
    var exWindTutorial: TutorialPage,
    @Expose
    @SerializedName("ex_tre_tutorial")
    var exTreTutorial: TutorialPage,
    @Expose
    @SerializedName("wifi_tutorial")
    var wifiTutorial: TutorialPage,
    @Expose
    @SerializedName("logged_tutorial")
    var loggedTutorial: TutorialPage
    )
