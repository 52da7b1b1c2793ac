/*
 * Domain contract for a scheduler that is initialized and saves operations, returning a Boolean.
 */
package it.midetra.talk.eime.core.domain.scheduler;

import it.midetra.talk.eime.core.domain.DomainClass;

public interface Scheduler extends DomainClass {

    void initScheduler();

    Boolean saveOperation(Operation operation);

}
