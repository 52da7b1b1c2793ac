package app.model3

/** Payment methods of a customer profile: version A's UserPaymentMethods (same JSON), which this names. */
typealias PaymentMethods = it.dalvara.windmanager.model.profile.UserPaymentMethods
