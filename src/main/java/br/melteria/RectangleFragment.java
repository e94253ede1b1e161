/*
 * Runs a four-field numeric entry screen with its own on-screen keypad and computes one result
 * from the four values. onCreateView inflates the layout, hides the system keyboard and routes
 * every keypad button to onClick. Touch listeners on the four fields record the active one in
 * evalue. onClick edits that field's string buffer (number to number4) and writes it back to the
 * field, so each buffer and its field hold the same text. The compute key reads the four fields'
 * texts, multiplies them together with 2.5, divides by one million and shows the rounded value;
 * the clear key empties buffers, fields and result.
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
 * The fragment is itself the click listener for every keypad button, so one switch on the view id
 * in onClick handles every key.
 */
public class RectangleFragment extends Fragment implements View.OnClickListener {
    /**
     * button0 to button9 enter digits, button10 deletes, button11 clears, button12 adds a decimal
     * point and button100 computes, as dispatched in onClick.
     */
    private Button button1, button2, button3, button4, button5, button6,
            button7, button8, button9, button10, button11, button12, button0, button100;
    /**
     * number to number4 are the typing buffers for e1 to e4 and start empty; bn to bn4 hold the
     * last key typed into each field; keynm is a scratch copy the digit keys use for the
     * leading-zero check.
     */
    String inchs, e1s, e2s, e3s, e4s, bn = "", bn2 = "", bn3 = "", bn4 = "",
            number = "", number2 = "", number3 = "", number4 = "",
            e1sp, e3sp, keynm = "", sss, e1data, keyStr;
    /**
     * The result view is looked up again from view on each compute or clear rather than once in
     * onCreateView.
     */
    TextView weight;
    /**
     * onClick pairs these fields with buffers number to number4 and with evalue values 1 to 4.
     */
    EditText e1, e2, e3, e4;
    /**
     * Selects the field the keypad writes to, 1 to 4. It starts at 1 so keys go to e1 before any
     * field is touched; any other value would make the digit keys do nothing.
     */
    int evalue = 1;
    /**
     * Parsed values of the four fields, set only when the compute key finds all four non-empty.
     */
    BigDecimal e1b, e2b, e3b, e4b;
    /**
     * Inflated root layout, kept so onClick can find the result TextView after onCreateView
     * returns.
     */
    View view;
    SharedPreferences edset;
    int edsetnum, pgflag = 0;

