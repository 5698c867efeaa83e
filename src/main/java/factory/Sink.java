/*
 * Contract for writing an object through an Encoder and reporting a Descriptor.
 */
package factory;

import encoding.Encoder;
import schema.Descriptor;

public interface Sink {
	
	
	public void emit(Encoder writer, Object instance);
	

	public Descriptor getDescriptor();
}
