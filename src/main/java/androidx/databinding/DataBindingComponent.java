package androidx.databinding;

/**
 * The app's binding component. Every binding adapter of the app is static
 * (com.telrorix.app.jobs.custom.BindingAdapters), so it declares no instance getters.
 */
public interface DataBindingComponent {
}
