/*
 * Runs a popup screen for adding, editing or removing one subject entry, where the user picks a
 * letter grade from a spinner and types a number of up to four digits on an on-screen keypad.
 * onCreate loads the colour theme from the database and styles the views, builds the spinner, then
 * reads the launching intent's mode and, when editing, prefills the number, grade position and
 * entry number. onClick and setValue edit the shared grade buffer, and the add/modify, remove and
 * cancel buttons end the activity with a result intent or none. The theme index calType must be
 * loaded before the spinner draws, because the adapter reads it for text colour.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.MyDatabase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Cal7Popup extends Activity implements View.OnClickListener {

	/**
	 * Stays 0 when the launching intent has no mode extra; 0 matches neither ADD nor MODIFY, so
	 * the title is left as the layout has it and the add button does nothing after its empty
	 * check.
	 */
	private int mode = 0;
	/**
	 * ADD and MODIFY are compared against the incoming "mode" extra, while DELETE is only ever
	 * sent back in the remove result.
	 */
	private int ADD = 1000;
	private int MODIFY = 1001;
	private int DELETE = 1002;
	/**
	 * Digit buffer shown in tvGrade, kept to at most four characters by setValue and turned into
	 * an int with Integer.parseInt only when the add button is pressed.
	 */
	private String grade = "";
	private TextView tvGrade;
	private Spinner spin;
	/**
	 * Read only in MODIFY mode and returned unchanged in the modify and remove results, so the
	 * caller gets back the value it passed in.
	 */
	private int number = 0;
	/**
	 * Theme index read from the database; 0 is the default dark theme, and 1 and 2 are light
	 * variants. Any other value leaves the layout's own drawables untouched.
	 */
	private int calType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before any findViewById call below, or those lookups return
		// null.
		setContentView(R.layout.cal7_popup);

		// Runs before setSpinner so calType is already loaded when the adapter's getView first
		// reads it.
		setCalculator();
		setSpinner();
		grade = "";

		// Assigned before the MODIFY branch, which writes the prefilled grade into this view.
		tvGrade = (TextView) findViewById(R.id.TextViewCal7PGrade);
		Intent intent = getIntent();
		mode = intent.getIntExtra("mode", 0);

		TextView tv = (TextView) findViewById(R.id.TextView_Cal7P_Title);

		// 추가 Construct
		if (mode == ADD) {
			tv.setText("과목 추가");
		}

		// 수정 Construct
		else if (mode == MODIFY) {
			tv.setText("과목 수정");

			number = intent.getIntExtra("number", 0);

			// Appending an int to the empty string gives its decimal text, e.g. an extra of 12
			// gives "12". A missing extra gives "0", which setValue replaces on the next digit.
			grade += intent.getIntExtra("grade", 0);
			tvGrade.setText(grade);
			int position = intent.getIntExtra("position", 0);
			// spin was set in setSpinner; the position indexes the nine-item grade list, so 0 is
			// A+ and 8 is F.
			spin.setSelection(position);
			((Button) findViewById(R.id.ButtonCal7PAdd)).setText("수정");
			((Button) findViewById(R.id.ButtonCal7PRemove))
					.setVisibility(View.VISIBLE);
		}

		// Listeners are attached last, once the views hold their prefilled values.
		setButtons();
	}

	private void setCalculator() {
		// calType must be loaded first; the branches below pick drawables and text colours from
		// it.
		getCalType();
		
		TableLayout layout2 = (TableLayout) findViewById(R.id.layout2);
		
		TableRow titleRow = (TableRow) findViewById(R.id.TableRow_Title);
		Button btnCancel = (Button) findViewById(R.id.ButtonCal7PCancel);
		
		TableLayout background = (TableLayout) findViewById(R.id.TableLayout_Background);
		Button b0 = (Button) findViewById(R.id.ButtonCal7PNumber0);
		Button b1 = (Button) findViewById(R.id.ButtonCal7PNumber1);
		Button b2 = (Button) findViewById(R.id.ButtonCal7PNumber2);
		Button b3 = (Button) findViewById(R.id.ButtonCal7PNumber3);
		Button b4 = (Button) findViewById(R.id.ButtonCal7PNumber4);
		Button b5 = (Button) findViewById(R.id.ButtonCal7PNumber5);
		Button b6 = (Button) findViewById(R.id.ButtonCal7PNumber6);
		Button b7 = (Button) findViewById(R.id.ButtonCal7PNumber7);
		Button b8 = (Button) findViewById(R.id.ButtonCal7PNumber8);
		Button b9 = (Button) findViewById(R.id.ButtonCal7PNumber9);
		Button bAdd = (Button) findViewById(R.id.ButtonCal7PAdd);
		Button bRemove = (Button) findViewById(R.id.ButtonCal7PRemove);
		Button bDelete = (Button) findViewById(R.id.ButtonCal7PDelete);
		Spinner spinner = (Spinner) findViewById(R.id.SpinnerCal7P);
		TextView tv = (TextView) findViewById(R.id.TextViewCal7PGrade);
		
		// Dark theme: white text on black and default drawables.
		if(calType == 0) { // 기본
			layout2.setBackgroundColor(Color.BLACK);
			background.setBackgroundResource(R.drawable.background);
			titleRow.setBackgroundResource(R.drawable.title);
			btnCancel.setBackgroundResource(R.drawable.btn_click_title);
			btnCancel.setTextColor(Color.WHITE);
			b0.setBackgroundResource(R.drawable.btn_click_main2);
			b1.setBackgroundResource(R.drawable.btn_click_main2);
			b2.setBackgroundResource(R.drawable.btn_click_main2);
			b3.setBackgroundResource(R.drawable.btn_click_main2);
			b4.setBackgroundResource(R.drawable.btn_click_main2);
			b5.setBackgroundResource(R.drawable.btn_click_main2);
			b6.setBackgroundResource(R.drawable.btn_click_main2);
			b7.setBackgroundResource(R.drawable.btn_click_main2);
			b8.setBackgroundResource(R.drawable.btn_click_main2);
			b9.setBackgroundResource(R.drawable.btn_click_main2);
			b0.setTextColor(Color.WHITE);
			b1.setTextColor(Color.WHITE);
			b2.setTextColor(Color.WHITE);
			b3.setTextColor(Color.WHITE);
			b4.setTextColor(Color.WHITE);
			b5.setTextColor(Color.WHITE);
			b6.setTextColor(Color.WHITE);
			b7.setTextColor(Color.WHITE);
			b8.setTextColor(Color.WHITE);
			b9.setTextColor(Color.WHITE);
			bAdd.setBackgroundResource(R.drawable.btn_click_main2);
			bDelete.setBackgroundResource(R.drawable.btn_click_main2);
			bRemove.setBackgroundResource(R.drawable.btn_click_main2);
			bAdd.setTextColor(Color.WHITE);
			bDelete.setTextColor(Color.WHITE);
			bRemove.setTextColor(Color.WHITE);
			spinner.setBackgroundResource(R.drawable.cal2_s);
			tv.setBackgroundResource(R.drawable.cal2_s_s);
			tv.setTextColor(Color.WHITE);
		}
		else if(calType == 1) {
			layout2.setBackgroundColor(Color.WHITE);
			background.setBackgroundResource(R.drawable.a_background);
			titleRow.setBackgroundResource(R.drawable.a_title);
			btnCancel.setBackgroundResource(R.drawable.a_btn_click_title);
			btnCancel.setTextColor(Color.BLACK);
			b0.setBackgroundResource(R.drawable.a_btn_click_main2);
			b1.setBackgroundResource(R.drawable.a_btn_click_main2);
			b2.setBackgroundResource(R.drawable.a_btn_click_main2);
			b3.setBackgroundResource(R.drawable.a_btn_click_main2);
			b4.setBackgroundResource(R.drawable.a_btn_click_main2);
			b5.setBackgroundResource(R.drawable.a_btn_click_main2);
			b6.setBackgroundResource(R.drawable.a_btn_click_main2);
			b7.setBackgroundResource(R.drawable.a_btn_click_main2);
			b8.setBackgroundResource(R.drawable.a_btn_click_main2);
			b9.setBackgroundResource(R.drawable.a_btn_click_main2);
			b0.setTextColor(Color.BLACK);
			b1.setTextColor(Color.BLACK);
			b2.setTextColor(Color.BLACK);
			b3.setTextColor(Color.BLACK);
			b4.setTextColor(Color.BLACK);
			b5.setTextColor(Color.BLACK);
			b6.setTextColor(Color.BLACK);
			b7.setTextColor(Color.BLACK);
			b8.setTextColor(Color.BLACK);
			b9.setTextColor(Color.BLACK);
			bAdd.setBackgroundResource(R.drawable.a_btn_click_main2);
			bDelete.setBackgroundResource(R.drawable.a_btn_click_main2);
			bRemove.setBackgroundResource(R.drawable.a_btn_click_main2);
			bAdd.setTextColor(Color.BLACK);
			bDelete.setTextColor(Color.BLACK);
			bRemove.setTextColor(Color.BLACK);
			spinner.setBackgroundResource(R.drawable.a_cal2_s);
			tv.setBackgroundResource(R.drawable.a_cal2_s_s);
			tv.setTextColor(Color.BLACK);
		}
		else if(calType == 2) {
			layout2.setBackgroundColor(Color.WHITE);
			background.setBackgroundResource(R.drawable.b_background);
			titleRow.setBackgroundResource(R.drawable.b_title);
			btnCancel.setBackgroundResource(R.drawable.a_btn_click_title);
			btnCancel.setTextColor(Color.BLACK);
			b0.setBackgroundResource(R.drawable.a_btn_click_main2);
			b1.setBackgroundResource(R.drawable.a_btn_click_main2);
			b2.setBackgroundResource(R.drawable.a_btn_click_main2);
			b3.setBackgroundResource(R.drawable.a_btn_click_main2);
			b4.setBackgroundResource(R.drawable.a_btn_click_main2);
			b5.setBackgroundResource(R.drawable.a_btn_click_main2);
			b6.setBackgroundResource(R.drawable.a_btn_click_main2);
			b7.setBackgroundResource(R.drawable.a_btn_click_main2);
			b8.setBackgroundResource(R.drawable.a_btn_click_main2);
			b9.setBackgroundResource(R.drawable.a_btn_click_main2);
			b0.setTextColor(Color.BLACK);
			b1.setTextColor(Color.BLACK);
			b2.setTextColor(Color.BLACK);
			b3.setTextColor(Color.BLACK);
			b4.setTextColor(Color.BLACK);
			b5.setTextColor(Color.BLACK);
			b6.setTextColor(Color.BLACK);
			b7.setTextColor(Color.BLACK);
			b8.setTextColor(Color.BLACK);
			b9.setTextColor(Color.BLACK);
			bAdd.setBackgroundResource(R.drawable.a_btn_click_main2);
			bDelete.setBackgroundResource(R.drawable.a_btn_click_main2);
			bRemove.setBackgroundResource(R.drawable.a_btn_click_main2);
			bAdd.setTextColor(Color.BLACK);
			bDelete.setTextColor(Color.BLACK);
			bRemove.setTextColor(Color.BLACK);
			spinner.setBackgroundResource(R.drawable.a_cal2_s);
			tv.setBackgroundResource(R.drawable.a_cal2_s_s);
			tv.setTextColor(Color.BLACK);
		}		
	}
	
	/**
	 * Reads every row of the myCalculator table and keeps column 1 of the last row, so on an empty
	 * table calType keeps its default of 0.
	 */
	private void getCalType() {
		MyDatabase myDB = new MyDatabase(this);
		SQLiteDatabase db = myDB.getReadableDatabase();
		Cursor cursor = db.query("myCalculator", Constants.CALCOL, null, null, null, null,
				null);
		while (cursor.moveToNext()) {
			calType = cursor.getInt(1);
		}
		// Cursor and database are closed here because this helper opens its own connection on each
		// call.
		cursor.close();
		db.close();	
	}

	/**
	 * The list order defines the position index sent back to the caller, so reordering these items
	 * changes what a saved position means.
	 */
	private void setSpinner() {
		spin = (Spinner) findViewById(R.id.SpinnerCal7P);
		ArrayList<String> items = new ArrayList<String>();
		items.add(  "A+");
		items.add(  "A");
		items.add(  "B+");
		items.add(  "B");
		items.add(  "C+");
		items.add(  "C");
		items.add(  "D+");
		items.add(  "D");
		items.add(  "F");
		// Each closed-spinner row uses the cal5_p layout, while the dropdown uses the platform's
		// standard dropdown item.
		DataAdapter adapter = new DataAdapter(this, R.layout.cal5_p, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin.setAdapter(adapter);
	}

	/**
	 * Non-static inner class so getView can read the activity's calType and call getSystemService.
	 */
	public class DataAdapter extends ArrayAdapter<String> {
		private ArrayList<String> items;

		public DataAdapter(Context context, int textViewResourceId,
				ArrayList<String> objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled row view when one is given and inflates cal5_p only when none
			// exists.
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.cal5_p, null);
			}
			
			String item = items.get(position);
			if (item != null) {
				TextView tv = (TextView) v
						.findViewById(R.id.TextViewCal5PText);
				
				// Any theme other than 0 gets black text, matching the light backgrounds of themes
				// 1 and 2.
				if(calType == 0) // 기본
					tv.setTextColor(Color.WHITE);
				else // 색반전
					tv.setTextColor(Color.BLACK);
				
				tv.setText(item);
			}
			return v;
		}
	}

	/**
	 * Every button sends its clicks to this activity's onClick, which tells them apart by view id.
	 */
	private void setButtons() {
		Button bNum0 = (Button) findViewById(R.id.ButtonCal7PNumber0);
		Button bNum1 = (Button) findViewById(R.id.ButtonCal7PNumber1);
		Button bNum2 = (Button) findViewById(R.id.ButtonCal7PNumber2);
		Button bNum3 = (Button) findViewById(R.id.ButtonCal7PNumber3);
		Button bNum4 = (Button) findViewById(R.id.ButtonCal7PNumber4);
		Button bNum5 = (Button) findViewById(R.id.ButtonCal7PNumber5);
		Button bNum6 = (Button) findViewById(R.id.ButtonCal7PNumber6);
		Button bNum7 = (Button) findViewById(R.id.ButtonCal7PNumber7);
		Button bNum8 = (Button) findViewById(R.id.ButtonCal7PNumber8);
		Button bNum9 = (Button) findViewById(R.id.ButtonCal7PNumber9);

		bNum0.setOnClickListener(this);
		bNum1.setOnClickListener(this);
		bNum2.setOnClickListener(this);
		bNum3.setOnClickListener(this);
		bNum4.setOnClickListener(this);
		bNum5.setOnClickListener(this);
		bNum6.setOnClickListener(this);
		bNum7.setOnClickListener(this);
		bNum8.setOnClickListener(this);
		bNum9.setOnClickListener(this);

		((Button) findViewById(R.id.ButtonCal7PDelete))
				.setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal7PAdd)).setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal7PCancel))
				.setOnClickListener(this);
		((Button) findViewById(R.id.ButtonCal7PRemove))
				.setOnClickListener(this);
	}

	/**
	 * Handles add/modify, remove, cancel, the ten digit keys and backspace. Only the first three
	 * can end the activity.
	 */
	@Override
	public void onClick(View v) {

		// 추가
		if (v.getId() == R.id.ButtonCal7PAdd) {

			// 입력값이 없을때 Toast
			if (grade.length() == 0) {
				// Blocks an empty grade, which Integer.parseInt below could not parse.
				Toast.makeText(this, "학점을 입력해주세요.", Toast.LENGTH_SHORT).show();
				return;
			}

			// 추가 Construct
			if (mode == ADD) {
				int position = ((Spinner) findViewById(R.id.SpinnerCal7P))
						.getSelectedItemPosition();
				Intent intent = new Intent(this, Cal7.class);
				intent.putExtra("position", position);
				// At most four digits reach here, so the value is at most 9999 and always fits an
				// int.
				intent.putExtra("grade", Integer.parseInt(grade));

				Toast.makeText(this, "과목이 추가 되었습니다.", Toast.LENGTH_SHORT).show();

				// The add result carries only position and grade, with no mode or number extra.
				// setResult must come before finish so the result reaches the caller.
				setResult(RESULT_OK, intent);
				finish();

			} else if (mode == MODIFY) {
				int position = ((Spinner) findViewById(R.id.SpinnerCal7P))
						.getSelectedItemPosition();
				Intent intent = new Intent(this, Cal7.class);
				intent.putExtra("position", position);
				intent.putExtra("grade", Integer.parseInt(grade));
				intent.putExtra("number", number);
				// Unlike the add result, this one also carries the entry number and the MODIFY
				// mode.
				intent.putExtra("mode", MODIFY);

				Toast.makeText(this, "과목이 수정 되었습니다.", Toast.LENGTH_SHORT).show();

				setResult(RESULT_OK, intent);
				finish();
			}
		}

		// 삭제
		else if (v.getId() == R.id.ButtonCal7PRemove) {
			// The remove button is made visible only in MODIFY mode, so number here is the value
			// received from the caller. The result carries no grade or position.
			Intent intent = new Intent(this, Cal7.class);
			intent.putExtra("mode", DELETE);
			intent.putExtra("number", number);

			Toast.makeText(this, "과목이 삭제 되었습니다.", Toast.LENGTH_SHORT).show();

			setResult(RESULT_OK, intent);
			finish();
		}

		// 취소
		else if (v.getId() == R.id.ButtonCal7PCancel) {
			// Finishing without setResult returns RESULT_CANCELED to the caller and no data.
			finish();
		}

		/****************** 숫자 버튼 *********************/
		else if (v.getId() == R.id.ButtonCal7PNumber0) {
			setValue(0);
		} else if (v.getId() == R.id.ButtonCal7PNumber1) {
			setValue(1);
		} else if (v.getId() == R.id.ButtonCal7PNumber2) {
			setValue(2);
		} else if (v.getId() == R.id.ButtonCal7PNumber3) {
			setValue(3);
		} else if (v.getId() == R.id.ButtonCal7PNumber4) {
			setValue(4);
		} else if (v.getId() == R.id.ButtonCal7PNumber5) {
			setValue(5);
		} else if (v.getId() == R.id.ButtonCal7PNumber6) {
			setValue(6);
		} else if (v.getId() == R.id.ButtonCal7PNumber7) {
			setValue(7);
		} else if (v.getId() == R.id.ButtonCal7PNumber8) {
			setValue(8);
		} else if (v.getId() == R.id.ButtonCal7PNumber9) {
			setValue(9);
		} else if (v.getId() == R.id.ButtonCal7PDelete) {
			// Delete 했을때 입력값이 있을때만
			if (grade.length() != 0) {
				// Backspace drops the last digit; the length check above skips it on an empty
				// buffer.
				grade = grade.substring(0, grade.length() - 1);
				tvGrade.setText(grade);
			}
		}
	}

	// 숫자 버튼 눌렀을때 셋팅
	private void setValue(int x) {

		// Length over 3 means four digits are already present, so a fifth is rejected with a toast
		// and the buffer is left unchanged.
		if (grade.length() > 3) {
			Toast.makeText(this, "'학점'은 최대 4자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT)
					.show();
			return;
		} else {
			// A lone leading zero is replaced rather than extended, e.g. "0" then 5 gives "5", not
			// "05". A zero after other digits is still kept, e.g. "10" then 0 gives "100".
			if (grade.equals("0"))
				grade = "" + x;
			else
				grade += x;
			tvGrade.setText(grade);
		}
	}

}
