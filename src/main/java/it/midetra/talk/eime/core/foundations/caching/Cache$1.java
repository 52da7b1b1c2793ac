package it.midetra.talk.eime.core.foundations.caching;

/**
 * Declares no members, so it carries no state or behavior.
 */
class Cache$1 {
}
