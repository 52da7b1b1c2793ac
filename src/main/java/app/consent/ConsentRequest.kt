package app.consent

/** Body of the consent update call. Written from its callers, which use it as a type only so far. */
class ConsentRequest
