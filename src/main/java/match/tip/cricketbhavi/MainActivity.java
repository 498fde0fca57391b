package match.tip.cricketbhavi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: a home screen whose two buttons open the match schedule and the contact form.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * True while the home screen is shown; ContactUsActivity resets it.
     */
    public static boolean ishome;
    /**
     * The number every schedule row opens in WhatsApp.
     */
    public static String sharedWhatsAppNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sharedWhatsAppNo = getString(R.string.whatsapp_no);
        findViewById(R.id.schedule).setOnClickListener(this);
        findViewById(R.id.contact).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ishome = true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.schedule) {
            startActivity(new Intent(this, CricketScheduleActivity.class));
        } else {
            startActivity(new Intent(this, ContactUsActivity.class));
        }
    }
}
