package it.dalvara.windmanager.model.main.config

import app.config3.BannerOffers
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The app configuration the SDK stores in Room, in WindDao_Impl's column order. The JSON keys are
 * those of app.config3.RemoteConfig, the app's copy of the same document.
 */
data class AppConfig(
    @Expose @SerializedName("version") val version: Int = 0,
    @Expose @SerializedName("attivaSim") val activeSim: ActiveSim? = null,
    @Expose @SerializedName("bannerOffers") val bannerOffers: BannerOffers? = null,
    @Expose @SerializedName("winDay") val winDay: Winday? = null,
    @Expose @SerializedName("windy") val windy: Windy? = null,
    @Expose @SerializedName("timeToLive") val timeToLive: Long? = null,
    @Expose @SerializedName("timeToLivePartialStacks") val timeToLivePartialStacks: Long? = null,
    @Expose @SerializedName("interstitial") val interstitial: Interstitial? = null,
    @Expose @SerializedName("facebookDialog") val facebookDialog: FacebookDialog? = null,
    @Expose @SerializedName("menuItems") val menuItems: List<MenuItem>? = null,
    @Expose @SerializedName("rating") val rating: Rating? = null,
    @Expose @SerializedName("smartTooltip") val smartTooltip: SmartTooltip? = null,
    @Expose @SerializedName("toolbarItems") val toolbarItems: List<ToolBarItem>? = null,
    @Expose @SerializedName("toolbarItemsOld") val toolbarItemsOld: List<ToolBarItem>? = null,
    @Expose @SerializedName("tutorialPsd2") val tutorialPsd2: TutorialPsd2? = null,
    @Expose @SerializedName("multisimNotRegistered") val multisimNotRegistered: MultiSimNotRegistered? = null,
    @Expose @SerializedName("ourNetwork") val ourNetwork: OurNetworkConfig? = null,
    @Expose @SerializedName("whereAreMyLinesTip") val whereAreMyLinesTip: WhereAreMyLinesTip? = null,
    @Expose @SerializedName("noDirectActivationOffers") val noDirectActivationOffers: List<String>? = null,
    @Expose @SerializedName("collection") val collection: CollectionConfig? = null,
    @Expose @SerializedName("pushconsensi") val agreementsPushConfig: AgreementsPushConfig? = null,
    @Expose @SerializedName("willContextual") val willContextual: WillContextual? = null
)
