/*
 * A valid submit posts name, phoneno and budget as a URL-encoded POST to contact_us.php under
 * Utils.domainName on an AsyncTask, then mails the same values through BackgroundMail. The fields
 * name, phone and Budget carry state between steps: the click listener fills them, SendPostRequest
 * fills name and phone again from the inputs, and the mail body in onPostExecute reads all three.
 * The background task reports its outcome as a plain string, and onPostExecute tells failure from
 * success only by the prefixes "false : " and "Exception: ".
 */
package match.tip.cricketbhavi;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.creativityapps.gmailbackgroundlibrary.BackgroundMail;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import match.tip.cricketbhavi.models.ContactUs;

import org.json.JSONObject;

/**
 * Collects a name and phone, posts them to the server, then mails the details in the background
 * and returns to MainActivity whatever the mail outcome. If the post fails, it says so and stays.
 */
public class ContactUsActivity extends AppCompatActivity {
    /**
     * Last submitted name and phone; written by SubmitClickListener and again by SendPostRequest,
     * and read when building both mail bodies.
     */
    String name;
    String phone;
    public EditText contactname;
    public EditText emailid;

    public EditText phoneno;
    Button contactus;
    TextView texthead;
    String deviceid;
    ProgressDialog progressDialog;
    String contactName;
    public EditText budget;
    String Budget;
    public ImageView edit;
    String clinttime;
    ImageView backbtn;
    Typeface typeface;
    String header;
    /**
     * Static, so one ContactUs object lives for the whole process and is shared by every instance
     * of this activity.
     */
    public static ContactUs contactUs = new ContactUs();


    /**
     * Does no background work and always yields true; its post-execute step dismisses
     * progressDialog, opens the mail chooser through emailIntent and then finishes the activity,
     * in that order.
     */
    public class NotifiClient extends AsyncTask<Void, Void, Boolean> {
        @Override

        protected Boolean doInBackground(Void... voids) {
            return true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            progressDialog.dismiss();
            emailIntent();
            finish();
            super.onPostExecute(aBoolean);
        }

        @Override
        protected void onProgressUpdate(Void... values) {

            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            super.onCancelled(aBoolean);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us);
        // Clears a static flag on MainActivity before the layout's views are looked up.
        MainActivity.ishome=false;
        inItUi();
    }

