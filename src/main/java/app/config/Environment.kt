package app.config

/** Server environment RemoteDataSource is built for (the values of app.config2.AppConfig's environments). */
enum class Environment { PROD, TEST, BS }
