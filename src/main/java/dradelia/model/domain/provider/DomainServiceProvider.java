/*
 * Keeps Domain objects in memory, keyed by id in insertion order, and reads two extension
 * registries to create domains and list the available ones. New domains come from create, which
 * instantiates the extension matching a type id, and enter the store only through add. The
 * registries are null until the PostConstruct initializer runs, so create and getMockupDomains
 * depend on that injection step.
 */
package dradelia.model.domain.provider;

import dradelia.entity.domain.Domain;
import dradelia.entity.domain.DomainMockup;
import dradelia.helper.extensionpoint.BaseRegistry;
import dradelia.helper.extensionpoint.ExtensionRegistry;
import dradelia.model.domain.service.IDomainService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;

class DomainServiceProvider implements IDomainService {
	
   @Inject
   IEclipseContext context;

	private BaseRegistry domainReg;
	
	private BaseRegistry domainCategoryReg;

	private final LinkedHashMap<String, Domain> domains = new LinkedHashMap<>();
	
	public DomainServiceProvider()  {

	}
	
	@PostConstruct
	private void initialize() {
		domainReg = new BaseRegistry("dradelia.entity.domain");
		domainCategoryReg = new BaseRegistry("dradelia.entity.domain.domain_category");
	} 
	
	@Override
	public Domain create(String id) {
		// Passing the context lets the new domain receive injection; the type is set to the
		// extension id so getAll(type) can filter on it.
		Domain d = (Domain) domainReg.instantiate(id, context); 
		d.setType(id);
		return d;
	}

	@Override
	public void add(Domain domain) {
		// The duplicate check reads the id before updateId runs, while the map key is the id after
		// it.
		if (domains.get(domain.getId()) != null) 
			throw new RuntimeException("Element already existed domainService.add("+domain.getName()+")");
		domain.updateId(); 
		domains.put(domain.getId(), domain);
	}

	@Override
	public Domain[] getAll() {
		// Order follows the LinkedHashMap, so domains come back in the order they were added.
		return domains.values().toArray(new Domain[domains.values().size()]);
	}

	@Override
	public Domain[] getAll(String type) {
		List<Domain>  domainsType =new ArrayList<Domain>();
		for (Domain d : domains.values()) {
			if (d.getType().equals(type))
			   domainsType.add(d);
		}
		return domainsType.toArray(new Domain[domainsType.size()]);
	}

	@Override
	public Domain getByName(String name) {
		// Linear scan that returns the first domain with the given name in insertion order, or
		// null if none matches.
		for (String id : domains.keySet()) {
			if (domains.get(id).getName().equals(name)) {
				return domains.get(id);
			}
		}
		return null;
	}

	@Override
	public Domain getById(String id) {
		return domains.get(id);
	}
	
	@Override
	public Domain removeDomain(String id) {
		return domains.remove(id);
	}

	@Override
	public void clear() {
		 domains.clear();
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Domain d : domains.values()) {
			sb.append(d.getName() + " ==> " + d.toString() + "\n");
		}
		return sb.toString();
	}

	public DomainMockup[] getMockupDomains() {
		ArrayList<DomainMockup> mockups = new ArrayList<DomainMockup>();
		// Builds a two-level tree: each category becomes a parent mockup, and the domains whose
		// category attribute equals that category's uid become its children; a category with no
		// domains still yields an empty parent.
		for (ExtensionRegistry categoryReg : domainCategoryReg.getAllRegistries()) {
			String categoryId = categoryReg.getAttribute("uid");
			String categoryLabel = categoryReg.getAttribute("label");
			DomainMockup parentMockup = new DomainMockup(categoryLabel);
			mockups.add(parentMockup);
			for (ExtensionRegistry domainEr : domainReg.getAllRegistriesWhere(Domain.Fields.category, categoryId)) {
		      String domainId = domainEr.getAttribute(Domain.Fields.uid);
		      String domainLabel = domainEr.getAttribute(Domain.Fields.label);
		      DomainMockup mockup = new DomainMockup(domainId, domainLabel, categoryLabel);
		      parentMockup.addDomain(mockup);
			}
		}
		return mockups.toArray(new DomainMockup[0]);
	}
	
	@Override
	public boolean exists(String domainId) {
		// Same as asking whether getById returns non-null.
		if (domains.get(domainId) != null)
			return true;
		else
			return false;
	}
 

	

}
