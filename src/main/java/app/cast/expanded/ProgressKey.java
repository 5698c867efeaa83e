/*
 * Immutable holder of a progress, a max and an enabled flag. Equality and hash depend on progress
 * alone, so (5, 10, true) equals (5, 20, false).
 */
package app.cast.expanded;

public final class ProgressKey {

	public final int progress;
	public final int max;
	public final boolean enabled;

	// Constructors.

	public ProgressKey(final int progress, final int max, 
		final boolean enabled) {
		this.progress = progress;
		this.max = max;
		this.enabled = enabled;
	}

	// Methods.

	@Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof ProgressKey)) {
            return false;
        }

        final ProgressKey key = (ProgressKey) object;

        return (this.progress == key.progress);
    }

    @Override
    public int hashCode() {
        return Integer.valueOf(this.progress).hashCode();
    }
}
