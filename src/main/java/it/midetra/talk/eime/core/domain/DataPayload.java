package it.midetra.talk.eime.core.domain;

/**
 * Empty abstract base for the payload classes that are mapped in
 * ModuleConfiguration.setDataPayloadClasses.
 */
public abstract class DataPayload {


}
