/*
 * Sends one Request as an HTTP POST on a background thread as an Android AsyncTask and reports the
 * outcome to an EventListener. doInBackground passes the execute arguments to send, which keeps
 * the request and either the trimmed response body or the caught exception in fields.
 * onPostExecute runs on the main thread and uses those fields to call onExchangeCompleted or
 * onExchangeException. It then calls finishRequest on the owning RequestClient in both cases.
 */
package app.net;

import android.os.AsyncTask;

import app.net.message.EncryptedPayload;
import app.net.message.Request;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

final class HttpRequestTask extends AsyncTask {
    private String url;
    private EventListener callback;					//event handler to route responses
    final RequestClient owner;
    private Request request;
    private EncryptedPayload response;
    private Exception error;

    public HttpRequestTask(RequestClient owner, String url, EventListener callback) {
        this.owner = owner;
        this.url = url;
        this.callback = callback;
    }

    protected final void onPreExecute() {
    }

    /**
     * Only the first argument is used, and it must be a Request, or the cast throws before send
     * runs.
     */
    protected final Object doInBackground(Object[] objects) {
        return send((Request[]) objects);
    }

    protected final void onPostExecute(Object result) {
        // A null result means send caught an exception and stored it in error.
        if (result == null) {
            callback.onExchangeException(new ExchangeExceptionEvent(request, error));
        } else {
            callback.onExchangeCompleted(new ExchangeCompletedEvent(request, response));
        }
        owner.finishRequest();
    }

    private EncryptedPayload send(Request... sessionRequest) {
        request = sessionRequest[0];
        EncryptedPayload response = null;
        HttpClient httpClient = new DefaultHttpClient();
        try {
            HttpPost httpPost = new HttpPost(this.url);
            // The value is the content's character count, not its encoded byte length.
            httpPost.addHeader("length", String.valueOf(request.getContent().length()));
            httpPost.addHeader("tosan.mobile.os", "Android");
            // Both values come from the owner's headers table under the keys "Version" and "Bank"
            // and must be strings, or the cast fails into the catch.
            httpPost.addHeader("tosan.mobile.app.version", (String) owner.headers.get("Version"));
            httpPost.addHeader("tosan.mobile.app.bank", (String) owner.headers.get("Bank"));
            HttpEntity entity = new StringEntity(request.getContent());
            httpPost.setEntity(entity);

            HttpResponse httpResponse = httpClient.execute(httpPost);
            // The body is read one char at a time with the platform default charset and
            // accumulated whole. It is then trimmed, so leading and trailing whitespace never
            // reach the payload.
            BufferedReader sessionReader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent()));

            StringBuffer text = new StringBuffer("");
            int r = -1;
            while ((r = sessionReader.read()) != -1) {
                text.append((char) r);
            }

            sessionReader.close();
            response = new EncryptedPayload(text.toString().trim());

            // Stored in the field as well as returned, because onPostExecute reads the field to
            // build the completed event.
            return this.response = response;
        } catch (Exception ex) {
            this.error = ex;
            // The request content is logged with the exception before null signals failure.
            RequestClient.log.error("request->" + request.getContent(), ex);
            return null;
        } finally {
            // Closes the connection and its response stream on every path.
            httpClient.getConnectionManager().shutdown();
        }
    }
}
