/*
 * Starts the app through its launcher entry and checks three things: Main's first-run settings
 * flow, its calculator grid and its back-key confirm. Robolectric only records started activities,
 * so the tests build PopupSettings from the recorded intent, tap it, and feed its result back to
 * Main. A second launch within the same test shows whether the settings choice was kept.
 */
package view.CalCollection.SangGeon.Cauly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static view.CalCollection.SangGeon.Cauly.Screens.tap;

import Class.CalCollection.SangGeon.Cauly.MyDatabase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER entry. */
	static Main launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launcher class is resolved from the manifest, and the cast below fails unless it is
		// Main.
		Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return (Main) Robolectric.buildActivity(start, intent).setup().get();
	}

	@Test
	public void firstStartOpensSettingsAndTheChosenThemeSticks() throws Exception {
		Main main = launch();
		Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(PopupSettings.class.getName(), settings.getComponent().getClassName());
		// A first start is expected to pass calType 0 to the settings popup.
		assertEquals(0, settings.getIntExtra("calType", -1));

		PopupSettings popup = Robolectric.buildActivity(PopupSettings.class, settings).setup().get();
		tap(popup, R.id.ButtonSettingsType1);
		assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
		// Main receives no data with the result, so the theme checked next cannot come from the
		// result intent.
		shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);

		assertEquals(Color.WHITE, ((ColorDrawable) main.findViewById(R.id.layout2).getBackground()).getColor());
		assertEquals(R.drawable.a_title,
				shadowOf(main.findViewById(R.id.TableRow_Title).getBackground()).getCreatedFromResId());
		// A fresh Main that opens no settings popup shows the choice outlived the first activity.
		assertNull(shadowOf(launch()).getNextStartedActivityForResult());
	}

	@Test
	public void leavingSettingsWithoutAChoiceKeepsTheTheme() throws Exception {
		Main main = launch();
		Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
		PopupSettings popup = Robolectric.buildActivity(PopupSettings.class, settings).setup().get();
		tap(popup, R.id.ButtonSettingsClose);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(popup).getResultCode());

		// Closing without a choice returns RESULT_CANCELED, and the next launch opens settings
		// again.
		assertEquals(PopupSettings.class.getName(),
				shadowOf(launch()).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void gridCellsOpenTheirCalculators() throws Exception {
		Main main = launch();
		// Pops the settings request, so the next recorded start is the calculator opened by the
		// grid.
		shadowOf(main).getNextStartedActivityForResult();
		GridView grid = main.findViewById(R.id.GridView_Main);
		assertEquals(15, grid.getAdapter().getCount());

		// Grid positions count from zero while screen names count from one: position 2 opens Cal3,
		// and position 14, the last of 15, opens Cal15.
		grid.performItemClick(null, 2, 2);
		assertEquals(Cal3.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		grid.performItemClick(null, 14, 14);
		assertEquals(Cal15.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		Main main = launch();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("종료 하시겠습니까?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper lets the dismissal from the button click finish before the dialog
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// The negative button only closes the dialog, and Main keeps running.
		assertFalse(main.isFinishing());
	}
}
