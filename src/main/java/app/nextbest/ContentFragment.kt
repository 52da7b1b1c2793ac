package app.nextbest

/**
 * What a next-best-action answer carries in its "fragment" field (for a banner, [BannerContent]).
 * Marks the content types [NextBestAction] is read with; declares no members.
 */
interface ContentFragment
