/*
 * Starts the example host once with the test contributions and checks that the service is shared
 * across contexts, creates domains from contributions, tracks added domains, and groups mockups by
 * category.
 */
package dradelia.model.domain.provider;

import static org.junit.Assert.*;

import dradelia.entity.domain.Domain;
import dradelia.entity.domain.DomainMockup;
import dradelia.example.DomainExample;
import dradelia.model.domain.service.IDomainService;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.junit.BeforeClass;
import org.junit.Test;

public class DomainServiceTest {

	/**
	 * Shared by every test, so domains added in one test stay visible to others until clear runs.
	 */
	static IEclipseContext context;

	static IDomainService service;

	@BeforeClass
	public static void start() throws Exception {
		context = DomainExample.start("src/test/resources/domains.xml");
		// The first lookup comes from a child context.
		service = context.createChild().get(IDomainService.class);
	}

	@Test
	public void lookupKeepsOneServiceInTheApplicationContext() {
		assertNotNull(service);
		// Getting the same instance from the root and a fresh child shows the first child lookup
		// stored the service in the application context.
		assertSame(service, context.get(IDomainService.class));
		assertSame(service, context.createChild().get(IDomainService.class));
	}

	@Test
	public void createMakesTheContributedClassOrFails() {
		Domain domain = service.create("d1");
		assertEquals("d1", domain.getType());
		// Each create yields a new object, and an id with no contribution fails with a message
		// naming it.
		assertNotSame(domain, service.create("d1"));
		assertTrue(assertThrows(RuntimeException.class, () -> service.create("d3")).getMessage().contains("d3"));
	}

	@Test
	public void addedDomainsAreFoundUntilRemoved() {
		Domain a = service.create("d1"), b = service.create("d2");
		a.setName("a");
		b.setName("b");
		service.add(a);
		service.add(b);
		// Adding the same domain twice must fail.
		assertThrows(RuntimeException.class, () -> service.add(a));
		assertArrayEquals(new Domain[] { a, b }, service.getAll());
		assertArrayEquals(new Domain[] { b }, service.getAll("d2"));
		assertSame(b, service.getByName("b"));
		assertSame(a, service.removeDomain(a.getId()));
		assertFalse(service.exists(a.getId()));
		assertSame(b, service.getById(b.getId()));
		assertTrue(service.exists(b.getId()));
		service.clear();
		assertEquals(0, service.getAll().length);
	}

	@Test
	public void mockupsGroupDomainsByCategory() {
		DomainMockup[] categories = service.getMockupDomains();
		// Expects two categories, Models then Empty, the second holding no domains.
		assertEquals("Models Empty", categories[0].getLabel() + " " + categories[1].getLabel());
		assertEquals(2, categories.length + categories[1].getDomains().size());
		DomainMockup d2 = categories[0].getDomains().get(1);
		assertEquals("d2 Second Models", d2.getId() + " " + d2.getLabel() + " " + d2.getCategory());
	}
}
