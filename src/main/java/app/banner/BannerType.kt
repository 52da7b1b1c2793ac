package app.banner

/** Represents the possible types of promotional banner items. */
enum class BannerType(val value: Int) {
    /** A banner that displays a static image */
    Image(1),

    /** A banner that display an animated lottie */
    Lottie(2),

    /** A [Lottie] banner that loops indefinitely */
    LottieLoop(3);
}
