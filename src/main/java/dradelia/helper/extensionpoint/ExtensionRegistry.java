/*
 * Wraps one configuration element; the package-private field lets BaseRegistry create its
 * executable extension directly.
 */
package dradelia.helper.extensionpoint;

import org.eclipse.core.runtime.IConfigurationElement;

public class ExtensionRegistry {

	final IConfigurationElement element;

	ExtensionRegistry(IConfigurationElement element) {
		this.element = element;
	}

	public String getAttribute(String name) {
		return element.getAttribute(name);
	}
}
