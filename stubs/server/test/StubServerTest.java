/*
 * Plain JUnit 4 check of the local server stand-in (stubs/server): a session is needed, and a
 * top-up changes the credit only once the simulated payment is authorized, and only once.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {
    private StubServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void setUp() throws Exception {
        JsonObject seed = StubServer.loadSeed(null);
        seed.getAsJsonObject("payments").addProperty("autoAuthorize", false);
        server = new StubServer(seed);
        server.listen(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HttpResponse<String> call(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path)).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) b.header("Authorization", "Bearer " + token);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private String credit(String token) throws Exception {
        String body = call("GET", "api/v1/debits/credit/balance?lineId=3401234567", token, null).body();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("credit").getAsString();
    }

    @Test
    public void topUpCountsOnceAfterAuthorization() throws Exception {
        assertEquals(401, call("GET", "api/v1/debits/credit/balance?lineId=3401234567", null, null).statusCode());
        HttpResponse<String> login = call("POST", "api/v4/login/credentials", null,
                "{\"username\":\"mario.rossi@example.com\",\"password\":\"Password1\"}");
        String token = login.headers().firstValue("X-W3-Token").orElse(null);
        assertNotNull(token);
        assertEquals("12.5", credit(token));

        String tx = JsonParser.parseString(call("POST", "api/v0/ch-payment-gw/topup/CREDIT_CARD/submit", token,
                "{\"msisdn\":\"3401234567\",\"priceValue\":20}").body()).getAsJsonObject().getAsJsonObject("data").get("transactionId").getAsString();
        String result = "{\"idtransaction\":\"" + tx + "\"}";
        assertEquals("WK", JsonParser.parseString(call("POST", "api/v1/ch-payment-gw/topup/CREDIT_CARD/result", token, result).body())
                .getAsJsonObject().getAsJsonObject("data").get("status").getAsString());
        assertEquals("12.5", credit(token));

        assertEquals(302, call("GET", "pay/" + tx, null, null).statusCode());
        call("POST", "api/v1/ch-payment-gw/topup/CREDIT_CARD/result", token, result);
        call("POST", "api/v1/ch-payment-gw/topup/CREDIT_CARD/result", token, result);
        assertEquals("33.5", credit(token)); // 20 paid + 1 bonus, applied once
    }
}
