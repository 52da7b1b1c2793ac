package app.services

/** One service of a line. Written from its callers, which use it as a type only so far. */
class ServiceItem
