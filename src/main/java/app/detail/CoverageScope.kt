package app.detail

/** Traffic scope of an insight; the same values as version A's TrafficGroup, which this names. */
typealias CoverageScope = it.dalvara.windmanager.model.movements.TrafficGroup
