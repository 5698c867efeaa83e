package androidx.databinding;

/**
 * The component interface that a data-binding build generates for the app; this app declares no
 * binding adapters of its own that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
