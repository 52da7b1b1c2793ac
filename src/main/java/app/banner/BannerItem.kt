package app.banner

import app.dashboard.NbaBanner

/** Represents the model for an item in the promotional banner. */
class BannerItem(val banner: NbaBanner, val type: BannerType)
