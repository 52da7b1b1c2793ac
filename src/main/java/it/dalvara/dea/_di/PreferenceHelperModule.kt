package it.dalvara.dea._di

import dagger.Module

/** Named by ApplicationComponent; PreferenceHelper itself is provided by RepositoryModule. */
@Module
class PreferenceHelperModule
