/*
 * Declares an empty public class with no fields or methods.
 */
package match.tip.cricketbhavi;

public class DummyResponse {
}
