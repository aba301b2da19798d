/*
 * Handles the server's reply to the login request sent by Session.login. A body equal to
 * "error=sessionExpire" is reported to every session listener as an error. Any other body is
 * decrypted with EccChannel, its first byte skipped, and the rest deserialized into a BaseDto. A
 * successful DTO makes a new Session.instance with the session id and expiry, sets loggedIn and
 * the two change-required flags, and calls onLoginSuccess on each listener. An unsuccessful DTO
 * passes its error message to each listener's onError. Any failure on the decode path goes through
 * onExchangeException, which gives each listener a SessionError wrapping the exception.
 */
package app.net;

import app.db.Database;
import app.security.channel.EccChannel;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.mobile.common.protocol.dto.LoginResponse;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;
import com.ixnolin.mobile.common.protocol.serialization.TypeMapper;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

final class LoginHandler implements EventListener {

    public final void onExchangeCompleted(ExchangeCompletedEvent event) {
        // The payload's text form is compared as a literal and, otherwise, decrypted.
        String response = event.getResponse().toString();
        if (response.equals("error=sessionExpire")) {
            // Session.login creates the listener list before sending, so it exists by the time
            // this reply arrives.
            for (Object item : Session.listeners) {
                SessionListener listener = (SessionListener) item;
                if (listener != null) {
                    listener.onError(new SessionError(new Exception("error=sessionExpire")));
                }
            }
        } else {
            try {
                EccChannel channel = EccChannel.getInstance(Database.getInstance().getContext());
                byte[] plainText = channel.decryptToBytes(response);
                ByteArrayInputStream bais = new ByteArrayInputStream(plainText);
                DataInputStream dis = new DataInputStream(bais);
                // The leading byte is read and discarded so deserialization starts at the second
                // byte.
                dis.readByte();
                TypeMapper mapper = new TypeMapper();
                BaseDto loginResponse = (BaseDto) ObjectSerializer.deserialize(dis, mapper);
                // A successful reply is cast to LoginResponse; a reply of another type fails the
                // cast into the catch below.
                if (loginResponse.isSuccess()) {
                    //create a new session from login response
                    Session.instance = new Session();
                    //import session attributes from LoginResponse
                    Session.instance.sessionId = ((LoginResponse) loginResponse).getSessionId();
                    Session.instance.expiry = ((LoginResponse) loginResponse).getExpiry();
                    // From here on Session.login returns at once, until logout resets the flag.
                    Session.loggedIn = true;
                    // A username change is flagged when the server requires it or when exactly 0
                    // attempts remain. Both flags are stored as the strings "true" and "false".
                    if (((LoginResponse) loginResponse).isUsernameChangeRequired() || ((LoginResponse) loginResponse).getRemainingAttempts() == 0) {
                        Session.usernameChangeRequired = "true";
                    } else {
                        Session.usernameChangeRequired = "false";
                    }
                    if (((LoginResponse) loginResponse).isPasswordChangeRequired()) {
                        Session.passwordChangeRequired = "true";
                    } else {
                        Session.passwordChangeRequired = "false";
                    }
                    //notify success
                    for (Object item : Session.listeners) {
                        SessionListener listener = (SessionListener) item;
                        if (listener != null) {
                            listener.onLoginSuccess();
                        }
                    }
                } else {
                    for (Object item : Session.listeners) {
                        SessionListener listener = (SessionListener) item;
                        if (listener != null)
                            listener.onError(new SessionError(new Exception(loginResponse.getErrorMessage())));
                    }
                }
            } catch (Throwable e) {
                // Decryption or deserialization failures reach the listeners as a transport
                // failure does.
                Session.log.error("Login request onExchangeCompleted, but fatal error occurred, error={}", e);
                // The same listener path as a network failure, with the cause wrapped in a new
                // Exception.
                onExchangeException(new ExchangeExceptionEvent(event.getRequest(), new Exception(e)));
            }
        }
    }

    public final void onExchangeException(ExchangeExceptionEvent event) {
        Session.log.debug("Login request onExchangeException, error={}", event.getException());
        //raw error
        for (Object item : Session.listeners) {
            SessionListener listener = (SessionListener) item;
            if (listener != null)
                listener.onError(new SessionError(event.getException()));
        }
    }
}
