/*
 * Stand-in for what the databinding compiler (a step of the Android Gradle plugin, which no
 * registry serves as a library) generates in each app: the component interface that the
 * databinding runtime 9.0.0 passes to the binding classes. The app's binding adapters are all
 * static, so the generated interface has no getters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
