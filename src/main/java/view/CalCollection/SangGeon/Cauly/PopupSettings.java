/*
 * Shows a theme picker whose own look follows the theme number passed in the "calType" extra.
 * onCreate sets the layout, then setCalculator paints the frame and the three theme buttons, then
 * setButtons routes the close and theme buttons to onClick. onClick matches the tapped id against
 * TYPE_BUTTONS, saves that index with saveCalType and always finishes. Only themes 0, 1 and 2 are
 * styled; 0 is dark and 1 and 2 are light.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.MyDatabase;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * Theme settings popup. Main starts it with the current theme in the int extra "calType". A choice
 * is stored in myCalculator and returns RESULT_OK; closing without one returns RESULT_CANCELED.
 */
public class PopupSettings extends Activity implements OnClickListener {

	// 테마 0, 1, 2 버튼
	private static final int[] TYPE_BUTTONS = { R.id.ButtonSettingsType0,
			R.id.ButtonSettingsType1, R.id.ButtonSettingsType2 };

	/**
	 * Theme index read once in onCreate, 0 when the extra is absent. A value outside 0 to 2 leaves
	 * the frame unstyled and falls to the light branch in the button loop, with no button marked.
	 */
	private int calType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setCalculator and setButtons, since both find their views in this
		// layout.
		setContentView(R.layout.popup_settings);

		calType = getIntent().getIntExtra("calType", 0);

		setCalculator();
		setButtons();
	}

	private void setCalculator() {
		TableLayout layout = (TableLayout) findViewById(R.id.layout2);
		TableRow titleRow = (TableRow) findViewById(R.id.TableRow_Title);
		TableLayout background = (TableLayout) findViewById(R.id.TableLayout_Background);
		Button btnClose = (Button) findViewById(R.id.ButtonSettingsClose);

		// Themes 1 and 2 share the close-button drawable and text colour and differ only in the
		// background and title drawables.
		if (calType == 0) {
			layout.setBackgroundColor(Color.BLACK);
			background.setBackgroundResource(R.drawable.background);
			titleRow.setBackgroundResource(R.drawable.title);
			btnClose.setBackgroundResource(R.drawable.btn_click_title);
			btnClose.setTextColor(Color.WHITE);
		} else if (calType == 1) {
			layout.setBackgroundColor(Color.WHITE);
			background.setBackgroundResource(R.drawable.a_background);
			titleRow.setBackgroundResource(R.drawable.a_title);
			btnClose.setBackgroundResource(R.drawable.a_btn_click_title);
			btnClose.setTextColor(Color.BLACK);
		} else if (calType == 2) {
			layout.setBackgroundColor(Color.WHITE);
			background.setBackgroundResource(R.drawable.b_background);
			titleRow.setBackgroundResource(R.drawable.b_title);
			btnClose.setBackgroundResource(R.drawable.a_btn_click_title);
			btnClose.setTextColor(Color.BLACK);
		}

		// The current theme is marked with the selected-field drawable.
		for (int type = 0; type < TYPE_BUTTONS.length; type++) {
			Button btn = (Button) findViewById(TYPE_BUTTONS[type]);
			// Only theme 0 uses the dark button set. For example, calType 1 gives
			// ButtonSettingsType1 a_cal2_s_s and the other two a_btn_click_main2.
			if (calType == 0) {
				btn.setBackgroundResource(type == calType ? R.drawable.cal2_s_s : R.drawable.btn_click_main2);
				btn.setTextColor(Color.WHITE);
			} else {
				btn.setBackgroundResource(type == calType ? R.drawable.a_cal2_s_s : R.drawable.a_btn_click_main2);
				btn.setTextColor(Color.BLACK);
			}
		}
	}

	private void setButtons() {
		((Button) findViewById(R.id.ButtonSettingsClose)).setOnClickListener(this);
		// All three theme buttons share this activity as listener, so onClick tells them apart by
		// id.
		for (int id : TYPE_BUTTONS) {
			((Button) findViewById(id)).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// The index of the matching id is the theme number saved: tapping ButtonSettingsType2
		// saves 2. Tapping the current theme still saves and returns RESULT_OK.
		for (int type = 0; type < TYPE_BUTTONS.length; type++) {
			if (v.getId() == TYPE_BUTTONS[type]) {
				saveCalType(type);
				setResult(RESULT_OK);
			}
		}
		// The close button leaves the default result, RESULT_CANCELED.
		finish();
	}

	/**
	 * Opens a writable database for each call and closes it after the write. The update has no
	 * WHERE clause, so every row of myCalculator gets this myType and isFirstStart = 1. The values
	 * go in as bound arguments.
	 */
	private void saveCalType(int type) {
		SQLiteDatabase db = new MyDatabase(this).getWritableDatabase();
		db.execSQL("update myCalculator set myType = ?, isFirstStart = ?;",
				new Object[] { type, 1 });
		db.close();
	}
}
