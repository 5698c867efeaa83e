/*
 * Exposes a set of element names; the raw Set carries no element type.
 */
package app.serialization;

import java.util.Set;

public interface NamedElements
{
	Set getElementNames();
}
