/*
 * Runs a keypad-driven calculator screen. Three text fields take numbers typed through on-screen
 * buttons, and a compute key turns them into one result shown in textView9. onCreateView inflates
 * the layout and makes this fragment the click listener of every button. It also gives each bound
 * field a touch listener that records the active field in evalue. onClick routes each press by
 * button id, then by evalue, to the matching String buffer and field. The compute key reads the
 * fields' text, parses it with BigDecimal and runs a fixed chain of scaled multiplications and one
 * division.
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
 * Acts as the listener for all fourteen keypad buttons, so all key handling lives in the single
 * onClick switch.
 */
public class CircleFragment extends Fragment implements View.OnClickListener {

    View view;
    int pgflag = 0;

    /**
     * Scratch copy of the buffer just appended to, used by digit keys 1 to 9 for the leading-zero
     * check.
     */
    String keynm = "";
    String keyStr;
    /**
     * Text buffers, one per evalue: number for e1, number2 for e2, number3 for e3 and number4 for
     * e4. Digit and point keys build on these buffers, while the backspace key reloads them from
     * the field text before trimming.
     */
    String number = "";
    String number2 = "";
    String number3 = "";
    /**
     * Holds the character most recently handled for the matching buffer; the clear key resets all
     * four to empty.
     */
    String bn = "";
    String bn2 = "";
    String bn3 = "";
    String bn4 = "";
    String number4 = "";
    String sss, e1s, e2s, e3s, e4s, inchs;
    /**
     * Result label, looked up from view on each clear or compute press instead of in onCreateView.
     */
    TextView weight;
    private Button button1, button2, button3, button4, button5,
            button6, button7, button8, button9,
            button10, button11, button12, button0, button100;

    /**
     * onCreateView binds e1, e3 and e4 to layout fields; each is written through setText from its
     * buffer.
     */
    EditText e1, e2, e3, e4;

    int edsetnum;
    String e1data, e1sp, e3sp;
    /**
     * Parsed field values, set by the compute key just before the calculation.
     */
    BigDecimal e1b, e2b, e3b, e4b;
    SharedPreferences edset;

