package app.auth.model;

/**
 * Plain holder for an error code and its description. Neither field is checked, so either may be
 * null.
 */
public abstract class ApiErrorResponse {
    private String error;
    @se.b_2("error_description")
    private String errorDescription;
    private ApiMessage message;

    public final ApiMessage getMessage() {
        return null;
    }

    public final void setMessage(ApiMessage message) {}

    public final String getError() {
        return error;
    }

    public final void setError(String error) {
        this.error = error;
    }

    public final String getErrorDescription() {
        return errorDescription;
    }

    public final void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
