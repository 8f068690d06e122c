// Stands in for androidx.databinding.DataBindingComponent (databinding-runtime, which no registry here
// serves): the component handed to the binding classes. This app declares no binding adapters, so it
// has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
