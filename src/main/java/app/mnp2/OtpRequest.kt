package app.mnp2

/** Body of the external OTP validate call. Written from its callers, which use it as a type only so far. */
class OtpRequest
