/*
 * Stand-in for the maker's AI image service, a server that cannot be had here: a plain HTTP server on
 * this machine, at the address that the app's setting ai_editor_service_url names. It answers a
 * processing request in the answer's own format (media_info_list, each entry's media_data) with the
 * pictures it was sent, untouched. A montage request (the setting montage_service_url), which the maker's service
 * answers with an avatar suit its AI makes from the face, is answered in MontageUploadBean's format with a plain suit
 * made for the request, not made from the face (that AI is not rebuilt): its zip_file names the suit's zip, served at
 * this address, which holds the suit folder as MontageArPaths reads it (ar/configuration.plist, an AR configuration
 * of no effects; ar/res/PersonalInfo.json, each part's bean
 * with its defaults, a girl; ar/res/version.json; ar/res/styleone/<part>, one placeholder picture each, a grey
 * square), and its media_info_list gives back the face it was sent. The host starts it (AppTestRunner, the
 * README's start), once a process.
 */
package service.ai;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import service.StandInServer;

public final class AiImageService {
    /** The port of ai_editor_service_url and montage_service_url. */
    public static final int PORT = 8093;

    private AiImageService() {
    }

    /** The folders of a suit's parts (MontageArPaths), under ar/res/styleone. */
    private static final String[] PARTS = {"body", "face", "hair", "eye", "eyebrow", "mouth", "blush", "glasses", "hat",
            "earring", "necklace", "skincolor", "bg", "fg", "mole", "mustache", "freckle"};
    /** The part beans of PersonalInfo.json (MontagePersonalDataBean), each with its defaults. */
    private static final String[] PERSONAL_PARTS = {"age", "body", "cloth", "clothcolor", "eyeball", "eye", "eyebrow", "face",
            "glasses", "hair1", "hair2", "haircolor", "hat", "hatcolor", "mouth", "mustache", "mustache2", "neck", "nose",
            "shy", "skinlevel", "race", "wrinkle"};

    /** The suit's AR configuration (ar/configuration.plist, which the camera checks before it applies a suit): no effects. */
    private static final String PLIST = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<plist version=\"1.0\">\n<array/>\n</plist>\n";

    /** The suits made, by their zip's name, until fetched. */
    private static final Map<String, byte[]> suits = new ConcurrentHashMap<>();
    private static final AtomicInteger made = new AtomicInteger();

    public static void start() throws IOException {
        StandInServer.start(PORT, "/ai_editor/process", AiImageService::answer);
        StandInServer.start(PORT, "/montage/create", AiImageService::montage);
        StandInServer.serve(PORT, "/montage/suit/", exchange -> suits.remove(exchange.getRequestURI().getPath().substring("/montage/suit/".length())));
    }

    /** A suit for the face of the request's media_info_list: its zip's address, and the face back; a request of another form is refused. */
    private static JsonElement montage(HttpExchange exchange) throws IOException {
        try (Reader request = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject sent = JsonParser.parseReader(request).getAsJsonObject().getAsJsonArray("media_info_list").get(0).getAsJsonObject();
            String name = "suit" + made.incrementAndGet() + ".zip";
            suits.put(name, suit());
            JsonObject parameter = new JsonObject();
            parameter.addProperty("rsp_media_type", "zip");
            parameter.addProperty("zip_file", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/montage/suit/" + name);
            JsonObject profiles = new JsonObject();
            profiles.addProperty("media_data_type", "jpg");
            JsonObject info = new JsonObject();
            info.add("media_data", sent.get("media_data").getAsJsonPrimitive());
            info.add("media_profiles", profiles);
            JsonArray media = new JsonArray();
            media.add(info);
            JsonObject answer = new JsonObject();
            answer.add("parameter", parameter);
            answer.add("media_info_list", media);
            return answer;
        }
    }

    /** The zip of a plain suit folder. */
    private static byte[] suit() throws IOException {
        JsonObject personal = new JsonObject();
        for (String part : PERSONAL_PARTS) {
            personal.add(part, new JsonObject());
        }
        personal.addProperty("gender", true);
        JsonObject version = new JsonObject();
        version.addProperty("ar_version", 1);
        byte[] png = StandInServer.placeholder();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            put(out, "ar/configuration.plist", PLIST.getBytes(StandardCharsets.UTF_8));
            put(out, "ar/res/PersonalInfo.json", personal.toString().getBytes(StandardCharsets.UTF_8));
            put(out, "ar/res/version.json", version.toString().getBytes(StandardCharsets.UTF_8));
            for (String part : PARTS) {
                put(out, "ar/res/styleone/" + part + "/" + part + ".png", png);
            }
        }
        return zip.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, byte[] bytes) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(bytes);
        zip.closeEntry();
    }

    /** Each media_data of the request's media_info_list back in the answer's list; a request of another form is refused. */
    private static JsonElement answer(HttpExchange exchange) throws IOException {
        try (Reader request = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonArray media = new JsonArray();
            for (JsonElement sent : JsonParser.parseReader(request).getAsJsonObject().getAsJsonArray("media_info_list")) {
                JsonObject info = new JsonObject();
                info.add("media_data", sent.getAsJsonObject().get("media_data"));
                media.add(info);
            }
            JsonObject answer = new JsonObject();
            answer.add("media_info_list", media);
            return answer;
        }
    }
}
