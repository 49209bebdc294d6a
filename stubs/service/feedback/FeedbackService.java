/*
 * Stand-in for the maker's feedback service, a server that cannot be had here: a plain HTTP server on this machine,
 * at the address that the app's setting feedback_service_host names. It takes a feedback request as the complaint
 * page sends it (a POST to /v1/feedback/chat, the device info as JSON: the complaint in its appKey, the contact in
 * its carrier), keeps it (received() gives what it received), and answers in the answer's own format: data, the chat
 * message it made of the request (its id, content_type text, the complaint as its content, the time it came). A
 * request without a complaint is refused. The host starts it (AppTestRunner, the README's start), once a process; a
 * test may stop it (its address then reaches nothing) and start it again.
 */
package service.feedback;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import service.StandInServer;

public final class FeedbackService {
    /** The path of the feedback requests. */
    public static final String PATH = "/v1/feedback/chat";
    /** The port of feedback_service_host. */
    public static final int PORT = 8097;

    /** The requests received, each the JSON it came as. */
    private static final List<String> received = new ArrayList<>();

    private FeedbackService() {
    }

    public static void start() throws IOException {
        StandInServer.start(PORT, PATH, FeedbackService::answer);
    }

    public static void stop() {
        StandInServer.stop(PORT);
    }

    /** The requests received so far, each the JSON it came as. */
    public static synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** The chat message made of the request, kept; a request of another form is refused. */
    private static synchronized JsonObject answer(HttpExchange exchange) throws IOException {
        try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject request = JsonParser.parseReader(body).getAsJsonObject();
            String complaint = request.get("appKey").getAsString();
            received.add(request.toString());
            JsonObject chat = new JsonObject();
            chat.addProperty("id", received.size());
            chat.addProperty("content_type", "text");
            chat.addProperty("content", complaint);
            chat.addProperty("time", Instant.now().getEpochSecond());
            JsonObject answer = new JsonObject();
            answer.add("data", chat);
            return answer;
        }
    }
}
