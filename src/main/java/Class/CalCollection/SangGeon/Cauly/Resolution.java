package Class.CalCollection.SangGeon.Cauly;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Tells the screens which layout to use: 1 for a small screen (the a_ layouts), 2 for a normal
 * one (the b_ layouts), 0 for anything larger (the plain layouts).
 */
public class Resolution {

	public static int isSmallScreen(Context context) {
		int size = context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;

		if (size == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			return 1;
		} else if (size == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			return 2;
		}
		return 0;
	}
}
