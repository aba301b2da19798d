/*
 * Immutable: the text is stored as given and returned unchanged by getContent.
 */
package app.net.message;

/**
 * The text of one request as it is posted: the session id or login prefix, then the encrypted
 * command.
 */
public class Request {

    private final String content;

    public Request(String content) {
        this.content = content;
    }

    public final String getContent() {
        return content;
    }
}
