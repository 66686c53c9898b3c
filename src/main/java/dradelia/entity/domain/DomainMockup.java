/*
 * Describes a domain or a category for display; a category, built with only a label, collects
 * child mockups through addDomain.
 */
package dradelia.entity.domain;

import java.util.ArrayList;
import java.util.List;

public class DomainMockup {

	private String id, label, category;

	/**
	 * getDomains returns this list itself, so callers see and can change the live children.
	 */
	private final List<DomainMockup> domains = new ArrayList<>();

	public DomainMockup(String label) {
		this.label = label;
	}

	public DomainMockup(String id, String label, String category) {
		this(label);
		this.id = id;
		this.category = category;
	}

	public void addDomain(DomainMockup domain) {
		domains.add(domain);
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public String getCategory() {
		return category;
	}

	public List<DomainMockup> getDomains() {
		return domains;
	}
}
