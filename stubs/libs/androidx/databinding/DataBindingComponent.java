// Stands in for the DataBindingComponent interface that the data-binding compiler generates (the app declares no
// instance binding adapters, so it is empty); the data-binding runtime library refers to it but does not ship it.
package androidx.databinding;

public interface DataBindingComponent {
}
