// Stand-in for RxHttp's CookieStore, written for this app: an okhttp3.CookieJar kept in memory
// and persisted per host.
package rxhttp.wrapper.cookie;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookies are held per request host. Persistent (expiring) cookies are also written to the file
 * dir/&lt;host&gt;, one Set-Cookie line each; dir is created on the first write and a host's file is
 * read on that host's first use. Expired cookies are dropped.
 */
public class CookieStore implements CookieJar {
    private final File dir;
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public CookieStore(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        List<Cookie> list = forHost(url.host());
        for (Cookie c : received) {
            for (Iterator<Cookie> it = list.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(c.name()) && old.domain().equals(c.domain())
                        && old.path().equals(c.path())) {
                    it.remove();
                }
            }
            list.add(c);
        }
        dropExpired(list);
        persist(url.host(), list);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> list = forHost(url.host());
        if (dropExpired(list)) {
            persist(url.host(), list);
        }
        List<Cookie> result = new ArrayList<>();
        for (Cookie c : list) {
            if (c.matches(url)) {
                result.add(c);
            }
        }
        return result;
    }

    private List<Cookie> forHost(String host) {
        List<Cookie> list = cookies.get(host);
        if (list == null) {
            list = new ArrayList<>();
            File file = new File(dir, host);
            if (file.isFile()) {
                HttpUrl origin = new HttpUrl.Builder().scheme("https").host(host).build();
                try (BufferedReader in = new BufferedReader(new InputStreamReader(
                        new FileInputStream(file), StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        Cookie c = Cookie.parse(origin, line);
                        if (c != null) {
                            list.add(c);
                        }
                    }
                } catch (IOException ignored) {
                    // unreadable file: start empty
                }
            }
            cookies.put(host, list);
        }
        return list;
    }

    private static boolean dropExpired(List<Cookie> list) {
        long now = System.currentTimeMillis();
        boolean changed = false;
        for (Iterator<Cookie> it = list.iterator(); it.hasNext(); ) {
            if (it.next().expiresAt() <= now) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    private void persist(String host, List<Cookie> list) {
        StringBuilder text = new StringBuilder();
        for (Cookie c : list) {
            if (c.persistent()) {
                text.append(c).append('\n');
            }
        }
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, host))) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException ignored) {
            // not writable: keep the cookies in memory only
        }
    }
}
