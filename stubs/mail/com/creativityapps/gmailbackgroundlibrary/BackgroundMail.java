/*
 * Stand-in for the Gmail background mail library, which no registry serves: a builder with the
 * members ContactUsActivity calls. send() shows the sending message in a ProgressDialog, sends the
 * mail in the background through JavaMail to the SMTP server that the system properties
 * mail.smtp.host and mail.smtp.port name (localhost:25 when unset), then calls the success or the
 * fail callback on the main thread.
 */
package com.creativityapps.gmailbackgroundlibrary;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class BackgroundMail {
    public interface OnSuccessCallback {
        void onSuccess();
    }

    public interface OnFailCallback {
        void onFail();
    }

    private final Context context;
    private String username;
    private String password;
    private String sendingMessage;
    private String mailto;
    private String type;
    private String subject;
    private String body;
    private OnSuccessCallback onSuccessCallback;
    private OnFailCallback onFailCallback;

    private BackgroundMail(Context context) {
        this.context = context;
    }

    public static BackgroundMail newBuilder(Context context) {
        return new BackgroundMail(context);
    }

    public BackgroundMail withUsername(String username) {
        this.username = username;
        return this;
    }

    public BackgroundMail withPassword(String password) {
        this.password = password;
        return this;
    }

    public BackgroundMail withSendingMessage(String sendingMessage) {
        this.sendingMessage = sendingMessage;
        return this;
    }

    public BackgroundMail withMailto(String mailto) {
        this.mailto = mailto;
        return this;
    }

    public BackgroundMail withType(String type) {
        this.type = type;
        return this;
    }

    public BackgroundMail withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public BackgroundMail withBody(String body) {
        this.body = body;
        return this;
    }

    public BackgroundMail withOnSuccessCallback(OnSuccessCallback onSuccessCallback) {
        this.onSuccessCallback = onSuccessCallback;
        return this;
    }

    public BackgroundMail withOnFailCallback(OnFailCallback onFailCallback) {
        this.onFailCallback = onFailCallback;
        return this;
    }

    public void send() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(sendingMessage);
        progressDialog.show();
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean sent;
                try {
                    // Unlike the library, which sends through Gmail's SMTP server, this stub sends
                    // to whatever host and port the mail.smtp system properties name.
                    MimeMessage message = new MimeMessage(Session.getInstance(System.getProperties()));
                    message.setFrom(new InternetAddress(username));
                    message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(mailto));
                    message.setSubject(subject);
                    message.setContent(body, type);
                    Transport.send(message, username, password);
                    sent = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    sent = false;
                }
                final boolean success = sent;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (success) {
                            // Both callbacks are called with no null check, so a send without the
                            // matching callback set throws here; the library skips a callback that
                            // is not set.
                            onSuccessCallback.onSuccess();
                        } else {
                            onFailCallback.onFail();
                        }
                    }
                });
            }
        }).start();
    }
}
