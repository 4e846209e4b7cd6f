// Stand-in for RxHttp's HttpStatusCodeException, written for this app: a non-2xx response.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/** Message: "<code> <reason>: <url>", e.g. "404 Not Found: http://host/path". */
public class HttpStatusCodeException extends IOException {
    public HttpStatusCodeException(Response response) {
        super(describe(response));
    }

    private static String describe(Response response) {
        String reason = response.message();
        String status = reason == null || reason.isEmpty()
                ? String.valueOf(response.code()) : response.code() + " " + reason;
        return status + ": " + response.request().url();
    }
}
