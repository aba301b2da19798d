/*
 * A queued request's callback gets a RequestResult on success or a RequestError on failure.
 */
package app.net;

/**
 * Receives the answer to one queued request: the decoded DTO, or the error it failed with.
 */
public interface Callback {

    void onSuccess(RequestResult result);

    void onFailure(RequestError error);
}
