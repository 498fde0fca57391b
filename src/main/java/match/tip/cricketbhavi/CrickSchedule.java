/*
 * Holds one schedule row as four strings (date, match description, venue, time), each set and read
 * through its own setter and getter with no checking, so a field stays null until its setter is
 * called.
 */
package match.tip.cricketbhavi;

/**
 * One row of the match schedule.
 */
public class CrickSchedule {
    private String matchDate;
    private String matchInfo;
    private String matchVenue;
    private String matchTime;

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(String matchInfo) {
        this.matchInfo = matchInfo;
    }

    public String getMatchVenue() {
        return matchVenue;
    }

    public void setMatchVenue(String matchVenue) {
        this.matchVenue = matchVenue;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }
}
