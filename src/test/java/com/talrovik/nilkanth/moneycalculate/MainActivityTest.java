/*
 * Robolectric drives a freshly launched MainActivity in each test by writing into its public
 * EditText fields and reading its public TextView fields. The assertions come straight after
 * setText, so the row totals, grand total and log output must update synchronously from text
 * changes. Logged totals are read back through ShadowLog under tags built from the activity's
 * class name plus a label.
 */
package com.talrovik.nilkanth.moneycalculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Launches the manifest's launcher activity, as Android does. */
    private static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher entry points at any other activity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the views are bound before the fields are
        // read.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void startShowsTheRowsAndTheTitle() {
        MainActivity activity = launch();
        assertEquals("Money Calculator", activity.getSupportActionBar().getTitle());
        for (View view : new View[]{activity.txtTotalTwoThousand, activity.txtTotalFiveHundred,
                activity.txtTotalTwoHundred, activity.txtTotalOneHundred, activity.txtTotalFifty,
                activity.txtTotalTwenty, activity.txtTotalTen, activity.txtTotalFive,
                activity.txtTotalTwo, activity.txtTotalOne, activity.txtGrandTotal,
                activity.txtGrandTotalNC}) {
            assertNotNull(view);
        }
    }

    @Test
    public void countGivesRowAmountAndEmptyingClearsIt() {
        MainActivity activity = launch();
        activity.edtTwoThousand.setText("2");
        assertEquals("4000.0", activity.txtTotalTwoThousand.getText().toString());
        // A lone "." is not a number, so the row's amount is cleared rather than kept at 4000.0.
        activity.edtTwoThousand.setText(".");
        assertEquals("", activity.txtTotalTwoThousand.getText().toString());
        activity.edtTwoThousand.setText("2");
        activity.edtTwoThousand.setText("");
        assertEquals("", activity.txtTotalTwoThousand.getText().toString());
    }

    @Test
    public void grandTotalSumsAmountsAndCountsAndBlanksAtZero() {
        MainActivity activity = launch();
        activity.edtTwoThousand.setText("2");
        activity.edtTen.setText("3");
        // Amounts are 2 × 2000 + 3 × 10 = 4030, shown with a grouping comma, followed by the note
        // count 2 + 3 = 5 in parentheses.
        assertEquals("4,030 (5)", activity.txtGrandTotal.getText().toString());
        activity.edtTwoThousand.setText("0");
        activity.edtTen.setText("0");
        // A grand total of zero is blanked rather than shown as "0 (0)".
        assertEquals("", activity.txtGrandTotal.getText().toString());
    }

    @Test
    public void totalsAreLoggedInWords() {
        MainActivity activity = launch();
        activity.edtTwoThousand.setText("2");
        activity.edtTen.setText("3");
        // Each message holds the double total, then " => ", then its spelling from NumberToWords.
        assertEquals("4030.0 => four thousand thirty", lastLog("GrandTotal"));
        assertEquals("5.0 => five", lastLog("GrandTotalNC"));
    }

    private static String lastLog(String label) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(MainActivity.class.getName() + label);
        // Takes the last entry because every text change logs again, and only the final state
        // matters.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void hideKeyboardFromHidesTheShownKeyboard() {
        MainActivity activity = launch();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.edtTen, 0);
        // Checks first that the keyboard is really shown, so that the later assertFalse proves
        // hideKeyboardFrom hid it.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        MainActivity.hideKeyboardFrom(activity, activity.edtTen);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
