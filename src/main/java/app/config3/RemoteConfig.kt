/*
 * Root object of the remote configuration, built by Gson from JSON whose top-level keys match each
 * @SerializedName. Nested blocks have their own types and most are nullable, so a missing block
 * leaves null. toString turns the object back into JSON, and fromPersistedValue recovers an
 * instance from a value stored as an untyped object.
 */
package app.config3

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * version and menuItems are the only non-nullable properties. menuItems and the toolbar lists are
 * List<Any>, so Gson fills them with generic maps, lists, strings and doubles rather than typed
 * items.
 */
data class RemoteConfig(
    @Expose @SerializedName("version") var version: Int,
    @Expose @SerializedName("attivaSim") var attivaSim: ActiveSim?,
    @Expose @SerializedName("bannerOffers") var bannerOffers: BannerOffers?,
    @Expose @SerializedName("winDay") var winDay: Winday?,
    @Expose @SerializedName("windy") var windy: Windy?,
    @Expose @SerializedName("timeToLive") var timeToLive: Long?,
    @Expose @SerializedName("timeToLivePartialStacks") var timeToLivePartialStacks: Long?,
    @Expose @SerializedName("interstitial") var interstitial: Interstitial?,
    @Expose @SerializedName("menuItems") var menuItems: List<Any>,
    @Expose @SerializedName("rating") var rating: Rating?,
    @Expose @SerializedName("smartTooltip") var smartTooltip: SmartTooltip?,
    @Expose @SerializedName("toolbarItems") var toolbarItems: List<Any>?,
    @Expose @SerializedName("toolbarItemsOld") var toolbarItemsOld: List<Any>?,
    @Expose @SerializedName("tutorialPsd2") var tutorialPsd2: TutorialPsd2?,
    @Expose @SerializedName("multisimNotRegistered") var multisimNotRegistered: MultiSimNotRegistered?,
    @Expose @SerializedName("ourNetwork") var ourNetwork: OurNetworkConfig?,
    @Expose @SerializedName("whereAreMyLinesTip") var whereAreMyLinesTip: WhereAreMyLinesTip?,
    @Expose @SerializedName("noDirectActivationOffers") var noDirectActivationOffers: List<String>?,
    @Expose @SerializedName("collection") var collection: CollectionConfig?,
    @Expose @SerializedName("pushconsensi") var pushConsensi: ConsentSettings?,
    @Expose @SerializedName("willContextual") var willContextual: WillContextual?,
    @Expose @SerializedName("pci") var pci: PciConfig?,
    @Expose @SerializedName("iSolve") var iSolve: ISolve?,
    @Expose @SerializedName("installments") var installments: FunctionEnabler?,
    @Expose @SerializedName("twoFactorAuth") var twoFactorAuth: FunctionEnabler?,
    @Expose @SerializedName("shieldConfig") var shieldConfig: ShieldConfig?,
    @Expose @SerializedName("homeProtectConfig") var homeProtectConfig: HomeProtectConfig?,
    @Expose @SerializedName("netflixBanner") var netflixBanner: NetflixBanner?,
    @Expose @SerializedName("landlineCarousel") var landlineCarousel: LandlineCarousel?,
    @Expose @SerializedName("rpo") var rpo: Rpo?,
    @Expose @SerializedName("trackingBanner") var trackingBanner: TrackingBanner?,
    @Expose @SerializedName("securityEnforcement") var securityEnforcement: SecurityEnforcement?,
    @Expose @SerializedName("geoPermissionConfig") var geoPermissionConfig: GeoPermissionConfig?,
    @Expose @SerializedName("notificationDisabledAlertBadge") var notificationDisabledAlertBadge: NotificationDisabledAlertBadge?,
    @Expose @SerializedName("imageCacheVersion") var imageCacheVersion: String?,
) {

    // A plain Gson() ignores @Expose and skips null fields. A config with version 3, an empty
    // menuItems and every other field null prints as {"version":3,"menuItems":[]}.
    override fun toString(): String = Gson().toJson(this)

    companion object {
        // Java can call this as RemoteConfig.fromPersistedValue without going through Companion.
        @JvmStatic
        fun fromPersistedValue(retrievedPersistentValue: Any?): RemoteConfig? {
            // Only a value that already is a RemoteConfig comes back. Null, a JSON string or any
            // other type yields null, because no parsing happens here.
            if (retrievedPersistentValue != null &&
                retrievedPersistentValue is RemoteConfig
            ) {
                return retrievedPersistentValue
            }
            return null
        }
    }
}
