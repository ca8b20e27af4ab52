/*
 * Shows an error screen built from a Throwable. createIntentFromException packs a description and
 * the printed stack trace into intent extras, and onCreate reads them back into two text views.
 * The View-taking methods, used as layout click handlers, reveal the trace or offer to send it by
 * e-mail. The static builder and the instance side share the extra keys, so both must keep using
 * the same constants.
 */
package org.tordavio.rvmengine.activity.error;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.tordavio.rvmengine.R;

public class ErrorActivity extends AppCompatActivity {

    /**
     * Splits the recipient string into the array EXTRA_EMAIL expects; split does not trim, so
     * entries after the first keep their leading space.
     */
    private static final String EMAIL_SEPARATOR = ",";
    private static final String ERROR_DESCRIPTION = "description";
    private static final String ERROR_STACKTRACE = "stacktrace";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        String description = getIntent().getStringExtra(ERROR_DESCRIPTION);
        // A missing extra leaves the layout's own text in place, e.g. when the activity is started
        // with an intent not built by createIntentFromException.
        if (description != null) {
            ((TextView) findViewById(R.id.text_description)).setText(description);
        }
        String stacktrace = getIntent().getStringExtra(ERROR_STACKTRACE);
        if (stacktrace != null) {
            ((TextView) findViewById(R.id.text_stacktrace)).setText(stacktrace);
        }
    }

    public void reportByEmail(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/octet-stream");
        intent.putExtra(Intent.EXTRA_EMAIL, "support@emulator.example, team@devtools.example".split(EMAIL_SEPARATOR));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.error_email_subject));
        // Fills the body resource's placeholders with a version label, a number and the stack
        // trace extra, which is null if the intent carried none.
        intent.putExtra(Intent.EXTRA_TEXT, getString(
                R.string.error_email_text,
                "1.0-beta2",
                2,
                getIntent().getStringExtra(ERROR_STACKTRACE)
        ));
        // The chooser lets the user pick a client; with no activity able to handle the send,
        // startActivity throws and a short toast is shown instead of crashing.
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.error_email_select_client)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, getString(R.string.error_email_no_client), Toast.LENGTH_SHORT).show();
        }
    }

    public void showStacktrace(View view) {
        TextView stacktrace = findViewById(R.id.text_stacktrace);
        // Only changes visibility, because onCreate already put the text into this view.
        stacktrace.setVisibility(View.VISIBLE);
    }

    public static Intent createIntentFromException(Context context, Throwable throwable) {
        Intent intent = new Intent(context, ErrorActivity.class);
        // Prefer the message of the wrapped cause, fall back to the throwable itself
        Throwable cause = throwable.getCause();
        // Example: a RuntimeException wrapping an IOException("disk full") gives the description
        // "disk full"; a null message yields a null extra, which onCreate skips.
        intent.putExtra(ERROR_DESCRIPTION, cause != null ? cause.getMessage() : throwable.getMessage());
        intent.putExtra(ERROR_STACKTRACE, getStackTraceAsString(throwable));
        return intent;
    }

    private static String getStackTraceAsString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // Writes the full trace, including any "Caused by" sections, into the in-memory buffer
        // read back on the next line.
        throwable.printStackTrace(printWriter);
        return stringWriter.toString();
    }

}
