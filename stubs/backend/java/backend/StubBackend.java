// Stand-in for the app's tourism web service (served under /WS/) and the currency-rate service (under /currencies/).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubBackend {
    private record Req(Map<String, String> p, String token) {
        String s(String key) { return p.getOrDefault(key, ""); }

        int i(String key) {
            try { return Integer.parseInt(s(key)); } catch (NumberFormatException e) { return 0; }
        }
    }

    private record Group(int id, String title, List<Integer> pages) {}

    private static class User {
        int id, country, authType;
        String name, email, mobile, password, authId, token, resetCode;
        final Set<Integer> favorites = new LinkedHashSet<>();
        final List<Group> groups = new ArrayList<>();
    }

    private final HttpServer server;
    private final JsonObject seed;
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>(), pages = new LinkedHashMap<>();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API: " + b.apiUrl() + "\nCurrencies: " + b.currencyUrl());
    }

    public int port() { return server.getAddress().getPort(); }

    public String apiUrl() { return "http://127.0.0.1:" + port() + "/WS/"; }

    public String currencyUrl() { return "http://127.0.0.1:" + port() + "/currencies/"; }

    public void stop() { server.stop(0); }

    public synchronized String resetCode(String email) {
        User u = byEmail(email);
        return u == null ? null : u.resetCode;
    }

    private StubBackend(int port) throws IOException {
        seed = JsonParser.parseString(Files.readString(Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json")))).getAsJsonObject();
        for (JsonElement c : seed.getAsJsonArray("categories")) categories.put(c.getAsJsonObject().get("c_id").getAsInt(), c.getAsJsonObject());
        for (JsonElement p : seed.getAsJsonArray("pages")) pages.put(p.getAsJsonObject().get("p_id").getAsInt(), p.getAsJsonObject());

        routes.put("GET getCategories", r -> ok("Categories", subCategories(0)));
        routes.put("GET getSubCategories/", r -> categories.containsKey(r.i("id")) ? ok("Categories", subCategories(r.i("id"))) : null);
        routes.put("GET getCategory", r -> categories.containsKey(r.i("id")) ? ok("Category", category(categories.get(r.i("id")))) : null);
        routes.put("GET getPagesOfCategory", r -> {
            JsonObject c = categories.get(r.i("c_id"));
            if (c == null) return null;
            JsonObject o = ok("Pages", pageArray(pages.values().stream().filter(p -> p.get("c_id").equals(c.get("c_id")))
                    .map(p -> p.get("p_id").getAsInt()).toList(), users.get(r.i("user_id"))));
            o.add("Category_name", c.get("c_name"));
            o.add("c_description", c.get("c_description"));
            o.add("c_thumb", c.get("c_thumb"));
            return o;
        });
        routes.put("GET getPage", r -> pages.containsKey(r.i("id")) ? ok("Page", page(r.i("id"), users.get(r.i("user_id")))) : null);
        routes.put("GET getRestaurants", r -> ok("Restaurants", seed.get("restaurants")));
        routes.put("GET getHotels", r -> ok("Hotels", seed.get("hotels")));
        routes.put("GET listCountries", r -> ok("Countries", seed.get("countries")));

        routes.put("POST Register", r -> byEmail(r.s("email")) != null ? fail("This e-mail is already registered")
                : login(update(new User(), r, "name"), "Registered successfully"));
        routes.put("POST socialMediaRegister", r -> {
            if (byEmail(r.s("email")) != null) return fail("This e-mail is already registered");
            User u = update(new User(), r, "fullname");
            u.authId = r.s("auth_id");
            u.authType = r.i("auth_type");
            return login(u, "Registered successfully");
        });
        routes.put("POST userLogin", r -> {
            User u = byEmail(r.s("username"));
            return u != null && u.password != null && u.password.equals(r.s("password"))
                    ? login(u, "Logged in successfully") : fail("Wrong e-mail or password");
        });
        routes.put("POST socialMediaLogin", r -> users.values().stream()
                .filter(u -> u.authId != null && u.authId.equals(r.s("auth_id")) && u.authType == r.i("auth_type")).findFirst()
                .map(u -> login(u, "Logged in successfully")).orElseGet(() -> fail("This account is not registered, please register first")));
        routes.put("POST updateProfile/", r -> {
            User u = users.get(r.i("id")), other = byEmail(r.s("email"));
            if (u == null || !u.token.equals(r.token())) return denied();
            if (other != null && other != u) return fail("This e-mail is already registered");
            return userResponse(update(u, r, "name"), "Profile updated");
        });
        routes.put("POST ForgetPassword", r -> {
            User u = byEmail(r.s("email"));
            if (u == null) return fail("No account uses this e-mail");
            u.resetCode = String.format("%04d", random.nextInt(10000));
            System.out.println("Reset code for " + u.email + ": " + u.resetCode);
            return base(200, "A reset code was sent to your e-mail");
        });
        routes.put("POST ResetPassword", r -> {
            User u = byEmail(r.s("email"));
            if (u == null || u.resetCode == null || !u.resetCode.equals(r.s("code"))) return fail("Wrong reset code");
            u.password = r.s("newpass");
            u.resetCode = null;
            return base(200, "Password changed");
        });

        routes.put("GET addToFavorite", authed((r, u) -> {
            Integer id = r.i("page_id");
            if (!pages.containsKey(id)) return null;
            if (u.favorites.remove(id)) return base(200, "Removed from favorites");
            u.favorites.add(id);
            return base(200, "Added to favorites");
        }));
        routes.put("GET addToTrip", authed((r, u) -> {
            Integer id = r.i("page_id");
            if (!pages.containsKey(id)) return null;
            if (u.groups.stream().anyMatch(g -> g.pages().remove(id))) return base(200, "Removed from trip");
            if (u.groups.isEmpty()) u.groups.add(new Group(nextId++, "My trip", new ArrayList<>()));
            u.groups.get(0).pages().add(id);
            return base(200, "Added to trip");
        }));
        routes.put("GET favoriteList", authed((r, u) -> ok("Pages", pageArray(u.favorites, u))));
        routes.put("GET tripList", authed((r, u) -> ok("Pages", pageArray(u.groups.stream().flatMap(g -> g.pages().stream()).toList(), u))));
        routes.put("GET ShowTripGroupPages", r -> {
            User u = users.get(r.i("user_id"));
            JsonArray a = new JsonArray();
            for (Group g : u == null ? List.<Group>of() : u.groups) {
                JsonObject o = new JsonObject();
                o.addProperty("id", g.id());
                o.addProperty("title", g.title());
                o.add("pages", pageArray(g.pages(), u));
                a.add(o);
            }
            return ok("Groups", a);
        });
        routes.put("GET addTripGroup", authed((r, u) -> {
            if (r.s("title").isBlank()) return fail("The group title is required");
            u.groups.add(new Group(nextId++, r.s("title").trim(), new ArrayList<>()));
            return base(200, "Group added");
        }));
        routes.put("GET addToTripGroup", authed((r, u) -> {
            Group g = group(u, r.i("group_id"));
            Integer id = r.i("page_id");
            if (g == null || !pages.containsKey(id)) return null;
            u.groups.forEach(x -> x.pages().remove(id));
            g.pages().add(id);
            return base(200, "Moved to " + g.title());
        }));
        routes.put("GET removeTripGroup", authed((r, u) -> u.groups.remove(group(u, r.i("id"))) ? base(200, "Group removed") : null));
        routes.put("GET ClearGroups", authed((r, u) -> {
            u.groups.clear();
            return base(200, "Trip cleared");
        }));

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        URI uri = ex.getRequestURI();
        System.out.println(method + " " + uri);
        Map<String, String> p = form(uri.getRawQuery());
        if (method.equals("POST")) p.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
        String[] s = uri.getPath().split("/");
        JsonObject out = null;
        if (s.length == 4 && s[1].equals("currencies") && s[3].endsWith(".json")) {
            out = currency(s[2], s[3].substring(0, s[3].length() - 5));
        } else if ((s.length == 3 || s.length == 4) && s[1].equals("WS")) {
            if (s.length == 4) p.put("id", s[3]);
            Function<Req, JsonObject> route = routes.get(method + " " + s[2] + (s.length == 4 ? "/" : ""));
            if (route != null) out = route.apply(new Req(p, ex.getRequestHeaders().getFirst("token")));
        }
        byte[] body = (out == null ? base(404, "Not found") : out).toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(out == null ? 404 : 200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private JsonObject currency(String from, String to) {
        JsonObject cur = seed.getAsJsonObject("currencies"), perUsd = cur.getAsJsonObject("per_usd");
        if (!perUsd.has(from) || !perUsd.has(to)) return null;
        JsonObject o = new JsonObject();
        o.add("date", cur.get("date"));
        o.addProperty(to, Math.round(perUsd.get(to).getAsDouble() / perUsd.get(from).getAsDouble() * 1e6) / 1e6);
        return o;
    }

    private Function<Req, JsonObject> authed(BiFunction<Req, User, JsonObject> f) {
        return r -> {
            User u = users.get(r.i("user_id"));
            return u == null || !u.token.equals(r.token()) ? denied() : f.apply(r, u);
        };
    }

    private static JsonObject base(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", code == 200);
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject fail(String message) { return base(400, message); }

    private static JsonObject denied() { return base(99, "Your session has expired, please log in again"); }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject o = base(200, "OK");
        o.add(key, value);
        return o;
    }

    private JsonArray subCategories(int parent) {
        JsonArray a = new JsonArray();
        categories.values().stream().filter(c -> c.get("parent").getAsInt() == parent).forEach(c -> a.add(category(c)));
        return a;
    }

    private JsonObject category(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("sub_count", categories.values().stream().filter(x -> x.get("parent").equals(c.get("c_id"))).count());
        return o;
    }

    private JsonObject page(int id, User u) {
        JsonObject o = pages.get(id).deepCopy();
        o.remove("c_id");
        o.addProperty("favorite", u != null && u.favorites.contains(id) ? 1 : 0);
        o.addProperty("trip", u != null && u.groups.stream().anyMatch(g -> g.pages().contains(id)) ? 1 : 0);
        return o;
    }

    private JsonArray pageArray(Collection<Integer> ids, User u) {
        JsonArray a = new JsonArray();
        ids.forEach(id -> a.add(page(id, u)));
        return a;
    }

    private static Group group(User u, int id) {
        return u.groups.stream().filter(g -> g.id() == id).findFirst().orElse(null);
    }

    private User byEmail(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private User update(User u, Req r, String nameKey) {
        if (u.id == 0) users.put(u.id = nextId++, u);
        u.name = r.s(nameKey);
        u.email = r.s("email");
        u.mobile = r.s("mobile");
        u.country = r.i("country");
        if (!r.s("password").isEmpty()) u.password = r.s("password");
        return u;
    }

    private JsonObject login(User u, String message) {
        u.token = UUID.randomUUID().toString();
        return userResponse(u, message);
    }

    private static JsonObject userResponse(User u, String message) {
        JsonObject o = base(200, message), d = new JsonObject();
        d.addProperty("id", u.id);
        d.addProperty("name", u.name);
        d.addProperty("email", u.email);
        d.addProperty("mobile", u.mobile);
        d.addProperty("country", u.country);
        o.addProperty("token", u.token);
        o.add("user_details", d);
        return o;
    }
}
