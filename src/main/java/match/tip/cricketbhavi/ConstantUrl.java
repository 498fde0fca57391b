/*
 * Holds two static strings: an empty one and a WhatsApp send-link prefix ending in phone=.
 */
package match.tip.cricketbhavi;

public class ConstantUrl {
    public static String fetch_number="";
    public static String whatsapp_url ="https://api.whatsapp.com/send?phone=";
}
