/*
 * Stand-in for the maker's material server, a server that cannot be had here: a plain HTTP server on this machine, at
 * the address that the app's setting material_service_host names. A material request (/v1/material, /v1/material_v3)
 * names its kind in its type parameter (sticker_tag, beauty_plus_filter_tag, beautyplus_brush_tag,
 * beautyplus_template_tag, ...); it is answered in the server's own format ({"code":0,"update":...,"data":[...]}) with
 * the materials of that kind that the app ships in its assets, read where the app reads them, followed by the server's
 * own catalogue of that kind (catalogue/KIND.json beside this file): sticker packs, filter packs, doodle pens and
 * formulas the app does not ship, one free and one paid of each; the formulas' list names the app's built-in formula
 * too (the app makes it in its code, so no asset lists it), as a server lists it, else the app drops it. The
 * catalogue's download and art addresses ({files}/...) are this server's own, at the host the request was sent to (the
 * app's setting), where it serves the files below catalogue/files (/files/...): each sticker's picture, each filter's
 * zip (configuration.plist, filter/filterConfig.plist), each pen's zip (config.mtpe, brush.png, param.json), each
 * formula's config.json, and the art, one plain placeholder. "update" is the shipped data's version (the one it gives,
 * else one made from its content), with one made from the catalogue added where there is one. A kind with neither has
 * an empty list. The montage catalogue (the settings url_montage_groups and url_montage_materials: the AR montage
 * dress-up page's groups and part materials), which the app ships none of, is answered in the same format with the
 * plain catalogue of montage.json beside this file (a hair group and its materials), each entry given the addresses of
 * its icon and file, which it serves: an icon is a placeholder picture, a material's file a zip of its folder (named by
 * its m_id) holding a placeholder picture. It also stands in for the maker's asset server (the setting
 * asset_service_host), which holds the help selfie's handover models: at the archive's path (HelpSelfieConfig's
 * MODEL_ARCHIVE_URL) it serves a zip of the two model files the page reads (AnchorGeneration_A.manis,
 * AnchorGeneration_B.manis) as plain placeholders, since only the native anchor engine reads them (its stand-in is in
 * stubs/test); they do not match the app's digests of the maker's models. The host starts it (AppTestRunner, the
 * README's start), once a process.
 */
package service.material;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import service.StandInServer;

public final class MaterialService {
    /** The port of material_service_host. */
    public static final int PORT = 8094;

    /** The app's assets, as it ships them. */
    private static final Path ASSETS = Paths.get("src", "main", "assets");

    /** The server's own materials (catalogue/KIND.json) and the files it serves for them (catalogue/files). */
    private static final Path CATALOGUE = Paths.get("stubs", "service", "material", "catalogue");

    /** Each kind of material, as a request names it, and the asset the app reads its built-in ones from. */
    private static final Map<String, String> SHIPPED = new HashMap<>();

    static {
        SHIPPED.put("sticker_tag", "sticker/online.json");
        SHIPPED.put("beauty_plus_filter_tag", "filter_internal/inner_filter.json");
        SHIPPED.put("beautyplus_background_gradient", "background/gradient/inner_gradient.json");
        SHIPPED.put("beautyplus_background_texture", "background/texture/inner_texture.json");
        SHIPPED.put("beautyplus_text_template", "artext/text_template/inner_text_template.json");
        SHIPPED.put("beautyplus_font_tag", "artext/text_font/inner_text_font.json");
        SHIPPED.put("beautyplus_brush_tag", "studio/doodle/inner_doodle_pen.json");
    }

    /** The asset server's path of the handover models' archive. */
    private static final String MODEL_ARCHIVE = "/archive/909d9ddb887aa8de4577e01469c12ccb.zip";

    /** The montage catalogue: its groups and materials in the server's format, but for their icons' and files' addresses. */
    private static final Path MONTAGE = Paths.get("stubs", "service", "material", "montage.json");

    private MaterialService() {
    }

    public static void start() throws IOException {
        StandInServer.start(PORT, "/v1/", MaterialService::answer);
        StandInServer.serve(PORT, "/montage/", MaterialService::montageFile);
        StandInServer.serve(PORT, "/files/", CATALOGUE.resolve("files"));
        StandInServer.serve(PORT, MODEL_ARCHIVE, exchange -> exchange.getRequestURI().getPath().equals(MODEL_ARCHIVE) ? models() : null);
    }

