/*
 * Mutable holder for one channel subscription change, naming a group address, an address within
 * it, and whether the change adds it. Callers build it through the constructor or setters and read
 * it back through the getters.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm.operations.models;

public class FirebaseChannelSubscriptionOperationModel {

	private String groupAddress;
	private String address;
	/**
	 * Stored exactly as passed; no field is checked for null.
	 */
	private boolean toAdd;

	public FirebaseChannelSubscriptionOperationModel(String groupAddress, String address, boolean toAdd) {
		this.groupAddress = groupAddress;
		this.address = address;
		this.toAdd = toAdd;
	}

	public String getAddress() {
		return address;
	}

	public String getGroupAddress() {
		return groupAddress;
	}

	public boolean isToAdd() {
		return toAdd;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setGroupAddress(String groupAddress) {
		this.groupAddress = groupAddress;
	}

	public void setToAdd(boolean toAdd) {
		this.toAdd = toAdd;
	}
}