    /**
     * Number of the active field, set to 1, 3 or 4 by the touch listeners. It starts at 1, so key
     * presses go to e1 before any field is touched.
     */
    int evalue = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment3, container, false);
        // Keeps the system keyboard hidden, so digits are meant to come from the on-screen
        // buttons.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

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

        // All buttons share one listener, and onClick tells them apart by view id.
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

        e1 = (EditText)view.findViewById(R.id.editText1);
        e3 = (EditText)view.findViewById(R.id.editText3);
        e4 = (EditText)view.findViewById(R.id.editText4);
        // setRawInputType only changes the declared content type, and setTextIsSelectable lets the
        // field take focus and show selection while the keyboard stays hidden.
        e1.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e1.setTextIsSelectable(true);
        e3.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e3.setTextIsSelectable(true);
        e4.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e4.setTextIsSelectable(true);

        // Touching a field makes it the target of later keypad presses. Returning false lets the
        // EditText still handle the touch itself, such as focus and cursor placement.
        e1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                evalue = 1;
                return false;
            }
        } );

        // Same as for e1, but later keys go to number3 and e3.
        e3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                evalue = 3;

                return false;
            }
        } );

        // Same as for e1, but later keys go to number4 and e4.
        e4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                evalue = 4;
                return false;
            }
        } );

        return view;
    }

    @Override
    public void onClick(View view2) {
        // Each case first matches the button id and then picks the buffer and field from evalue. A
        // press with an evalue outside 1 to 4 changes nothing.
        switch(view2.getId()) {

            // Digit keys 1 to 9 follow the same pattern: append the digit to the active buffer and
            // show it. Like the zero key, they drop a leading zero, so "0" then "5" shows
            // "5".
            case R.id.button1:
                // evalue 1 means the number buffer and e1.
                if (evalue == 1) {
                    bn = "1";
                    number = number + bn;
                    keynm = number;
                    // Example: buffer "0", press 1, gives "01"; length 2 with a leading '0', so
                    // the buffer becomes "1". From "0." the key gives "0.1", length 3, which is
                    // kept, so decimal values hold their leading zero.
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number = keynm.substring(1);
                    // Writing the whole buffer after each key keeps the field and buffer in step.
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "1";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number2 = keynm.substring(1);
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "1";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number3 = keynm.substring(1);
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "1";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number4 = keynm.substring(1);
                    e4.setText(number4);
                }
                break;

            // Same pattern as the 1 key, appending "2" to the active buffer.
            case R.id.button2:
                if (evalue == 1) {
                    bn = "2";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number = keynm.substring(1);
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "2";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number2 = keynm.substring(1);
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "2";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number3 = keynm.substring(1);
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "2";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number4 = keynm.substring(1);
                    e4.setText(number4);
                }
                break;

            // Same pattern, appending "3".
            case R.id.button3:
                if (evalue == 1) {
                    bn = "3";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number = keynm.substring(1);
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "3";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number2 = keynm.substring(1);
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "3";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number3 = keynm.substring(1);
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "3";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number4 = keynm.substring(1);
                    e4.setText(number4);
                }
                break;

            case R.id.button4:
                if (evalue == 1) {
                    bn = "4";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number = keynm.substring(1);
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "4";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number2 = keynm.substring(1);
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "4";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number3 = keynm.substring(1);
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "4";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number4 = keynm.substring(1);
                    e4.setText(number4);
                }
                break;

            // Same pattern, appending "5"; for example "0" becomes "05", which is trimmed to "5".
            case R.id.button5:
                if (evalue == 1) {
                    bn = "5";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number = keynm.substring(1);
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "5";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number2 = keynm.substring(1);
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "5";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number3 = keynm.substring(1);
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "5";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number4 = keynm.substring(1);
                    e4.setText(number4);
                }
                break;

            case R.id.button6:
                if (evalue == 1) {
                    bn = "6";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number = keynm.substring(1);
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "6";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number2 = keynm.substring(1);
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "6";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number3 = keynm.substring(1);
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "6";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number4 = keynm.substring(1);
                    e4.setText(number4);
                }
                break;

            case R.id.button7:
                if (evalue == 1) {
                    bn = "7";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number = keynm.substring(1);
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "7";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number2 = keynm.substring(1);
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "7";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number3 = keynm.substring(1);
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "7";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number4 = keynm.substring(1);
                    e4.setText(number4);
                }
                break;

            case R.id.button8:
                if (evalue == 1) {
                    bn = "8";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number = keynm.substring(1);
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "8";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number2 = keynm.substring(1);
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "8";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number3 = keynm.substring(1);
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "8";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number4 = keynm.substring(1);
                    e4.setText(number4);
                }
                break;

            // Same pattern, appending "9"; after "12." the buffer becomes "12.9", and that length
            // skips the zero check.
            case R.id.button9:
                if (evalue == 1) {
                    bn = "9";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number = keynm.substring(1);
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "9";
                    number2 = number2 + bn2;
                    keynm = number2;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number2 = keynm.substring(1);
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "9";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number3 = keynm.substring(1);
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "9";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0')
                        number4 = keynm.substring(1);
                    e4.setText(number4);
                }
                break;

            // Backspace first reloads the active buffer from the field's text, so it removes the
            // last character actually shown. An empty field returns at once. Example: "0.5"
            // becomes "0.", then "0", then "".
            case R.id.button10:
                if (evalue == 1) {
                    number = e1.getText().toString();
                    if (number.length() == 0)
                        return;
                    e1.setText(number.substring(0, number.length() - 1));
                    // Reads the field again after setText, so the buffer holds exactly the trimmed
                    // text and the next digit key appends to it. From "0", a following 7 gives
                    // "07", which is trimmed to "7".
                    number = e1.getText().toString();
                } else if (evalue == 2) {
                    number2 = e2.getText().toString();
                    if (number2.length() == 0)
                        return;
                    e2.setText(number2.substring(0, number2.length() - 1));
                    number2= e2.getText().toString();
                } else if (evalue == 3) {
                    number3 = e3.getText().toString();
                    if (number3.length() == 0)
                        return;
                    e3.setText(number3.substring(0, number3.length() - 1));
                    number3= e3.getText().toString();
                } else if (evalue == 4) {
                    number4 = e4.getText().toString();
                    if (number4.length() == 0)
                        return;
                    e4.setText(number4.substring(0, number4.length() - 1));
                    number4= e4.getText().toString();
                }
                break;

            // Empties all four buffers and last-key values, the three bound fields and the result
            // label, and resets inchs. evalue is not touched, so the next key still goes to the
            // last touched field.
            case R.id.button11:     //clear

                // Looks up the label here because onCreateView does not bind it.
                weight = (TextView)view.findViewById(R.id.textView9);

                number = "";
                number2 = "";
                number3 = "";
                number4 = "";
                bn = "";
                bn2 = "";
                bn3 = "";

                e1.setText("");
                e3.setText("");

                weight.setText("");
                inchs = "";

                bn4 = "";
                e4.setText("");

                break;

            // Decimal point key. An empty buffer becomes "0." rather than ".", because the
            // BigDecimal string constructor rejects a lone point.
            case R.id.button12:
                if (evalue == 1) {
                    if ("".equals(number)) {
                        number = "0.";
                    } else {
                        // A second point is refused: the method returns with the buffer and field
                        // unchanged, so "1.5" stays "1.5" and can still be parsed.
                        if (number.indexOf('.') != -1) {
                            bn = ".";
                            return;
                        }
                        // Example: "12" becomes "12.", and a later 5 key makes "12.5".
                        number += ".";
                    }
                    e1.setText(number);
                } else if (evalue == 2) {
                    if ("".equals(number2)) {
                        number2 = "0.";
                    } else {
                        if (number2.indexOf('.') != -1) {
                            bn2 = ".";
                            return;
                        }
                        number2 += ".";
                    }
                    e2.setText(number2);
                } else if (evalue == 3) {
                    if ("".equals(number3)) {
                        number3 = "0.";
                    } else {
                        if (number3.indexOf('.') != -1) {
                            bn3 = ".";
                            return;
                        }
                        number3 += ".";
                    }
                    e3.setText(number3);
                } else if (evalue == 4) {

                }
                break;

            // Zero applies the leading-zero rule directly to the buffer. "0" followed by 0 gives
            // "00", which is trimmed to "0", so repeated zeros on an empty buffer stay a single
            // "0". "0." followed by 0 gives "0.0", which is kept.
            case R.id.button0:
                 if (evalue == 1) {
                    bn = "0";
                    number = number + bn;
                    if (number.length() == 2 && number.charAt(0) == '0')
                        number = number.substring(1);
                    e1.setText(number);
                } else if (evalue == 2) {
                    bn2 = "0";
                    number2 = number2 + bn2;
                    if (number2.length() == 2 && number2.charAt(0) == '0')
                        number2 = number2.substring(1);
                    e2.setText(number2);
                } else if (evalue == 3) {
                    bn3 = "0";
                    number3 = number3 + bn3;
                    if (number3.length() == 2 && number3.charAt(0) == '0')
                        number3 = number3.substring(1);
                    e3.setText(number3);
                } else if (evalue == 4) {
                    bn4 = "0";
                    number4 = number4 + bn4;
                    if (number4.length() == 2 && number4.charAt(0) == '0')
                        number4 = number4.substring(1);
                    e4.setText(number4);
                }
                break;

            // Reads the three bound fields' text rather than the buffers. The result is half of
            // e1, squared, times 3.14, times e3, times 2.5, divided by 1000000, and times e4.
            case R.id.button100:

                e1s = e1.getText().toString();
                e3s = e3.getText().toString();
                 e4s = e4.getText().toString();

                // If any field is empty, the calculation is skipped and the label keeps its
                // previous text.
                if ((e1s.equals(""))||(e3s.equals(""))||(e4s.equals("")))
                    break;

                // Keypad-built text is digits with at most one point, such as "12" or "0.", and
                // the BigDecimal string constructor accepts both forms.
                e1b = new BigDecimal(e1s);
                e3b = new BigDecimal(e3s);
                e4b = new BigDecimal(e4s);

                BigDecimal d1 = new BigDecimal("2");
                // Every step is rescaled to 9 decimals with HALF_UP rounding, so precision stays
                // fixed through the chain instead of growing with each multiply.
                BigDecimal t1 = e1b.divide(d1, 9, BigDecimal.ROUND_HALF_UP);  // radius
                BigDecimal t2r = t1.multiply(t1).setScale(9, BigDecimal.ROUND_HALF_UP);
                // The circle constant is the two-decimal literal 3.14, so results are scaled by
                // 3.14 rather than a longer value.
                BigDecimal t3 = new BigDecimal("3.14");
                BigDecimal t4 = t2r.multiply(t3).setScale(9, BigDecimal.ROUND_HALF_UP);
                BigDecimal t5 = t4.multiply(e3b).setScale(9, BigDecimal.ROUND_HALF_UP);
                BigDecimal t6 = new BigDecimal("2.5");
                BigDecimal t7 = t5.multiply(t6).setScale(9, BigDecimal.ROUND_HALF_UP);
                // Dividing at scale 9 keeps nine decimals, so a t7 below 0.0005 gives a quotient
                // below 5E-10, which rounds to 0 here.
                BigDecimal t7r = t7.divide(new BigDecimal("1000000"), 9, BigDecimal.ROUND_HALF_UP);
                // Worked example with e1=10, e3=100 and e4=2. The half is 5, squared 25, times
                // 3.14 gives 78.5, times 100 gives 7850 and times 2.5 gives 19625. Divided by
                // 1000000 that is 0.019625, and times 2 it is 0.03925, rounded HALF_UP to 0.039.
                BigDecimal t8 = t7r.multiply(e4b).setScale(3, BigDecimal.ROUND_HALF_UP);
                // Strips the zeros left by setScale(3), so 0.500 shows as 0.5.
                t8 = t8.stripTrailingZeros();

                // toPlainString avoids exponent form after stripping: 100.000 strips to 1E+2 but
                // prints as "100".
                String weightv = t8.toPlainString();

                // The label is looked up again here, as in the clear key, before the result is
                // shown.
                weight = (TextView)view.findViewById(R.id.textView9);
                weight.setText(weightv);

                break;
        }
    }

    /**
     * Only calls the base implementation; no buffer, field or evalue state is restored or changed
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