    /**
     * Wires every keypad button to this fragment and sets up the four fields. It must run before
     * onClick, which relies on view, e1 to e4 and the buttons assigned here.
     */
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment2, container, false);

        // Keeps the system soft keyboard hidden for this window, so input comes through the
        // fragment's own keypad.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Each lookup is used right away by setOnClickListener below, so a layout missing one of
        // these ids would throw a NullPointerException during setup.
        button1 = view.findViewById(R.id.button1);
        button2 = view.findViewById(R.id.button2);
        button3 = view.findViewById(R.id.button3);
        button4 = view.findViewById(R.id.button4);

        button5 = view.findViewById(R.id.button5);
        button6 = view.findViewById(R.id.button6);
        button7 = view.findViewById(R.id.button7);
        button8 = view.findViewById(R.id.button8);

        button9 = view.findViewById(R.id.button9);
        button10 = view.findViewById(R.id.button10);
        button11 = view.findViewById(R.id.button11);
        button12 = view.findViewById(R.id.button12);

        button0 = view.findViewById(R.id.button0);
        button100 = view.findViewById(R.id.button100);

        // Registering this fragment on all fourteen buttons sends every key press to the single
        // onClick switch.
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

        e1 = view.findViewById(R.id.editText1);
        e2 = view.findViewById(R.id.editText2);
        e3 = view.findViewById(R.id.editText3);
        e4 = view.findViewById(R.id.editText4);
        // Sets a plain text content type without changing other state and makes the text
        // selectable, so each field can still be touched and show its value while entry happens
        // through the keypad.
        e1.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e1.setTextIsSelectable(true);
        e2.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e2.setTextIsSelectable(true);
        e3.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e3.setTextIsSelectable(true);
        e4.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e4.setTextIsSelectable(true);

        // Touching a field only records its index in evalue. Returning false leaves the touch
        // unconsumed, so the field still gets its normal focus and cursor handling.
        e1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                evalue = 1;
                return false;
            }
        });
        e2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                evalue = 2;
                return false;
            }
        });
        e3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                evalue = 3;
                return false;
            }
        });
        // The four listeners differ only in the index they store. Adding a field would need its
        // own listener here and its own branch in every onClick case.
        e4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                evalue = 4;
                return false;
            }
        });

        return view;
    }

    /**
     * Digit, point and delete keys act only on the field selected by evalue; compute and clear act
     * on all four. A break inside an if exits the whole switch, which is how a key skips setText
     * when it has nothing to change.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button1:
                // Digit key: append to the selected buffer. If the buffer is then two characters
                // starting with '0' (char 48), drop that zero, so "0" followed by 1 gives "1"
                // rather than "01". Only length 2 is checked, so "0.1" keeps its zero.
                if (evalue == 1) {
                    bn = "1";
                    // The buffer, not the field's text, is the source here, so the two stay in
                    // step only while every change goes through onClick.
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number = keynm.substring(1);
                    }
                    // setText replaces the whole text, so the digit always lands at the end
                    // whatever cursor position a touch left.
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "1";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "1";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "1";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            // Same append-and-trim steps with digit 2; e.g. buffer "0" becomes "02" and is trimmed
            // to "2", while "1" becomes "12".
            case R.id.button2:
                if (evalue == 1) {
                    bn = "2";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "2";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "2";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "2";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            // Same steps with digit 3; e.g. "0.2" becomes "0.23", which the trim ignores because
            // its length is 4.
            case R.id.button3:
                if (evalue == 1) {
                    bn = "3";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "3";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "3";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "3";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            // Same steps with digit 4; e.g. an empty buffer becomes "4", and the length-2 check
            // sees one character and does nothing.
            case R.id.button4:
                if (evalue == 1) {
                    bn = "4";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "4";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "4";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "4";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            // Same steps with digit 5; e.g. "12" becomes "125", and no trim applies at length 3 or
            // more.
            case R.id.button5:
                if (evalue == 1) {
                    bn = "5";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "5";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "5";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "5";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            // Same steps with digit 6; e.g. "0" becomes "06" and then "6", so a lone zero is
            // replaced by the next digit.
            case R.id.button6:
                if (evalue == 1) {
                    bn = "6";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "6";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "6";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "6";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            // Same steps with digit 7. The trim compares against 48, the char code of '0', not
            // against the digit typed.
            case R.id.button7:
                if (evalue == 1) {
                    bn = "7";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "7";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "7";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "7";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            // Same steps with digit 8. There is no length limit, so a buffer keeps growing as long
            // as keys are pressed.
            case R.id.button8:
                if (evalue == 1) {
                    bn = "8";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "8";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "8";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "8";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            // Same steps with digit 9, the last of the keys that share this pattern.
            case R.id.button9:
                if (evalue == 1) {
                    bn = "9";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "9";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number2 = keynm.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "9";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "9";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == 48) {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            case R.id.button10: //delete
                // Reads the field's current text rather than the buffer, drops its last character
                // and copies the result back into the buffer, so the buffer then matches the
                // field. E.g. "12.5" becomes "12." and then "12". On an empty field the break
                // leaves the switch with nothing changed.
                if (evalue == 1) {
                    number = String.valueOf(e1.getText());
                    if (number.length() == 0) {
                        break;
                    }
                    // The empty check above ensures a length of at least 1, so the end index
                    // passed to substring is never negative.
                    e1.setText(number.substring(0, number.length() - 1));
                    number = String.valueOf(e1.getText());
                } else if (evalue == 2) {
                    number2 = String.valueOf(e2.getText());
                    if (number2.length() == 0) {
                        break;
                    }
                    e2.setText(number2.substring(0, number2.length() - 1));
                    number2 = String.valueOf(e2.getText());
                } else if (evalue == 3) {
                    number3 = String.valueOf(e3.getText());
                    if (number3.length() == 0) {
                        break;
                    }
                    e3.setText(number3.substring(0, number3.length() - 1));
                    number3 = String.valueOf(e3.getText());
                } else if (evalue == 4) {
                    number4 = String.valueOf(e4.getText());
                    if (number4.length() == 0) {
                        break;
                    }
                    e4.setText(number4.substring(0, number4.length() - 1));
                    number4 = String.valueOf(e4.getText());
                }
                break;
            case R.id.button12:
                // Point key: an empty buffer becomes "0.", so the value starts with a digit. A
                // buffer that already contains '.' is left as it is by breaking out of the switch.
                // E.g. "12" becomes "12.", and a second press keeps "12.".
                if (evalue == 1) {
                    if ("".equals(number)) {
                        number = "0.";
                    } else {
                        if (number.indexOf('.') != -1) {
                            bn = ".";
                            break;
                        }
                        number = number + ".";
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    if ("".equals(number2)) {
                        number2 = "0.";
                    } else {
                        if (number2.indexOf('.') != -1) {
                            bn2 = ".";
                            break;
                        }
                        number2 = number2 + ".";
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    if ("".equals(number3)) {
                        number3 = "0.";
                    } else {
                        if (number3.indexOf('.') != -1) {
                            bn3 = ".";
                            break;
                        }
                        number3 = number3 + ".";
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    // With field 4 selected, the point key changes nothing, so that field's buffer
                    // takes only digits from this keypad.
                    break;
                }
                break;
            case R.id.button0:
                // Zero key: same as the other digits but checks the buffer directly instead of
                // keynm. A lone "0" followed by 0 trims back to "0", so zeros never stack up at
                // the start, while "1" becomes "10".
                if (evalue == 1) {
                    bn = "0";
                    number = number + bn;
                    if (number.length() == 2 && number.charAt(0) == 48) {
                        number = number.substring(1);
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "0";
                    number2 = number2 + bn2;
                    if (number2.length() == 2 && number2.charAt(0) == 48) {
                        number2 = number2.substring(1);
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "0";
                    number3 = number3 + bn3;
                    if (number3.length() == 2 && number3.charAt(0) == 48) {
                        number3 = number3.substring(1);
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "0";
                    number4 = number4 + bn4;
                    if (number4.length() == 2 && number4.charAt(0) == 48) {
                        number4 = number4.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            case R.id.button100:
                // Reads the fields' text, not the buffers, and does nothing unless all four are
                // non-empty.
                e1s = e1.getText().toString();
                e2s = e2.getText().toString();
                e3s = e3.getText().toString();
                e4s = e4.getText().toString();
                if (!e1s.equals("") && !e2s.equals("") && !e3s.equals("") && !e4s.equals("")) {
                    // BigDecimal keeps the typed decimals exact, and a text such as "0." still
                    // parses because a point with no fraction digits is accepted.
                    e1b = new BigDecimal(e1s);
                    e2b = new BigDecimal(e2s);
                    e3b = new BigDecimal(e3s);
                    e4b = new BigDecimal(e4s);
                    // Computes e1 × e2 × e3 × 2.5 ÷ 1000000 × e4, rounding half up to 9 places
                    // after each step and to 3 places at the end, then dropping trailing zeros and
                    // printing without an exponent. E.g. 100, 50, 10, 2: 100×50 = 5000, ×10 =
                    // 50000, ×2.5 = 125000, ÷1000000 = 0.125, ×2 = 0.250, shown as "0.25".
                    String weightv = e1b.multiply(e2b).setScale(9, BigDecimal.ROUND_HALF_UP).multiply(e3b).setScale(9, BigDecimal.ROUND_HALF_UP).
                            multiply(new BigDecimal("2.5")).setScale(9, BigDecimal.ROUND_HALF_UP)
                            .divide(new BigDecimal("1000000"), 9, BigDecimal.ROUND_HALF_UP)
                            .multiply(e4b).setScale(3, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();

                    // The result view is fetched from the stored root view, and the new text
                    // replaces any earlier result.
                    weight = view.findViewById(R.id.textView9);
                    weight.setText(weightv);
                }
                break;
            case R.id.button11:  //clear text in edit form
                // Resets every buffer, last-key value, field and the result together, so the next
                // key press starts each field from empty. evalue is kept, so typing continues in
                // the last selected field.
                weight = view.findViewById(R.id.textView9);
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
                weight.setText("");
                inchs = "";
                break;
            default:
                break;
        }
    }

    /**
     * Only calls the superclass, so resuming changes none of the entry state held in the fields.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
