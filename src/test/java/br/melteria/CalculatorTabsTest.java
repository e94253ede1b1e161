/*
 * Drives the weight calculator the way a user would. Each test gets a freshly launched
 * MainActivity and switches tab through MainActivityTest.openTab. It selects a field with a touch,
 * clicks keypad buttons by id, and reads back the text of the fields and the result. Typing
 * depends on that order: keys write into the field touched last, and that field stays selected
 * after delete, compute and clear.
 */
package br.melteria;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3 to 6 and the keypad rules they rest on, tapped through MainActivity's tabs. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTabsTest {
    /**
     * Indexed by digit value, so DIGITS[7] is the 7 key; type relies on this order.
     */
    static final int[] DIGITS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3,
            R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    /**
     * Replaced before every test by launch.
     */
    MainActivity activity;

    @Before
    public void launch() {
        // setup takes the activity through create, start, resume and visible, so tab1's fragment
        // and keypad exist before a test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void touch(int field) {
        // Only an ACTION_DOWN at time and position zero is sent; the tests rely on that alone
        // making the field the keypad's target.
        activity.findViewById(field).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    void press(int... keys) {
        for (int key : keys) {
            // Clicks run in the given order, so press(button100, button11) computes before
            // clearing. An id not on the current tab makes findViewById return null, and the click
            // then throws.
            activity.findViewById(key).performClick();
        }
    }

    /** Touches the field, then presses a digit key for each digit and the point key for '.'. */
    void type(int field, String keys) {
        touch(field);
        for (char key : keys.toCharArray()) {
            // key - '0' turns '7' into index 7. Any character other than a digit or '.' gives an
            // index outside DIGITS and throws.
            press(key == '.' ? R.id.button12 : DIGITS[key - '0']);
        }
    }

    String text(int id) {
        // Also reads EditText fields, since they extend TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void squareTabComputesWeight() {
        // No openTab is needed because tab1 is current at launch, and the square keypad has no
        // editText2.
        type(R.id.editText1, "10");
        type(R.id.editText3, "100");
        type(R.id.editText4, "2");
        press(R.id.button100);
        assertEquals("0.05", text(R.id.textView9));
    }

    @Test
    public void rectangleTabComputesWeight() {
        MainActivityTest.openTab(activity, "tab2");
        type(R.id.editText1, "100");
        type(R.id.editText2, "50");
        type(R.id.editText3, "4");
        type(R.id.editText4, "2");
        press(R.id.button100);
        assertEquals("0.1", text(R.id.textView9));
    }

    @Test
    public void circleTabComputesWeight() {
        MainActivityTest.openTab(activity, "tab3");
        type(R.id.editText1, "100");
        type(R.id.editText3, "1000");
        type(R.id.editText4, "1");
        press(R.id.button100);
        assertEquals("19.625", text(R.id.textView9));
    }

    @Test
    public void ovalTabComputesWeight() {
        MainActivityTest.openTab(activity, "tab4");
        type(R.id.editText1, "100");
        type(R.id.editText2, "50");
        type(R.id.editText3, "1000");
        type(R.id.editText4, "1");
        press(R.id.button100);
        assertEquals("9.813", text(R.id.textView9));
    }

    @Test
    public void computeWithAnEmptyFieldKeepsTheLastResult() {
        MainActivityTest.openTab(activity, "tab2");
        type(R.id.editText1, "100");
        type(R.id.editText2, "50");
        type(R.id.editText3, "4");
        type(R.id.editText4, "2");
        press(R.id.button100);
        touch(R.id.editText2);
        // The two deletes empty the 50 in editText2. Computing with that field empty must leave
        // the earlier 0.1 unchanged rather than clear or replace it.
        press(R.id.button10, R.id.button10, R.id.button100);
        assertEquals("", text(R.id.editText2));
        assertEquals("0.1", text(R.id.textView9));
    }

    @Test
    public void zeroKeyCollapsesADoubleZeroOnly() {
        MainActivityTest.openTab(activity, "tab3");
        type(R.id.editText3, "00");
        // A second 0 after a lone 0 is dropped, but zeros after a nonzero digit stay, so 100 below
        // remains 100.
        assertEquals("0", text(R.id.editText3));
        type(R.id.editText1, "100");
        assertEquals("100", text(R.id.editText1));
    }

    @Test
    public void digitKeyDropsALeadingZeroOnEveryCalculatorTab() {
        for (String tab : new String[] {"tab1", "tab2", "tab3", "tab4"}) {
            MainActivityTest.openTab(activity, tab);
            type(R.id.editText3, "05");
            // The tab tag is the failure message, so a failing assertion names the tab whose 05
            // did not become 5.
            assertEquals(tab, "5", text(R.id.editText3));
        }
    }

    @Test
    public void pointKeyStartsWithZeroTakesOnePointAndSkipsFieldFour() {
        MainActivityTest.openTab(activity, "tab4");
        type(R.id.editText2, ".5.");
        // A point on an empty field yields 0., and the second point is refused, leaving 0.5. In
        // editText4 the point key adds nothing, so 3. stays 3.
        assertEquals("0.5", text(R.id.editText2));
        type(R.id.editText4, "3.");
        assertEquals("3", text(R.id.editText4));
    }

    @Test
    public void deleteCutsTheLastCharacterAndIgnoresAnEmptyField() {
        type(R.id.editText3, "12");
        press(R.id.button10);
        assertEquals("1", text(R.id.editText3));
        // The first of these deletes empties the field, and the second finds it empty and leaves
        // it so.
        press(R.id.button10, R.id.button10);
        assertEquals("", text(R.id.editText3));
        // No new touch is needed; editText3 is still the target after the deletes.
        press(DIGITS[7]);
        assertEquals("7", text(R.id.editText3));
    }

    @Test
    public void clearEmptiesEveryFieldAndTheResult() {
        MainActivityTest.openTab(activity, "tab4");
        type(R.id.editText1, "100");
        type(R.id.editText2, "50");
        type(R.id.editText3, "1000");
        type(R.id.editText4, "1");
        // Compute runs first so that textView9 holds a result for clear to empty.
        press(R.id.button100, R.id.button11);
        for (int id : new int[] {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4,
                R.id.textView9}) {
            assertEquals("", text(id));
        }
        // The 5 lands in editText4, the field touched last, which shows clear keeps the selection.
        press(DIGITS[5]);
        assertEquals("5", text(R.id.editText4));
    }
}
