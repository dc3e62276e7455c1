/*
 * Tests the nine converter screens Cal2_1 to Cal2_9, which share one set of view ids. convert
 * starts a screen, types the value key by key, picks the units by spinner position and taps
 * calculate. It then checks that FROM echoes the input and returns TO. The other tests check the
 * keypad limits on Cal2_9 and the empty-input toast on every screen.
 */
package view.CalCollection.SangGeon.Cauly;

import static org.junit.Assert.assertEquals;
import static view.CalCollection.SangGeon.Cauly.Screens.tap;
import static view.CalCollection.SangGeon.Cauly.Screens.text;

import android.app.Activity;
import android.widget.Spinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Cal2ConvertersTest {

	/**
	 * Ordered by digit value, so DIGITS[c - '0'] is the key for the digit c.
	 */
	private static final int[] DIGITS = { R.id.ButtonCal2_1Number0, R.id.ButtonCal2_1Number1,
			R.id.ButtonCal2_1Number2, R.id.ButtonCal2_1Number3, R.id.ButtonCal2_1Number4,
			R.id.ButtonCal2_1Number5, R.id.ButtonCal2_1Number6, R.id.ButtonCal2_1Number7,
			R.id.ButtonCal2_1Number8, R.id.ButtonCal2_1Number9 };

	/** Types the value on the keypad, picks the two units by position, presses 계산, reads To. */
	private static String convert(Class<? extends Activity> screen, String value, int from, int to) {
		Activity a = Robolectric.setupActivity(screen);
		for (char c : value.toCharArray()) {
			// value may hold only digits and '.'. Any other character puts c - '0' outside 0 to 9
			// and throws.
			tap(a, c == '.' ? R.id.ButtonCal2_1NumberDot : DIGITS[c - '0']);
		}
		((Spinner) a.findViewById(R.id.SpinnerCal2_1Kind1)).setSelection(from);
		((Spinner) a.findViewById(R.id.SpinnerCal2_1Kind2)).setSelection(to);
		tap(a, R.id.ButtonCal2_1Cal);
		assertEquals(value, text(a, R.id.TextViewCal2_1FROM));
		return text(a, R.id.TextViewCal2_1TO);
	}

	@Test
	public void eachConverterTurnsTypedInputIntoTheTargetUnit() {
		// Worked cases: 37.5 × 9/5 + 32 = 99.5, 2 × 1024 = 2048 and 8 bits / 8 = 1 byte.
		assertEquals("0.62137", convert(Cal2_1.class, "1", 3, 7)); // km -> mile
		assertEquals("9.917355372", convert(Cal2_2.class, "3", 8, 0)); // 평 -> m²
		assertEquals("2.20462262", convert(Cal2_3.class, "1", 2, 7)); // kg -> lb
		assertEquals("37.854117891", convert(Cal2_4.class, "10", 9, 3)); // gal -> ℓ
		assertEquals("99.5", convert(Cal2_5.class, "37.5", 0, 1)); // ℃ -> ℉
		assertEquals("101.325", convert(Cal2_6.class, "760", 10, 3)); // mmHg -> kPa
		assertEquals("62.137119167", convert(Cal2_7.class, "100", 3, 9)); // km/h -> mi/h
		assertEquals("23.521458333", convert(Cal2_8.class, "10", 0, 1)); // km/l -> mi/g
		assertEquals("2048", convert(Cal2_9.class, "2", 4, 3)); // GB -> MB
		assertEquals("1", convert(Cal2_9.class, "8", 0, 1)); // bit -> B
	}

	@Test
	public void theNewDataConverterKeepsTheKeypadRules() {
		Cal2_9 a = Robolectric.setupActivity(Cal2_9.class);
		int dot = R.id.ButtonCal2_1NumberDot;

		// The result "1." shows that the leading dot and the leading 0 are dropped, the second dot
		// is ignored and delete removes only the 5.
		tap(a, dot, DIGITS[0], DIGITS[1], dot, dot, DIGITS[5], R.id.ButtonCal2_1Delete);
		assertEquals("1.", text(a, R.id.TextViewCal2_1FROM));
		// "1.1111111111" already has 12 characters including the dot, so the final 9 is refused
		// with the toast.
		tap(a, DIGITS[1], DIGITS[1], DIGITS[1], DIGITS[1], DIGITS[1], DIGITS[1], DIGITS[1], DIGITS[1], DIGITS[1],
				DIGITS[1], DIGITS[9]);
		assertEquals("1.1111111111", text(a, R.id.TextViewCal2_1FROM));
		assertEquals("최대 12자리까지 입력이 가능합니다.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void calculatingWithNothingTypedAsksForFrom() {
		for (Class<? extends Activity> screen : java.util.List.of(Cal2_1.class, Cal2_2.class, Cal2_3.class,
				Cal2_4.class, Cal2_5.class, Cal2_6.class, Cal2_7.class, Cal2_8.class, Cal2_9.class)) {
			// Clearing toasts first stops a toast from an earlier screen passing the check. The
			// screen name is the failure message.
			ShadowToast.reset();
			tap(Robolectric.setupActivity(screen), R.id.ButtonCal2_1Cal);
			assertEquals(screen.getSimpleName(), "From의 값을 입력해주세요.", ShadowToast.getTextOfLatestToast());
		}
	}
}
