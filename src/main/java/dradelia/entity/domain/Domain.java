/*
 * Holds a domain's name, type and lazily assigned random id; Fields names the attributes read from
 * a domain's contribution.
 */
package dradelia.entity.domain;

import java.util.UUID;

public class Domain {

	// Attribute names of a domain's contribution.
	public static class Fields {
		public static final String uid = "uid", label = "label", category = "category";
	}

	private String id, name, type;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Assigns a random UUID only when no id exists yet, so repeated calls keep the first id.
	 */
	public void updateId() {
		if (id == null)
			id = UUID.randomUUID().toString();
	}
}
