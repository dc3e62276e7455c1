/*
 * Checks the menu Cal2. Each of its nine buttons must start the activity named Cal2_ plus the
 * button's 1-based index, and that screen's title must match the button label.
 */
package view.CalCollection.SangGeon.Cauly;

import static org.junit.Assert.assertEquals;
import static view.CalCollection.SangGeon.Cauly.Screens.tap;
import static view.CalCollection.SangGeon.Cauly.Screens.text;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class Cal2Test {

	@Test
	public void eachMenuButtonOpensTheConverterOfItsName() throws Exception {
		Cal2 menu = Robolectric.setupActivity(Cal2.class);
		int[] buttons = { R.id.ButtonCal2_1, R.id.ButtonCal2_2, R.id.ButtonCal2_3, R.id.ButtonCal2_4,
				R.id.ButtonCal2_5, R.id.ButtonCal2_6, R.id.ButtonCal2_7, R.id.ButtonCal2_8, R.id.ButtonCal2_9 };

		// getNextStartedActivity consumes the intent, so each pass sees only the intent its own
		// tap started. For example, ButtonCal2_3 must start Cal2_3.
		for (int i = 0; i < buttons.length; i++) {
			tap(menu, buttons[i]);
			Intent intent = Shadows.shadowOf(menu).getNextStartedActivity();
			Class<? extends Activity> started = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			assertEquals(Cal2.class.getName() + "_" + (i + 1), started.getName());
			// The converter is built from the started intent, so it gets whatever Cal2 sent with
			// it.
			Activity converter = Robolectric.buildActivity(started, intent).setup().get();
			assertEquals(text(menu, buttons[i]), text(converter, R.id.Title_Cal2_1_Title));
		}
	}
}
