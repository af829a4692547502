/*
 * Robolectric tests that drive MainActivity the way a user would: through its instrument and
 * tuning dialogs, its six string buttons, and sound fed from a fake Microphone. Each test gets a
 * fresh Microphone, created before the activity so that the activity's recording reads from it,
 * and the After step ends the app's audio thread so no test leaves it blocked. Dialog steps go
 * through answer, which clicks, picks a row, presses a dialog button and idles the main looper.
 * Sound steps call Microphone.play, which returns only after the app has handled each buffer, and
 * then check the name, its colour and the needle.
 */
package com.example.denissobolevsky.mmm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.marcinmoskala.arcseekbar.ArcSeekBar;

import info.hoang8f.widget.FButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Button ids from the lowest to the highest string, in the order assertLabels checks: in
     * standard guitar tuning b1 shows the low E and b6 the high e.
     */
    private static final int[] STRINGS = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6};
    /**
     * Expected colours as ARGB ints. Six-digit strings parse with full alpha, so each must equal
     * exactly the int the activity sets on a text or on an FButton.
     */
    private static final int GREEN = Color.parseColor("#00c800");
    private static final int NEAR = Color.parseColor("#c8c800");
    private static final int FAR = Color.parseColor("#c81e00");
    private static final int LOCKED = Color.parseColor("#4169E1");
    private static final int NEUTRAL = Color.parseColor("#ff5a595b");

    private Microphone microphone;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // Created before setup because its constructor registers it as the source for every
        // shadowed AudioRecord. The activity is already listening once setup returns, since play
        // fails when it finds no audio thread.
        microphone = new Microphone();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopListening() throws InterruptedException {
        // Ends the app's audio thread, which is blocked waiting on the microphone, unless the test
        // already did so. A thread that does not end within ten seconds fails the test.
        microphone.end();
    }

    // The tuner screen, the ad request that fails here, and the life cycle, whose end stops the
    // microphone.
    @Test
    public void startsOnStandardGuitarWithTheAdAreaHidden() throws InterruptedException {
        assertLabels("E", "A", "D", "G", "B", "e");
        assertEquals(row(R.array.inst, 0), text(R.id.btn_sel_inst));
        assertEquals(row(R.array.ac_tun, 0), text(R.id.button_select_tuning));
        // Runs the no-fill report that the AdView stub posted, which is what hides the ad
        // placeholder checked next.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.adPlaceholder).getVisibility());
        // Walks the activity through to destroy. The 1024 samples of silence that follow end the
        // audio thread only if this life cycle stopped listening; otherwise end(1024) fails after
        // its ten-second wait.
        controller.pause().resume().pause().stop().destroy();
        microphone.end(1024);
    }

    // The instrument dialog.
    @Test
    public void bassHidesTwoStringsAndListsBassTunings() {
        // Row 1 switches to four strings: the two lowest buttons leave the layout (GONE) and the
        // other four carry the bass names.
        choose(R.id.btn_sel_inst, 1);
        assertEquals(row(R.array.inst, 1), text(R.id.btn_sel_inst));
        assertEquals(row(R.array.bs_tun, 0), text(R.id.button_select_tuning));
        assertEquals(View.GONE, activity.findViewById(R.id.b1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.b2).getVisibility());
        assertEquals("E A D G", text(R.id.b3) + " " + text(R.id.b4) + " " + text(R.id.b5) + " " + text(R.id.b6));
    }

    @Test
    public void chromaticHidesStringsAndTuning() {
        // Row 3 keeps the string buttons and the tuning button in the layout but INVISIBLE, unlike
        // the bass, which uses GONE.
        choose(R.id.btn_sel_inst, 3);
        for (int id : STRINGS) {
            assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.button_select_tuning).getVisibility());
    }

    @Test
    public void cancelKeepsInstrumentAndTuning() {
        // A non-default tuning is set first, so the cancel below is shown to keep a changed tuning
        // and not merely the defaults.
        choose(R.id.button_select_tuning, 11);
        // Picks the bass row but leaves with the negative button, so the picked row must not take
        // effect.
        answer(R.id.btn_sel_inst, 1, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(row(R.array.inst, 0), text(R.id.btn_sel_inst));
        assertEquals(row(R.array.ac_tun, 11), text(R.id.button_select_tuning));
        assertLabels("D", "A", "D", "G", "B", "E");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.b1).getVisibility());
    }

    // The tuning dialog.
    @Test
    public void dropDRenamesStringsAndReleasesTheLock() {
        // Locks the high string first, so that b6's colour afterwards shows that changing the
        // tuning releases the lock.
        activity.findViewById(R.id.b6).performClick();
        choose(R.id.button_select_tuning, 11);
        assertLabels("D", "A", "D", "G", "B", "E");
        assertEquals(row(R.array.ac_tun, 11), text(R.id.button_select_tuning));
        assertEquals(row(R.array.ac_tun, 11), ShadowToast.getTextOfLatestToast());
        assertEquals(NEUTRAL, ((FButton) activity.findViewById(R.id.b6)).getButtonColor());
    }

    // The string buttons.
    @Test
    public void tapsLockReleaseAndMoveTheLock() {
        FButton high = activity.findViewById(R.id.b6);
        FButton low = activity.findViewById(R.id.b1);
        // The first tap locks b6: the button turns LOCKED, its name goes to textView2, and the
        // toast pairs it with tuning_string1. Since b1 pairs with tuning_string6, the string
        // resources are numbered from the high string down.
        high.performClick();
        assertEquals(LOCKED, high.getButtonColor());
        assertEquals("e", text(R.id.textView2));
        assertEquals(activity.getString(R.string.tuning_string1) + " e", ShadowToast.getTextOfLatestToast());
        high.performClick();
        assertEquals(NEUTRAL, high.getButtonColor());
        // Re-locks b6 and then taps b1, so the lock moves to b1 and does not stay on b6 as a
        // second lock.
        high.performClick();
        low.performClick();
        assertEquals(NEUTRAL, high.getButtonColor());
        assertEquals(LOCKED, low.getButtonColor());
        assertEquals("E", text(R.id.textView2));
        assertEquals(activity.getString(R.string.tuning_string6) + " E", ShadowToast.getTextOfLatestToast());
    }

    // The string is found from the pitch, measured in the window of the same frame.
    @Test
    public void guitarFindsTheStringFromOneBuffer() throws InterruptedException {
        // A single buffer of 1024 samples at 110 Hz is enough to show the frequency and pick the A
        // string. An exact pitch leaves the needle at 50 in every test here.
        microphone.play(110, 1);
        assertEquals("110.0 Hz", text(R.id.textView));
        assertTuner("A", GREEN, 50);
    }

    @Test
    public void bassSplitsFourStrings() throws InterruptedException {
        choose(R.id.btn_sel_inst, 1);
        // 98 Hz is an octave below the guitar's G string, so it names G only with the bass
        // strings.
        microphone.play(98, 2);
        assertTuner("G", GREEN, 50);
    }

    @Test
    public void reEntrantUkuleleFindsTheHighG() throws InterruptedException {
        choose(R.id.btn_sel_inst, 2);
        microphone.play(392, 2);
        assertTuner("G", GREEN, 50);
    }

    @Test
    public void ukuleleGCEGFindsTheG() throws InterruptedException {
        choose(R.id.btn_sel_inst, 2);
        // Tuning row 2 is chosen on top of the ukulele, and 392 Hz must still name G under it.
        choose(R.id.button_select_tuning, 2);
        microphone.play(392, 2);
        assertTuner("G", GREEN, 50);
    }

    // A locked string is measured against its own target whatever is played.
    @Test
    public void lockedStringKeepsItsNameAndTarget() throws InterruptedException {
        activity.findViewById(R.id.b6).performClick();
        // 331.5 Hz is slightly sharp of the high e (about 329.6 Hz). It is still named e, but in
        // the NEAR colour with the needle at 60.
        microphone.play(331.5, 2);
        assertTuner("e", NEAR, 60);
        // 250 Hz lies nearer the B string (about 246.9 Hz) than e, yet the locked e stays shown,
        // now in the FAR colour.
        microphone.play(250, 2);
        assertEquals("e", text(R.id.textView2));
        assertEquals(FAR, ((TextView) activity.findViewById(R.id.textView2)).getCurrentTextColor());
    }

    // Chromatic names the nearest note.
    @Test
    public void chromaticNamesTheNote() throws InterruptedException {
        choose(R.id.btn_sel_inst, 3);
        // Notes are named with a superscript octave: 440 Hz is A⁴, and 82.4 Hz, the guitar's low
        // E, is E².
        microphone.play(440, 2);
        assertTuner("A⁴", GREEN, 50);
        microphone.play(82.4, 2);
        assertEquals("E²", text(R.id.textView2));
    }

    @Test
    public void silenceKeepsWhatWasShown() throws InterruptedException {
        microphone.play(110, 2);
        // Three buffers of zeros after the tone must not clear the frequency, name, colour or
        // needle.
        microphone.play(0, 3);
        assertEquals("110.0 Hz", text(R.id.textView));
        assertTuner("A", GREEN, 50);
    }

    private void choose(int buttonId, int row) {
        answer(buttonId, row, DialogInterface.BUTTON_POSITIVE);
    }

    /** Opens the dialog of buttonId, picks row and leaves with the dialog button which. */
    private void answer(int buttonId, int row, int which) {
        activity.findViewById(buttonId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Sends a list click at position row with id row, which the dialog's list listener takes
        // as picking that row.
        dialog.getListView().performItemClick(null, row, row);
        dialog.getButton(which).performClick();
        // Runs what the dialog's handlers posted to the main thread, before the caller checks
        // labels, colours and toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertTuner(String name, int color, int needle) {
        assertEquals(name, text(R.id.textView2));
        assertEquals(color, ((TextView) activity.findViewById(R.id.textView2)).getCurrentTextColor());
        assertEquals(needle, ((ArcSeekBar) activity.findViewById(R.id.arcseekbar)).getProgress());
    }

    private void assertLabels(String... labels) {
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(STRINGS[i]));
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String row(int array, int index) {
        // Reads the app's own string array, so expectations follow the resources and not fixed
        // text.
        return activity.getResources().getStringArray(array)[index];
    }
}
