/*
 * Stand-in for the site's contact_us.php, which can't be had here. Start it with
 * java stubs/server/ContactServer.java PORT
 * It takes the form POST, keeps each contact, prints it as one line and answers 200 with a
 * one-line body made from what it stored.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactServer {
    private final HttpServer server;
    private final List<Map<String, String>> contacts = Collections.synchronizedList(new ArrayList<>());

    public ContactServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/contact_us.php", this::contactUs);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ContactServer contactServer = new ContactServer(Integer.parseInt(args[0]));
        System.out.println("contact_us.php at http://localhost:" + contactServer.port() + "/");
    }

    private void contactUs(HttpExchange exchange) throws IOException {
        Map<String, String> contact = new LinkedHashMap<>();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                contact.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        contacts.add(contact);
        System.out.println("contact " + contact);
        byte[] answer = ("stored contact " + contacts.size() + ": " + contact + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(answer);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public List<Map<String, String>> contacts() {
        return contacts;
    }

    public void stop() {
        server.stop(0);
    }
}
