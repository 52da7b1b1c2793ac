package barring

/** Body of the traffic-cost barring update. Written from its callers, which use it as a type only so far. */
class TrafficCostBarringRequest
