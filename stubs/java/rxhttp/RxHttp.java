// Stand-in for RxHttp's request builder (the class its annotation compiler generates), written
// for this app: only the members the app calls. Sending is in RxHttpAwait.kt (toParser/tryAwait).
package rxhttp;

import java.util.Map;

import rxhttp.wrapper.param.Param;

public class RxHttp {
    private final Param param;

    protected RxHttp(Param param) {
        this.param = param;
    }

    /** GET; params go to the query string. */
    public static RxHttp get(String url) {
        return new RxHttp(new Param(url, "GET", false));
    }

    /** POST with the params as a JSON object body. */
    public static RxHttp postJson(String url) {
        return new RxHttp(new Param(url, "POST", true));
    }

    /** PUT with the params as a JSON object body. */
    public static RxHttp putJson(String url) {
        return new RxHttp(new Param(url, "PUT", true));
    }

    /** DELETE with the params as a JSON object body. */
    public static RxHttp deleteJson(String url) {
        return new RxHttp(new Param(url, "DELETE", true));
    }

    public RxHttp addAll(Map<String, ?> map) {
        param.addAll(map);
        return this;
    }

    public Param getParam() {
        return param;
    }
}
