package app.solve

/** The solve service as the payment manager sees it (SolveHolder bundles its API and error handler). */
interface Solve
