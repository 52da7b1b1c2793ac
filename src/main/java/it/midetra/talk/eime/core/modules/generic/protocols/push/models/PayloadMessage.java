/*
 * Pairs a payload string with an identifier, either generated by the one-argument constructor
 * through Utils.generatePrimaryKey or supplied to the two-argument one; equality and hashing both
 * use the pair.
 */
package it.midetra.talk.eime.core.modules.generic.protocols.push.models;

import it.midetra.talk.eime.core.foundations.helpers.DataChecker;
import it.midetra.talk.eime.core.foundations.helpers.Utils;

public class PayloadMessage {
	
	private String identifier;
	private String payload;
	
	public PayloadMessage(String payload) {
		this.identifier = Utils.generatePrimaryKey();
		this.payload = payload;
	}
	
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof PayloadMessage)) 
			return false;
		
		PayloadMessage item = (PayloadMessage) object;
		// Both fields must match, so a message built from the same payload but with a different
		// generated identifier is unequal.
		return (DataChecker.equals(this.identifier, item.identifier) && DataChecker.equals(this.payload, item.payload));
	}
	
	@Override
	public int hashCode() {
		// Combines as 31 * hash(identifier) + hash(payload), with a null field contributing 0, so
		// two null fields hash to 0.
		int result = (identifier == null) ? 0 : identifier.hashCode();
		return 31 * result + ((payload == null) ? 0 : payload.hashCode());
	}
	
	public String getIdentifier() {
		return identifier;
	}

	public String getPayload() {
		return payload;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}

    public PayloadMessage(String identifier, String payload) {
        this.identifier = identifier;
        this.payload = payload;
    }
}
