package androidx.databinding;

/**
 * The binding component; the app's layouts use no binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
