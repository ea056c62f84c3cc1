/*
 * Turns counts of notes and coins typed into ten input fields into a running money total. Each
 * field's watcher reacts to every edit: it writes the count times that field's face value into a
 * matching row view, then calls GrandTotal. GrandTotal ignores any earlier result and rebuilds
 * both totals from what the screen shows. It parses each non-empty row back into an amount and the
 * matching input into a count, sums both, logs them, and shows the amount with the count in
 * brackets. The text of the views is the only state carried from one edit to the next, because the
 * double fields are overwritten on every pass.
 */
package com.talrovik.nilkanth.moneycalculate;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * One screen that holds the views as fields; they stay null until onCreate binds them, so
 * GrandTotal and the watchers can only run after that.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Count inputs, one per face value; going by the multipliers in onCreate, these are 2000, 500,
     * 200, 100, 50, 20, 10, 5, 2 and 1. GrandTotal reads each input again to get its count.
     */
    EditText  edtFifty, edtOneHundred, edtFiveHundred, edtOne, edtTwo, edtFive, edtTwenty,
            edtTen, edtTwoHundred, edtTwoThousand;

    /**
     * Row views hold each input's count times face value as text. An empty row is how GrandTotal
     * learns that a denomination adds nothing, and txtGrandTotal receives the combined result.
     */
    TextView txtTotalFifty, txtTotalOneHundred, txtTotalFiveHundred, txtTotalOne, txtTotalTwo,
            txtTotalFive, txtTotalTwenty, txtTotalTen, txtTotalTwoHundred, txtTotalTwoThousand,
            txtGrandTotal, txtGrandTotalNC;

    /**
     * Used only as a prefix, since GrandTotal appends a suffix such as "GrandTotal" to form each
     * log tag.
     */
    String TAG = MainActivity.class.getName();

    /**
     * Scratch values that every GrandTotal call rebuilds: intTotal* hold row amounts, intTotalNC*
     * hold the counts typed in, and the last two hold their sums. They are doubles despite the
     * prefix, so a fractional count such as 1.5 carries through.
     */
    double intTotalFifty, intTotalOneHundred, intTotalFiveHundred, intTotalOne, intTotalTwo,
            intTotalFive, intTotalTwenty, intTotalTen, intTotalTwoHundred, intTotalTwoThousand,
            intTotalNCFifty, intTotalNCOneHundred, intTotalNCFiveHundred, intTotalNCOne,
            intTotalNCTwo, intTotalNCFive, intTotalNCTwenty, intTotalNCTen, intTotalNCTwoHundred,
            intTotalNCTwoThousand, intGrandTotal, intgrandTotalNC;


    /**
     * Gets the input method service from context and asks it to hide the soft keyboard for the
     * window that view belongs to, passing no flags.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, or they have no views to
        // find.
        setContentView(R.layout.activity_main);
        setTitle("Money Calculator");


        // Each view is looked up once and kept in a field, so the watchers and GrandTotal reach it
        // directly on every keystroke.
        edtTwoThousand      = (EditText) findViewById(R.id.edtTwoThousand);
        edtFiveHundred      = (EditText) findViewById(R.id.edtFiveHundred);
        edtTwoHundred       = (EditText) findViewById(R.id.edtTwoHundred);
        edtOneHundred       = (EditText) findViewById(R.id.edtOneHundred);
        edtFifty            = (EditText) findViewById(R.id.edtFifty);
        edtTwenty           = (EditText) findViewById(R.id.edtTwenty);
        edtTen              = (EditText) findViewById(R.id.edtTen);
        edtFive             = (EditText) findViewById(R.id.edtFive);
        edtTwo              = (EditText) findViewById(R.id.edtTwo);
        edtOne              = (EditText) findViewById(R.id.edtOne);

        txtTotalTwoThousand    = (TextView) findViewById(R.id.txtTotalTwoThousand);
        txtTotalFiveHundred    = (TextView) findViewById(R.id.txtTotalFiveHundred);
        txtTotalTwoHundred     = (TextView) findViewById(R.id.txtTotalTwoHundred);
        txtTotalOneHundred     = (TextView) findViewById(R.id.txtTotalOneHundred);
        txtTotalFifty          = (TextView) findViewById(R.id.txtTotalFifty);
        txtTotalTwenty         = (TextView) findViewById(R.id.txtTotalTwenty);
        txtTotalTen            = (TextView) findViewById(R.id.txtTotalTen);
        txtTotalFive           = (TextView) findViewById(R.id.txtTotalFive);
        txtTotalTwo            = (TextView) findViewById(R.id.txtTotalTwo);
        txtTotalOne            = (TextView) findViewById(R.id.txtTotalOne);
        txtGrandTotal          = (TextView) findViewById(R.id.txtGrandTotal);
        txtGrandTotalNC        = (TextView) findViewById(R.id.txtGrandTotalNC);

        // Only onTextChanged does work, and the ten watchers differ only in their input, row view
        // and multiplier. By the time onTextChanged runs, the input already holds the new text, so
        // reading edtTwoThousand again gives the same string as s.
        edtTwoThousand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !TextUtils.equals(s, ".")) {
                    // Double.valueOf can't parse empty text or a lone ".", so both go to the branch
                    // below. The row shows String.valueOf of a double, so 3 notes
                    // give "6000.0", and 10000 notes give "2.0E7", which Double.valueOf still
                    // reads back correctly in GrandTotal.
                    txtTotalTwoThousand.setText(String.valueOf(Double.valueOf(edtTwoThousand.getText().toString()) * 2000));
                    // GrandTotal reads the row text set just above, so the row must be updated
                    // first. Calling it in both branches keeps the total current after a deletion
                    // as well as after typing.
                    GrandTotal();
                } else {
                    // Clearing the row to empty text (also for a lone ".") makes GrandTotal count
                    // this denomination as zero.
                    txtTotalTwoThousand.setText("");
                    GrandTotal();
                }


            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtFiveHundred.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !TextUtils.equals(s, ".")) {
                    // Same pattern as the 2000 row with a multiplier of 500, so typing "4" shows
                    // "2000.0".
                    txtTotalFiveHundred.setText(String.valueOf(Double.valueOf(edtFiveHundred.getText().toString()) * 500));
                    GrandTotal();
                } else {
                    txtTotalFiveHundred.setText("");
                    GrandTotal();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtTwoHundred.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !TextUtils.equals(s, ".")) {
                    // Multiplier 200: typing "7" shows "1400.0".
                    txtTotalTwoHundred.setText(String.valueOf(Double.valueOf(edtTwoHundred.getText().toString()) * 200));
                    GrandTotal();
                } else {
                    txtTotalTwoHundred.setText("");
                    GrandTotal();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtOneHundred.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !TextUtils.equals(s, ".")) {
                    // Multiplier 100: typing "12" shows "1200.0".
                    txtTotalOneHundred.setText(String.valueOf(Double.valueOf(edtOneHundred.getText().toString()) * 100));
                    GrandTotal();
                } else {
                    txtTotalOneHundred.setText("");
                    GrandTotal();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtFifty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !TextUtils.equals(s, ".")) {
                    // Multiplier 50: typing "3" shows "150.0".
                    txtTotalFifty.setText(String.valueOf(Double.valueOf(edtFifty.getText().toString()) * 50));
                    GrandTotal();
                } else {
                    txtTotalFifty.setText("");
                    GrandTotal();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        edtTwenty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !TextUtils.equals(s, ".")) {
                    // Multiplier 20: typing "5" shows "100.0".
                    txtTotalTwenty.setText(String.valueOf(Double.valueOf(edtTwenty.getText().toString()) * 20));
                    GrandTotal();
                } else {
                    txtTotalTwenty.setText("");
                    GrandTotal();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtTen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !TextUtils.equals(s, ".")) {
                    // Multiplier 10: typing "9" shows "90.0".
                    txtTotalTen.setText(String.valueOf(Double.valueOf(edtTen.getText().toString()) * 10));
                    GrandTotal();
                } else {
                    txtTotalTen.setText("");
                    GrandTotal();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        edtFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !TextUtils.equals(s, ".")) {
                    // Multiplier 5: typing "1.5" shows "7.5", because counts are parsed as
                    // doubles.
                    txtTotalFive.setText(String.valueOf(Double.valueOf(edtFive.getText().toString()) * 5));
                    GrandTotal();
                } else {
                    txtTotalFive.setText("");
                    GrandTotal();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !TextUtils.equals(s, ".")) {
                    // Multiplier 2: typing "6" shows "12.0".
                    txtTotalTwo.setText(String.valueOf(Double.valueOf(edtTwo.getText().toString()) * 2));
                    GrandTotal();
                } else {
                    txtTotalTwo.setText("");
                    GrandTotal();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0 && !TextUtils.equals(s, ".")) {
                    // Multiplying by 1 still sends the count through Double, so "3" shows as
                    // "3.0", the same format as every other row.
                    txtTotalOne.setText(String.valueOf(Double.valueOf(edtOne.getText().toString()) * 1));
                    GrandTotal();
                } else {
                    txtTotalOne.setText("");
                    GrandTotal();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Recomputes both totals from scratch on each call, so the result is the same whichever field
     * changed and in whatever order edits happened. For each denomination, an empty row means zero
     * for both amount and count. Otherwise the row text gives the amount and the input text gives
     * the count.
     */
    public void GrandTotal() {

        // Empty row text is the cleared state the watcher sets for empty or "." input, so this
        // branch never passes those strings to Double.valueOf.
        if (TextUtils.isEmpty(txtTotalTwoThousand.getText().toString())) {
            intTotalTwoThousand = 0;
            intTotalNCTwoThousand = 0;
        } else {
            intTotalTwoThousand = Double.valueOf(txtTotalTwoThousand.getText().toString());
            // The count is read from the input rather than derived from the row amount: input "3"
            // gives 3.0 here, while the row gave 6000.0 above.
            intTotalNCTwoThousand = Double.valueOf(edtTwoThousand.getText().toString());
        }

        if (TextUtils.isEmpty(txtTotalFiveHundred.getText().toString())) {
            intTotalFiveHundred = 0;
            intTotalNCFiveHundred = 0;
        } else {
            intTotalFiveHundred = Double.valueOf(txtTotalFiveHundred.getText().toString());
            // Relies on the watcher having just written this row from the same input text, so a
            // non-empty row means the input parsed a moment ago.
            intTotalNCFiveHundred = Double.valueOf(edtFiveHundred.getText().toString());
        }

        if (TextUtils.isEmpty(txtTotalTwoHundred.getText().toString())) {
            intTotalTwoHundred = 0;
            intTotalNCTwoHundred = 0;
        } else {
            intTotalTwoHundred = Double.valueOf(txtTotalTwoHundred.getText().toString());
            intTotalNCTwoHundred = Double.valueOf(edtTwoHundred.getText().toString());
        }

        if (TextUtils.isEmpty(txtTotalOneHundred.getText().toString())) {
            intTotalOneHundred = 0;
            intTotalNCOneHundred = 0;
        } else {
            intTotalOneHundred = Double.valueOf(txtTotalOneHundred.getText().toString());
            intTotalNCOneHundred = Double.valueOf(edtOneHundred.getText().toString());
        }

        if (TextUtils.isEmpty(txtTotalFifty.getText().toString())) {
            intTotalFifty = 0;
            intTotalNCFifty = 0;
        } else {
            intTotalFifty = Double.valueOf(txtTotalFifty.getText().toString());
            intTotalNCFifty = Double.valueOf(edtFifty.getText().toString());
        }

        if (TextUtils.isEmpty(txtTotalTwenty.getText().toString())) {
            intTotalTwenty = 0;
            intTotalNCTwenty = 0;
        } else {
            intTotalTwenty = Double.valueOf(txtTotalTwenty.getText().toString());
            intTotalNCTwenty = Double.valueOf(edtTwenty.getText().toString());
        }

        if (TextUtils.isEmpty(txtTotalTen.getText().toString())) {
            intTotalTen = 0;
            intTotalNCTen = 0;
        } else {
            intTotalTen = Double.valueOf(txtTotalTen.getText().toString());
            intTotalNCTen = Double.valueOf(edtTen.getText().toString());
        }

        if (TextUtils.isEmpty(txtTotalFive.getText().toString())) {
            intTotalFive = 0;
            intTotalNCFive = 0;
        } else {
            intTotalFive = Double.valueOf(txtTotalFive.getText().toString());
            intTotalNCFive = Double.valueOf(edtFive.getText().toString());
        }

        if (TextUtils.isEmpty(txtTotalTwo.getText().toString())) {
            intTotalTwo = 0;
            intTotalNCTwo = 0;
        } else {
            intTotalTwo = Double.valueOf(txtTotalTwo.getText().toString());
            intTotalNCTwo = Double.valueOf(edtTwo.getText().toString());
        }

        if (TextUtils.isEmpty(txtTotalOne.getText().toString())) {
            intTotalOne = 0;
            intTotalNCOne = 0;
        } else {
            intTotalOne = Double.valueOf(txtTotalOne.getText().toString());
            intTotalNCOne = Double.valueOf(edtOne.getText().toString());
        }

        // Example: 3 of 2000 and 4 of 500, with every other row empty, give 6000.0 + 2000.0 =
        // 8000.0 here. The count sum below gives 3 + 4 = 7.0.
        intGrandTotal = intTotalTwoThousand + intTotalFiveHundred + intTotalTwoHundred + intTotalOneHundred
                + intTotalFifty + intTotalTwenty + intTotalTen + intTotalFive + intTotalTwo + intTotalOne;


        intgrandTotalNC = intTotalNCTwoThousand + intTotalNCFiveHundred + intTotalNCTwoHundred + intTotalNCOneHundred
                + intTotalNCFifty + intTotalNCTwenty + intTotalNCTen + intTotalNCFive + intTotalNCTwo + intTotalNCOne;

        // NumberToWords.convert takes an int, so the cast truncates toward zero. For example, 12.9
        // becomes 12, and any total above Integer.MAX_VALUE becomes 2147483647.
        Log.d(TAG + "GrandTotal", String.valueOf(intGrandTotal) + " => " + (NumberToWords.convert((int) intGrandTotal)));
        Log.d(TAG + "GrandTotalNC", String.valueOf(intgrandTotalNC) + " => " + (NumberToWords.convert((int) intgrandTotalNC)));

        // Logs the same two values again under tags ending in "-temp".
        Log.d(TAG + "GrandTotal-temp", String.valueOf(intGrandTotal) + " => " + (NumberToWords.convert((int) intGrandTotal)));
        Log.d(TAG + "GrandTotalNC-temp", String.valueOf(intgrandTotalNC) + " => " + (NumberToWords.convert((int) intgrandTotalNC)));

        // A zero total means every row is empty or only zeros were entered, and it clears the line
        // instead of showing "0 (0)". Otherwise the pattern "##,##,##0" has no fraction digits, so
        // DecimalFormat rounds with its default half-even mode. It also groups digits by the
        // interval after the last comma, which is three. So 8000.0 with 7 items shows "8,000 (7)",
        // 1234567.0 shows "1,234,567", and 2.5 shows "2".
        if (intGrandTotal == 0.0) {
            txtGrandTotal.setText("");
        } else {
            // Amount total followed by the note count in brackets
            txtGrandTotal.setText(new DecimalFormat("##,##,##0").format(intGrandTotal) + " "
                    + "(" + new DecimalFormat("##,##,##0").format(intgrandTotalNC) + ")");

        }


    }


}
