/*
 * Opens the schedule screen from the home button and checks its RecyclerView: the row count, the
 * texts of the last row, and that a row's WhatsApp button starts a chat intent only once the
 * package manager can resolve one.
 */
package match.tip.cricketbhavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CricketScheduleActivityTest {
    private CricketScheduleActivity schedule;
    private RecyclerView list;

    /** Opens the schedule as the app does: from the home screen's button. */
    @Before
    public void openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.schedule).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Built with the intent the click produced, as the app would start it.
        schedule = Robolectric.buildActivity(CricketScheduleActivity.class, opened).setup().get();
        list = schedule.findViewById(R.id.recyclerView);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsAllMatchesWithDateMatchTimeAndVenue() {
        // 25 rows; the last, index 24, is the one checked below.
        assertEquals(25, list.getAdapter().getItemCount());
        list.scrollToPosition(24);
        // findViewByPosition returns only rows that are laid out, so the scroll has to be run on
        // the main looper first.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(24);
        assertEquals("Sept 01, Sun", text(row, R.id.dt));
        assertEquals("TBC v TBC, Match 25", text(row, R.id.dtl));
        assertEquals("03:00 PM", text(row, R.id.tm));
        assertEquals("Mysuru", text(row, R.id.vnu));
    }

    @Test
    public void whatsAppButtonOpensTheChatOnlyWhenWhatsAppIsInstalled() {
        View button = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.nav_to_whts);
        button.performClick();
        // Nothing installed can take the VIEW intent yet, so the click must start nothing.
        assertNull(shadowOf(schedule).getNextStartedActivity());

        // Registers a WhatsApp activity that takes VIEW with DEFAULT on https, so the same intent
        // now resolves.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(schedule.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(schedule.getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
        button.performClick();
        Intent chat = shadowOf(schedule).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("com.whatsapp", chat.getPackage());
        // The chat link ends with the whatsapp_no string resource.
        assertEquals("https://api.whatsapp.com/send?phone=" + schedule.getString(R.string.whatsapp_no),
                chat.getDataString());
    }
}
