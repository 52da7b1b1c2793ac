package app.mnp2

/** Body of the number-portability eligibility check. Written from its callers, which use it as a type only so far. */
class MnpCheckEligibilityRequest
