/*
 * Looks up configuration elements contributed to one extension point, filters them by attribute,
 * and creates the class named by a matching contribution, injecting it from an Eclipse context.
 */
package dradelia.helper.extensionpoint;

import java.util.List;
import java.util.stream.Stream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;

public class BaseRegistry {

	private final String extensionPointId;

	public BaseRegistry(String extensionPointId) {
		this.extensionPointId = extensionPointId;
	}

	/**
	 * Queries the default registry on every call, so results follow whichever registry provider is
	 * current.
	 */
	public List<ExtensionRegistry> getAllRegistries() {
		return Stream.of(RegistryFactory.getRegistry().getConfigurationElementsFor(extensionPointId))
				.map(ExtensionRegistry::new).toList();
	}

	public List<ExtensionRegistry> getAllRegistriesWhere(String attribute, String value) {
		// Calling equals on value means a null value throws, while elements lacking the attribute
		// simply fail to match.
		return getAllRegistries().stream().filter(r -> value.equals(r.getAttribute(attribute))).toList();
	}

	// Creates and injects the class contributed under uid.
	public Object instantiate(String uid, IEclipseContext context) {
		List<ExtensionRegistry> found = getAllRegistriesWhere("uid", uid);
		if (found.isEmpty())
			throw new IllegalArgumentException("No " + extensionPointId + " contribution " + uid);
		try {
			// With several contributions sharing a uid, the first in registry order wins.
			Object o = found.get(0).element.createExecutableExtension("class");
			ContextInjectionFactory.inject(o, context);
			return o;
		} catch (CoreException e) {
			throw new RuntimeException(e);
		}
	}
}
