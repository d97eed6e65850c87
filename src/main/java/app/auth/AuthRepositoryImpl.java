/*
 * Pairs a remote AuthDataSource with a local SessionStore as the collaborators of this
 * AuthRepository.
 */
package app.auth;

import app.session.SessionStore;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRepositoryImpl implements AuthRepository{
    public final AuthDataSource remoteDataSource;
    public final SessionStore localDataSource;

    /**
     * Both arguments are checked first; a null one throws before any field is set.
     */
    public AuthRepositoryImpl(AuthDataSource authRemoteDataSource, SessionStore authLocalDataSource) {
        Intrinsics.checkNotNullParameter(authRemoteDataSource, "authRemoteDataSource");
        Intrinsics.checkNotNullParameter(authLocalDataSource, "authLocalDataSource");
        this.remoteDataSource = authRemoteDataSource;
        this.localDataSource = authLocalDataSource;
    }

}
