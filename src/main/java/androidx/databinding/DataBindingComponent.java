package androidx.databinding;

/**
 * Component interface the data-binding compiler normally generates; this app declares no binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
