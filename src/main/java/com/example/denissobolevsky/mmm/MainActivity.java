/*
 * Runs a tuner screen on the microphone: a TarsosDSP dispatcher reads 1024-sample buffers at 22050
 * Hz on its own thread, YIN estimates each buffer's pitch, and the handler posts the result to the
 * UI thread. There the pitch is matched to one of three things: the nearest semitone in the
 * frequency and note tables (chromatic mode), the string locked with one of six buttons, or the
 * nearest string of the chosen tuning. Two dialogs choose instrument and tuning, rewrite the
 * shared arrays s and n, and clear the lock in check. The match becomes a tenths position, set,
 * shown as a colour and a bar position.
 */
package com.example.denissobolevsky.mmm;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.io.android.AudioDispatcherFactory;
import be.tarsos.dsp.pitch.PitchDetectionHandler;
import be.tarsos.dsp.pitch.PitchDetectionResult;
import be.tarsos.dsp.pitch.PitchProcessor;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.marcinmoskala.arcseekbar.ArcSeekBar;

import info.hoang8f.widget.FButton;

public class MainActivity extends AppCompatActivity {
    /**
     * Semitone pitches in Hz, filled at the end of onCreate. Slots 1 to 84 rise from 32.7 to
     * 3951.1, and both ends hold sentinels. The chromatic scan reads each slot together with both
     * neighbours and takes the midpoints between them, so the values must stay in rising order
     * with no repeats. Inserting a note means shifting the labels in note by the same amount.
     */
    public double[] frequency = new double[86];
    /**
     * Lock state shared by the six button listeners and the pitch handler. 0 means no string is
     * locked. A value k from 1 to 6 means button bk is locked, and the handler centres its window
     * on s[k - 1]. Both dialogs set it back to 0 when they apply a choice, so a lock never
     * outlives the tuning it was made in.
     */
    int check = 0;
    /**
     * Position of the pitch inside its window, counted in tenths and written by the pitch
     * branches. It is a field rather than a local, so a frame that computes nothing new repaints
     * the colour and bar from the previous frame's value. A frame with no detected pitch is one
     * such case.
     */
    int set;
    /**
     * Target frequency in Hz of each string; slot k belongs to button b(k+1), whose label is n[k].
     * In six-string tunings s[5] is the lowest string and s[0] the highest. Four-string tunings
     * write only slots 0 to 3, so slots 4 and 5 keep whatever an earlier six-string tuning left
     * there. The four-string pitch branches never read those two slots.
     */
    public double s[] = new double[6];
    /**
     * Window state, written on the UI thread by each pitch branch. fmin and fmax are the midpoints
     * to the neighbouring string or note, and fsmin and fsmax are the edges actually used. In the
     * chromatic and auto-detect branches, each edge is the target plus or minus 5 Hz unless the
     * midpoint is nearer, in which case the midpoint is used.
     */
    double fsmin, fsmax, fmin, fmax;
    /**
     * Note names of the current tuning, indexed like s. n[k] labels button b(k+1) and is written
     * to str when that string is locked or detected.
     */
    String[] n = new String[6];
    /**
     * The indices match frequency. Slots 0 and 85 stay null.
     */
    String[] note = new String[86];
    /**
     * nomer keeps the index into frequency and note of the last note the chromatic scan matched.
     * It starts at 0 and is only written on a match.
     */
    int width, height, nomer;
    /**
     * Row of the current tuning in items. It preselects that row in the tuning dialog and picks
     * the case in the tuning switch. For instrument 2 it also picks which pitch branch sorts the
     * strings. Changing instrument sets it back to 0, because items is replaced by a different
     * list.
     */
    int tuning_number = 0;
    /**
     * Row of the current instrument in the instrument list. Case 0 fills six strings, cases 1 and
     * 2 fill four, and case 3 hides the string buttons. The pitch handler treats 3 as chromatic
     * mode and gives 2 its own branches for each tuning row.
     */
    int instrument_number = 0;

    private AdView mAdView;
    /**
     * Reads the default microphone on its own thread, which is started at the end of onCreate and
     * stopped in onDestroy.
     */
    private AudioDispatcher dispatcher;

    /**
     * Tuning names for the current instrument, shown in the tuning dialog and on its button. Row i
     * must name the tuning set by case i of the tuning switch for that instrument. onCreate
     * replaces this 35-slot array with the six-string list before anything reads it. The
     * instrument dialog replaces it again for instruments 0, 1 and 2.
     */
    public String items[] = new String[35];


