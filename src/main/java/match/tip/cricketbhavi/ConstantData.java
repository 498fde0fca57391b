/*
 * Holds process-wide static state: a zero-initialized int and an unset number string.
 */
package match.tip.cricketbhavi;

public class ConstantData {
    public static int randomNumber=0;
    public static String mobileNumb;
}
