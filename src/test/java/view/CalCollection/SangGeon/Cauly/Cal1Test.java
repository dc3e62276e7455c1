/*
 * Drives the basic calculator Cal1 by tapping button ids and reading the result text. The first
 * test covers addition, clear, the order of operators and division. The second covers delete, a
 * repeated dot, the zero-divisor toast and the twelve-digit cap with comma grouping.
 */
package view.CalCollection.SangGeon.Cauly;

import static org.junit.Assert.assertEquals;
import static view.CalCollection.SangGeon.Cauly.R.id.*;
import static view.CalCollection.SangGeon.Cauly.Screens.tap;
import static view.CalCollection.SangGeon.Cauly.Screens.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Cal1Test {

	@Test
	public void calculatesAsAPocketCalculator() {
		Cal1 cal1 = Robolectric.setupActivity(Cal1.class);

		tap(cal1, ButtonCal1Number1, ButtonCal1Number2, ButtonCal1NumberDot, ButtonCal1Number5,
				ButtonCal1Plus, ButtonCal1Number7, ButtonCal1NumberDot, ButtonCal1Number5, ButtonCal1Equal);
		// 12.5 + 7.5 shows as 20, with no trailing decimal.
		assertEquals("20", text(cal1, TextViewCal1Result));

		tap(cal1, ButtonCal1Clear);
		assertEquals("0", text(cal1, TextViewCal1Result));

		tap(cal1, ButtonCal1Number2, ButtonCal1Plus, ButtonCal1Number3, ButtonCal1Multiply,
				ButtonCal1Number4, ButtonCal1Equal);
		// 2 + 3 × 4 gives 20, not 14, so operators apply in the order typed.
		assertEquals("20", text(cal1, TextViewCal1Result));

		tap(cal1, ButtonCal1Number7, ButtonCal1Divide, ButtonCal1Number2, ButtonCal1Equal);
		// A digit typed after = starts a new calculation: 7 ÷ 2 = 3.5.
		assertEquals("3.5", text(cal1, TextViewCal1Result));
	}

	@Test
	public void keepsInputInBoundsAndRefusesZeroDivisor() {
		Cal1 cal1 = Robolectric.setupActivity(Cal1.class);

		// Delete drops the 3 and the second dot is ignored, which leaves 12.5.
		tap(cal1, ButtonCal1Number1, ButtonCal1Number2, ButtonCal1Number3, ButtonCal1Delete,
				ButtonCal1NumberDot, ButtonCal1NumberDot, ButtonCal1Number5);
		assertEquals("12.5", text(cal1, TextViewCal1Result));

		tap(cal1, ButtonCal1Divide, ButtonCal1Number0, ButtonCal1Equal);
		assertEquals("0으로 나눌 수 없습니다.", ShadowToast.getTextOfLatestToast());
		// After the refusal, delete removes the 0 so that 4 becomes the divisor: 12.5 ÷ 4 = 3.125.
		tap(cal1, ButtonCal1Delete, ButtonCal1Number4, ButtonCal1Equal);
		assertEquals("3.125", text(cal1, TextViewCal1Result));

		// The thirteenth 9 is refused with a toast, so twelve 9s stay, shown with commas.
		for (int i = 0; i < 13; i++) {
			tap(cal1, ButtonCal1Number9);
		}
		assertEquals("999,999,999,999", text(cal1, TextViewCal1Result));
		assertEquals("숫자는 최대 12자리까지 입력이 가능합니다.", ShadowToast.getTextOfLatestToast());
	}
}