    /**
     * Builds the screen in one pass: default tuning, ad banner, views, dialog and button
     * listeners, the microphone pipeline, and last the note tables. The pitch runnables run only
     * on the UI thread, which is busy in this method until it returns. The tables filled after the
     * audio thread starts are therefore complete before any runnable reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //Defaulttuning
        s[5] = (double) 82.41;
        s[4] = (double) 110.00;
        s[3] = (double) 146.82;
        s[2] = (double) 196.00;
        s[1] = (double) 246.94;
        s[0] = (double) 329.63;
        // n is filled in step with s above, so n[k] names the string whose pitch is s[k]. That
        // makes e the highest string at 329.63 Hz and E the lowest at 82.41 Hz. Instrument case 0
        // and tuning case 0 of instrument 0 write these same values again.
        n[0] = "e";
        n[1] = "B";
        n[2] = "G";
        n[3] = "D";
        n[4] = "A";
        n[5] = "E";

        // The banner container starts hidden and becomes visible only from onAdLoaded. The layout
        // therefore shows no empty ad space until an ad arrives, and the container stays hidden if
        // loading fails.
        final RelativeLayout ll = findViewById(R.id.adPlaceholder);
        ll.setVisibility(View.GONE);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // The listener only switches the visibility of the container ll and logs under the tag
        // Ads. A failed load sets it to GONE again.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                ll.setVisibility(View.VISIBLE);
                Log.i("Ads", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                ll.setVisibility(View.GONE);
                Log.i("Ads", "onAdFailedToLoad");
            }
        });

        // These views are final so the anonymous listeners and the pitch runnable can capture
        // them. text shows the measured frequency, str the note or string name, and sb the
        // position inside the window.
        final ArcSeekBar sb = findViewById(R.id.arcseekbar);
        final TextView text = findViewById(R.id.textView);
        final TextView str = findViewById(R.id.textView2);
        // Each variable is bound to the opposite-numbered id: b6 gets R.id.b1 and b1 gets R.id.b6.
        // All later code uses the variable names, so b1 carries n[0] and lock value 1, and b6
        // carries n[5] and lock value 6.
        final FButton b6 = findViewById(R.id.b1);
        final FButton b5 = findViewById(R.id.b2);
        final FButton b4 = findViewById(R.id.b3);
        final FButton b3 = findViewById(R.id.b4);
        final FButton b2 = findViewById(R.id.b5);
        final FButton b1 = findViewById(R.id.b6);
        Button btn_sel_tun = findViewById(R.id.button_select_tuning);
        Button btn_sel_inst = findViewById(R.id.btn_sel_inst);



        // The bar runs from 0 to 100 so that set, counted in tenths of the window, maps to
        // progress as set * 10. That puts the window's centre, five tenths, at 50.
        sb.setMaxProgress(100);
        sb.setEnabled(true);
        sb.setProgressColor(Color.parseColor("#aaaaaa"));
        sb.setProgressBackgroundColor(Color.parseColor("#aaaaaa"));
        // Both lists come from resources. Row 0 of the instrument list must be the six-string
        // instrument, and items must start as its tuning list, because instrument_number and
        // tuning_number both start at 0.
        items = getResources().getStringArray(R.array.ac_tun);
        String[] instruments = getResources().getStringArray(R.array.inst);
        // b1 to b6 show n[0] to n[5] from the default tuning above, so b1 is labelled with the
        // highest string e and b6 with the lowest E.
        b1.setText(n[0]);
        b2.setText(n[1]);
        b3.setText(n[2]);
        b4.setText(n[3]);
        b5.setText(n[4]);
        b6.setText(n[5]);
        // The two selector buttons start on row 0 of their lists, matching the starting values of
        // tuning_number and instrument_number.
        btn_sel_tun.setText(items[0]);
        btn_sel_inst.setText(instruments[0]);



        // Opens a single-choice list of instruments with the current one checked. Nothing changes
        // until OK is pressed; the Cancel handler is empty, so the dialog just closes.
        btn_sel_inst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener is null, so tapping a row only moves its check mark. The
                // choice is read back from the dialog's list view when OK is pressed.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this)
                        .setSingleChoiceItems(instruments, instrument_number, null)
                        .setTitle(R.string.choose_instrument)
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }

                        })
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog mAlert = (AlertDialog) dialog;
                                dialog.dismiss();
                                // The row comes from the list's checked position. The dialog opens
                                // with instrument_number checked, so a row is checked even when
                                // the user taps none, and the value stays within the list.
                                instrument_number = mAlert.getListView().getCheckedItemPosition();
                                // The tuning row is reset because items is about to be replaced by
                                // another instrument's list, where the old row could name a
                                // different tuning or not exist.
                                tuning_number = 0;
                                // instruments is the local array from onCreate captured by this
                                // listener, so the checked row maps straight to its name.
                                btn_sel_inst.setText(instruments[instrument_number]);
                                switch (instrument_number) {
                                    case 0://Гитара
                                        // Six-string case: all six buttons and the tuning button
                                        // are shown, and s and n return to the default tuning, the
                                        // same values as at the top of onCreate.
                                        items = getResources().getStringArray(R.array.ac_tun);
                                        b1.setVisibility(View.VISIBLE);
                                        b2.setVisibility(View.VISIBLE);
                                        b3.setVisibility(View.VISIBLE);
                                        b4.setVisibility(View.VISIBLE);
                                        b5.setVisibility(View.VISIBLE);
                                        b6.setVisibility(View.VISIBLE);

                                        // These labels are taken from n before it is reset below.
                                        // The label calls after the switch then show the reset
                                        // names.
                                        b1.setText(n[0]);
                                        b2.setText(n[1]);
                                        b3.setText(n[2]);
                                        b4.setText(n[3]);
                                        b5.setText(n[4]);
                                        b6.setText(n[5]);
                                        //Defaulttuning
                                        s[5] = (double) 82.41;
                                        s[4] = (double) 110.00;
                                        s[3] = (double) 146.82;
                                        s[2] = (double) 196.00;
                                        s[1] = (double) 246.94;
                                        s[0] = (double) 329.63;
                                        n[0] = "e";
                                        n[1] = "B";
                                        n[2] = "G";
                                        n[3] = "D";
                                        n[4] = "A";
                                        n[5] = "E";
                                        btn_sel_tun.setVisibility(View.VISIBLE);

                                        break;
                                    case 1://Бас гитара
                                        // Bass case: four strings, so b5 and b6 are removed from
                                        // the layout with GONE and only slots 0 to 3 of s and n
                                        // are written. Slots 4 and 5 keep their earlier values. b5
                                        // and b6 still get those labels after the switch, but they
                                        // are not shown.
                                        items = getResources().getStringArray(R.array.bs_tun);
                                        b1.setVisibility(View.VISIBLE);
                                        b2.setVisibility(View.VISIBLE);
                                        b3.setVisibility(View.VISIBLE);
                                        b4.setVisibility(View.VISIBLE);
                                        b5.setVisibility(View.GONE);
                                        b6.setVisibility(View.GONE);
                                        //Defaulttuning

                                        s[3] = (double) 41.2;
                                        s[2] = (double) 55;
                                        s[1] = (double) 73.4;
                                        s[0] = (double) 98;
                                        n[3] = ("E");
                                        n[2] = ("A");
                                        n[1] = ("D");
                                        n[0] = ("G");
                                        btn_sel_tun.setVisibility(View.VISIBLE);
                                        break;
                                    case 2://Укулеле
                                        // Ukulele case: like the bass, it uses four buttons and
                                        // slots 0 to 3. Here s[3] at 392 Hz is higher than s[2]
                                        // and s[1], so the slots are not in pitch order. The pitch
                                        // handler therefore sorts this tuning in a separate
                                        // branch.
                                        items = getResources().getStringArray(R.array.uk_tun);
                                        b1.setVisibility(View.VISIBLE);
                                        b2.setVisibility(View.VISIBLE);
                                        b3.setVisibility(View.VISIBLE);
                                        b4.setVisibility(View.VISIBLE);
                                        b5.setVisibility(View.GONE);
                                        b6.setVisibility(View.GONE);
                                        //Defaulttuning
                                        s[3] = (double)  392;
                                        s[2] = (double)  261.6;
                                        s[1] = (double)  329.6;
                                        s[0] = (double)  440.0;
                                        n[3] = ("G");
                                        n[2] = ("C");
                                        n[1] = ("E");
                                        n[0] = ("A");
                                        btn_sel_tun.setVisibility(View.VISIBLE);
                                        break;
                                    case 3://Хроматик
                                        // Chromatic case: the string buttons and the tuning button
                                        // are hidden with INVISIBLE, which keeps their space in
                                        // the layout, and s and n are left as they are. items is
                                        // not replaced here, so the tuning button text set after
                                        // the switch comes from row 0 of whichever list was loaded
                                        // before.
                                        b1.setVisibility(View.INVISIBLE);
                                        b2.setVisibility(View.INVISIBLE);
                                        b3.setVisibility(View.INVISIBLE);
                                        b4.setVisibility(View.INVISIBLE);
                                        b5.setVisibility(View.INVISIBLE);
                                        b6.setVisibility(View.INVISIBLE);
                                        btn_sel_tun.setVisibility(View.INVISIBLE);
                                        break;
                                }
                                // Shared tail for every instrument: the tuning button shows row 0
                                // of the current list, the lock is cleared, each button returns to
                                // its base colour, and all six labels are rewritten from n.
                                btn_sel_tun.setText(items[tuning_number]);
                                // Clearing the lock matters because the handler centres on s[check
                                // - 1]. After a switch to four strings, a lock of 5 or 6 would
                                // point at a slot whose button is hidden.
                                check = 0;
                                b1.setButtonColor(Color.parseColor("#ff5a595b"));
                                b2.setButtonColor(Color.parseColor("#ff5a595b"));
                                b3.setButtonColor(Color.parseColor("#ff5a595b"));
                                b4.setButtonColor(Color.parseColor("#ff5a595b"));
                                b5.setButtonColor(Color.parseColor("#ff5a595b"));
                                b6.setButtonColor(Color.parseColor("#ff5a595b"));
                                b1.setText(n[0]);
                                b2.setText(n[1]);
                                b3.setText(n[2]);
                                b4.setText(n[3]);
                                b5.setText(n[4]);
                                b6.setText(n[5]);
                            }

                        });
                alertDialogBuilder.show();
            }
        });

        // Opens the tuning list of the current instrument with the current tuning checked. On OK
        // it writes the chosen tuning into s and n, then resets labels, lock and colours.
        btn_sel_tun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this)
                        .setSingleChoiceItems(items, tuning_number, null)
                        .setTitle(R.string.choose_tuning)
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }

                        })
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog mAlert = (AlertDialog) dialog;
                                dialog.dismiss();
                                // The chosen row becomes tuning_number. It selects the case below
                                // and, for instrument 2, also the pitch branch the handler uses.
                                tuning_number = mAlert.getListView().getCheckedItemPosition();
                                btn_sel_tun.setText(items[tuning_number]);
                                // Instrument 3 has no case and falls to default. In that mode the
                                // tuning button is INVISIBLE, and an invisible view receives no
                                // clicks, so this dialog does not open then.
                                switch (instrument_number) {
                                    case 0: { //ACOUSTIC
                                        // Six-string tunings, one case per row of items. Every
                                        // case writes all six slots of s and n. A row without a
                                        // case leaves s and n as they were, though labels, lock
                                        // and colours are still reset below.
                                        switch (tuning_number) {
                                            case 0:// e
                                                // Each case lists its pitches from low to high, slot
                                                // 5 down to slot 0, never falling. The six-string
                                                // pitch branch depends on this order, since it picks
                                                // a string by comparing the pitch with the midpoints
                                                // between consecutive slots.
                                                s[5] = (double) 82.41;
                                                s[4] = (double) 110.00;
                                                s[3] = (double) 146.82;
                                                s[2] = (double) 196.00;
                                                s[1] = (double) 246.94;
                                                s[0] = (double) 329.63;
                                                n[0] = "e";
                                                n[1] = "B";
                                                n[2] = "G";
                                                n[3] = "D";
                                                n[4] = "A";
                                                n[5] = "E";
                                                break;
                                            case 1:// Eb
                                                s[5] = (double) 77.80;
                                                s[4] = (double) 103.80;
                                                s[3] = (double) 138.60;
                                                s[2] = (double) 185.00;
                                                s[1] = (double) 233.10;
                                                s[0] = (double) 311.10;
                                                n[0] = "D#";
                                                n[1] = "A#";
                                                n[2] = "F#";
                                                n[3] = "C#";
                                                n[4] = "G#";
                                                n[5] = "D#";
                                                break;
                                            case 2:// D
                                                s[5] = (double) 73.40;
                                                s[4] = (double) 98.00;
                                                s[3] = (double) 130.60;
                                                s[2] = (double) 174.60;
                                                s[1] = (double) 220.00;
                                                s[0] = (double) 293.70;
                                                n[0] = "D";
                                                n[1] = "A";
                                                n[2] = "F";
                                                n[3] = "C";
                                                n[4] = "G";
                                                n[5] = "D";
                                                break;
                                            case 3:// F
                                                s[5] = (double) 87.30;
                                                s[4] = (double) 116.50;
                                                s[3] = (double) 155.60;
                                                s[2] = (double) 207.70;
                                                s[1] = (double) 261.60;
                                                s[0] = (double) 349.20;
                                                n[5] = "F";
                                                n[4] = "A#";
                                                n[3] = "D#";
                                                n[2] = "G#";
                                                n[1] = "C";
                                                n[0] = "F";
                                                break;
                                            case 4:// F#
                                                s[5] = (double) 92.5;
                                                s[4] = (double) 123.50;
                                                s[3] = (double) 164.80;
                                                s[2] = (double) 220.00;
                                                s[1] = (double) 277.20;
                                                s[0] = (double) 370.00;
                                                n[5] = "F#";
                                                n[4] = "B";
                                                n[3] = "E";
                                                n[2] = "A";
                                                n[1] = "C#";
                                                n[0] = "F#";
                                                break;
                                            case 5:// G
                                                s[5] = (double) 98.0;
                                                s[4] = (double) 130.80;
                                                s[3] = (double) 174.60;
                                                s[2] = (double) 233.10;
                                                s[1] = (double) 293.70;
                                                s[0] = (double) 392.00;
                                                n[5] = "G";
                                                n[4] = "C";
                                                n[3] = "F";
                                                n[2] = "A#";
                                                n[1] = "D";
                                                n[0] = "G";
                                                break;
                                            case 6: // G#
                                                s[5] = (double) 103.80;
                                                s[4] = (double) 138.60;
                                                s[3] = (double) 185.0;
                                                s[2] = (double) 246.9;
                                                s[1] = (double) 311.1;
                                                s[0] = (double) 415.3;
                                                n[5] = "G#";
                                                n[4] = "C#";
                                                n[3] = "F#";
                                                n[2] = "B";
                                                n[1] = "D#";
                                                n[0] = "G#";
                                                break;
                                            case 7:// dropA
                                                // In this tuning the lowest string is 55 Hz and the
                                                // next is 82.4. The handler therefore treats any
                                                // pitch up to their midpoint, 68.7 Hz, as this
                                                // string, and its window runs from 50 to 60 Hz.
                                                s[5] = (double) 55;
                                                s[4] = (double) 82.4;
                                                s[3] = (double) 110.0;
                                                s[2] = (double) 146.8;
                                                s[1] = (double) 185.0;
                                                s[0] = (double) 246.9;
                                                n[0] = ("B");
                                                n[1] = ("F#");
                                                n[2] = ("D");
                                                n[3] = ("A");
                                                n[4] = ("E");
                                                n[5] = ("A");
                                                break;
                                            case 8:// drop A
                                                s[5] = (double) 55.00;
                                                s[4] = (double) 98.0;
                                                s[3] = (double) 130.8;
                                                s[2] = (double) 174.6;
                                                s[1] = (double) 220.0;
                                                s[0] = (double) 293.7;
                                                n[0] = "D";
                                                n[1] = "A";
                                                n[2] = "F";
                                                n[3] = "C";
                                                n[4] = "G";
                                                n[5] = "A";
                                                break;
                                            case 9:// drop b
                                                s[5] = (double) 61.7;
                                                s[4] = (double) 92.5;
                                                s[3] = (double) 123.5;
                                                s[2] = (double) 164.8;
                                                s[1] = (double) 207.7;
                                                s[0] = (double) 277.2;
                                                n[0] = "C#";
                                                n[1] = "G#";
                                                n[2] = "E";
                                                n[3] = "B";
                                                n[4] = "F#";
                                                n[5] = "B";
                                                break;
                                            case 10:// drop c
                                                s[5] = (double) 65.41;
                                                s[4] = (double) 98;
                                                s[3] = (double) 130.81;
                                                s[2] = (double) 174.61;
                                                s[1] = (double) 220.0;
                                                s[0] = (double) 293.7;
                                                n[0] = ("D");
                                                n[1] = ("A");
                                                n[2] = ("F");
                                                n[3] = ("C");
                                                n[4] = ("G");
                                                n[5] = ("C");
                                                break;
                                            case 11: //dropD
                                                s[5] = (double) 73.91;
                                                s[4] = (double) 110.0;
                                                s[3] = (double) 146.83;
                                                s[2] = (double) 196.61;
                                                s[1] = (double) 246.94;
                                                s[0] = (double) 329.63;
                                                n[0] = ("E");
                                                n[1] = ("B");
                                                n[2] = ("G");
                                                n[3] = ("D");
                                                n[4] = ("A");
                                                n[5] = ("D");
                                                break;
                                            case 12: // dropE
                                                s[5] = (double) 41.2;
                                                s[4] = (double) 61.7;
                                                s[3] = (double) 82.40;
                                                s[2] = (double) 110.0;
                                                s[1] = (double) 138.6;
                                                s[0] = (double) 185;
                                                n[5] = ("E");
                                                n[4] = ("B");
                                                n[3] = ("E");
                                                n[2] = ("A");
                                                n[1] = ("C#");
                                                n[0] = ("F#");
                                                break;
                                            case 13:// dropF
                                                s[5] = (double) 43.70;
                                                s[4] = (double) 65.40;
                                                s[3] = (double) 87.30;
                                                s[2] = (double) 116.5;
                                                s[1] = (double) 146.8;
                                                s[0] = (double) 196.0;
                                                n[5] = ("F");
                                                n[4] = ("C");
                                                n[3] = ("F");
                                                n[2] = ("A#");
                                                n[1] = ("D");
                                                n[0] = ("G");
                                                break;
                                            case 14: //dropG
                                                s[5] = (double) 49;
                                                s[4] = (double) 73.4;
                                                s[3] = (double) 98;
                                                s[2] = (double) 130.8;
                                                s[1] = (double) 164.8;
                                                s[0] = (double) 220;
                                                n[5] = ("G");
                                                n[4] = ("D");
                                                n[3] = ("G");
                                                n[2] = ("C");
                                                n[1] = ("E");
                                                n[0] = ("A");
                                                break;
                                            case 15:// DADGBD
                                                s[5] = (double) 73.91;
                                                s[4] = (double) 110.00;
                                                s[3] = (double) 147.83;
                                                s[2] = (double) 196.00;
                                                s[1] = (double) 246.94;
                                                s[0] = (double) 293.66;
                                                n[0] = "D";
                                                n[1] = "B";
                                                n[2] = "G";
                                                n[3] = "D";
                                                n[4] = "A";
                                                n[5] = "D";
                                                break;
                                            case 16:
                                                s[5] = (double) 58.3;
                                                s[4] = (double) 87.3;
                                                s[3] = (double) 116.5;
                                                s[2] = (double) 155.6;
                                                s[1] = (double) 196.0;
                                                s[0] = (double) 261.6;
                                                n[5] = "A#";
                                                n[4] = "F";
                                                n[3] = "A#";
                                                n[2] = "D#";
                                                n[1] = "G";
                                                n[0] = "C";
                                                break;
                                            case 17:
                                                s[5] = (double) 69.3;
                                                s[4] = (double) 103.8;
                                                s[3] = (double) 138.6;
                                                s[2] = (double) 185.0;
                                                s[1] = (double) 233.1;
                                                s[0] = (double) 311.1;
                                                n[5] = "C#";
                                                n[4] = "G#";
                                                n[3] = "C#";
                                                n[2] = "F#";
                                                n[1] = "A#";
                                                n[0] = "D#";
                                                break;
                                            case 18:
                                                s[5] = (double) 38.9;
                                                s[4] = (double) 58.3;
                                                s[3] = (double) 77.8;
                                                s[2] = (double) 103.8;
                                                s[1] = (double) 130.8;
                                                s[0] = (double) 174.6;
                                                n[5] = "D#";
                                                n[4] = "A#";
                                                n[3] = "D#";
                                                n[2] = "G#";
                                                n[1] = "C";
                                                n[0] = "F";
                                                break;
                                            case 19:
                                                s[5] = (double) 46.2;
                                                s[4] = (double) 69.3;
                                                s[3] = (double) 92.5;
                                                s[2] = (double) 123.5;
                                                s[1] = (double) 155.6;
                                                s[0] = (double) 207.7;
                                                n[5] = "F#";
                                                n[4] = "C#";
                                                n[3] = "F#";
                                                n[2] = "B";
                                                n[1] = "D#";
                                                n[0] = "G#";
                                                break;
                                            case 20:
                                                s[5] = (double) 51.9;
                                                s[4] = (double) 77.8;
                                                s[3] = (double) 103.81;
                                                s[2] = (double) 138.6;
                                                s[1] = (double) 174.6;
                                                s[0] = (double) 233.1;
                                                n[5] = "G#";
                                                n[4] = "D#";
                                                n[3] = "G#";
                                                n[2] = "C#";
                                                n[1] = "F";
                                                n[0] = "A#";
                                                break;
                                            case 21:
                                                s[5] = (double) 82.4;
                                                s[4] = (double) 110;
                                                s[3] = (double) 138.6;
                                                s[2] = (double) 164.8;
                                                s[1] = (double) 220;
                                                s[0] = (double) 329.6;
                                                n[5] = "E";
                                                n[4] = "A";
                                                n[3] = "C#";
                                                n[2] = "E";
                                                n[1] = "A";
                                                n[0] = "E";
                                                break;
                                            case 22:
                                                s[5] = (double) 61;
                                                s[4] = (double) 92.5;
                                                s[3] = (double) 123.5;
                                                s[2] = (double) 185;
                                                s[1] = (double) 246.9;
                                                s[0] = (double) 311.1;
                                                n[5] = "B";
                                                n[4] = "F#";
                                                n[3] = "B";
                                                n[2] = "F#";
                                                n[1] = "B";
                                                n[0] = "D#";
                                                break;
                                            case 23:
                                                s[5] = (double) 92.5;
                                                s[4] = (double) 123.5;
                                                s[3] = (double) 155.6;
                                                s[2] = (double) 185;
                                                s[1] = (double) 246.9;
                                                s[0] = (double) 311.1;
                                                n[5] = "F#";
                                                n[4] = "B";
                                                n[3] = "D#";
                                                n[2] = "F#";
                                                n[1] = "B";
                                                n[0] = "D#";
                                                break;
                                            case 24:
                                                s[5] = (double) 65.4;
                                                s[4] = (double) 98;
                                                s[3] = (double) 130.8;
                                                s[2] = (double) 196;
                                                s[1] = (double) 261.6;
                                                s[0] = (double) 329.63;
                                                n[5] = "C";
                                                n[4] = "G";
                                                n[3] = "C";
                                                n[2] = "G";
                                                n[1] = "C";
                                                n[0] = "e";
                                                break;
                                            case 25:
                                                s[5] = (double) 73.4;
                                                s[4] = (double) 110;
                                                s[3] = (double) 146.8;
                                                s[2] = (double) 185;
                                                s[1] = (double) 220;
                                                s[0] = (double) 293.7;
                                                n[5] = "D";
                                                n[4] = "A";
                                                n[3] = "D";
                                                n[2] = "F#";
                                                n[1] = "A";
                                                n[0] = "D";
                                                break;
                                            case 26:
                                                s[5] = (double) 82.4;
                                                s[4] = (double) 123.5;
                                                s[3] = (double) 164.8;
                                                s[2] = (double) 207.7;
                                                s[1] = (double) 246.9;
                                                s[0] = (double) 329.6;
                                                n[5] = "E";
                                                n[4] = "B";
                                                n[3] = "E";
                                                n[2] = "G#";
                                                n[1] = "B";
                                                n[0] = "E";
                                                break;
                                            case 27:
                                                s[5] = (double) 65.4;
                                                s[4] = (double) 87.3;
                                                s[3] = (double) 130.8;
                                                s[2] = (double) 174.6;
                                                s[1] = (double) 220;
                                                s[0] = (double) 261.6;
                                                n[5] = "C";
                                                n[4] = "F";
                                                n[3] = "C";
                                                n[2] = "F";
                                                n[1] = "A";
                                                n[0] = "C";
                                                break;
                                            case 28:
                                                s[5] = (double) 73.91;
                                                s[4] = (double) 98;
                                                s[3] = (double) 146.83;
                                                s[2] = (double) 196;
                                                s[1] = (double) 246.94;
                                                s[0] = (double) 293.66;
                                                n[5] = "D";
                                                n[4] = "G";
                                                n[3] = "D";
                                                n[2] = "G";
                                                n[1] = "B";
                                                n[0] = "D";
                                                break;
                                            case 29:
                                                s[5] = (double) 73.91;
                                                s[4] = (double) 110;
                                                s[3] = (double) 146.83;
                                                s[2] = (double) 196;
                                                s[1] = (double) 220;
                                                s[0] = (double) 293.7;
                                                n[5] = "D";
                                                n[4] = "A";
                                                n[3] = "D";
                                                n[2] = "G";
                                                n[1] = "A";
                                                n[0] = "D";
                                                break;
                                            case 30:
                                                // Here s[3] and s[2] are equal, so the midpoint
                                                // between them is 146.82 itself. The six-string
                                                // branch shows n[3] for pitches up to 146.82 and
                                                // n[2] for pitches just above it.
                                                s[5] = (double) 73.4;
                                                s[4] = (double) 110;
                                                s[3] = (double) 146.82;
                                                s[2] = (double) 146.82;
                                                s[1] = (double) 220;
                                                s[0] = (double) 293.7;
                                                n[5] = "D";
                                                n[4] = "A";
                                                n[3] = "D";
                                                n[2] = "D";
                                                n[1] = "A";
                                                n[0] = "D";
                                                break;
                                            case 31:
                                                s[5] = (double) 65.41;
                                                s[4] = (double) 98;
                                                s[3] = (double) 147.83;
                                                s[2] = (double) 220;
                                                s[1] = (double) 329.63;
                                                s[0] = (double) 392;
                                                n[5] = "C";
                                                n[4] = "G";
                                                n[3] = "D";
                                                n[2] = "A";
                                                n[1] = "E";
                                                n[0] = "G";
                                                break;
                                            case 32:
                                                s[5] = (double) 82.4;
                                                s[4] = (double) 110;
                                                s[3] = (double) 164.81;
                                                s[2] = (double) 220;
                                                s[1] = (double) 329.63;
                                                s[0] = (double) 440;
                                                n[5] = "E";
                                                n[4] = "A";
                                                n[3] = "E";
                                                n[2] = "A";
                                                n[1] = "E";
                                                n[0] = "A";
                                                break;
                                            case 33: // FCGDAE
                                                s[5] = (double) 82.41;
                                                s[4] = (double) 110.00;
                                                s[3] = (double) 146.82;
                                                s[2] = (double) 196.00;
                                                s[1] = (double) 261.6;
                                                s[0] = (double) 349.20;
                                                n[0] = "F";
                                                n[1] = "C";
                                                n[2] = "G";
                                                n[3] = "D";
                                                n[4] = "A";
                                                n[5] = "E";
                                                break;
                                            case 34: // CGDAEG
                                                s[5] = (double) 65.4;
                                                s[4] = (double) 98;
                                                s[3] = (double) 146.8;
                                                s[2] = (double) 220;
                                                s[1] = (double) 329.63;
                                                s[0] = (double) 392;
                                                n[5] = "C";
                                                n[4] = "G";
                                                n[3] = "D";
                                                n[2] = "A";
                                                n[1] = "E";
                                                n[0] = "G";
                                                break;


                                        }
                                        // Tail for six-string tunings. Labels are refreshed from
                                        // the new n, the lock is cleared so the handler stops
                                        // centring on a string of the old tuning, and buttons
                                        // return to the base colour. The tuning name then appears
                                        // on its button and in a toast.
                                        b1.setText(n[0]);
                                        b2.setText(n[1]);
                                        b3.setText(n[2]);
                                        b4.setText(n[3]);
                                        b5.setText(n[4]);
                                        b6.setText(n[5]);
                                        check = 0;
                                        b1.setButtonColor(Color.parseColor("#ff5a595b"));
                                        b2.setButtonColor(Color.parseColor("#ff5a595b"));
                                        b3.setButtonColor(Color.parseColor("#ff5a595b"));
                                        b4.setButtonColor(Color.parseColor("#ff5a595b"));
                                        b5.setButtonColor(Color.parseColor("#ff5a595b"));
                                        b6.setButtonColor(Color.parseColor("#ff5a595b"));
                                        btn_sel_tun.setText(items[tuning_number]);
                                        Toast.makeText(getApplicationContext(), items[tuning_number], Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    case 1: { //BASS
                                        // Bass tunings write only slots 3 (lowest) to 0 (highest),
                                        // rising in pitch like the six-string cases. That lets the
                                        // bass branch of the handler scan them in the order s[3],
                                        // s[2], s[1], s[0].
                                        switch (tuning_number) {
                                            case 0:// e  // E A D G
                                                s[3] = (double) 41.2;
                                                s[2] = (double) 55;
                                                s[1] = (double) 73.4;
                                                s[0] = (double) 98;
                                                n[3] = ("E");
                                                n[2] = ("A");
                                                n[1] = ("D");
                                                n[0] = ("G");
                                                break;
                                            case 1://Eb
                                                s[3] = (double) 38.9;
                                                s[2] = (double) 51.9;
                                                s[1] = (double) 69.3;
                                                s[0] = (double) 92.5;
                                                n[3] = "D#";
                                                n[2] = "G#";
                                                n[1] = "C#";
                                                n[0] = "F#";
                                                break;
                                            case 2://D
                                                s[3] = (double) 36.7;
                                                s[2] = (double) 49.0;
                                                s[1] = (double) 65.4;
                                                s[0] = (double) 87.3;
                                                n[3] = "D";
                                                n[2] = "G";
                                                n[1] = "C";
                                                n[0] = "F";
                                                break;
                                            case 3:// dropD
                                                s[3] = (double) 36.7;
                                                s[2] = (double) 55;
                                                s[1] = (double) 73.4;
                                                s[0] = (double) 98;
                                                n[3] = "D";
                                                n[2] = "A";
                                                n[1] = "D";
                                                n[0] = "G";
                                                break;
                                            case 4:// drop C
                                                s[3] = (double) 32.7;
                                                s[2] = (double) 55;
                                                s[1] = (double) 73.4;
                                                s[0] = (double) 98;
                                                n[3] = "C";
                                                n[2] = "A";
                                                n[1] = "D";
                                                n[0] = "G";
                                                break;
                                            case 5:// F
                                                s[3] = (double) 43.7;
                                                s[2] = (double) 58.3;
                                                s[1] = (double) 77.8;
                                                s[0] = (double) 103.8;
                                                n[3] = "F";
                                                n[2] = "A#";
                                                n[1] = "D#";
                                                n[0] = "G#";
                                                break;
                                            case 6:// F# // B E A D
                                                s[3] = (double) 46.2;
                                                s[2] = (double) 61.7;
                                                s[1] = (double) 82.4;
                                                s[0] = (double) 110.0;
                                                n[3] = "F#";
                                                n[2] = "B";
                                                n[1] = "E";
                                                n[0] = "A";
                                                break;
                                        }
                                        // Same tail as the six-string case. b5 and b6 receive the
                                        // n[4] and n[5] left by an earlier tuning, but stay GONE
                                        // for the bass.
                                        b1.setText(n[0]);
                                        b2.setText(n[1]);
                                        b3.setText(n[2]);
                                        b4.setText(n[3]);
                                        b5.setText(n[4]);
                                        b6.setText(n[5]);
                                        check = 0;
                                        b1.setButtonColor(Color.parseColor("#ff5a595b"));
                                        b2.setButtonColor(Color.parseColor("#ff5a595b"));
                                        b3.setButtonColor(Color.parseColor("#ff5a595b"));
                                        b4.setButtonColor(Color.parseColor("#ff5a595b"));
                                        b5.setButtonColor(Color.parseColor("#ff5a595b"));
                                        b6.setButtonColor(Color.parseColor("#ff5a595b"));
                                        btn_sel_tun.setText(items[tuning_number]);
                                        Toast.makeText(getApplicationContext(), items[tuning_number], Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    case 2: { //Ukulele
                                        // Ukulele rows come in three shapes that the handler
                                        // treats separately. Rows 1 and 4 rise from s[3] to s[0],
                                        // like the bass. Rows 0 and 3 have s[3] between s[1] and
                                        // s[0] in pitch. Row 2 has s[3] equal to s[0].
                                        switch (tuning_number) {
                                            case 0:// Re-e // G C E A
                                                s[3] = (double) 392;
                                                s[2] = (double) 261.6;
                                                s[1] = (double) 329.6;
                                                s[0] = (double) 440;
                                                n[3] = ("G");
                                                n[2] = ("C");
                                                n[1] = ("E");
                                                n[0] = ("A");
                                                break;
                                            case 1: //My Re-e // D G B E
                                                s[3] = (double) 146.8;
                                                s[2] = (double) 196;
                                                s[1] = (double) 246.9;
                                                s[0] = (double) 329.6;
                                                n[3] = ("D");
                                                n[2] = ("G");
                                                n[1] = ("B");
                                                n[0] = ("E");
                                                break;
                                            case 2: //G C E G
                                                s[3] = (double) 392;
                                                s[2] = (double) 261.6;
                                                s[1] = (double) 329.6;
                                                s[0] = (double) 392;
                                                n[3] = ("G");
                                                n[2] = ("C");
                                                n[1] = ("E");
                                                n[0] = ("G");
                                                break;
                                            case 3: //High A // A D F# B
                                                s[3] = (double) 440;
                                                s[2] = (double) 293.7;
                                                s[1] = (double) 370;
                                                s[0] = (double) 493.9;
                                                n[3] = ("A");
                                                n[2] = ("D");
                                                n[1] = ("F#");
                                                n[0] = ("B");
                                                break;
                                            case 4: //Low A // A D F# B
                                                s[3] = (double) 220;
                                                s[2] = (double) 293.7;
                                                s[1] = (double) 370;
                                                s[0] = (double) 493.9;
                                                n[3] = ("A");
                                                n[2] = ("D");
                                                n[1] = ("F#");
                                                n[0] = ("B");
                                                break;
                                        }
                                        b1.setText(n[0]);
                                        b2.setText(n[1]);
                                        b3.setText(n[2]);
                                        b4.setText(n[3]);
                                        b5.setText(n[4]);
                                        b6.setText(n[5]);
                                        check = 0;
                                        b1.setButtonColor(Color.parseColor("#ff5a595b"));
                                        b2.setButtonColor(Color.parseColor("#ff5a595b"));
                                        b3.setButtonColor(Color.parseColor("#ff5a595b"));
                                        b4.setButtonColor(Color.parseColor("#ff5a595b"));
                                        b5.setButtonColor(Color.parseColor("#ff5a595b"));
                                        b6.setButtonColor(Color.parseColor("#ff5a595b"));
                                        btn_sel_tun.setText(items[tuning_number]);
                                        Toast.makeText(getApplicationContext(), items[tuning_number], Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            }
                        });
                alertDialogBuilder.show();
            }

        });

        //ONCLICK
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // Each string button runs the same three-way switch on check. With nothing locked,
                // a press locks this string, highlights it and shows its name. Pressing it again
                // unlocks it and returns it to the base colour. Pressing it while another string
                // is locked repaints all six buttons, highlights only this one and takes over the
                // lock.
                if (check == 0) {
                    check = 1;
                    b1.setButtonColor(Color.parseColor("#4169E1"));
                    str.setText(n[0]);
                    Toast.makeText(getApplicationContext(), getString(R.string.tuning_string1) + " " + n[0], Toast.LENGTH_SHORT).show();
                } else if (check == 1) {
                    b1.setButtonColor(Color.parseColor("#ff5a595b"));
                    check = 0;
                } else {
                    b1.setButtonColor(Color.parseColor("#4169E1"));
                    b2.setButtonColor(Color.parseColor("#ff5a595b"));
                    b3.setButtonColor(Color.parseColor("#ff5a595b"));
                    b4.setButtonColor(Color.parseColor("#ff5a595b"));
                    b5.setButtonColor(Color.parseColor("#ff5a595b"));
                    b6.setButtonColor(Color.parseColor("#ff5a595b"));
                    check = 1;
                    str.setText(n[0]);
                    Toast.makeText(getApplicationContext(), getString(R.string.tuning_string1) + " " + n[0], Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same switch for the second button, with lock value 2, which makes the handler centre on
        // s[1] and show n[1].
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                if (check == 0) {
                    check = 2;
                    b2.setButtonColor(Color.parseColor("#4169E1"));
                    str.setText(n[1]);
                    Toast.makeText(getApplicationContext(), getString(R.string.tuning_string2) + " " + n[1], Toast.LENGTH_SHORT).show();
                } else if (check == 2) {
                    b2.setButtonColor(Color.parseColor("#ff5a595b"));
                    check = 0;
                } else {
                    b1.setButtonColor(Color.parseColor("#ff5a595b"));
                    b2.setButtonColor(Color.parseColor("#4169E1"));
                    b3.setButtonColor(Color.parseColor("#ff5a595b"));
                    b4.setButtonColor(Color.parseColor("#ff5a595b"));
                    b5.setButtonColor(Color.parseColor("#ff5a595b"));
                    b6.setButtonColor(Color.parseColor("#ff5a595b"));
                    str.setText(n[1]);
                    check = 2;
                    Toast.makeText(getApplicationContext(), getString(R.string.tuning_string2) + " " + n[1], Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same switch for the third button, with lock value 3, which makes the handler centre on
        // s[2] and show n[2].
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (check == 0) {
                    check = 3;
                    b3.setButtonColor(Color.parseColor("#4169E1"));
                    str.setText(n[2]);
                    Toast.makeText(getApplicationContext(), getString(R.string.tuning_string3) + " " + n[2], Toast.LENGTH_SHORT).show();
                } else if (check == 3) {
                    b3.setButtonColor(Color.parseColor("#ff5a595b"));
                    check = 0;
                } else {
                    b1.setButtonColor(Color.parseColor("#ff5a595b"));
                    b2.setButtonColor(Color.parseColor("#ff5a595b"));
                    b3.setButtonColor(Color.parseColor("#4169E1"));
                    b4.setButtonColor(Color.parseColor("#ff5a595b"));
                    b5.setButtonColor(Color.parseColor("#ff5a595b"));
                    b6.setButtonColor(Color.parseColor("#ff5a595b"));
                    check = 3;
                    str.setText(n[2]);
                    Toast.makeText(getApplicationContext(), getString(R.string.tuning_string3) + " " + n[2], Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same switch for the fourth button, with lock value 4, which makes the handler centre on
        // s[3] and show n[3], the lowest string for four-string tunings.
        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (check == 0) {
                    check = 4;
                    b4.setButtonColor(Color.parseColor("#4169E1"));
                    str.setText(n[3]);
                    Toast.makeText(getApplicationContext(), getString(R.string.tuning_string4) + " " + n[3], Toast.LENGTH_SHORT).show();
                } else if (check == 4) {
                    b4.setButtonColor(Color.parseColor("#ff5a595b"));
                    check = 0;
                } else {
                    b1.setButtonColor(Color.parseColor("#ff5a595b"));
                    b2.setButtonColor(Color.parseColor("#ff5a595b"));
                    b3.setButtonColor(Color.parseColor("#ff5a595b"));
                    b4.setButtonColor(Color.parseColor("#4169E1"));
                    b5.setButtonColor(Color.parseColor("#ff5a595b"));
                    b6.setButtonColor(Color.parseColor("#ff5a595b"));
                    check = 4;
                    str.setText(n[3]);
                    Toast.makeText(getApplicationContext(), getString(R.string.tuning_string4) + " " + n[3], Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same switch for the fifth button, with lock value 5 for s[4]. The button is GONE for
        // four-string instruments, so this value only arises with six strings.
        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (check == 0) {
                    check = 5;
                    b5.setButtonColor(Color.parseColor("#4169E1"));
                    str.setText(n[4]);
                    Toast.makeText(getApplicationContext(), getString(R.string.tuning_string5) + " " + n[4], Toast.LENGTH_SHORT).show();
                } else if (check == 5) {
                    b5.setButtonColor(Color.parseColor("#ff5a595b"));
                    check = 0;
                } else {
                    b1.setButtonColor(Color.parseColor("#ff5a595b"));
                    b2.setButtonColor(Color.parseColor("#ff5a595b"));
                    b3.setButtonColor(Color.parseColor("#ff5a595b"));
                    b4.setButtonColor(Color.parseColor("#ff5a595b"));
                    b5.setButtonColor(Color.parseColor("#4169E1"));
                    b6.setButtonColor(Color.parseColor("#ff5a595b"));
                    check = 5;
                    str.setText(n[4]);
                    Toast.makeText(getApplicationContext(), getString(R.string.tuning_string5) + " " + n[4], Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same switch for the sixth button, with lock value 6 for s[5], the lowest six-string
        // target. Like b5, it is only visible with six strings.
        b6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (check == 0) {
                    check = 6;
                    b6.setButtonColor(Color.parseColor("#4169E1"));
                    str.setText(n[5]);
                    Toast.makeText(getApplicationContext(), getString(R.string.tuning_string6) + " " + n[5], Toast.LENGTH_SHORT).show();
                } else if (check == 6) {
                    b6.setButtonColor(Color.parseColor("#ff5a595b"));
                    check = 0;
                } else {
                    b1.setButtonColor(Color.parseColor("#ff5a595b"));
                    b2.setButtonColor(Color.parseColor("#ff5a595b"));
                    b3.setButtonColor(Color.parseColor("#ff5a595b"));
                    b4.setButtonColor(Color.parseColor("#ff5a595b"));
                    b5.setButtonColor(Color.parseColor("#ff5a595b"));
                    b6.setButtonColor(Color.parseColor("#4169E1"));
                    check = 6;
                    str.setText(n[5]);
                    Toast.makeText(getApplicationContext(), getString(R.string.tuning_string6) + " " + n[5], Toast.LENGTH_SHORT).show();
                }
            }
        });








        // Opens the default microphone at 22050 samples per second, with buffers of 1024 samples
        // and no overlap. Each buffer covers about 46.4 ms, so the handler is called roughly 21.5
        // times a second. The same rate and size are given to the PitchProcessor below, which uses
        // the rate to turn its result into Hz.
        dispatcher = AudioDispatcherFactory.fromDefaultMicrophone(22050, 1024, 0);
        // Receives one pitch result per buffer on the audio thread. Views may only be changed on
        // the UI thread, so all of the work is wrapped in a runnable for runOnUiThread.
        PitchDetectionHandler pdh = new PitchDetectionHandler() {

            @Override

            public void handlePitch(PitchDetectionResult res, AudioEvent e) {
                // This runs on the dispatcher thread. The value is handed to the UI thread through
                // a one-element array of this frame's own, so a later frame cannot change it while
                // the runnable reads it.
                final float pitchInHz[] = new float[1];
                // TarsosDSP reports -1 when it finds no pitch in the buffer, and the runnable
                // tests for exactly that value before using the pitch.
                pitchInHz[0] = res.getPitch();
                // Called from the audio thread, runOnUiThread queues the runnable, so frames are
                // handled in order on the UI thread. The fields read there, namely check, s, n and
                // the instrument and tuning numbers, are written only by listeners on that same
                // thread.
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // f holds the formatted frequency and i the scan index; both are local to
                        // one frame.
                        String f = ("");
                        int i = 0;

                        // set is the position of the pitch inside the [fsmin, fsmax] window, in
                        // tenths. Each branch below works it out after choosing this frame's
                        // window. For example, with the high string locked at s[0] = 329.63, the
                        // window is 324.63 to 334.63 and a tenth is 1.0 Hz. A pitch of 330.9 then
                        // gives 6.27, and a pitch of 329.0 gives 4.37.


                        if (pitchInHz[0] != -1) {
                            // Chromatic mode is tested first, so it takes precedence over any
                            // lock. Its string buttons are hidden in this mode anyway. It shows
                            // the frequency to one decimal, so 110.04 appears as 110.0 Hz, and
                            // then names the nearest semitone.
                            if (instrument_number == 3) {//CHROMATIK
                                f = String.format("%.1f", pitchInHz[0]);
                                text.setText(f + " Hz");

                                // The scan runs i from 1 to 84 so that i - 1 and i + 1 stay inside
                                // the table, and it stops at the first slot whose band contains
                                // the pitch. For 262 Hz, the bounds for slot 37 are 254.25 and
                                // 269.4, so the scan stops there and shows C⁴.
                                for (i = 1; i < 85; i++) {


                                    // Both comparisons are strict, so a pitch exactly on a
                                    // midpoint, such as 254.25, matches no slot. str and nomer
                                    // then keep their values from an earlier frame.
                                    if (pitchInHz[0] > (frequency[i - 1] + frequency[i]) / 2 && pitchInHz[0] < ((frequency[i + 1] + frequency[i]) / 2)) {

                                        str.setText(note[i]);
                                        nomer = i;
                                        break;
                                    }


                                }
                                // nomer is only written when the loop matches, so on a frame where
                                // nothing matched, the window is built around the note found on an
                                // earlier frame. Each side of the window is 5 Hz, or less if the
                                // midpoint to that neighbour is nearer. For index 22, fmin is
                                // 106.9 and fmax is 113.25, both closer than 5 Hz to 110. The
                                // window therefore becomes 106.9 to 113.25, and a tenth is 0.635.
                                fmin = (frequency[nomer - 1] + frequency[nomer]) / 2;
                                fmax = (frequency[nomer] + frequency[nomer + 1]) / 2;
                                // Away from the low end of the table, neighbours are more than 5
                                // Hz off, so the window is a fixed 10 Hz. For slot 46 at 440 Hz
                                // the midpoints are 427.65 and 453.1, giving a window of 435 to
                                // 445 in which a tenth is 1 Hz. A pitch of 441.3 then gives set 6.
                                if (fmax - frequency[nomer] >= 5) {
                                    fsmax = (frequency[nomer] + 5);
                                } else {
                                    fsmax = fmax;
                                }
                                if (frequency[nomer] - fmin >= 5) {
                                    fsmin = frequency[nomer] - 5;
                                } else {
                                    fsmin = fmin;
                                }


                                // The cast truncates toward zero, so 4.37 gives set 4. A value
                                // of -0.6 gives 0, the same as 0.6.
                                set = (int) ((pitchInHz[0] - fsmin) / ((fsmax - fsmin) / 10));
                                // This progress is provisional. The colour block at the end of the
                                // runnable sets the bar again from set, and in the green band it
                                // pins the bar to 50.
                                sb.setProgress(set * 10);


                            }
                            else if (check != 0) {
                                // A locked string ignores the instrument. The window is always its
                                // target s[check - 1] plus or minus 5 Hz, never narrowed by
                                // neighbours, so a tenth is always 1 Hz. str is not touched here;
                                // it keeps the name written when the button was pressed.
                                switch (check) {
                                    case 1: // ДЛЯ 1 СТРУНЫ 6
                                        fsmin = (s[0] - 5);
                                        fsmax = (s[0] + 5);
                                        break;
                                    case 2: //струна 5
                                        fsmin = (s[1] - 5);
                                        fsmax = (s[1] + 5);
                                        break;
                                    case 3: //струна 4
                                        fsmin = (s[2] - 5);
                                        fsmax = (s[2] + 5);
                                        break;
                                    case 4: //Для 3 струны 3
                                        fsmin = (s[3] - 5);
                                        fsmax = (s[3] + 5);
                                        break;
                                    case 5: //Для 4 струны 2
                                        fsmin = (s[4] - 5);
                                        fsmax = (s[4] + 5);
                                        break;
                                    case 6: //Для 5 струны 1
                                        fsmin = (s[5] - 5);
                                        fsmax = (s[5] + 5);
                                        break;
                                }
                                // For the lowest guitar string at 82.41 Hz the window is 77.41 to
                                // 87.41. A pitch of 80 gives 2.59, so set is 2 and shows red. A
                                // pitch of 200 gives 122.59, so set is 122, which the colour block
                                // draws as a full bar.
                                set = (int) ((pitchInHz[0] - fsmin) / ((fsmax - fsmin) / 10));
                                sb.setProgress(set * 10);
                                f = String.format("%.1f", pitchInHz[0]);
                                text.setText(f + " Hz");

                            }

                            else if (instrument_number == 0) { //ACOUSTIC GUITAR
                                // Six-string auto mode: the bands are split at the midpoints
                                // between consecutive targets, and the scan runs from the lowest,
                                // s[5], up to s[0]. The first test the pitch passes wins, so the
                                // tests must stay in rising order.
                                f = String.format("%.1f", pitchInHz[0]);
                                text.setText(f + " Hz");
                                // With the default tuning the split points are 96.205, 128.41,
                                // 171.41, 221.47 and 288.285 Hz. A pitch of 112 Hz fails the first
                                // test and passes the second, so the A string, n[4], is shown.
                                if (pitchInHz[0] <= (s[5] + s[4]) / 2) {
                                    str.setText(n[5]);
                                    fmin = 0;
                                    fmax = (s[5] + s[4]) / 2;
                                    if (fmax - s[5] >= 5) {
                                        fsmax = (s[5] + 5);
                                    } else {
                                        fsmax = fmax;
                                    }
                                    // The lowest string has no neighbour below, so its window
                                    // always starts 5 Hz under it. Every pitch below the first
                                    // split point, however low, lands on this string.
                                    fsmin = (s[5] - 5);
                                } else if (pitchInHz[0] <= (s[4] + s[3]) / 2) {
                                    str.setText(n[4]);
                                    // For the default A string the midpoints are 96.205 and
                                    // 128.41, both more than 5 Hz from 110, so the window is 105
                                    // to 115.
                                    fmin = (s[5] + s[4]) / 2;
                                    fmax = (s[4] + s[3]) / 2;
                                    // Each edge is the target plus or minus 5 Hz unless the
                                    // midpoint to that neighbour is nearer. Every band between two
                                    // neighbours follows this rule on both sides, so its window
                                    // stays inside its own band.
                                    if (fmax - s[4] >= 5) {
                                        fsmax = (s[4] + 5);
                                    } else {
                                        fsmax = fmax;
                                    }
                                    if (s[4] - fmin >= 5) {
                                        fsmin = (s[4] - 5);
                                    } else {
                                        fsmin = fmin;
                                    }
                                } else if (pitchInHz[0] <= (s[3] + s[2]) / 2) {
                                    str.setText(n[3]);
                                    fmin = (s[4] + s[3]) / 2;
                                    fmax = (s[3] + s[2]) / 2;
                                    if (fmax - s[3] >= 5) {
                                        fsmax = (s[3] + 5);
                                    } else {
                                        fsmax = fmax;
                                    }
                                    if (s[3] - fmin >= 5) {
                                        fsmin = (s[3] - 5);
                                    } else {
                                        fsmin = fmin;
                                    }
                                } else if (pitchInHz[0] <= (s[2] + s[1]) / 2) {
                                    str.setText(n[2]);
                                    fmin = (s[3] + s[2]) / 2;
                                    fmax = (s[2] + s[1]) / 2;
                                    if (fmax - s[2] >= 5) {
                                        fsmax = (s[2] + 5);
                                    } else {
                                        fsmax = fmax;
                                    }
                                    if (s[2] - fmin >= 5) {
                                        fsmin = (s[2] - 5);
                                    } else {
                                        fsmin = fmin;
                                    }
                                } else if (pitchInHz[0] <= (s[1] + s[0]) / 2) {
                                    str.setText(n[1]);
                                    fmin = (s[2] + s[1]) / 2;
                                    fmax = (s[1] + s[0]) / 2;
                                    if (fmax - s[1] >= 5) {
                                        fsmax = (s[1] + 5);
                                    } else {
                                        fsmax = fmax;
                                    }
                                    if (s[1] - fmin >= 5) {
                                        fsmin = (s[1] - 5);
                                    } else {
                                        fsmin = fmin;
                                    }
                                } else {
                                    str.setText(n[0]);
                                    fmin = (s[1] + s[0]) / 2;
                                    // With fmax fixed at 1000, fsmax is s[0] + 5 for any target up
                                    // to 995 Hz. Every pitch above the last split point lands on
                                    // this string.
                                    fmax = 1000;
                                    if (fmax - s[0] >= 5) {
                                        fsmax = (s[0] + 5);
                                    } else {
                                        fsmax = fmax;
                                    }
                                    if (s[0] - fmin >= 5) {
                                        fsmin = (s[0] - 5);
                                    } else {
                                        fsmin = fmin;
                                    }
                                }
                                // For 112 Hz in the window 105 to 115, set is (112 - 105) / 1 = 7,
                                // which the colour block shows as yellow at 70.
                                set = (int) ((pitchInHz[0] - fsmin) / ((fsmax - fsmin) / 10));
                                sb.setProgress(set * 10);
                            }


                            else if (instrument_number == 1 || (instrument_number == 2 && (tuning_number == 1 || tuning_number == 4))) { //ALL BASS
                                // Bass tunings and ukulele rows 1 and 4 share this branch, because
                                // their four targets rise from s[3] to s[0]. It is the six-string
                                // scan with four strings, and s[4] and s[5] are not read. Standard
                                // bass splits at 48.1, 64.2 and 85.7 Hz.
                                f = String.format("%.1f", pitchInHz[0]);
                                text.setText(f + " Hz");
                                if (pitchInHz[0] <= (s[3] + s[2]) / 2) {
                                    str.setText(n[3]);
                                    fmin = 0;
                                    fmax = (s[3] + s[2]) / 2;
                                    if (fmax - s[3] >= 5) {
                                        fsmax = (s[3] + 5);
                                    } else {
                                        fsmax = fmax;
                                    }
                                    // A pitch of 42 Hz on standard bass falls below 48.1 and shows
                                    // E. Its window is 36.2 to 46.2, so set is 5 and the name
                                    // turns green.
                                    fsmin = (s[3] - 5);
                                } else if (pitchInHz[0] <= (s[2] + s[1]) / 2) {
                                    str.setText(n[2]);
                                    fmin = (s[3] + s[2]) / 2;
                                    fmax = (s[2] + s[1]) / 2;
                                    if (fmax - s[2] >= 5) {
                                        fsmax = (s[2] + 5);
                                    } else {
                                        fsmax = fmax;
                                    }
                                    if (s[2] - fmin >= 5) {
                                        fsmin = (s[2] - 5);
                                    } else {
                                        fsmin = fmin;
                                    }
                                } else if (pitchInHz[0] <= (s[1] + s[0]) / 2) {
                                    str.setText(n[1]);
                                    fmin = (s[2] + s[1]) / 2;
                                    fmax = (s[1] + s[0]) / 2;
                                    if (fmax - s[1] >= 5) {
                                        fsmax = (s[1] + 5);
                                    } else {
                                        fsmax = fmax;
                                    }
                                    if (s[1] - fmin >= 5) {
                                        fsmin = (s[1] - 5);
                                    } else {
                                        fsmin = fmin;
                                    }
                                } else {
                                    str.setText(n[0]);
                                    fmin = (s[1] + s[0]) / 2;
                                    fmax = 1000;
                                    if (fmax - s[0] >= 5) {
                                        fsmax = (s[0] + 5);
                                    } else {
                                        fsmax = fmax;
                                    }
                                    if (s[0] - fmin >= 5) {
                                        fsmin = (s[0] - 5);
                                    } else {
                                        fsmin = fmin;
                                    }
                                }
                                set = (int) ((pitchInHz[0] - fsmin) / ((fsmax - fsmin) / 10));

                                sb.setProgress(set * 10);

                            }

                            else if (instrument_number == 2 && (tuning_number == 3 || tuning_number == 0)) {
                                // Ukulele rows 0 and 3 have s[3] between s[1] and s[0] in pitch,
                                // so the scan visits the slots in the order s[2], s[1], s[3],
                                // s[0]. Each band's edges come from its neighbours in that order.
                                // For row 0, 392 Hz is above 295.6 and 360.8 but below 416, so G
                                // from n[3] is shown.
                                f = String.format("%.1f", pitchInHz[0]);
                                text.setText(f + " Hz");
                                if (pitchInHz[0] <= (s[1] + s[2]) / 2) {
                                    str.setText(n[2]);
                                    fmin = 0;
                                    fmax = (s[1] + s[2]) / 2;
                                    if (fmax - s[2] >= 5) {
                                        fsmax = (s[2] + 5);
                                    } else {
                                        fsmax = fmax;
                                    }
                                    // In this order s[2] is the lowest string, so its window
                                    // starts 5 Hz below it whatever the pitch.
                                    fsmin = (s[2] - 5);
                                } else if (pitchInHz[0] <= (s[3] + s[1]) / 2) {
                                    str.setText(n[1]);
                                    fmin = (s[1] + s[2]) / 2;
                                    fmax = (s[3] + s[1]) / 2;
                                    if (fmax - s[1] >= 5) {
                                        fsmax = (s[1] + 5);
                                    } else {
                                        fsmax = fmax;
                                    }
                                    if (s[1] - fmin >= 5) {
                                        fsmin = (s[1] - 5);
                                    } else {
                                        fsmin = fmin;
                                    }
                                } else if (pitchInHz[0] <= (s[0] + s[3]) / 2) {
                                    str.setText(n[3]);
                                    // s[3] sits between s[1] and s[0] here, so its band runs
                                    // between the midpoints to those two: 360.8 to 416 Hz for row
                                    // 0, which gives the window 387 to 397.
                                    fmin = (s[3] + s[1]) / 2;
                                    fmax = (s[3] + s[0]) / 2;
                                    if (fmax - s[3] >= 5) {
                                        fsmax = (s[3] + 5);
                                    } else {
                                        fsmax = fmax;
                                    }
                                    if (s[3] - fmin >= 5) {
                                        fsmin = (s[3] - 5);
                                    } else {
                                        fsmin = fmin;
                                    }
                                } else {
                                    // s[0] is the highest target in this order, so its band is
                                    // open above, as in the other branches.
                                    str.setText(n[0]);
                                    fmin = (s[3] + s[0]) / 2;
                                    fmax = 1000;
                                    if (fmax - s[0] >= 5) {
                                        fsmax = (s[0] + 5);
                                    } else {
                                        fsmax = fmax;
                                    }
                                    if (s[0] - fmin >= 5) {
                                        fsmin = (s[0] - 5);
                                    } else {
                                        fsmin = fmin;
                                    }
                                }
                                set = (int) ((pitchInHz[0] - fsmin) / ((fsmax - fsmin) / 10));
                                sb.setProgress(set * 10);

                            } else {
                                // Ukulele row 2 has s[3] and s[0] both at 392 Hz, so only three
                                // bands are used: s[2], s[1], then s[3] for everything above 360.8
                                // Hz.
                                if (instrument_number == 2 && tuning_number == 2) {
                                    f = String.format("%.1f", pitchInHz[0]);
                                    text.setText(f + " Hz");
                                    if (pitchInHz[0] <= (s[1] + s[2]) / 2) {
                                        str.setText(n[2]);
                                        fmin = 0;
                                        fmax = (s[1] + s[2]) / 2;
                                        if (fmax - s[2] >= 5) {
                                            fsmax = (s[2] + 5);
                                        } else {
                                            fsmax = fmax;
                                        }
                                        fsmin = (s[2] - 5);
                                    } else if (pitchInHz[0] <= (s[3] + s[1]) / 2) {
                                        str.setText(n[1]);
                                        fmin = (s[1] + s[2]) / 2;
                                        fmax = (s[3] + s[1]) / 2;
                                        if (fmax - s[1] >= 5) {
                                            fsmax = (s[1] + 5);
                                        } else {
                                            fsmax = fmax;
                                        }
                                        if (s[1] - fmin >= 5) {
                                            fsmin = (s[1] - 5);
                                        } else {
                                            fsmin = fmin;
                                        }
                                    } else {
                                        // For 392 Hz the band starts at 360.8, more than 5 Hz
                                        // below, and the window is 387 to 397. s[0], equal to
                                        // s[3], gets no band of its own.
                                        str.setText(n[3]);
                                        fmin = (s[1] + s[3]) / 2;
                                        fmax = 1000;
                                        if (fmax - s[3] >= 5) {
                                            fsmax = (s[3] + 5);
                                        } else {
                                            fsmax = fmax;
                                        }
                                        if (s[3] - fmin >= 5) {
                                            fsmin = (s[3] - 5);
                                        } else {
                                            fsmin = fmin;
                                        }
                                    }
                                }
                                // This branch sets no progress itself; the colour block below sets
                                // the bar from set. When the test above fails, set is recomputed
                                // with this frame's pitch and the window left by an earlier frame.
                                set = (int) ((pitchInHz[0] - fsmin) / ((fsmax - fsmin) / 10));

                            }

                        }
                        // This colour block runs on every frame, including one with no pitch,
                        // where set keeps its last value. set 4 or 5 means the pitch lies between
                        // four and six tenths of the window. For a 10 Hz window that is from 1 Hz
                        // below the target up to just under 1 Hz above it. The name turns green
                        // and the bar is pinned to the centre, 50.
                        if (set <= 5 && set >= 4) {
                            str.setTextColor(Color.parseColor("#00c800"));
                            sb.setProgress(50);
                        }
                        // set 3 covers three to four tenths, just below the green band; the name
                        // shows yellow and the bar sits at 30.
                        if (set < 4 && set >= 3) {
                            str.setTextColor(Color.parseColor("#c8c800"));
                            sb.setProgress(set * 10);
                        }
                        // set 6 and 7 are the matching yellow band above, from six up to eight
                        // tenths, drawn at 60 or 70.
                        if (set > 5 && set <= 7) {
                            str.setTextColor(Color.parseColor("#c8c800"));
                            sb.setProgress(set * 10);
                        }
                        // Everything else is red: below three tenths, or above seven, which
                        // includes pitches outside the window.
                        if (set < 3 || set > 7) {

                            str.setTextColor(Color.parseColor("#c81e00"));
                            // set from 8 to 10 maps straight to 80 to 100, and anything higher is
                            // drawn as 100, the end of the bar.
                            if (set > 10) {
                                sb.setProgress(100);
                            } else {
                                sb.setProgress(set * 10);
                            }
                        }
                    }


                });

            }

        };

        // YIN estimates the fundamental of each 1024-sample buffer at 22050 Hz and calls pdh with
        // the result on the audio thread.
        AudioProcessor p = new PitchProcessor(PitchProcessor.PitchEstimationAlgorithm.YIN, 22050, 1024, pdh);
        dispatcher.addAudioProcessor(p);
        // The dispatcher loop waits on the microphone, so it runs on its own named thread. It can
        // start before the tables below are filled, because the runnables it posts cannot run
        // until onCreate returns.
        new Thread(dispatcher, "Audio Dispatcher").start();

        frequency[0] = 0;
        // Each slot is one semitone above the one before, rounded to one decimal, so every 12
        // slots the value doubles: 55 at slot 10, 110 at 22, 220 at 34 and 440 at 46.
        frequency[1] = 32.7;
        frequency[2] = 34.6;
        frequency[3] = 36.7;
        frequency[4] = 38.9;
        frequency[5] = 41.2;
        frequency[6] = 43.7;
        frequency[7] = 46.2;
        frequency[8] = 49;
        frequency[9] = 51.9;
        frequency[10] = 55;
        frequency[11] = 58.3;
        frequency[12] = 61.7;
        frequency[13] = 65.4;
        frequency[14] = 69.3;
        frequency[15] = 73.4;
        frequency[16] = 77.8;
        frequency[17] = 82.4;
        frequency[18] = 87.3;
        frequency[19] = 92.5;
        frequency[20] = 98;
        frequency[21] = 103.8;
        frequency[22] = 110;
        frequency[23] = 116.5;
        frequency[24] = 123.5;
        frequency[25] = 130.8;
        frequency[26] = 138.6;
        frequency[27] = 146.8;
        frequency[28] = 155.6;
        frequency[29] = 164.8;
        frequency[30] = 174.6;
        frequency[31] = 185;
        frequency[32] = 196;
        frequency[33] = 207.7;
        frequency[34] = 220;
        frequency[35] = 233.1;
        frequency[36] = 246.9;
        frequency[37] = 261.6;
        frequency[38] = 277.2;
        frequency[39] = 293.7;
        frequency[40] = 311.1;
        frequency[41] = 329.6;
        frequency[42] = 349.2;
        frequency[43] = 370;
        frequency[44] = 392;
        frequency[45] = 415.3;
        frequency[46] = 440.0;
        frequency[47] = 466.2;
        frequency[48] = 493.9;
        frequency[49] = 523.3;
        frequency[50] = 554.4;
        frequency[51] = 587.3;
        frequency[52] = 622.3;
        frequency[53] = 659.3;
        frequency[54] = 698.5;
        frequency[55] = 740;
        frequency[56] = 784;
        frequency[57] = 830.6;
        frequency[58] = 880;
        frequency[59] = 932.3;
        frequency[60] = 987.8;
        frequency[61] = 1046.5;
        frequency[62] = 1108.7;
        frequency[63] = 1174.7;
        frequency[64] = 1244.5;
        frequency[65] = 1318.5;
        frequency[66] = 1396.9;
        frequency[67] = 1480;
        frequency[68] = 1568;
        frequency[69] = 1661.2;
        frequency[70] = 1760;
        frequency[71] = 1864.7;
        frequency[72] = 1975.5;
        frequency[73] = 2093;
        frequency[74] = 2217.5;
        frequency[75] = 2349.4;
        frequency[76] = 2489;
        frequency[77] = 2637;
        frequency[78] = 2793.8;
        frequency[79] = 2960;
        frequency[80] = 3136;
        frequency[81] = 3322.4;
        frequency[82] = 3520;
        frequency[83] = 3729.3;
        frequency[84] = 3951.1;
        // Both ends are sentinels, frequency[0] = 0 and frequency[85] = 200000. They let the
        // loop read frequency[i - 1] and frequency[i + 1] for i from 1 to 84 without leaving the
        // array. As a result, any pitch above 3840.2, the midpoint of 3729.3 and 3951.1, maps to
        // note 84. Pitches at or below 16.35, the midpoint of 0 and 32.7, match nothing.
        frequency[85] = 200000;

        // A note label sits at the same index as its pitch in frequency, with index = 12 * (octave
        // - 1) + semitone + 1 and C as semitone 0. So C¹ is at 1, C² at 13, and A⁴ at 46, which
        // pairs with 440.
        note[1] = "C¹";
        // Labels are assigned letter by letter, one line per octave from 1 to 7. Twelve letters in
        // seven octaves fill slots 1 to 84, each exactly once.
        note[13] = "C²";
        note[25] = "C³";
        note[37] = "C⁴";
        note[49] = "C⁵";
        note[61] = "C⁶";
        note[73] = "C⁷";
        note[2] = "C#¹";
        note[14] = "C#²";
        note[26] = "C#³";
        note[38] = "C#⁴";
        note[50] = "C#⁵";
        note[62] = "C#⁶";
        note[74] = "C#⁷";
        note[3] = "D¹";
        note[15] = "D²";
        note[27] = "D³";
        note[39] = "D⁴";
        note[51] = "D⁵";
        note[63] = "D⁶";
        note[75] = "D⁷";
        note[4] = "D#¹";
        note[16] = "D#²";
        note[28] = "D#³";
        note[40] = "D#⁴";
        note[52] = "D#⁵";
        note[64] = "D#⁶";
        note[76] = "D#⁷";
        note[5] = "E¹";
        note[17] = "E²";
        note[29] = "E³";
        note[41] = "E⁴";
        note[53] = "E⁵";
        note[65] = "E⁶";
        note[77] = "E⁷";
        note[6] = "F¹";
        note[18] = "F²";
        note[30] = "F³";
        note[42] = "F⁴";
        note[54] = "F⁵";
        note[66] = "F⁶";
        note[78] = "F⁷";
        note[7] = "F#¹";
        note[19] = "F#²";
        note[31] = "F#³";
        note[43] = "F#⁴";
        note[55] = "F#⁵";
        note[67] = "F#⁶";
        note[79] = "F#⁷";
        note[8] = "G¹";
        note[20] = "G²";
        note[32] = "G³";
        note[44] = "G⁴";
        note[56] = "G⁵";
        note[68] = "G⁶";
        note[80] = "G⁷";
        note[9] = "G#¹";
        note[21] = "G#²";
        note[33] = "G#³";
        note[45] = "G#⁴";
        note[57] = "G#⁵";
        note[69] = "G#⁶";
        note[81] = "G#⁷";
        note[10] = "A¹";
        note[22] = "A²";
        note[34] = "A³";
        note[46] = "A⁴";
        note[58] = "A⁵";
        note[70] = "A⁶";
        note[82] = "A⁷";
        note[11] = "A#¹";
        note[23] = "A#²";
        note[35] = "A#³";
        note[47] = "A#⁴";
        note[59] = "A#⁵";
        note[71] = "A#⁶";
        note[83] = "A#⁷";
        note[12] = "B¹";
        note[24] = "B²";
        note[36] = "B³";
        note[48] = "B⁴";
        note[60] = "B⁵";
        note[72] = "B⁶";
        note[84] = "B⁷";

    }


    // Pause the ads
    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause. The microphone dispatcher keeps
        // running here; only onDestroy stops it.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    // Lets resume the ads
    @Override
    public void onResume() {
        // The reverse of onPause: the activity resumes first, then the banner.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    // Called before the activity is destroyed
    @Override
    public void onDestroy() {
        //Release the advertisement
        if (mAdView != null) {
            mAdView.destroy();
        }
        // The microphone is released, and the audio thread ends instead of posting to this activity.
        dispatcher.stop();
        // super.onDestroy runs last, after the banner and the dispatcher have been released.
        super.onDestroy();
    }

}