    /** The handover models' archive: the two model files at its root, each a placeholder, dated alike each time. */
    private static byte[] models() throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String model : new String[]{"AnchorGeneration_A.manis", "AnchorGeneration_B.manis"}) {
                ZipEntry entry = new ZipEntry(model);
                entry.setTime(0);
                out.putNextEntry(entry);
                out.write(("placeholder of the handover model " + model + "\n").getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return zip.toByteArray();
    }

    /** The catalogue's groups or materials (list), each with the addresses of its icon and, for a material, its file. */
    private static JsonElement montage(HttpExchange exchange, String list) throws IOException {
        String files = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/montage/";
        JsonArray data = new JsonArray();
        for (JsonElement entry : catalogue().getAsJsonArray(list)) {
            JsonObject item = entry.getAsJsonObject().deepCopy();
            String name = item.has("m_id") ? item.get("m_id").getAsString() : item.get("category_id").getAsString();
            item.addProperty("icon", files + name + ".png");
            if (item.has("m_id")) {
                item.addProperty("file", files + name + ".zip");
                item.addProperty("md5", md5(part(name)));
            }
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("update", Integer.toHexString(data.toString().hashCode()));
        answer.add("data", data);
        return answer;
    }

    /** A catalogue entry's icon (NAME.png) or a material's file (M_ID.zip); null for any other. */
    private static byte[] montageFile(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().substring("/montage/".length());
        String name = file.substring(0, Math.max(file.lastIndexOf('.'), 0));
        for (String list : new String[]{"groups", "materials"}) {
            for (JsonElement entry : catalogue().getAsJsonArray(list)) {
                JsonObject item = entry.getAsJsonObject();
                boolean material = item.has("m_id");
                if (name.equals(item.get(material ? "m_id" : "category_id").getAsString())) {
                    return file.endsWith(".png") ? StandInServer.placeholder() : material && file.endsWith(".zip") ? part(name) : null;
                }
            }
        }
        return null;
    }

    private static JsonObject catalogue() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(MONTAGE), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The zip of a part material's folder: its placeholder picture, dated alike each time. */
    private static byte[] part(String materialId) throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            ZipEntry entry = new ZipEntry(materialId + "/" + materialId + ".png");
            entry.setTime(0);
            out.putNextEntry(entry);
            out.write(StandInServer.placeholder());
            out.closeEntry();
        }
        return zip.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/v1/montage/groups") || path.equals("/v1/montage/materials")) {
            return montage(exchange, path.substring("/v1/montage/".length()));
        }
        if (!path.equals("/v1/material") && !path.equals("/v1/material_v3")) {
            return null;
        }
        String type = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String param : query == null ? new String[0] : query.split("&")) {
            if (param.startsWith("type=")) {
                type = URLDecoder.decode(param.substring(5), "UTF-8");
            }
        }
        if (type == null) {
            return null;
        }
        String asset = SHIPPED.get(type);
        JsonElement shipped = asset == null ? new JsonArray()
                : JsonParser.parseString(new String(Files.readAllBytes(ASSETS.resolve(asset)), StandardCharsets.UTF_8));
        JsonObject answer = shipped.isJsonObject() ? shipped.getAsJsonObject() : new JsonObject();
        if (!shipped.isJsonObject()) {
            answer.addProperty("update", Integer.toHexString(shipped.toString().hashCode()));
            answer.add("data", shipped);
        }
        Path own = CATALOGUE.resolve(type + ".json");
        if (type.matches("\\w+") && Files.isRegularFile(own)) { // a kind is a name, no path
            // Its addresses are this server's, at the host and port the app sent the request to.
            String files = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files";
            JsonArray catalogue = JsonParser.parseString(new String(Files.readAllBytes(own), StandardCharsets.UTF_8)
                    .replace("{files}", files)).getAsJsonArray();
            answer.getAsJsonArray("data").addAll(catalogue);
            answer.addProperty("update", answer.get("update").getAsString() + "-" + Integer.toHexString(catalogue.hashCode()));
        }
        answer.addProperty("code", 0);
        return answer;
    }
}
