package service.data

/** Retrofit interface behind ApiDependencies; no caller names an endpoint of it. */
interface ServiceApi
