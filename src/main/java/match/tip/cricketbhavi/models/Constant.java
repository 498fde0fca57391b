/*
 * Declares an empty class that holds no fields or methods.
 */
package match.tip.cricketbhavi.models;

public class Constant {
}
