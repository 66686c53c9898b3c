/*
 * Builds a standalone registry from the bundled plugin.xml plus a given contributions file, makes
 * it the default, and returns an application context where IDomainService resolves through a
 * context function; main prints each mockup category and its domains.
 */
package dradelia.example;

import dradelia.entity.domain.DomainMockup;
import dradelia.model.domain.provider.DomainServiceContextFunction;
import dradelia.model.domain.service.IDomainService;

import java.io.FileInputStream;
import java.io.InputStream;

import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;

// Stands in for the Eclipse host: fills the extension registry and registers the context function.
public class DomainExample {

	public static IEclipseContext start(String contributionsFile) throws Exception {
		var registry = RegistryFactory.createRegistry(null, null, null);
		// Both streams are added under the same contributor, one after the other.
		for (InputStream in : new InputStream[] { DomainExample.class.getResourceAsStream("/plugin.xml"),
				new FileInputStream(contributionsFile) })
			registry.addContribution(in, new RegistryContributor("1", "dradelia", null, null), false, null, null, null);
		// Must run before any BaseRegistry lookup, since BaseRegistry reads
		// RegistryFactory.getRegistry at call time.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		MApplication app = MApplicationFactory.INSTANCE.createApplication();
		IEclipseContext context = EclipseContextFactory.create();
		app.setContext(context);
		context.set(MApplication.class, app);
		// A context function rather than an instance, so the service is computed when first looked
		// up.
		context.set(IDomainService.class.getName(), new DomainServiceContextFunction());
		return context;
	}

	public static void main(String[] args) throws Exception {
		// args[0] is the path of the contributions file.
		for (DomainMockup category : start(args[0]).get(IDomainService.class).getMockupDomains()) {
			System.out.println(category.getLabel());
			for (DomainMockup domain : category.getDomains())
				System.out.println("\t" + domain.getId() + " " + domain.getLabel());
		}
	}
}
