package view.CalCollection.SangGeon.Cauly;

import android.app.Activity;
import android.widget.TextView;

/** Taps and reads views of a running screen, as a user would. */
final class Screens {

	private Screens() {
	}

	static void tap(Activity activity, int... ids) {
		for (int id : ids) {
			activity.findViewById(id).performClick();
		}
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
