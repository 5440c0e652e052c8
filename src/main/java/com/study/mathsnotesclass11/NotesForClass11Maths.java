/*
 * Shows class 11 maths notes as an expandable list. prepareListData builds the chapter titles and
 * a map from each title to its Chapter entries, and the adapter renders these as groups and
 * children. Tapping a child looks up its Chapter by group and child position, then starts OpenPdf
 * with that entry's file path and display name as extras. A banner ad loads once on creation. The
 * back key is replaced by a dialog that offers rating the app, cancelling or leaving.
 */
package com.study.mathsnotesclass11;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.study.mathsnotesclass11.model.Chapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotesForClass11Maths extends AppCompatActivity {

    /**
     * Is given listDataHeader and listDataChild when created in onCreate, so both must be filled
     * before it is built.
     */
    private ExpandableListAdapter listAdapter;
    private ExpandableListView expListView;
    /**
     * Group titles in display order; a title's index here is the groupPosition the list view
     * reports.
     */
    private List<String> listDataHeader;
    /**
     * Maps each group title to its child entries. Lookups go through the title string, so titles
     * must be unique or a later put would replace an earlier chapter's children.
     */
    private HashMap<String, List<Chapter>> listDataChild;

    private AdView mAdView;
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notes_for_class_11_maths);

        // get the listview
        expListView = findViewById(R.id.expListView);

        // preparing list data
        prepareListData();

        // prepareListData must run first: this adapter and the child click listener both read
        // listDataHeader and listDataChild, which are null until then.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);


        //Ads
        mAdView = findViewById(R.id.adView);
        // A default request with no extra settings; the banner view from the layout loads it once
        // per onCreate.
        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);



        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false leaves the event unhandled, so the list view still does its
                // default expand or collapse of the group.
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Listview Group collapsed listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                // Resolves the tapped entry in two steps: groupPosition picks the title from
                // listDataHeader, the title keys listDataChild, and childPosition indexes that
                // chapter's list. For example, group 10, child 2 gives the third Chapter 11 entry,
                // ch11/11.3.notes.pdf.
                Intent inte = new Intent();
                inte.setClass(getApplicationContext(), OpenPdf.class)
                        .putExtra("filePath", listDataChild.get(
                                listDataHeader.get(groupPosition)).get(childPosition).getFilePath());
                // Both setClass calls target the same Intent, so it ends up aimed at OpenPdf and
                // carries both the filePath and fileDisplayName extras.
                inte.setClass(getApplicationContext(), OpenPdf.class)
                        .putExtra("fileDisplayName", listDataChild.get(
                                listDataHeader.get(groupPosition)).get(childPosition).getFileDisplayName());
                startActivity(inte);

                // False tells the list view the click was not consumed; the activity launch has
                // already been requested by this point.
                return false;
            }
        });
    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // Both collections are created anew on each call, so a recreated activity starts from
        // empty lists rather than adding to old ones.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<Chapter>>();

        // Adding header data
        listDataHeader.add("Chapter 1: Sets");
        listDataHeader.add("Chapter 2: Relations and Functions");
        listDataHeader.add("Chapter 3: Trigonometric Functions");
        listDataHeader.add("Chapter 4: Principle of Mathematical Induction");
        listDataHeader.add("Chapter 5: Complex Numbers and Quadratic Equations");
        listDataHeader.add("Chapter 6: Linear Inequalities");
        listDataHeader.add("Chapter 7: Permutations and Combinations");
        listDataHeader.add("Chapter 8: Binomial Theorem");
        listDataHeader.add("Chapter 9: Sequences and Series");
        listDataHeader.add("Chapter 10: Straight Lines");
        listDataHeader.add("Chapter 11: Conic Sections");
        listDataHeader.add("Chapter 12: Introduction to Three Dimensional Geometry");
        listDataHeader.add("Chapter 13: Limits and Derivatives");
        listDataHeader.add("Chapter 14: Mathematical Reasoning");
        listDataHeader.add("Chapter 15: Statistics");

        // Adding child data
        List<Chapter> ch1 = new ArrayList<Chapter>();
        // Each Chapter pairs a path, handed unchanged to OpenPdf as the filePath extra, with the
        // label shown in the list. Chapters 5 and 11 hold several parts; the rest hold one.
        ch1.add(new Chapter("ch1/1.2.notes.pdf", "Ch 1 - Notes"));

        List<Chapter> ch2 = new ArrayList<Chapter>();
        ch2.add(new Chapter("ch1/1.2.notes.pdf", "Ch 2 - Notes"));

        List<Chapter> ch3 = new ArrayList<Chapter>();
        ch3.add(new Chapter("ch3/3.notes.pdf", "Ch 3 - Notes"));

        List<Chapter> ch4 = new ArrayList<Chapter>();
        ch4.add(new Chapter("ch4/4.notes.pdf", "Ch 4 - Notes"));

        List<Chapter> ch5 = new ArrayList<Chapter>();
        ch5.add(new Chapter("ch5/5.1.notes.pdf", "Ch 5 - Notes 1"));
        ch5.add(new Chapter("ch5/5.2.notes.pdf", "Ch 5 - Notes 2"));

        List<Chapter> ch6 = new ArrayList<Chapter>();
        ch6.add(new Chapter("ch6/6.notes.pdf", "Ch 6 - Notes"));

        List<Chapter> ch7 = new ArrayList<Chapter>();
        ch7.add(new Chapter("ch7/7.notes.pdf", "Ch 7 - Notes"));

        List<Chapter> ch8 = new ArrayList<Chapter>();
        ch8.add(new Chapter("ch8/8.notes.pdf", "Ch 8 - Notes"));

        List<Chapter> ch9 = new ArrayList<Chapter>();
        ch9.add(new Chapter("ch9/9.notes.pdf", "Ch 9 - Notes"));

        List<Chapter> ch10 = new ArrayList<Chapter>();
        ch10.add(new Chapter("ch10/10.notes.pdf", "Ch 10 - Notes"));

        List<Chapter> ch11 = new ArrayList<Chapter>();
        ch11.add(new Chapter("ch11/11.1.notes.pdf", "Ch 11 - Notes 1"));
        ch11.add(new Chapter("ch11/11.2.notes.pdf", "Ch 11 - Notes 2"));
        ch11.add(new Chapter("ch11/11.3.notes.pdf", "Ch 11 - Notes 3"));

        List<Chapter> ch12 = new ArrayList<Chapter>();
        ch12.add(new Chapter("ch12/12.notes.pdf", "Ch 12 - Notes"));

        List<Chapter> ch13 = new ArrayList<Chapter>();
        ch13.add(new Chapter("ch13/13.notes.pdf", "Ch 13 - Notes"));

        List<Chapter> ch14 = new ArrayList<Chapter>();
        ch14.add(new Chapter("ch14/14.notes.pdf", "Ch 14 - Notes"));

        List<Chapter> ch15 = new ArrayList<Chapter>();
        ch15.add(new Chapter("ch15/15.notes.pdf", "Ch 15 - Notes"));

        // Indexes 0 to 14 pair each title with the list built for it. The key is the title string
        // itself, which is what the click listener looks up.
        listDataChild.put(listDataHeader.get(0), ch1);// Header, Child data
        listDataChild.put(listDataHeader.get(1), ch2);
        listDataChild.put(listDataHeader.get(2), ch3);
        listDataChild.put(listDataHeader.get(3), ch4);
        listDataChild.put(listDataHeader.get(4), ch5);
        listDataChild.put(listDataHeader.get(5), ch6);
        listDataChild.put(listDataHeader.get(6), ch7);
        listDataChild.put(listDataHeader.get(7), ch8);
        listDataChild.put(listDataHeader.get(8), ch9);
        listDataChild.put(listDataHeader.get(9), ch10);
        listDataChild.put(listDataHeader.get(10), ch11);
        listDataChild.put(listDataHeader.get(11), ch12);
        listDataChild.put(listDataHeader.get(12), ch13);
        listDataChild.put(listDataHeader.get(13), ch14);
        listDataChild.put(listDataHeader.get(14), ch15);

    }


    @Override
    public void onBackPressed(){
        // Back does not finish the activity directly. It only shows the rating dialog, and the
        // activity closes from that dialog's buttons.
        exitApp();
    }

    private void exitApp(){
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("RATE US");
        alert.setMessage("Provide feedback and Rate the App! Help us to improve the App.");
        // Cancel only dismisses the dialog, so the user stays on the list.
        alert.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alert.setPositiveButton("Rate US", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Tries the store app's market URI first; if no activity can handle it, the caught
                // ActivityNotFoundException falls back to the web store page for the same package
                // name.
                Uri uri = Uri.parse("market://details?id=" +NotesForClass11Maths.this.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+ NotesForClass11Maths.this.getPackageName())));
                }
                dialog.dismiss();
                // Finishing here means choosing to rate also closes this screen once the store has
                // been opened.
                NotesForClass11Maths.this.finish();
            }
        });
        alert.setNegativeButton("Exit App", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // moveTaskToBack(true) sends the whole task to the background before finish closes
                // this activity.
                NotesForClass11Maths.this.moveTaskToBack(true);
                dialog.dismiss();
                NotesForClass11Maths.this.finish();
            }
        });
        alert.create();
        alert.show();
    }
}
