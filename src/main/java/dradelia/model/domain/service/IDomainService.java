/*
 * Declares domain operations: creating domains by contribution id, keeping added domains findable
 * by id, name or type, and listing category mockups.
 */
package dradelia.model.domain.service;

import dradelia.entity.domain.Domain;
import dradelia.entity.domain.DomainMockup;

public interface IDomainService {

	Domain create(String id);
	void add(Domain domain);
	Domain[] getAll();
	Domain[] getAll(String type);
	Domain getByName(String name);
	Domain getById(String id);
	Domain removeDomain(String id);
	void clear();
	DomainMockup[] getMockupDomains();
	boolean exists(String domainId);
}
