package app.customer

/** Details of a contract. Written from its callers, which use it as a type only so far. */
class ContractDetails
