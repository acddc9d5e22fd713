/* Part of the ERP server stand-in (see ErpServer): one request as a handler sees it. */
package net.fenvetec.erpserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Request {
    public final String path;
    public final State state;
    private final Map<String, String> query = new HashMap<>();
    private final byte[] body;
    private JsonObject json;

    Request(String path, String rawQuery, byte[] body, State state) {
        this.path = path;
        this.body = body;
        this.state = state;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
    }

    /** The JSON body ({} when there is none). */
    public JsonObject json() {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            json = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
        return json;
    }

    /** A body field, else a query parameter, as text; null when neither is there. */
    public String param(String name) {
        JsonElement value = json().get(name);
        if (value != null && !value.isJsonNull()) return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        return query.get(name);
    }
}