    public void inItUi() {
        // Any exception here, such as setOnClickListener on a button id that was not found, is
        // printed and swallowed, which leaves the submit button without a listener.
        try {
            contactname = findViewById(R.id.name);
            texthead = findViewById(R.id.texthead);
            phoneno = findViewById(R.id.phone);
            budget = findViewById(R.id.budget);
            contactus = findViewById(R.id.contactus);
            edit = findViewById(R.id.edit);
            contactus.setOnClickListener(new SubmitClickListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Only lengths are checked: a name of 2 or more characters and a phone of at least 10
            // characters. "Al" with "9876543210" passes, "A" fails, and any 10 characters pass as
            // a phone. Budget is not checked and may be empty.
            if (contactname.getText().toString().length() > 1 && phoneno.getText().toString().length() >= 10) {
                name = contactname.getText().toString();
                phone = phoneno.getText().toString();
                Budget = budget.getText().toString();
                // SendPostRequest re-reads name and phone from the fields itself; Budget is posted
                // and used later in the mail body.
                new SendPostRequest().execute();
            } else {
                Toast.makeText(getApplicationContext(),
                        "fill all the details correctly and Mobile No 10 digits ", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Builds a mailto URI whose query carries subject, body and to. For name "Sam", phone
     * "9876543210" and Budget "500" the body is "Name :Sam", "contact number :9876543210" and
     * "Budget :500" on three lines, encoded by appendQueryParameter. Any failure, including no
     * chooser target, is only printed.
     */
    protected void emailIntent() {
        try {


            String Text = "Name :" + name + "\n" + "contact number :" + phone + "\n" + "Budget :" + Budget;
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:predictions@mail.example"));

            Uri uri = Uri.parse("mailto:predictions@mail.example").buildUpon()
                    .appendQueryParameter("subject", "Cricket Predictions")
                    .appendQueryParameter("body", Text)
                    .appendQueryParameter("to", "recipient@mail.example")
                    .build();

            // Replaces the bare mailto URI given to the constructor, so the chooser receives the
            // URI that carries the query parameters.
            emailIntent.setData(uri);
            startActivity(Intent.createChooser(emailIntent, "select"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends fixed sample values through a chooser. An ActivityNotFoundException is swallowed, so
     * with no handler nothing happens and no message is shown.
     */
    public void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"foo@bar.com"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
        intent.putExtra(Intent.EXTRA_TEXT, "body of email");
        try {
            startActivity(Intent.createChooser(intent, "Choose email..."));
        } catch (ActivityNotFoundException ex) {
        }

    }

    /**
     * Joins the org.json object's keys in its iterator order as key=value pairs separated by &,
     * each side URL-encoded as UTF-8. For example {"a":"x y"} gives "a=x+y", and an empty object
     * gives "".
     */
    public String getPostDataString(JSONObject params) throws Exception {

        StringBuilder result = new StringBuilder();
        boolean first = true;

        Iterator<String> itr = params.keys();

        while (itr.hasNext()) {

            String key = itr.next();
            Object value = params.get(key);

            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));

        }
        return result.toString();
    }

    /**
     * Formats the same Date twice with the pattern yyyy/MM/dd HH:mm:ss (24-hour clock, default
     * time zone), so the stored clinttime and the returned string are always equal.
     */
    private String getDateTime() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = new Date();
        clinttime = dateFormat.format(date);
        System.out.println("currentdatetime>>>>>>>>>>>>>>>>>>>>>" + clinttime);
        return dateFormat.format(date);
    }

    // Builds a URL-encoded form body from the map entries
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {

        StringBuilder result = new StringBuilder();
        boolean first = true;

        // Pairs follow HashMap iteration order, not insertion order, so the server must not depend
        // on field order. With name "A B", phoneno "9876543210" and budget "5" one possible body
        // is "name=A+B&phoneno=9876543210&budget=5". A null key or value makes URLEncoder.encode
        // throw.
        for (Map.Entry<String, String> entry : params.entrySet()) {

            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));

        }
        return result.toString();
    }

    public class SendPostRequest extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        /**
         * Returns the first response line on HTTP 200, "false : " plus the status code for any
         * other status, and "Exception: " plus the message on any throw. A 500 therefore gives
         * "false : 500".
         */
        protected String doInBackground(String... arg0) {
            try {
                URL url = new URL(Utils.domainName + "contact_us.php");
                org.json.simple.JSONObject postDataParams = new org.json.simple.JSONObject();

                // Reads the inputs again and overwrites the name and phone that the click handler
                // stored.
                name = contactname.getText().toString();
                phone = phoneno.getText().toString();

                postDataParams.put("name", name);
                postDataParams.put("phoneno", phone);
                // Budget is not read again; it keeps the value the click handler stored just
                // before execute.
                postDataParams.put("budget", Budget);
                Log.e("params", postDataParams.toString());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Connect and read each time out after 15000 ms (15 s); a timeout throws and ends
                // as an "Exception: " result.
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));

                // postDataParams is a json-simple JSONObject, which extends HashMap, so this call
                // resolves to the HashMap overload and not the org.json one.
                writer.write(getPostDataString(postDataParams));
                writer.flush();
                writer.close();
                os.close();
                int responseCode = conn.getResponseCode();

                String result = conn.getResponseMessage();
                System.out.println("Mes" + result);
                // Only exactly 200 counts; 201 or 204 go to the "false : " branch.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(
                            conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    // Only the first line of the response is kept
                    String response = br.readLine();
                    // An empty body makes readLine return null, so "" is returned. It carries
                    // neither failure prefix and is treated as success.
                    if (response != null)
                        sb.append(response);

                    br.close();


                    return sb.toString();


                } else {

                    return "false : " + responseCode;
                }

            } catch (Exception e) {
                // When getMessage is null the result is "Exception: null", which still matches the
                // failure prefix.
                return "Exception: " + e.getMessage();

            }

        }

        @Override
        protected void onPostExecute(String result) {
            System.out.println("Res" + result);
            // On failure the activity stays open with the inputs intact, so the user can submit
            // again.
            if (result.startsWith("false : ") || result.startsWith("Exception: ")) {
                Toast.makeText(ContactUsActivity.this, "Some Error Occurred !!", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                System.out.println("Mail Body Name:- "+name+" \nBudget:- "+Budget+" \nPhone:- "+phone);
                // Both mail callbacks open MainActivity and finish this activity; they differ only
                // in the toast text.
                BackgroundMail.newBuilder(ContactUsActivity.this)
                 .withUsername("sender@mail.example")
                 .withPassword("YOUR_MAIL_PASSWORD")
                        .withSendingMessage("Sending Details .....")
                        .withMailto("predictor@mail.example")
                        .withType("text/plain")
                 .withSubject("Cric Predication")
                        .withBody("Hi!!!\n\n\nPlease find the following details\n\nName:- "+name+" \nBudget:- "+Budget+" \nPhone:- "+phone+"\n\n\n\nThanks")
                        .withOnSuccessCallback(new BackgroundMail.OnSuccessCallback() {
                            @Override
                            public void onSuccess() {
                                Toast.makeText(ContactUsActivity.this,"Successfully Submitted !!",Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(ContactUsActivity.this,MainActivity.class));
                                finish();
                            }
                        })
                        .withOnFailCallback(new BackgroundMail.OnFailCallback() {
                            @Override
                            public void onFail() {
                                Toast.makeText(ContactUsActivity.this,"Some Error Occurred !!",Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(ContactUsActivity.this,MainActivity.class));
                                finish();
                            }
                        })
                 .send();


            } catch (Exception e) {
                // An exception while building or sending the mail is only printed; no toast is
                // shown and the activity stays open.
                e.printStackTrace();
            }

        }
    }
}
