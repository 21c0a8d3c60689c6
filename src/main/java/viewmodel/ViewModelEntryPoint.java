package viewmodel;

/**
 * The view model component's entry point for HiltViewModelFactory; the view model providers are
 * read from the component's fields, so it declares no members.
 */
public interface ViewModelEntryPoint {
}
