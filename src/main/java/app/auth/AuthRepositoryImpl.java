package app.auth;

import app.session.SessionStore;
import app.tasks.Checks;

/**
 * Holds the remote auth source and the local session store; both must be non-null when
 * constructed.
 */
public final class AuthRepositoryImpl implements AuthRepository{
    public final AuthDataSource remoteDataSource;
    public final SessionStore localDataSource;

    public AuthRepositoryImpl(AuthDataSource authRemoteDataSource, SessionStore authLocalDataSource) {
        Checks.checkParameterIsNotNull(authRemoteDataSource, "authRemoteDataSource");
        Checks.checkParameterIsNotNull(authLocalDataSource, "authLocalDataSource");
        this.remoteDataSource = authRemoteDataSource;
        this.localDataSource = authLocalDataSource;
    }

}
