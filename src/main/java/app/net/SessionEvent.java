package app.net;

/**
 * A session change made for the listeners on login.
 */
final class SessionEvent {
}
