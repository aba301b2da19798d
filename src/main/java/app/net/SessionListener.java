/*
 * Three callbacks; only onError carries details, as a SessionError.
 */
package app.net;

/**
 * Told of the login's outcome and of the session's expiry.
 */
public interface SessionListener {

    void onLoginSuccess();

    void onError(SessionError error);

    void onSessionExpired();
}
