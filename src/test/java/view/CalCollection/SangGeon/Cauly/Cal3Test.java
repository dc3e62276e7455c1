/*
 * Walks Cal3 from the empty-height toast to a BMI result, then opens the table screen BMI and
 * closes it with its button.
 */
package view.CalCollection.SangGeon.Cauly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static view.CalCollection.SangGeon.Cauly.Screens.tap;
import static view.CalCollection.SangGeon.Cauly.Screens.text;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Cal3Test {

	@Test
	public void namesTheBandOfTheBmiAndOpensTheTable() {
		Cal3 cal3 = Robolectric.setupActivity(Cal3.class);

		tap(cal3, R.id.ButtonCal3CalBMI);
		assertEquals("키를 입력해주세요", ShadowToast.getTextOfLatestToast());

		// Height 170 and, in the weight field, 65: 65 / 1.7² = 65 / 2.89 ≈ 22.49, inside the 18.5
		// to 22.9 band.
		tap(cal3, R.id.ButtonCal3Number1, R.id.ButtonCal3Number7, R.id.ButtonCal3Number0);
		tap(cal3, R.id.TextViewCal3Weight, R.id.ButtonCal3Number6, R.id.ButtonCal3Number5);
		tap(cal3, R.id.ButtonCal3CalBMI);
		assertEquals("당신의 BMI지수는 22.49입니다.\n그리고 정상입니다. ", text(cal3, R.id.TextViewCal3Result));

		tap(cal3, R.id.ButtonCal3BMI);
		Intent intent = Shadows.shadowOf(cal3).getNextStartedActivity();
		// The table screen is built from Cal3's intent and must show the band that holds 22.49.
		BMI bmi = Robolectric.buildActivity(BMI.class, intent).setup().get();
		assertEquals("정상", text(bmi, R.id.TextView_BMI3));
		assertEquals("18.5 ~ 22.9", text(bmi, R.id.TextView_BMI4));
		tap(bmi, R.id.ButtonCal3BMIPOPUP);
		// The table's button finishes that screen.
		assertTrue(bmi.isFinishing());
	}
}
