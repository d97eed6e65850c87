package app.dashboard2;

/**
 * State of the dashboard's tech news card: LoadingState, SuccessState or ErrorState.
 */
public abstract class UiState {
}
