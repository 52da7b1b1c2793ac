package cachemanager.api

/** Retrofit interface behind the cache manager; no caller names an endpoint of it. */
interface CacheApi
