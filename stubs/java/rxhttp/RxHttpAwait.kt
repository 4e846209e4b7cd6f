// Stand-in for RxHttp's coroutine extensions (toParser / tryAwait), written for this app: only
// the members the app calls.
package rxhttp

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.Parser

/**
 * On await(): runs the RxHttpPlugins param-assembly callback, builds the request (Param.buildRequest),
 * sends it with RxHttpPlugins' OkHttpClient on Dispatchers.IO, throws HttpStatusCodeException for a
 * non-2xx status and otherwise hands the response to the parser. Cancelling the coroutine cancels
 * the call.
 */
fun <T> RxHttp.toParser(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        val request = RxHttpPlugins.onParamAssembly(param).buildRequest()
        if (RxHttpPlugins.isDebug()) Log.d("RxHttp", "${request.method} ${request.url}")
        val call = RxHttpPlugins.getOkHttpClient().newCall(request)
        return withContext(Dispatchers.IO) {
            val canceller = launch(start = CoroutineStart.UNDISPATCHED) {
                try {
                    awaitCancellation()
                } finally {
                    call.cancel()
                }
            }
            try {
                call.execute().use { response ->
                    if (!response.isSuccessful) throw HttpStatusCodeException(response)
                    parser.onParse(response)
                }
            } finally {
                canceller.cancel()
            }
        }
    }
}

/** The result, or null after handing any failure to onCatch (cancellation is rethrown). */
suspend fun <T> Await<T>.tryAwait(onCatch: ((Throwable) -> Unit)? = null): T? =
    try {
        await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        currentCoroutineContext().ensureActive()
        onCatch?.invoke(e)
        null
    }
