package app.roaming

/** Roaming details of a country. Written from its callers, which use it as a type only so far. */
class RoamingDetails
