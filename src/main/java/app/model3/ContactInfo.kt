package app.model3

/** Contact details of a customer. Written from its callers, which use it as a type only so far. */
class ContactInfo
