package it.midetra.talk.eime.core.domain;

/**
 * Empty marker interface that declares no methods and adds no behaviour.
 */
public interface DomainClass {


}
