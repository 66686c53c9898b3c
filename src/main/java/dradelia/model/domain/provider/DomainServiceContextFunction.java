/*
 * Builds the IDomainService on first lookup in an Eclipse context: the provider is created with
 * injection from the requesting context, then stored in the application context so later lookups
 * there get this instance.
 */
package dradelia.model.domain.provider;

import dradelia.model.domain.service.IDomainService;

import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;

public class DomainServiceContextFunction extends ContextFunction {
	
	@Override
	public Object compute(IEclipseContext context, String contextKey) {
		
		IDomainService domainService = ContextInjectionFactory.make(DomainServiceProvider.class, context);
		context.get(MApplication.class).getContext().set(IDomainService.class, domainService);
		
		return domainService;

	}
 

}
