/*
 * Stand-in for the maker's purchase server, the billing service's check of store purchases, which cannot be had
 * here. It answers the app's submission of purchases (SubInfoRequests: a POST to /subcenter/submit_android_sub_info
 * at the address of the setting billing_service_url, its purchaseInfoList the Base64 of a JSON list of productId and
 * purchaseToken) in the answer's own format: code "0", a message, and data's purchaseInfoList with a paid entry
 * (paymentStatus 1; paymentType 1 for a subscription, which runs from its purchase time for its product's period, 2
 * for a one-time product) for each submitted product and token that the store stand-in (PlayStoreStandIn.lookUp)
 * holds as a paid purchase of a product it offers. Every other entry is left out: nothing is granted that was not
 * bought, and only a test's own call puts a purchase in the store. A request of another form is refused. The
 * host starts it on this machine (AppTestRunner, the README's start), once a process, and hands it the store of the
 * app under test.
 */
package service.billing;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import service.StandInServer;

public final class PurchaseVerificationService {
    /** The path of the purchase server's submissions. */
    public static final String PATH = "/subcenter/submit_android_sub_info";
    /** The port of billing_service_url. */
    public static final int PORT = 8096;

    /** PlayStoreStandIn.lookUp of the app under test (its class as the test's class loader holds it). */
    private static volatile Method lookUp;

    private PurchaseVerificationService() {
    }

    public static void start() throws IOException {
        StandInServer.start(PORT, PATH, PurchaseVerificationService::answer);
    }

    public static void useStore(Class<?> store) throws NoSuchMethodException {
        lookUp = store.getMethod("lookUp", String.class);
    }

    /** The answer to a submission (the request's form body): the submitted purchases that the store holds, paid. */
    private static JsonObject answer(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            return answer(new String(body.readAllBytes(), StandardCharsets.UTF_8));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject answer(String request) throws IOException, ReflectiveOperationException {
        Map<String, String> form = new HashMap<>();
        for (String pair : request.split("&")) {
            int equals = pair.indexOf('=');
            form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                    URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
        String submitted = new String(Base64.getMimeDecoder().decode(form.get("purchaseInfoList")), StandardCharsets.UTF_8);
        JsonArray confirmed = new JsonArray();
        for (JsonElement entry : JsonParser.parseString(submitted).getAsJsonArray()) {
            String productId = entry.getAsJsonObject().get("productId").getAsString();
            String held = lookUp == null ? null
                    : (String) lookUp.invoke(null, entry.getAsJsonObject().get("purchaseToken").getAsString());
            if (held == null) {
                continue;
            }
            JsonObject store = JsonParser.parseString(held).getAsJsonObject();
            JsonObject purchase = store.getAsJsonObject("purchase");
            if (!productId.equals(purchase.get("productId").getAsString())) {
                continue;
            }
            long start = purchase.get("purchaseTime").getAsLong();
            boolean subscription = "subs".equals(store.get("type").getAsString());
            JsonObject info = new JsonObject();
            info.addProperty("productId", productId);
            info.addProperty("orderId", purchase.get("orderId").getAsString());
            info.addProperty("paymentStatus", 1);
            info.addProperty("paymentType", subscription ? 1 : 2);
            info.addProperty("startTimeMs", start);
            if (subscription) {
                info.addProperty("expireTimeMs", Instant.ofEpochMilli(start).atZone(ZoneOffset.UTC)
                        .plus(Period.parse(store.get("subscriptionPeriod").getAsString())).toInstant().toEpochMilli());
            }
            info.addProperty("acknowledged", store.get("acknowledged").getAsBoolean() ? 1 : 0);
            info.addProperty("autoRenewing", purchase.has("autoRenewing") && purchase.get("autoRenewing").getAsBoolean());
            confirmed.add(info);
        }
        JsonObject data = new JsonObject();
        data.add("purchaseInfoList", confirmed);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        answer.addProperty("message", "success");
        answer.add("data", data);
        return answer;
    }
}
