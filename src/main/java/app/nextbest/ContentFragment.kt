package app.nextbest

/** The content of a next-best-action banner (NextBestAction<T : ContentFragment>.fragment); BannerContent is the one kind the app reads. */
interface ContentFragment
