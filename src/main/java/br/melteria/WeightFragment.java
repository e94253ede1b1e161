/*
 * Runs an on-screen keypad that fills three numeric fields and computes one decimal result from
 * them. onCreateView hides the soft keyboard, routes every keypad button to onClick, and lets a
 * touch on a field pick it as the target through evalue. onClick appends to or edits a string
 * buffer for the chosen field and copies that buffer into the field, with separate keys for
 * backspace, decimal point, clearing everything and calculating. The calculate key reads the three
 * fields' text rather than the buffers. It squares the first value, multiplies by the second, by
 * 2.5 and by the third, divides by one million, and shows the rounded result in textView9.
 */
package br.melteria;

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
 * The fragment is itself the click listener for all fourteen keypad buttons, so onClick tells them
 * apart only by view id.
 */
public class WeightFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; onClick looks up the result TextView through it, so
     * onClick must not run before onCreateView.
     */
    View view;
    TextView weight;
    int pgflag = 0;
    /**
     * Holds the buffer of the active field right after a digit is appended and before the
     * leading-zero trim; the digit cases test this copy, while the zero key tests the buffers
     * directly.
     */
    String keynm = "";
    private Button button0,button1,button2,button3,button4,button5,button6,
        button7,button8,button9,button10,button11,button12,button100;
    EditText e1,e2,e3,e4;
    BigDecimal e1b,e2b,e3b,e4b;
    String e1s,e1sp,e2s,e3s,e3sp,e4s,inchs;
    /**
     * number, number3 and number4 are the typed buffers for e1, e3 and e4; each key edits a buffer
     * first and then shows it with setText, so a buffer and its field agree after each keypad
     * action.
     */
    String number = "";
    String number3 = "";
    /**
     * bn, bn3 and bn4 record the last key applied to fields 1, 3 and 4, and the clear key resets
     * them; the digits written to the fields come from the buffers, not from these values.
     */
    String bn = "";
    String bn2 = "";
    String bn3 = "";
    String bn4 = "";
    String number4="";

    // which input field receives keypad input: 1, 3 or 4
    int evalue=1;
    int edsetnum;
    String keyStr,e1data;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the fragment manager
        // adds it to the container.
        view = inflater.inflate(R.layout.fragment1, container, false);

       // Keeps the system soft keyboard hidden for this window, so the keypad buttons act as the
       // input for the fields.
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

        // Each button sends its clicks to this fragment's onClick.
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

        e1 = (EditText) view.findViewById(R.id.editText1);
        e3 = (EditText) view.findViewById(R.id.editText3);
        e4 = (EditText) view.findViewById(R.id.editText4);
        // Each field gets a text raw input type and selectable text; its content is still set from
        // onClick through setText.
        e1.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e1.setTextIsSelectable(true);
        e3.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e3.setTextIsSelectable(true);
        e4.setRawInputType(InputType.TYPE_CLASS_TEXT);
        e4.setTextIsSelectable(true);

        // Any touch action on a field, not only the first press, makes it the keypad target.
        // Returning false leaves the event unconsumed, so the EditText still handles the touch
        // normally.
        e1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                evalue =1;
                return false;
            }
        });
        e3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                evalue =3;
                return false;
            }
        });
        e4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                evalue =4;
                return false;
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked button's id; an id with no case here does nothing.
        switch (v.getId()) {
            case R.id.button1:
                // Digit keys append to the active field's buffer. keynm holds the new buffer, and
                // a leading zero is dropped from it, so "0" followed by 5 gives "5".
                if (evalue == 1) {
                    bn = "1";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                }else if (evalue == 3) {
                    bn3 = "1";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                }else if (evalue == 4) {
                    bn4 = "1";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            // Digit keys 2 to 9 repeat the pattern of button1 with their own digit. The trim
            // applies only when the first character is '0', so "1" followed by 0 stays "10".
            case R.id.button2:
                if (evalue == 1) {
                    bn = "2";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                }else if (evalue == 3) {
                    bn3 = "2";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                }else if (evalue == 4) {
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
                }else if (evalue == 3) {
                    bn3 = "3";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                }else if (evalue == 4) {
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
                }else if (evalue == 3) {
                    bn3 = "4";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                }else if (evalue == 4) {
                    bn4 = "4";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            case R.id.button5:
                if (evalue == 1) {
                    bn = "5";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                }else if (evalue == 3) {
                    bn3 = "5";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                }else if (evalue == 4) {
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
                }else if (evalue == 3) {
                    bn3 = "6";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                }else if (evalue == 4) {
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
                }else if (evalue == 3) {
                    bn3 = "7";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                }else if (evalue == 4) {
                    bn4 = "7";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number4 = keynm.substring(1);
                    }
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
                }else if (evalue == 3) {
                    bn3 = "8";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                }else if (evalue == 4) {
                    bn4 = "8";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            case R.id.button9:
                if (evalue == 1) {
                    bn = "9";
                    number = number + bn;
                    keynm = number;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number = keynm.substring(1);
                    }
                    e1.setText(number);
                }else if (evalue == 3) {
                    bn3 = "9";
                    number3 = number3 + bn3;
                    keynm = number3;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number3 = keynm.substring(1);
                    }
                    e3.setText(number3);
                }else if (evalue == 4) {
                    bn4 = "9";
                    number4 = number4 + bn4;
                    keynm = number4;
                    if (keynm.length() == 2 && keynm.charAt(0) == '0') {
                        number4 = keynm.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            case R.id.button0:
                if (evalue == 1) {
                    bn = "0";
                    number = number + bn;
                    // A second leading zero collapses, so "0" followed by 0 gives "00", cut to
                    // "0". Only a two-character buffer is trimmed, so "0." followed by 0 stays
                    // "0.0".
                    if (number.length() == 2 && number.charAt(0) == '0') {
                        number = number.substring(1);
                    }
                    e1.setText(number);
                }
                // Unlike the other digit keys, these are separate ifs rather than else-ifs. Since
                // evalue holds one value, at most one branch still runs.
                if (evalue == 3) {
                    bn3 = "0";
                    number3 = number3 + bn3;
                    if (number3.length() == 2 && number3.charAt(0) == '0') {
                        number3 = number3.substring(1);
                    }
                    e3.setText(number3);
                }
                if (evalue == 4) {
                    bn4 = "0";
                    number4 = number4 + bn4;
                    if (number4.length() == 2 && number4.charAt(0) == '0') {
                        number4 = number4.substring(1);
                    }
                    e4.setText(number4);
                }
                break;
            // Backspace reads the field's shown text rather than the buffer, drops its last
            // character and copies the result back into the buffer. For example, "0.5" becomes
            // "0." and then "0".
            case R.id.button10:
                if (evalue == 1) {
                    number = e1.getText().toString();
                    // An empty field is left as it is, because substring(0, -1) on an empty string
                    // would throw.
                    if (number.length() == 0) {
                    } else {
                        e1.setText(number.substring(0, number.length() - 1));
                        number = e1.getText().toString();
                    }
                }else if (evalue == 3) {
                    number3 = e3.getText().toString();
                    if (number3.length() == 0) {
                    } else {
                        e3.setText(number3.substring(0, number3.length() - 1));
                        number3 = e3.getText().toString();
                    }
                }else if (evalue == 4) {
                    number4 = e4.getText().toString();
                    if (number4.length() == 0) {
                    } else {
                        e4.setText(number4.substring(0, number4.length() - 1));
                        number4 = e4.getText().toString();
                    }
                }
                break;
            // Decimal-point key. It tests the buffer, not the field: an empty buffer becomes "0.",
            // so the value always has a digit before the point. There is no branch for field 4, so
            // this key leaves field 4 unchanged.
            case R.id.button12:
                if (evalue == 1) {
                    if ("".equals(number)) {
                        number = "0.";
                    } else {
                        // A second point is refused: the method returns before setText, so the
                        // field and buffer stay as they were. For example, "2.5" stays "2.5".
                        if (number.indexOf(".") != -1) {
                            bn = ".";
                            return;
                        }
                        number = number + ".";
                    }
                    e1.setText(number);
                }else if (evalue == 3) {
                    if ("".equals(number3)) {
                        number3 = "0.";
                    } else {
                        if (number3.indexOf(".") != -1) {
                            bn3 = ".";
                            return;
                        }
                        number3 = number3 + ".";
                    }
                    e3.setText(number3);
                }
                break;
            // Clear key empties all three buffers, all three fields and the result, but leaves
            // evalue alone, so the next digit still goes to the field chosen last.
            case R.id.button11:
                // The result TextView is looked up here and in the calculate case; weight stays
                // null until one of these keys is pressed.
                weight = (TextView) view.findViewById(R.id.textView9);
                number="";
                number3="";
                number4="";
                bn="";
                bn3="";
                e1.setText("");
                e3.setText("");
                weight.setText("");
                bn4="";
                e4.setText("");
                break;
            case R.id.button100:
                // Calculation works on the fields' current text. If any of the three is empty,
                // nothing is computed and the previous result stays on screen.
                e1s=e1.getText().toString();
                e3s=e3.getText().toString();
                e4s=e4.getText().toString();
                if (!(e1s.equals("") || e3s.equals("") || e4s.equals(""))) {
                    // BigDecimal parses each decimal string exactly; a trailing point such as "3."
                    // is accepted.
                    e1b=new BigDecimal(e1s);
                    e3b=new BigDecimal(e3s);
                    e4b=new BigDecimal(e4s);
                    BigDecimal bt1,bt2,bt3,bt4,bdot;
                    // Fixed factors: the product is multiplied by b0 and then divided by b1.
                    BigDecimal b0=new BigDecimal("2.5");
                    BigDecimal b1=new BigDecimal("1000000");
                    // Each step is rounded half-up to 9 decimals before the next, so inputs with
                    // long fractions lose digits past the ninth place at every stage. Example: e1
                    // = 10, e3 = 20 gives 100, then 2000, then 5000.
                    bt1 = e1b.multiply(e1b).setScale(9, BigDecimal.ROUND_HALF_UP);
                    bt2 = bt1.multiply(e3b).setScale(9, BigDecimal.ROUND_HALF_UP);
                    bt3 = bt2.multiply(b0).setScale(9, BigDecimal.ROUND_HALF_UP);
                    // Division uses an explicit scale of 9 and a rounding mode, so the quotient is
                    // cut at 9 decimals. Continuing the example, 5000 divided by 1000000 gives
                    // 0.005000000.
                    bt4 = bt3.divide(b1,9, BigDecimal.ROUND_HALF_UP);
                    // The final multiply by the third field is rounded half-up to 3 decimals. With
                    // e4 = 3 the example gives 0.015, and a raw value of 0.0125 would become
                    // 0.013.
                    bdot = bt4.multiply(e4b).setScale(3,BigDecimal.ROUND_HALF_UP);


                    // stripTrailingZeros drops the padding from the scale of 3, so 0.100 is shown
                    // as "0.1". toPlainString keeps whole results out of exponent form: 100.000
                    // strips to 1E+2, and toPlainString then prints "100".
                    String atrim=bdot.stripTrailingZeros().toPlainString();
                    weight = (TextView) view.findViewById(R.id.textView9);
                    weight.setText(atrim);
                }
                break;
        }
    }
    /**
     * Adds nothing to the base lifecycle step; the buffers and evalue simply stay in the
     * fragment's fields between pauses.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
