/*
 * Opens the contact form from the home screen against a local ContactServer and, where a test
 * needs it, a GreenMail SMTP server. It then checks the toast, the stored post, the received mail
 * and whether the form hands over to home. Posting and mailing finish off the main thread, so
 * awaitToast polls for the outcome.
 */
package match.tip.cricketbhavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import javax.mail.internet.MimeMessage;

import server.ContactServer;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    private ContactServer site;
    private ContactUsActivity contact;

    /** Starts the site's stand-in, points the app at it and opens the form from the home screen. */
    @Before
    public void openFromHome() throws Exception {
        // Port 0 lets the system pick a free port; port() then reports the one actually bound.
        site = new ContactServer(0);
        // Set before the form opens so the app posts to this server and not to the default
        // address.
        Utils.domainName = "http://localhost:" + site.port() + "/";
        // The mail sender reads these properties, so the mail goes to GreenMail's test SMTP port,
        // or fails there when no GreenMail runs.
        System.setProperty("mail.smtp.host", "localhost");
        System.setProperty("mail.smtp.port", String.valueOf(ServerSetupTest.SMTP.getPort()));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.contact).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        contact = Robolectric.buildActivity(ContactUsActivity.class, opened).setup().get();
    }

    @After
    public void stopSite() {
        site.stop();
    }

    private void submit(String name, String phone, String budget) {
        ((EditText) contact.findViewById(R.id.name)).setText(name);
        ((EditText) contact.findViewById(R.id.phone)).setText(phone);
        ((EditText) contact.findViewById(R.id.budget)).setText(budget);
        contact.findViewById(R.id.contactus).performClick();
    }

    /** Runs the main looper until the mail's outcome is toasted, as the background work posts it. */
    private String awaitToast() throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s; the sleep gives the background thread time and
        // idle() runs what it posted to the main thread. If no toast comes, null is returned and
        // the caller's assertEquals fails.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private void assertHomeStarted() {
        assertEquals(MainActivity.class.getName(),
                shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
        assertTrue(contact.isFinishing());
    }

    @Test
    public void goodDetailsArePostedMailedAndLeadHome() throws Exception {
        GreenMail smtp = new GreenMail(ServerSetupTest.SMTP);
        smtp.setUser("sender@mail.example", "YOUR_MAIL_PASSWORD");
        smtp.start();
        try {
            submit("Asha", "9876543210", "500");
            assertEquals("Successfully Submitted !!", awaitToast());
            // The keys are the form field names the app posts.
            Map<String, String> posted = site.contacts().get(0);
            assertEquals("Asha", posted.get("name"));
            assertEquals("9876543210", posted.get("phoneno"));
            assertEquals("500", posted.get("budget"));
            MimeMessage mail = smtp.getReceivedMessages()[0];
            assertEquals("predictor@mail.example", mail.getAllRecipients()[0].toString());
            String body = GreenMailUtil.getBody(mail);
            // contains() lets the body carry other text and the lines come in any order; the body
            // itself is the failure message.
            assertTrue(body, body.contains("Name:- Asha") && body.contains("Budget:- 500")
                    && body.contains("Phone:- 9876543210"));
            assertHomeStarted();
        } finally {
            smtp.stop();
        }
    }

    /**
     * No GreenMail is started here, so nothing listens on the SMTP port and the send fails.
     */
    @Test
    public void mailFailureIsToldAndStillLeadsHome() throws Exception {
        submit("Asha", "9876543210", "500");
        assertEquals("Some Error Occurred !!", awaitToast());
        // The post still reached the site; only the mail failed.
        assertEquals(1, site.contacts().size());
        assertHomeStarted();
    }

    @Test
    public void unreachableSiteIsToldAndTheFormStays() throws Exception {
        // Nothing listens on the site's port any more, so the post itself fails.
        site.stop();
        submit("Asha", "9876543210", "500");
        assertEquals("Some Error Occurred !!", awaitToast());
        assertNull(shadowOf(contact).getNextStartedActivity());
        assertFalse(contact.isFinishing());
    }

    @Test
    public void shortNameOrPhoneIsRefusedAndNothingIsPosted() throws Exception {
        submit("A", "9876543210", "500");
        assertEquals("fill all the details correctly and Mobile No 10 digits ", ShadowToast.getTextOfLatestToast());
        submit("Asha", "987654321", "500");
        // Both refusals show the same text, so only the count proves the second one was refused
        // too.
        assertEquals(2, ShadowToast.shownToastCount());
        // Gives a wrongly started post time to reach the server, so a count of 0 means none was
        // sent rather than none arrived yet.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, site.contacts().size());
    }
}
