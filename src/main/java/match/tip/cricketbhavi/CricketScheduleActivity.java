/*
 * Shows a fixed match schedule: four parallel string arrays are zipped by index into CrickSchedule
 * objects and passed to CricScheduleAdapter inside a vertical RecyclerView. Row i takes its date,
 * match info, venue and time from index i of each array, so all four arrays must stay aligned and
 * the same length. Nothing is loaded from the network; editing the schedule means editing the
 * arrays.
 */
package match.tip.cricketbhavi;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CricketScheduleActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private CricScheduleAdapter adapter;
    private ProgressDialog progressDialog;
    private List<CrickSchedule> uploads;
    View rootview;


    /**
     * Match dates by index, kept as display text and never parsed; 25 entries, matching the other
     * three arrays.
     */
    private String[] dateArr = new String[]{"Aug 16, Fri", "Aug 17, Sat", "Aug 17, Sat", "Aug 18, Sun",
            "Aug 18, Sun", "Aug 19, Mon", "Aug 19, Mon", "Aug 20, Tue", "Aug 20, Tue", "Aug 22, Thu",
            "Aug 23, Fri", "Aug 23, Fri", "Aug 24, Sat", "Aug 24, Sat", "Aug 25, Sun",
            "Aug 25, Sun", "Aug 27, Tue", "Aug 28, Wed", "Aug 28, Wed",
            "Aug 29, Thu", "Aug 29, Thu", "Aug 30, Fri", "Aug 30, Fri",
            "Aug 31, Sat", "Sept 01, Sun"};

    /**
     * Match descriptions by index; entry i is the fixture shown in row i, 25 in all.
     */
    private String[] dltArr = new String[]{"Bengaluru Blasters v Mysuru Warriors, Match 1", "Hubli Tigers v Shivamogga Lions, Match 2",
            "Ballari Tuskers v Belagavi Panthers, Match 3", "Mysuru Warriors v Shivamogga Lions, Match 4", "Bengaluru Blasters v Bijapur Bulls, Match 5",
            "Hubli Tigers v Ballari Tuskers, Match 6", "Mysuru Warriors v Belagavi Panthers, Match 7", "Ballari Tuskers v Bijapur Bulls, Match 8",
            "Bengaluru Blasters v Shivamogga Lions, Match 9", "Hubli Tigers v Belagavi Panthers, Match 10", "Bijapur Bulls v Mysuru Warriors, Match 11",
            "Shivamogga Lions v Ballari Tuskers, Match 12", "Belagavi Panthers v Bengaluru Blasters, Match 13", "Hubli Tigers v Bijapur Bulls, Match 14",
            "Belagavi Panthers v Shivamogga Lions, Match 15", "Hubli Tigers v Bengaluru Blasters, Match 16", "Mysuru Warriors v Ballari Tuskers, Match 17",
            "Belagavi Panthers v Bijapur Bulls, Match 18", "Mysuru Warriors v Hubli Tigers, Match 19", "Bengaluru Blasters v Ballari Tuskers, Match 20",
            "Shivamogga Lions v Bijapur Bulls, Match 21",
            "TBC v TBC, Match 22", "TBC v TBC, Match 23", "TBC v TBC, Match 24", "TBC v TBC, Match 25"};

    /**
     * Venue per match index; 25 entries that must line up with dateArr and dltArr.
     */
    private String[] vntArr = new String[]{"Bengaluru", "Bengaluru", "Bengaluru", "Bengaluru",
            "Bengaluru", "Bengaluru", "Bengaluru", "Bengaluru",
            "Bengaluru", "Bengaluru", "Bengaluru", "Bengaluru",
            "Mysuru", "Mysuru", "Mysuru", "Mysuru",
            "Mysuru", "Mysuru", "Mysuru", "Mysuru",
            "Mysuru", "Mysuru", "Mysuru",
            "Mysuru", "Mysuru"};

    /**
     * Start times by index, shown as written; 25 entries, so row i shows timeArr[i].
     */
    private String[] timeArr = new String[]{"08:00 PM", "08:00 PM", "08:00 PM", "06:00 PM",
            "08:00 PM", "08:00 PM", "08:00 PM", "08:00 PM",
            "08:00 PM", "08:00 PM", "08:00 PM", "08:00 PM",
            "08:00 PM", "08:00 PM", "08:00 PM", "08:00 PM",
            "08:00 PM", "08:00 PM", "08:00 PM", "03:00 PM",
            "06:00 PM", "03:00 PM", "03:00 PM",
            "03:00 PM", "03:00 PM"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricket_schedule);
        try {

            recyclerView = findViewById(R.id.recyclerView);
            // The RecyclerView's own size does not depend on its contents, which lets it skip a
            // full relayout when items change.
            recyclerView.setHasFixedSize(true);
            // LinearLayoutManager is vertical by default, giving one schedule row under the next.
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

            uploads = new ArrayList<>();

            // Prints the four lengths, each 25 here, so a mismatch between the arrays shows in the
            // log.
            System.out.println("Size Date" + dateArr.length);
            System.out.println("Size DTl" + dltArr.length);
            System.out.println("Size Venue" + vntArr.length);
            System.out.println("Size Time" + timeArr.length);
            // The bound comes from timeArr alone. If any other array were shorter, indexing it
            // would throw ArrayIndexOutOfBoundsException, the catch below would print it, and no
            // adapter would be set, leaving an empty list.
            for (int i = 0; i < timeArr.length; i++) {
                CrickSchedule crickSchedule = new CrickSchedule();

                crickSchedule.setMatchDate(dateArr[i]);
                crickSchedule.setMatchInfo(dltArr[i]);
                crickSchedule.setMatchVenue(vntArr[i]);
                crickSchedule.setMatchTime(timeArr[i]);

                uploads.add(crickSchedule);
            }
            // Passes the activity itself as context, and the adapter uses it to start the WhatsApp
            // activity on click.
            adapter = new CricScheduleAdapter(CricketScheduleActivity.this, uploads);
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
