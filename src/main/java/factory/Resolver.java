/*
 * A Sink that redeclares getDescriptor as its own abstract method.
 */
package factory;

import schema.Descriptor;

public interface Resolver extends Sink {

	
	@Override
	public Descriptor getDescriptor();
}
