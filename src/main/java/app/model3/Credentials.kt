package app.model3

/** Credentials of a customer profile: version A's UserCredentials (same JSON), which this names. */
typealias Credentials = it.dalvara.windmanager.model.profile.UserCredentials
