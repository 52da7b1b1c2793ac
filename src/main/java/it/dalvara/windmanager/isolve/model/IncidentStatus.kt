/*
 * Three status constants. Incident itself stores its status as a raw string.
 */
package it.dalvara.windmanager.isolve.model

enum class IncidentStatus { CHIUSO, ASSEGNATO_AL_TECNICO, IN_LAVORAZIONE }
