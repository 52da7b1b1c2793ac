package app.mnp

/** Body of the external OTP generate call. Written from its callers, which use it as a type only so far. */
class OtpGenerateRequest
