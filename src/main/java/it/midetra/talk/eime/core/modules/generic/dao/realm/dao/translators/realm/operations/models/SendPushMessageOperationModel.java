/*
 * Mutable holder for a push send, pairing a child string with a map of string key/value data.
 */
package it.midetra.talk.eime.core.modules.generic.dao.realm.dao.translators.realm.operations.models;

import java.util.HashMap;

public class SendPushMessageOperationModel {

	private String child;
	/**
	 * The same map object is stored and returned with no copy, so later changes to it show through
	 * getData.
	 */
	private HashMap<String, String> data;

	public SendPushMessageOperationModel(String child, HashMap<String, String> data) {
		this.child = child;
		this.data = data;
	}

	public String getChild() {
		return child;
	}

	public HashMap<String, String> getData() {
		return data;
	}

	public void setChild(String child) {
		this.child = child;
	}

	public void setData(HashMap<String, String> data) {
		this.data = data;
	}
}
