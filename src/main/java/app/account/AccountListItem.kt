package app.account

/** One product of a line's history list (v1 line history products answer). Written from its callers, which use it as a type only so far. */
class AccountListItem
