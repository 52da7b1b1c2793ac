package androidx.databinding;

/**
 * The component that binding classes take; the data-binding compiler normally generates it. No binding adapter of
 * this app is an instance method, so it declares none.
 */
public interface DataBindingComponent {
}
