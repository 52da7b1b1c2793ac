package app.common

/** Payload of the gateway answers that carry no data (BaseModel<GenericResponse>). */
class GenericResponse
