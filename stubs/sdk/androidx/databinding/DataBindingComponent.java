// Stand-in for the DataBindingComponent interface that data-binding code generation would write (no artifact ships it).
package androidx.databinding;

public interface DataBindingComponent {
}
