// Stand-in for RxHttp's SimpleParser, written for this app: the app only parses to String.
package rxhttp.wrapper.parse;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Subclass it anonymously ({@code object : SimpleParser<String>() {}}) so T can be read from the
 * generic superclass. String gives the body text; other types are parsed with fastjson.
 * The HTTP status is checked before the parser runs (see RxHttpAwait.kt).
 */
public abstract class SimpleParser<T> implements Parser<T> {
    protected final Type mType;

    protected SimpleParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("SimpleParser needs a type argument");
        }
        mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(Response response) throws IOException {
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (mType == String.class) {
            return (T) text;
        }
        return JSON.parseObject(text, mType);
    }
}
