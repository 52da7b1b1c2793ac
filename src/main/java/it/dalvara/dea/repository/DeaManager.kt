package it.dalvara.dea.repository

import it.dalvara.windmanager.WindManager

/**
 * Adds no members of its own; it has exactly the contract of WindManager.
 */
interface DeaManager : WindManager
