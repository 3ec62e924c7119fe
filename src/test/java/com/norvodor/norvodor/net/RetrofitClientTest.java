/*
 * Checks the string converters and the network client setup. One test passes a non-ASCII string
 * through StringConverterFactory's request converter into an okio buffer, then back through its
 * response converter, so the text survives both directions with a text/plain type. The other test
 * starts a JDK HttpServer on loopback, points RetrofitClient at it, and reads the private static
 * retrofit field by reflection. It then checks the base URL, checks that a real call carries the
 * client's Cache-Control header, and checks that a second getInstance with nulls falls back to the
 * default base URL.
 */
package com.norvodor.norvodor.net;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    /**
     * The relative path "echo" resolves against a base URL ending in /api/, so calls reach the
     * server's /api/echo context.
     */
    interface EchoApi {
        @POST("echo")
        retrofit2.Call<String> echo(@Body String text);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void stringRoundTripsThroughTheConverters() throws Exception {
        StringConverterFactory factory = new StringConverterFactory();
        // The cast is unchecked because the factory returns a wildcard converter; the Retrofit
        // argument is passed as null.
        Converter<String, RequestBody> toBody = (Converter<String, RequestBody>)
                factory.requestBodyConverter(String.class, new Annotation[0], new Annotation[0], null);
        RequestBody body = toBody.convert("温度 25 °C");
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("text/plain", body.contentType().type() + "/" + body.contentType().subtype());
        Converter<ResponseBody, ?> fromBody = factory.responseBodyConverter(String.class, new Annotation[0], null);
        // Reusing the request's content type keeps the same charset for decoding, so "温度 25 °C"
        // comes back unchanged.
        assertEquals("温度 25 °C", fromBody.convert(ResponseBody.create(body.contentType(), buffer.readByteArray())));
    }

    /** A client for a server on this machine: its base URL is used, with the headers and string bodies; none given: the default (only built, never called). */
    @Test
    public void clientTalksToTheGivenBaseUrl() throws Exception {
        // Port 0 lets the system pick a free port, read back below for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/echo", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            // Reads until read returns -1 at the end of the body.
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
            // The reply is the request's Cache-Control value, a space, then the body; a call
            // without that header would start with "null".
            byte[] reply = (exchange.getRequestHeaders().getFirst("Cache-Control") + " " + out.toString("UTF-8"))
                    .getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
            // The returned instance is ignored; the test inspects the static field that this call
            // sets.
            RetrofitClient.getInstance(RuntimeEnvironment.getApplication(), baseUrl);
            Field field = RetrofitClient.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            Retrofit retrofit = (Retrofit) field.get(null);
            assertEquals(baseUrl, retrofit.baseUrl().toString());
            assertEquals("max-age=60 hello", retrofit.create(EchoApi.class).echo("hello").execute().body());
            RetrofitClient.getInstance(null, null);
            assertEquals(RetrofitClient.baseUrl, ((Retrofit) field.get(null)).baseUrl().toString());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
