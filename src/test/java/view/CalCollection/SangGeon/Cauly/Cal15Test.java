/*
 * Exercises the base converter Cal15 under Robolectric. choose sets a spinner and then runs the
 * main looper so the screen reacts before the next tap. The keys shown bear out that positions 0
 * to 3 are bases 2, 8, 10 and 16. The tests cover conversions, the keypad shown for each base, the
 * empty-input toast and the rule that fractions convert only from decimal to decimal.
 */
package view.CalCollection.SangGeon.Cauly;

import static org.junit.Assert.assertEquals;
import static view.CalCollection.SangGeon.Cauly.Screens.tap;
import static view.CalCollection.SangGeon.Cauly.Screens.text;

import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Cal15Test {

	private static void choose(Cal15 cal15, int spinnerId, int position) {
		((Spinner) cal15.findViewById(spinnerId)).setSelection(position);
		// The spinner delivers its selection callback through the main looper. Without idling, the
		// keypad and the target base would not yet follow the new choice.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void convertsBetweenBases() {
		Cal15 cal15 = Robolectric.setupActivity(Cal15.class);

		choose(cal15, R.id.SpinnerCal15Kind1, 2);
		choose(cal15, R.id.SpinnerCal15Kind2, 3);
		// Decimal 255 to hexadecimal gives FF.
		tap(cal15, R.id.ButtonCal15Number2, R.id.ButtonCal15Number5, R.id.ButtonCal15Number5,
				R.id.ButtonCal15Cal);
		assertEquals("FF", text(cal15, R.id.TextViewCal15TO));

		choose(cal15, R.id.SpinnerCal15Kind1, 3);
		choose(cal15, R.id.SpinnerCal15Kind2, 2);
		// The toggle makes the next key enter a letter, giving 1F, which is 16 + 15 = 31 in
		// decimal.
		tap(cal15, R.id.ButtonCal15Number1, R.id.ButtonCal15NumberChange, R.id.ButtonCal15Number6,
				R.id.ButtonCal15Cal);
		assertEquals("1F", text(cal15, R.id.TextViewCal15FROM));
		assertEquals("31", text(cal15, R.id.TextViewCal15TO));

		// FROM keeps 1F, so only the target changes: 31 in binary is 11111.
		choose(cal15, R.id.SpinnerCal15Kind2, 0);
		tap(cal15, R.id.ButtonCal15Cal);
		assertEquals("11111", text(cal15, R.id.TextViewCal15TO));
	}

	/** The labels of the keys a user sees, in key order 0-9, then the letter toggle. */
	private static String shownKeys(Cal15 cal15) {
		int[] ids = {R.id.ButtonCal15Number0, R.id.ButtonCal15Number1, R.id.ButtonCal15Number2,
				R.id.ButtonCal15Number3, R.id.ButtonCal15Number4, R.id.ButtonCal15Number5,
				R.id.ButtonCal15Number6, R.id.ButtonCal15Number7, R.id.ButtonCal15Number8,
				R.id.ButtonCal15Number9, R.id.ButtonCal15NumberChange};
		String shown = "";
		for (int id : ids) {
			// Hidden keys are skipped. The toggle adds "*" instead of its label, so the expected
			// strings don't depend on its text.
			if (cal15.findViewById(id).getVisibility() == View.VISIBLE) {
				shown += id == R.id.ButtonCal15NumberChange ? "*" : text(cal15, id);
			}
		}
		return shown;
	}

	@Test
	public void showsOnlyTheKeysOfTheChosenBase() {
		Cal15 cal15 = Robolectric.setupActivity(Cal15.class);
		// A fresh screen starts at position 0, which shows only 0 and 1.
		assertEquals("01", shownKeys(cal15));

		choose(cal15, R.id.SpinnerCal15Kind1, 1);
		assertEquals("01234567", shownKeys(cal15));
		choose(cal15, R.id.SpinnerCal15Kind1, 2);
		assertEquals("0123456789", shownKeys(cal15));
		choose(cal15, R.id.SpinnerCal15Kind1, 3);
		assertEquals("0123456789*", shownKeys(cal15));
		// In hexadecimal the toggle swaps the digits for A to F. Choosing binary afterwards must
		// bring back only 0 and 1.
		tap(cal15, R.id.ButtonCal15NumberChange);
		assertEquals("ABCDEF*", shownKeys(cal15));

		choose(cal15, R.id.SpinnerCal15Kind1, 0);
		assertEquals("01", shownKeys(cal15));
	}

	@Test
	public void asksForTheNumberFirst() {
		Cal15 cal15 = Robolectric.setupActivity(Cal15.class);

		tap(cal15, R.id.ButtonCal15Cal);

		assertEquals("From의 값을 입력해주세요.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void convertsFractionsOnlyFromDecimalToDecimal() {
		Cal15 cal15 = Robolectric.setupActivity(Cal15.class);
		choose(cal15, R.id.SpinnerCal15Kind1, 2);
		// The source is decimal, and the typed text is 2.5.
		tap(cal15, R.id.ButtonCal15Number2, R.id.ButtonCal15NumberDot, R.id.ButtonCal15Number5);

		choose(cal15, R.id.SpinnerCal15Kind2, 2);
		tap(cal15, R.id.ButtonCal15Cal);
		assertEquals("2.5", text(cal15, R.id.TextViewCal15TO));

		// A fractional value to binary is refused with a toast, and TO keeps the earlier 2.5.
		choose(cal15, R.id.SpinnerCal15Kind2, 0);
		tap(cal15, R.id.ButtonCal15Cal);
		assertEquals("소수점이 있는 값은 10진수로만 변환할 수 있습니다.", ShadowToast.getTextOfLatestToast());
		assertEquals("2.5", text(cal15, R.id.TextViewCal15TO));
	}
}
