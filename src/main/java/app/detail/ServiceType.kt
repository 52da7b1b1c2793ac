package app.detail

/** Traffic type of an insight; the same values as version A's TrafficType, which this names. */
typealias ServiceType = it.dalvara.windmanager.model.movements.TrafficType
