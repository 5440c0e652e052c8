/*
 * Robolectric tests of the home activity. They lay out its chapter list and read the row texts,
 * check the banner text, and press back to tap each button of the "RATE US" dialog. For each
 * button they check whether the activity finishes and which store link it starts. The list test
 * expects 15 closed headers, chapter 5 opening into two notes rows, and a second click closing it.
 */
package com.study.mathsnotesclass11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotesForClass11MathsTest {

    /**
     * JUnit makes a new test object for each test, so every test starts with a freshly created,
     * started and resumed activity.
     */
    private NotesForClass11Maths activity = Robolectric.setupActivity(NotesForClass11Maths.class);

    private String shownRows(ExpandableListView list) {
        // Without measure and layout the list has no row views. The 4000-pixel height leaves room
        // for all headers plus an opened chapter, so every shown row becomes a child.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each text is followed by "|", giving "Chapter 1: Sets|Chapter 2: …|", so startsWith,
            // endsWith and contains can check which rows are neighbours.
            rows += ((TextView) list.getChildAt(i)).getText() + "|";
        }
        return rows;
    }

    @Test
    public void chapterListShowsHeadersAndExpandsRows() {
        ExpandableListView list = activity.findViewById(R.id.expListView);
        String rows = shownRows(list);
        assertEquals(15, list.getChildCount());
        assertTrue(rows, rows.startsWith("Chapter 1: Sets|Chapter 2: Relations and Functions|"));
        assertTrue(rows, rows.endsWith("|Chapter 14: Mathematical Reasoning|Chapter 15: Statistics|"));

        // With every group closed, flat position 4 is the fifth header, group 4. Opening it puts
        // its two notes rows between it and "Chapter 6:".
        list.performItemClick(null, 4, 4);
        assertTrue(shownRows(list).contains(
                "|Chapter 5: Complex Numbers and Quadratic Equations|Ch 5 - Notes 1|Ch 5 - Notes 2|Chapter 6:"));
        // Children come after their header, so position 4 is still group 4's header, and this
        // click closes it.
        list.performItemClick(null, 4, 4);
        assertFalse(list.isGroupExpanded(4));
    }

    @Test
    public void bannerIsLoadedOnStart() {
        // loadAd is what sets this text, so seeing it shows the banner's ad was requested during
        // startup.
        assertEquals("Advertisement", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
    }

    private AlertDialog backAndClick(int button) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("RATE US", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(button).performClick();
        // Runs work the click posted to the main looper before the caller checks the dialog or
        // whether the activity is finishing.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void backCancelKeepsTheListAndExitAppFinishes() {
        // Neutral only closes the dialog and leaves the activity running; negative then ends it.
        assertFalse(backAndClick(AlertDialog.BUTTON_NEUTRAL).isShowing());
        assertFalse(activity.isFinishing());
        backAndClick(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backRateUsOpensTheStore() {
        backAndClick(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.study.mathsnotesclass11", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backRateUsFallsBackToTheWebStore() {
        // Nothing handles market: here, only a browser handles http:
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "browser.Web");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checking on, a start nothing resolves throws. The market: link therefore
        // fails and the http store link is expected instead.
        backAndClick(AlertDialog.BUTTON_POSITIVE);
        assertEquals("http://play.google.com/store/apps/details?id=com.study.mathsnotesclass11",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }
}
