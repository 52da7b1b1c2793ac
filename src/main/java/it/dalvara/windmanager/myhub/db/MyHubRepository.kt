/*
 * Empty interface that MyHubRepositoryImpl implements.
 */
package it.dalvara.windmanager.myhub.db

interface MyHubRepository
