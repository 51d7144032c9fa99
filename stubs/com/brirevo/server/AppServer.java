package com.brirevo.server;

import com.brirevo.utils.SignUtils;
import com.brirevo.yokohama.entity.AdData;
import com.brirevo.yokohama.entity.FollowReq;
import com.brirevo.yokohama.entity.MediaFeedData;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's own server, on 127.0.0.1, with its data from a JSON file
 * (stubs/server.json by default):
 * GET /users/{id}/feed?page=N answers the user's balance, a page of the feed and, on page 1, the
 * ad offers; POST /users/{id}/follow with a signed FollowReq credits the liked media's reward once
 * and answers the new balance. A refused follow answers HTTP 200 with its meta code; an unknown path
 * answers 404.
 * Start: AppServer [port] [data file].
 */
public class AppServer implements HttpHandler {
    private static final Gson GSON = new Gson();
    private final Data data;
    private final Set<String> follows = new HashSet<>();
    private final HttpServer server;

    private static class Data {
        int pageSize;
        Map<String, Integer> balances;
        List<AdData> ads;
        List<MediaFeedData> feed;
    }

    public AppServer(int port, String dataFile) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), "UTF-8")) {
            data = GSON.fromJson(reader, Data.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/users/", this);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new AppServer(port, args.length > 1 ? args[1] : "stubs/server.json");
        System.out.println("AppServer on http://127.0.0.1:" + port);
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String action = path.length == 4 ? path[3] : "";
        String userId = path.length == 4 ? path[2] : "";
        Map<String, Object> reply = new LinkedHashMap<>();
        int code = 200;
        String error = null;
        if ("feed".equals(action)) {
            String query = exchange.getRequestURI().getQuery();
            int page = query != null && query.startsWith("page=") ? Integer.parseInt(query.substring(5)) : 1;
            int size = data.feed.size();
            int from = Math.min(size, Math.max(0, page - 1) * data.pageSize);
            reply.put("coins", balance(userId));
            reply.put("feed", data.feed.subList(from, Math.min(size, from + data.pageSize)));
            if (page == 1) {
                reply.put("ads", data.ads);
            }
        } else if ("follow".equals(action) && "POST".equals(exchange.getRequestMethod())) {
            FollowReq req = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), "UTF-8"), FollowReq.class);
            String sign = req.getSign();
            req.setSign(null);
            MediaFeedData target = null;
            for (MediaFeedData media : data.feed) {
                if (media.getId().equals(req.getTarget_id())) {
                    target = media;
                }
            }
            if (!SignUtils.sign(userId, req).equals(sign)) {
                code = 403;
                error = "bad_sign";
            } else if (target == null) {
                code = 404;
                error = "unknown_target";
            } else if (!follows.add(userId + "/" + target.getId())) {
                code = 409;
                error = "already_followed";
            } else {
                data.balances.put(userId, balance(userId) + target.getCoins());
                reply.put("followInfo", Collections.singletonMap("coins", balance(userId)));
            }
        } else {
            code = 404;
            error = "not_found";
        }
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("code", code);
        meta.put("error_type", error);
        reply.put("meta", meta);
        byte[] body = GSON.toJson(reply).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders("not_found".equals(error) ? code : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private int balance(String userId) {
        Integer coins = data.balances.get(userId);
        return coins == null ? 0 : coins;
    }
}
