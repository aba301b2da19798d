/*
 * Handles replies to the session's queued requests. Requests go out one at a time from the head of
 * session.requestQueue, so each reply is taken to belong to that head. A normal reply removes the
 * head, then decrypts and deserializes the body as LoginHandler does. It calls the request's
 * callback with onSuccess carrying the DTO, or with onFailure carrying its error message; the
 * message "general_expireSession" also tells every session listener the session expired. A body
 * equal to "error=sessionExpire" instead fails the queued requests and calls onSessionExpired on
 * each listener. A transport exception removes the head and fails it with that exception.
 */
package app.net;

import app.db.Database;
import app.net.message.EncryptedPayload;
import app.security.channel.EccChannel;

import com.ixnolin.dto.BaseDto;
import com.ixnolin.mobile.common.protocol.serialization.ObjectSerializer;
import com.ixnolin.mobile.common.protocol.serialization.TypeMapper;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

final class RequestEventHandler implements EventListener {
    final private Session session;

    RequestEventHandler(Session session) {
        this.session = session;
    }

    public final void onExchangeCompleted(ExchangeCompletedEvent event) {

        String response = event.getResponse().toString();
        Request originalRequest;

        // The literal is checked before decryption, since this body isn't an encrypted payload.
        if (response.equals("error=sessionExpire")) {
            Session.log.debug("Session expired!");
            try {
                //iterate queue and get next item
                for (Object item : session.requestQueue) {
                    // Each pass takes the current head with remove, not the iterated item, and
                    // fails it with a session-expired error.
                    if (!session.requestQueue.isEmpty()) {
                        originalRequest = (Request) session.requestQueue.remove();
                        RequestError error = new RequestError(
                                originalRequest.getRequest(),
                                new Exception("error=sessionExpire")
                        );
                        originalRequest.getCallback().onFailure(error);
                    }
                }
            } catch (Throwable e) {
                Session.log.error("notifying subscribers session expiration, but fatal error occurred, error={}", e);
            } finally {
                // Run in finally so listeners hear of the expiry even if a callback above throws.
                for (Object item : Session.listeners) {
                    SessionListener listener = (SessionListener) item;
                    if (listener != null) {
                        listener.onSessionExpired();
                    }
                }
            }
        } else {
            //get and remove the request from the head of the session request queue
            originalRequest = (Request) session.requestQueue.remove();
            // The head is removed before decoding, so a decode failure still takes it off the
            // queue and the worker moves on to the next request.
            try {
                EccChannel channel = EccChannel.getInstance(Database.getInstance().getContext());
                byte[] plainText = channel.decryptToBytes(response);
                ByteArrayInputStream bais = new ByteArrayInputStream(plainText);
                DataInputStream dis = new DataInputStream(bais);
                // Skips the leading byte so deserialization starts at the second byte, as in
                // LoginHandler.
                dis.readByte();
                TypeMapper mapper = new TypeMapper();
                BaseDto responseDto = (BaseDto) ObjectSerializer.deserialize(dis, mapper);
                //check for successful operations
                if (responseDto.isSuccess()) {
                    //dto is successful
                    Session.log.debug("GeneralDto getSuccess is true, DTO={}", responseDto.toString());
                    // The result pairs the request carried by the event with the DTO wrapped in an
                    // EncryptedPayload.
                    originalRequest.getCallback().onSuccess(
                            new RequestResult(
                                    event.getRequest(),
                                    new EncryptedPayload(
                                            responseDto)));
                } else {
                    //log the dto as well
                    Session.log.debug("GeneralDto getSuccess is false, DTO={}", responseDto.toString());
                    //dto is not successful
                    originalRequest.getCallback().onFailure(
                            new RequestError(
                                    event.getRequest(),
                                    new Exception(responseDto.getErrorMessage())));

                    // Listeners are told only after the request's own callback has received the
                    // failure.
                    if (responseDto.getErrorMessage().equals(("general_expireSession"))) {
                        for (Object item : Session.listeners) {
                            SessionListener listener = (SessionListener) item;
                            if (listener != null) {
                                listener.onSessionExpired();
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Only the message of the caught throwable reaches the callback; the full
                // throwable goes to the log.
                originalRequest.getCallback().onFailure(
                        new RequestError(
                                event.getRequest(),
                                new Exception(e.getMessage())
                        )
                );
                Session.log.error("RequestClientEventHandler onExchangeCompleted, but fatal error occurred, error={}", e);
            }
        }
    }

    public final void onExchangeException(ExchangeExceptionEvent event) {
        Session.log.debug("RequestClientEventHandler onExchangeException, error={}", event.getException());
        // remove throws NoSuchElementException on an empty queue, so the request must still be
        // queued when a transport error is reported.
        Request originalRequest = (Request) session.requestQueue.remove();
        originalRequest.getCallback().onFailure(
                new RequestError(
                        event.getRequest(),
                        event.getException()
                )
        );
    }
}
