/*
 * Empty domain class with no fields or behavior, marked as DomainClass.
 */
package it.midetra.talk.eime.core.domain.user;

import it.midetra.talk.eime.core.domain.DomainClass;

public class AccountData implements DomainClass {
}
