// Stand-in for RxHttp's Param, written for this app: one request's method, url, params and
// headers, and how they become an okhttp3.Request.
package rxhttp.wrapper.param;

import com.alibaba.fastjson.JSON;
import com.selrero.aikan.net.BaseUrl;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Param {
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private final String url;
    private final String method;
    private final boolean jsonBody;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();

    public Param(String url, String method, boolean jsonBody) {
        this.url = url;
        this.method = method;
        this.jsonBody = jsonBody;
    }

    public Param addAll(Map<String, ?> map) {
        if (map != null) {
            params.putAll(map);
        }
        return this;
    }

    /** Adds a request header; a null value is skipped. */
    public Param addHeader(String key, String value) {
        if (value != null) {
            headers.add(key, value);
        }
        return this;
    }

    /** url as is when it starts with http:// or https://, else joined to BaseUrl.baseUrl. */
    public String getFullUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = BaseUrl.baseUrl;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String path = url;
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return base + "/" + path;
    }

    /**
     * JSON methods send the params as a JSON object body; the others send them as query
     * parameters (value.toString(); a null value adds the bare name).
     */
    public Request buildRequest() {
        HttpUrl httpUrl = HttpUrl.get(getFullUrl());
        RequestBody body = null;
        if (jsonBody) {
            body = RequestBody.create(JSON.toJSONString(params), JSON_TYPE);
        } else if (!params.isEmpty()) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                Object v = e.getValue();
                builder.addQueryParameter(e.getKey(), v == null ? null : v.toString());
            }
            httpUrl = builder.build();
        }
        return new Request.Builder()
                .url(httpUrl)
                .headers(headers.build())
                .method(method, body)
                .build();
    }
}
