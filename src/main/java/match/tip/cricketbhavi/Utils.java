package match.tip.cricketbhavi;

public class Utils {
    /**
     * Base address of the site's scripts; here the contact server stand-in on this machine
     * (java stubs/server/ContactServer.java 8080).
     */
    public static String domainName = "http://localhost:8080/";
}
