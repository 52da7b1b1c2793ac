package line.api

/** Retrofit interface behind LineController; no caller names an endpoint of it. */
interface LineApi
