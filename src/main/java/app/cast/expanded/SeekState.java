/*
 * Mutable set of six seek values: progress, duration, index, count, flags and active. Two states
 * are equal only when all six match, and hashCode combines the same six fields.
 */
package app.cast.expanded;

public final class SeekState {

	public int progress;
	public int duration;
	public int index;
	public int count;
	public int flags;
	public boolean active;

	@Override
	public boolean equals(final Object object) {
	if (this == object) {
	return true;
	}

	if (!(object instanceof SeekState)) {
	return false;
	}

	final SeekState state = (SeekState) object;

	return (this.progress == state.progress)
	&& (this.duration == state.duration)
	&& (this.index == state.index)
	&& (this.count == state.count)
	&& (this.flags == state.flags)
	&& (this.active == state.active);
	}

	@Override
	public int hashCode() {
	return cast.common.HashCodes.of(
	this.progress, this.duration, 
	this.index, this.count, 
	this.flags, this.active
	);
	}
}
