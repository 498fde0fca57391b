/*
 * Starts the home screen with the package's launch intent. It checks the action bar title, the two
 * statics MainActivity sets, and that each button starts its screen.
 */
package match.tip.cricketbhavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherShowsHomeWithActionBarAndOpensBothScreens() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("match.tip.cricketbhavi");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals("Cricket Bhavi", home.getSupportActionBar().getTitle());
        // setup() runs onResume, which sets ishome.
        assertTrue(MainActivity.ishome);
        assertEquals(home.getString(R.string.whatsapp_no), MainActivity.sharedWhatsAppNo);
        // getNextStartedActivity removes each started intent it returns, so the second check sees
        // only the contact screen's.
        home.findViewById(R.id.schedule).performClick();
        assertEquals(CricketScheduleActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.contact).performClick();
        assertEquals(ContactUsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
