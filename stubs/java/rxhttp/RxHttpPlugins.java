// Stand-in for RxHttp's RxHttpPlugins, written for this app: only the members the app calls plus
// the getters the request code needs.
package rxhttp;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {
    private static final RxHttpPlugins INSTANCE = new RxHttpPlugins();

    private OkHttpClient okHttpClient;
    private boolean debug;
    private Function<Param, Param> onParamAssembly;

    private RxHttpPlugins() {
    }

    /** Sets the client every request is sent with; returns the singleton for chaining. */
    public static RxHttpPlugins init(OkHttpClient client) {
        INSTANCE.okHttpClient = client;
        return INSTANCE;
    }

    /** When true, each request line is logged with android.util.Log.d (tag "RxHttp"). */
    public RxHttpPlugins setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Called with every request's Param just before it is sent; returns the Param to send. */
    public RxHttpPlugins setOnParamAssembly(Function<Param, Param> callback) {
        this.onParamAssembly = callback;
        return this;
    }

    /** The client from init, or a default client when init was never called. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (INSTANCE.okHttpClient == null) {
            INSTANCE.okHttpClient = new OkHttpClient();
        }
        return INSTANCE.okHttpClient;
    }

    public static boolean isDebug() {
        return INSTANCE.debug;
    }

    /** Runs the param-assembly callback; a null result keeps the given Param. */
    public static Param onParamAssembly(Param param) {
        Function<Param, Param> callback = INSTANCE.onParamAssembly;
        if (callback == null) {
            return param;
        }
        Param result = callback.apply(param);
        return result != null ? result : param;
    }
}
