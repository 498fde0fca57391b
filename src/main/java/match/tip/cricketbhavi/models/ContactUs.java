package match.tip.cricketbhavi.models;

/**
 * The contact details; ContactUsActivity only creates one.
 */
public class ContactUs {
}
