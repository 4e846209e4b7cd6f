// Stand-in for RxHttp's SimpleParser, written for this app: the app only parses to String.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Subclassed anonymously as {@code object : SimpleParser<String>() {}}: gives the body text.
 * The HTTP status is checked before the parser runs (see RxHttpAwait.kt).
 */
public abstract class SimpleParser<T> implements Parser<T> {
    @SuppressWarnings("unchecked")
    @Override
    public T onParse(Response response) throws IOException {
        ResponseBody body = response.body();
        return (T) (body == null ? "" : body.string());
    }
}
