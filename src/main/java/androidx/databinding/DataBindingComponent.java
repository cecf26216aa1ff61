package androidx.databinding;

/**
 * What the data-binding build writes for an app: the holder of its binding adapters' instances.
 * The app's layouts use no instance adapters, so it has no members.
 */
public interface DataBindingComponent {
}
