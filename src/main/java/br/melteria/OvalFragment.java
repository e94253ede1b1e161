/*
 * Turns keypad presses into four numeric strings and computes a weight from them with an
 * ellipse-area formula. Touching a field sets evalue. onClick then sends each key to that field's
 * String buffer and writes the buffer back into the field. Backspace is the exception: it edits
 * the field and then reloads the buffer from it. The compute key ignores the buffers, parses the
 * field text with BigDecimal, rounds each step to 9 places and the result to 3, and shows the
 * result. onCreateView must run before any click, because it binds every view that onClick uses;
 * the buffers and evalue carry over from one press to the next.
 */
package br.melteria;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Calculator tab with its own keypad feeding four fields (e1 to e4). Button100 turns them into a
 * weight shown in textView9. Digit keys 0-9 append, button10 deletes, button11 clears, button12
 * adds a decimal point.
 */
public class OvalFragment extends Fragment implements
        View.OnClickListener {
    /**
     * Each button is bound in onCreateView and registered with this fragment as its click
     * listener, so onClick tells them apart only by view id.
     */
    private Button button1, button2, button3, button4, button5, button6, button7, button8, button9, button0, button10, button11, button12, button100;
    /**
     * The result view is assigned only inside onClick, in the compute and clear branches, so it
     * stays null until one of those keys has been pressed.
     */
    TextView weight;
    int pgflag = 0;
    /**
     * number to number4 hold the text typed into e1 to e4. Every key press rewrites the whole
     * field from these buffers, so they must stay in step with the field text.
     */
    String number = "", keynm = "", number2 = "", number3 = "", number4 = "";
    /**
     * bn to bn4 hold the last key sent to each field. Only the clear key resets them.
     */
    String bn = "", bn2 = "", bn3 = "", bn4 = "", sss, inchs, e1data, e2s, e3s, e4s, e1s, e1sp, e3sp, keyStr;
    /**
     * The root view inflated in onCreateView. The result-view lookups in onClick go through it, so
     * they rely on onCreateView having run first.
     */
    View view;
    /**
     * Filled from the four fields only when button100 is pressed with all four fields non-empty.
     */
    BigDecimal e1b, e2b, e3b, e4b;
    /**
     * Bound in onCreateView. Digit keys write the fields from the buffers, but the compute key
     * parses the field text itself, so what the fields show is what gets computed.
     */
    EditText e1, e2, e3, e4;
    // evalue selects which field (1-4) receives keypad input
    int edsetnum, evalue = 1;
    SharedPreferences edset;
    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so this
     * one must stay even though it is empty.
     */
    public OvalFragment() {
    }


    /**
     * Inflates fragment4, hides the system keyboard, binds every keypad button and the four
     * fields, and installs the touch listeners that choose the target field. Every view reference
     * that onClick uses is assigned here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        view = inflater.inflate(R.layout.fragment4, container,
                false);
        // Keeps the system keyboard hidden, so the on-screen buttons are the only input path the
        // buffers track.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Each id must exist in fragment4. findViewById returns null for an id it does not find,
        // and the setOnClickListener calls below would then throw.
        button1 = (Button) view.findViewById(R.id.button1);
        button2 = (Button) view.findViewById(R.id.button2);
        button3 = (Button) view.findViewById(R.id.button3);
        button4 = (Button) view.findViewById(R.id.button4);
        button5 = (Button) view.findViewById(R.id.button5);
        button6 = (Button) view.findViewById(R.id.button6);
        button7 = (Button) view.findViewById(R.id.button7);
        button8 = (Button) view.findViewById(R.id.button8);
        button9 = (Button) view.findViewById(R.id.button9);
        button10 = (Button) view.findViewById(R.id.button10);
        button11 = (Button) view.findViewById(R.id.button11);
        button12 = (Button) view.findViewById(R.id.button12);
        button0 = (Button) view.findViewById(R.id.button0);
        button100 = (Button) view.findViewById(R.id.button100);
        // All fourteen buttons share this fragment as their listener, and onClick switches on the
        // id of the view that was clicked.
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button10.setOnClickListener(this);
        button11.setOnClickListener(this);
        button12.setOnClickListener(this);
        button0.setOnClickListener(this);
        button100.setOnClickListener(this);
        // editText1 to editText4 map to e1 to e4. The touch listeners below number them 1 to 4,
        // matching the values onClick tests in evalue.
        e1 = (EditText) view.findViewById(R.id.editText1);
        e2 = (EditText) view.findViewById(R.id.editText2);
        e3 = (EditText) view.findViewById(R.id.editText3);
        e4 = (EditText) view.findViewById(R.id.editText4);
        // Fields stay text-typed and selectable, so they can be touched and focused. Their content
        // still comes from the keypad buffers.
        e1.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e1.setTextIsSelectable(true);
        e2.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e2.setTextIsSelectable(true);
        e3.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e3.setTextIsSelectable(true);
        e4.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e4.setTextIsSelectable(true);

        // Returning false lets the field handle the touch as usual. The listener only records
        // which field the keypad now targets.
        e1.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                evalue = 1;
                return false;
            }
        });
        // Touching e2 is the only way to send keys to field 2, because evalue starts at 1.
        e2.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                evalue = 2;
                return false;
            }
        });
        e3.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                evalue = 3;
                return false;
            }
        });
        // After e4 is touched, digits, zero, backspace and clear act on field 4, and the point key
        // does nothing.
        e4.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                evalue = 4;
                return false;
            }
        });
        return view;
    }
    /**
     * Each key acts only on the field chosen by evalue. A value outside 1-4 makes the key do
     * nothing.
     */
    public void onClick(View v) {
        // The switch has no default case, so a click from a view with any other id is ignored.
        int id = v.getId();
        switch (id) {
            // Digit keys 1 to 9 repeat one pattern for each field: record the key in bn, append it
            // to the buffer, copy the buffer to keynm, drop a leading '0' when the result is
            // exactly two characters, then rewrite the field. Example: buffer "0" plus key 1 gives
            // "01", trimmed to "1". Buffer "0." plus key 1 gives "0.1", which is kept.
            case R.id.button1:
                if (evalue == 1) {
                    bn = "1";
                    // Append then rewrite: buffer "12" plus key 3 gives "123" in e1.
                    number = number + bn;
                    keynm = number;
                    // The trim applies only to a two-character buffer that starts with '0'. So
                    // "0." followed by a digit, or any longer number, keeps its zero.
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    // Same steps as field 1 but on number2 and e2. keynm is shared scratch that
                    // every digit key overwrites, so it holds no meaning between presses.
                    bn2 = "1";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "1";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    // Field 4 takes digits the same way. The point key does nothing for it, so its
                    // buffer holds only digits.
                    bn4 = "1";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            // Same pattern as button1 with the digit 2. The four branches differ only in which
            // buffer and field they touch.
            case R.id.button2:
                if (evalue == 1) {
                    bn = "2";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "2";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "2";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "2";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            case R.id.button3:
                if (evalue == 1) {
                    bn = "3";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "3";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "3";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "3";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            case R.id.button4:
                if (evalue == 1) {
                    bn = "4";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "4";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "4";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "4";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            // From here to button9 the cases change only the appended digit. An edit to the
            // trimming rule has to be repeated in every digit case and in each field branch.
            case R.id.button5:
                if (evalue == 1) {
                    bn = "5";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "5";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "5";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "5";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            case R.id.button6:
                if (evalue == 1) {
                    bn = "6";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "6";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "6";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "6";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            case R.id.button7:
                if (evalue == 1) {
                    bn = "7";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "7";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "7";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "7";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number4 = keynm.substring(1);
                    }

                    // setText replaces the whole field text, so a digit always lands at the end of
                    // the buffer, wherever the field was touched.
                    e4.setText(number4);
                }
                break;
            case R.id.button8:
                if (evalue == 1) {
                    bn = "8";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "8";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "8";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "8";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            // No key inserts a sign or exponent, so a buffer holds only digits and at most one
            // point. The BigDecimal parse in the compute key depends on this.
            case R.id.button9:
                if (evalue == 1) {
                    bn = "9";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "9";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "9";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "9";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            case R.id.button10:
                if (evalue == 1) {
                    // Backspace re-reads the field first, so the buffer follows what the field
                    // shows. An empty field is left as is. Example: "12.5" becomes "12.".
                    number = e1.getText().toString();
                    // The length check avoids substring(0, -1), which throws
                    // StringIndexOutOfBoundsException on an empty field.
                    if (number.length() != 0) {
                        // Example: "0.5" becomes "0.", then "0". A later digit key then trims the
                        // leading zero, so key 7 gives "7".
                        e1.setText(number.substring(0, number.length() - 1));
                        // Reading the field back, rather than reusing the substring, keeps the
                        // buffer equal to whatever setText stored.
                        number = e1.getText().toString();
                    }
                } else if (evalue == 2) {
                    number2 = e2.getText().toString();
                    if (number2.length() != 0) {
                        e2.setText(number2.substring(0, number2.length() - 1));
                        number2 = e2.getText().toString();
                    }
                } else if (evalue == 3) {
                    number3 = e3.getText().toString();
                    if (number3.length() != 0) {
                        e3.setText(number3.substring(0, number3.length() - 1));
                        number3 = e3.getText().toString();
                    }
                } else if (evalue == 4) {
                    number4 = e4.getText().toString();
                    if (number4.length() != 0) {
                        e4.setText(number4.substring(0, number4.length() - 1));
                        number4 = e4.getText().toString();
                    }
                }
                break;
            // A trailing point is allowed because BigDecimal accepts strings such as "12." and
            // parses them as whole numbers.
            case R.id.button12:
                if (evalue == 1) {
                    // An empty buffer becomes "0." so the value always starts with a digit. A
                    // second point is ignored, so each field holds at most one point.
                    if ("".equals(number)) {
                        number = "0.";
                    } else if (number.indexOf('.') != -1) {
                        bn = ".";
                        // Nothing changed, so returning early and skipping setText is harmless.
                        return;
                    } else {
                        number = number + ".";
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    // Field 2 follows the same rule: "7" becomes "7.", and a second press returns
                    // without touching e2.
                    if ("".equals(number2)) {
                        number2 = "0.";
                    } else if (number2.indexOf('.') != -1) {
                        bn2 = ".";
                        return;
                    } else {
                        number2 = number2 + ".";
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    if ("".equals(number3)) {
                        number3 = "0.";
                    } else if (number3.indexOf('.') != -1) {
                        bn3 = ".";
                        return;
                    } else {
                        number3 = number3 + ".";
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    // Field 4 gets no decimal point from this key, so the keypad can only give it
                    // digits.
                    break;
                }
                break;
            // The zero key skips the keynm copy and tests the buffer directly, but it applies the
            // same trimming rule as the other digit keys.
            case R.id.button0:
                if (evalue == 1) {
                    bn = "0";
                    number = number + bn;
                    // Collapses a lone leading zero. "" gives "0", and "0" plus 0 gives "00",
                    // trimmed to "0". "0." plus 0 is three characters, so it stays "0.0".
                    if (number.length() == 2 && number.charAt(0) == '0') {
                        number = number.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "0";
                    number2 = number2 + bn2;
                    if (number2.length() == 2 && number2.charAt(0) == '0') {
                        number2 = number2.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "0";
                    number3 = number3 + bn3;
                    if (number3.length() == 2 && number3.charAt(0) == '0') {
                        number3 = number3.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    // For field 4 this keeps the value a plain integer string. "" gives "0", and
                    // "0" followed by more zeros stays "0".
                    bn4 = "0";
                    number4 = number4 + bn4;
                    if (number4.length() == 2 && number4.charAt(0) == '0') {
                        number4 = number4.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
                case R.id.button100:
                    // All four fields must be non-empty. Otherwise the key does nothing and the
                    // previous result stays on screen.
                    e1s = e1.getText().toString();
                    e2s = e2.getText().toString();
                    e3s = e3.getText().toString();
                    e4s = e4.getText().toString();
                    // Only emptiness is checked. A field holding just "0" passes, and a zero in
                    // any factor gives a zero result.
                    if(!e1s.equals("")&&!e2s.equals("")&&!e3s.equals("")&&!e4s.equals("")) {
                        // The BigDecimal(String) constructor throws NumberFormatException on text
                        // that is not a number. Keypad input such as "0." or "12.5" parses.
                        e1b = new BigDecimal(e1s);
                        e2b = new BigDecimal(e2s);
                        e3b = new BigDecimal(e3s);
                        e4b = new BigDecimal(e4s);

                        // Pi is fixed at 3.14, so changing this constant shifts every result.
                        BigDecimal two = new BigDecimal("2");
                        // Each axis is halved to 9 places before the multiply, so an odd axis such
                        // as 3 gives exactly 1.5. Every later product is also rounded half-up to 9
                        // places, and only the final one to 3 places. Reordering these steps or
                        // changing a scale can move the last digit shown.
                        BigDecimal pi = new BigDecimal("3.14");

                        // ellipse area (half axes * pi) * thickness * 2.5, scaled down by 1e6, times quantity
                        String weightv = e1b.divide(two, 9, BigDecimal.ROUND_HALF_UP).multiply(e2b.divide(two, 9, BigDecimal.ROUND_HALF_UP)).setScale(9, BigDecimal.ROUND_HALF_UP).
                                multiply(pi).setScale(9, BigDecimal.ROUND_HALF_UP).multiply(e3b).setScale(9, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal("2.5")).
                                setScale(9, BigDecimal.ROUND_HALF_UP).divide(new BigDecimal("1000000"), 9, BigDecimal.ROUND_HALF_UP).multiply(e4b).setScale(3, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                        // Looked up again on each press rather than stored in onCreateView.
                        weight = (TextView) view.findViewById(R.id.textView9);
                        // Worked example: e1=200, e2=100, e3=10, e4=2. The half axes are 100 and
                        // 50, their product 5000, times 3.14 gives 15700, times 10 gives 157000,
                        // times 2.5 gives 392500, divided by 1000000 gives 0.3925, and times 2
                        // gives 0.785. toPlainString after stripTrailingZeros prints 100.000 as
                        // "100" rather than "1E+2".
                        weight.setText(weightv);
                    }
                    break;
            case R.id.button11:
                // Clear resets buffers, fields and the result but not evalue, so the next key
                // still goes to the same field.
                weight = (TextView) view.findViewById(R.id.textView9);
                // The buffers are emptied along with the fields. If only the fields were cleared,
                // the next digit would append to the old buffer and bring the old number back.
                number = "";
                number2 = "";
                number3 = "";
                number4 = "";
                bn = "";
                bn2 = "";
                bn3 = "";
                bn4 = "";
                e1.setText("");
                e2.setText("");
                e3.setText("");
                e4.setText("");
                // weight was looked up just above, so clearing the result works even if the
                // compute key was never pressed.
                weight.setText("");
                inchs = "";

                break;
        }
    }
    /**
     * Adds no behavior beyond the superclass call, so the buffers and evalue keep whatever values
     * this instance already holds.
     */
    public void onResume() {
        super.onResume();
    }
}
