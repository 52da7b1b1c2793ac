/*
 * Empty service contract that declares no methods for implementations to supply.
 */
package it.dalvara.windmanager.isolve.service

interface ISolveService {
}
