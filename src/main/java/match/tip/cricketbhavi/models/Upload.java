/*
 * Groups a name, a url and a datetime string, all set through the constructor and read through
 * getters; the fields are public, so they can also be changed directly.
 */
package match.tip.cricketbhavi.models;

public class Upload {
    public String name;
    public String url;
    public String datetime;

    public String getDatetime() {
        return datetime;
    }

    public Upload(String name, String url, String datetime) {
        this.name = name;
        this.url = url;
        this.datetime = datetime;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
