/*
 * Holds four lines of rule text as plain strings, each read and written through its own getter and
 * setter with no checks, so a field stays null until it is set.
 */
package match.tip.cricketbhavi.models;

public class ImportantRulesUpload {


    /**
     * These fields have package access, so other classes in this package can read or change them
     * directly.
     */
    String rule_lineone;
    String rule_linetwo;
    String rule_linethree;
    String rule_linethfour;

    public String getRule_lineone() {
        return rule_lineone;
    }

    public void setRule_lineone(String rule_lineone) {
        this.rule_lineone = rule_lineone;
    }

    public String getRule_linetwo() {
        return rule_linetwo;
    }

    public void setRule_linetwo(String rule_linetwo) {
        this.rule_linetwo = rule_linetwo;
    }

    public String getRule_linethree() {
        return rule_linethree;
    }

    public void setRule_linethree(String rule_linethree) {
        this.rule_linethree = rule_linethree;
    }

    public String getRule_linethfour() {
        return rule_linethfour;
    }

    public void setRule_linethfour(String rule_linethfour) {
        this.rule_linethfour = rule_linethfour;
    }
}
