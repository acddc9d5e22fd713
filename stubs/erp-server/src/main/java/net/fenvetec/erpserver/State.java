/*
 * Part of the ERP server stand-in (see ErpServer): its state, held in memory. Tables are JSON
 * arrays of rows under the upper-case keys the app reads, seeded from seed.json and changed by
 * the requests.
 */
package net.fenvetec.erpserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import javax.imageio.ImageIO;

public final class State {
    /** The side of a seeded employee's photo, in pixels. */
    private static final int PHOTO_SIZE = 40;
    private final JsonObject root;
    private final Map<String, byte[]> images = new HashMap<>();
    private LocalDateTime fixedNow;

    State(JsonObject seed) {
        root = seed;
        // Each seeded employee's photo: a small plain picture in a colour of its own, served at
        // its EMPL_PHOTO as uploaded pictures are.
        for (JsonObject employee : rows("employees")) {
            String photo = text(employee, "EMPL_PHOTO");
            if (photo != null) images.put(photo, plainPicture(text(employee, "EMPLOYE_ID").hashCode()));
        }
    }

    /** A plain picture; neighbouring numbers get hues far apart. */
    private static byte[] plainPicture(int colour) {
        BufferedImage picture = new BufferedImage(PHOTO_SIZE, PHOTO_SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(colour * 137, 360) / 360f, 0.5f, 0.8f));
        g.fillRect(0, 0, PHOTO_SIZE, PHOTO_SIZE);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The app release the server takes as current (P_MAVERCODE). */
    public synchronized String appVersion() {
        return text(root, "appVersion");
    }

    public synchronized void setAppVersion(String version) {
        root.addProperty("appVersion", version);
    }

    /** The server's clock: the machine's, unless a test set it. */
    public synchronized LocalDateTime now() {
        return fixedNow != null ? fixedNow : LocalDateTime.now();
    }

    public synchronized void setNow(LocalDateTime now) {
        fixedNow = now;
    }

    /** The table's rows, live: what a handler changes in them stays. */
    public synchronized List<JsonObject> rows(String table) {
        if (!root.has(table)) root.add(table, new JsonArray());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : root.getAsJsonArray(table)) rows.add(row.getAsJsonObject());
        return rows;
    }

    /** The rows whose {@code key} holds {@code value}. */
    public synchronized List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) if (value != null && value.equals(text(row, key))) found.add(row);
        return found;
    }

    /** The first row whose {@code key} holds {@code value}, or null. */
    public synchronized JsonObject row(String table, String key, String value) {
        List<JsonObject> found = rows(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized void add(String table, JsonObject row) {
        rows(table);
        root.getAsJsonArray(table).add(row);
    }

    public synchronized void remove(String table, JsonObject row) {
        rows(table);
        root.getAsJsonArray(table).remove(row);
    }

    /** One more than the largest number in the table's {@code key} column (1 for none). */
    public synchronized String nextId(String table, String key) {
        long max = 0;
        for (JsonObject row : rows(table)) {
            try {
                max = Math.max(max, Long.parseLong(text(row, key)));
            } catch (NumberFormatException | NullPointerException ignored) {
                // not a number: doesn't count
            }
        }
        return String.valueOf(max + 1);
    }

    /**
     * Keeps an uploaded picture (base64, as the app sends it) and returns the path it is served at,
     * numbered within its folder.
     */
    public synchronized String storeImage(String folder, String base64) {
        long kept = images.keySet().stream().filter(p -> p.startsWith(folder + "/")).count();
        String path = folder + "/" + (kept + 1) + ".jpg";
        images.put(path, Base64.getMimeDecoder().decode(base64));
        return path;
    }

    synchronized Optional<byte[]> image(String path) {
        return images.entrySet().stream().filter(e -> path.endsWith(e.getKey())).map(Map.Entry::getValue).findFirst();
    }

    /** A row's value as text, or null. */
    public static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
