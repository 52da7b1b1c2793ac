package solve.api

/** Retrofit interface behind the payment manager's Solve holder; no caller names an endpoint of it. */
interface SolveApi
