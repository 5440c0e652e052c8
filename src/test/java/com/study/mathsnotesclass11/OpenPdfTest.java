/*
 * Follows a notes row from the home list into the PDF viewer. The test checks the intent's target
 * and asset path, then the viewer's title and rendered page. It also checks that a missing asset
 * only produces a toast.
 */
package com.study.mathsnotesclass11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenPdfTest {

    @Test
    public void notesRowOpensItsPdf() {
        NotesForClass11Maths home = Robolectric.setupActivity(NotesForClass11Maths.class);
        ExpandableListView list = home.findViewById(R.id.expListView);
        // This opens group 10, chapter 11. Its children then take flat positions 11 and 12, so the
        // next click at 12 with id 1 is its second notes row, matching the adapter's childPosition
        // ids.
        list.performItemClick(null, 10, 10);
        list.performItemClick(null, 12, 1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OpenPdf.class.getName(), intent.getComponent().getClassName());
        assertEquals("ch11/11.2.notes.pdf", intent.getStringExtra("filePath"));

        // The viewer is built from the very intent the list started, so its extras come from the
        // clicked Chapter.
        OpenPdf pdf = Robolectric.buildActivity(OpenPdf.class, intent).setup().get();
        assertEquals("Ch 11 - Notes 2", pdf.getTitle().toString());
        LinearLayout pages = pdf.findViewById(R.id.pages);
        // The test expects one page; a non-null drawable shows the page bitmap was set.
        assertEquals(1, pages.getChildCount());
        assertNotNull(((ImageView) pages.getChildAt(0)).getDrawable());
    }

    @Test
    public void missingFileSaysSoWithoutCrashing() {
        // This path names no asset, so opening it throws an IOException. OpenPdf catches it, shows
        // the toast and adds no page views.
        Intent intent = new Intent().putExtra("filePath", "ch99/none.pdf").putExtra("fileDisplayName", "None");
        OpenPdf pdf = Robolectric.buildActivity(OpenPdf.class, intent).setup().get();
        assertEquals("Could not open the notes file", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((LinearLayout) pdf.findViewById(R.id.pages)).getChildCount());
    }
}
