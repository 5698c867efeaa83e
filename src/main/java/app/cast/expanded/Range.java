/*
 * Immutable pair of start and end values, stored as given without any order check.
 */
package app.cast.expanded;

public final class Range {

	public final int start;
	public final int end;

	// Constructors.

	public Range(final int start, final int end) {
		this.start = start;
		this.end = end;
	}
}
