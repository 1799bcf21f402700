package androidx.databinding;

/**
 * The app's binding component: it declares no adapter instances, all binding adapters are static.
 */
public interface DataBindingComponent {
}
