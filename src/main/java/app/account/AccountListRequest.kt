package app.account

/** Body of the line history products request. Written from its callers, which use it as a type only so far. */
class AccountListRequest
