package app.customer

/** Integration stack of a line (LEGACY, DIGITAL, TRE, NO_STACK): version A's StackType, which this names. */
typealias IntegrationStack = it.dalvara.windmanager.model.main.StackType
