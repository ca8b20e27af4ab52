/*
 * Drives the error screen through the real crash path. A broken or missing conf.json makes the
 * launch throw, the test hands that exception to the handler Application installed, and the intent
 * that handler starts is run as ErrorActivity. Each test then checks the message chosen for the
 * kind of failure, the hidden stack trace toggle or the email report.
 */
package org.tordavio.rvmengine.activity.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.tordavio.rvmengine.AppTestSupport;
import org.tordavio.rvmengine.R;

@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest extends AppTestSupport {

    /**
     * Accepted config with all four top-level sections; the cases below each break it in one way.
     */
    private static final String VALID = "{\"splash\": {}, \"layout\": {}, \"keymap\": {}, \"video\": {}}";

    /** Starts the app; Android hands the failed start, wrapped, to the uncaught-exception handler. */
    private ErrorActivity crashWith(String json) throws Exception {
        useConfig(json);
        // The start failure surfaces here as an exception, so the test passes it to the default
        // handler by hand, wrapped with a start-failure message around the original cause.
        try {
            launchApp();
            fail("the app started");
        } catch (RuntimeException e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
                    Thread.currentThread(), new RuntimeException("Unable to start activity", e));
        }
        // ShadowProcess records the kill instead of ending the JVM, so the test carries on.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The handler starts ErrorActivity from the application context, so the intent is queued
        // on the application's shadow, not on an activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), intent.getComponent().getClassName());
        return (ErrorActivity) start(intent).get();
    }

    private static String description(ErrorActivity activity) {
        return ((TextView) activity.findViewById(R.id.text_description)).getText().toString();
    }

    @Test
    public void missingConfigShowsNotFound() throws Exception {
        ErrorActivity activity = crashWith(null);
        assertEquals(activity.getString(R.string.error_config_file_not_found), description(activity));
    }

    @Test
    public void schemaViolationsShowContainsErrors() throws Exception {
        // Formatting with an empty argument yields only the fixed part of the message; a real
        // error must add detail after it.
        String prefix = app.getString(R.string.error_config_file_contains_errors, "");
        // Three schema breaks: a layout type the schema rejects, a negative splash delay and a
        // missing video section.
        String[] broken = {
            VALID.replace("\"layout\": {}", "\"layout\": {\"type\": \"fourbuttons\"}"),
            VALID.replace("\"splash\": {}", "\"splash\": {\"delay\": -1}"),
            VALID.replace(", \"video\": {}", ""),
        };
        for (String json : broken) {
            String shown = description(crashWith(json));
            assertTrue(shown, shown.startsWith(prefix) && shown.length() > prefix.length());
            // Restoring between rounds matters: useConfig saves the current assets as
            // originalAssets, so without it the next round would save an already swapped list and
            // @After would restore that.
            restoreAssets();
        }
    }

    @Test
    public void textThatIsNotJsonShowsGenericError() throws Exception {
        // Text that does not parse as JSON gets the generic message, not the contains-errors one
        // used for schema failures.
        ErrorActivity activity = crashWith("splash = on");
        assertEquals(activity.getString(R.string.error_config_file_generic), description(activity));
    }

    @Test
    public void showStacktraceMakesTheTraceVisible() throws Exception {
        ErrorActivity activity = crashWith(null);
        TextView trace = activity.findViewById(R.id.text_stacktrace);
        assertEquals(View.GONE, trace.getVisibility());
        activity.findViewById(R.id.button_show_stacktrace).performClick();
        assertEquals(View.VISIBLE, trace.getVisibility());
        // The trace includes the frame where loading the config threw.
        assertTrue(trace.getText().toString().contains("ConfigProvider.provide"));
    }

    @Test
    public void reportByEmailOffersAChooserWithTheTrace() throws Exception {
        ErrorActivity activity = crashWith(null);
        activity.findViewById(R.id.button_report_by_email).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("ConfigProvider.provide"));
    }

    @Test
    public void reportByEmailWithoutClientShowsToast() throws Exception {
        ErrorActivity activity = crashWith(null);
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, as on a device without an email client; the test expects a
        // toast instead of a crash.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.button_report_by_email).performClick();
        assertEquals(activity.getString(R.string.error_email_no_client), ShadowToast.getTextOfLatestToast());
    }
}
