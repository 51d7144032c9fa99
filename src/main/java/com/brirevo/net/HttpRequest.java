/*
 * Runs one HTTP call per execute on its own new thread and hands the outcome to the callback
 * through a Handler on the main looper. The thread opens the connection and writes the body as
 * JSON only when method is "method_post". It then reads the status and takes the normal or the
 * error stream as UTF-8 text through read. A 2xx reply is parsed with the shared Gson and posted
 * to onSuccess; every other outcome goes through fail, which posts onFailure.
 */
package com.brirevo.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One JSON request on a background thread. A 2xx reply is parsed into the result type; any other
 * status, an unreadable reply or an IOException goes to onFailure.
 */
public class HttpRequest<T> {
    /**
     * Shared by every request and its thread, since Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();
    private final T body;
    private final String url;
    private final String method;

    /** method is "method_post" to send body as JSON, anything else for a GET. */
    public HttpRequest(T body, String url, String method) {
        this.body = body;
        this.url = url;
        this.method = method;
    }

    public <V> void execute(final Class<V> resultType, final HttpCallback<V> callback) {
        // Built on the caller's thread but tied to the main looper, so both callbacks run on the
        // main thread whichever thread calls execute.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Declared outside the try so the catch can report it. It stays 0 when the
                // connection or getResponseCode throws; when only the JSON parse fails, it holds
                // the real status, e.g. 200.
                int code = 0;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    if ("method_post".equals(method)) {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(GSON.toJson(body).getBytes("UTF-8"));
                        }
                    }
                    code = connection.getResponseCode();
                    // Integer division groups statuses by hundreds: 204 / 100 is 2 and succeeds,
                    // while 304 and 404 give 3 and 4 and fail.
                    boolean ok = code / 100 == 2;
                    // getErrorStream gives null when the server sent no error body; read then
                    // returns an empty string, so onFailure gets empty text.
                    final String text = read(ok ? connection.getInputStream() : connection.getErrorStream());
                    if (!ok) {
                        fail(main, callback, code, null, text);
                        return;
                    }
                    // Gson returns null for an empty body, so onSuccess can receive null.
                    final V result = GSON.fromJson(text, resultType);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (IOException | JsonParseException e) {
                    // String.valueOf turns a null exception message into the text "null".
                    fail(main, callback, code, e, String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }

    private static void fail(Handler main, final HttpCallback<?> callback, final int code,
                             final Throwable error, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, error, message);
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[4096];
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return out.toString("UTF-8");
    }
}
