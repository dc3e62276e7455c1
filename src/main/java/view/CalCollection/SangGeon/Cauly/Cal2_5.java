/*
 * Temperature conversion screen: a keypad builds a decimal entry, two spinners pick the source and
 * target scale (Celsius, Fahrenheit, Kelvin), and the convert key writes the converted number to
 * the TO view. onCreate picks a layout by screen size and starts the banner ad. It then reads a
 * theme number from the database into calType, themes the views, fills the spinners and wires
 * every key to onClick. The typed entry lives only in sFrom, which onClick, setValue and Cal
 * share; the FROM view is always redrawn from it rather than read back. The banner's resume, pause
 * and destroy follow the activity lifecycle.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.MyDatabase;
import Class.CalCollection.SangGeon.Cauly.Resolution;

import android.app.Activity;
import android.content.Context;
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

import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * One listener serves every key; onClick tells them apart by view id.
 */
public class Cal2_5 extends Activity implements View.OnClickListener {

	/**
	 * Theme number from the myCalculator table, read in getCalType: 0 is dark, 1 and 2 are light.
	 * It stays 0 when the table has no rows, and DataAdapter treats any value other than 1 or 2
	 * like 0.
	 */
	private int calType;
	/**
	 * Digits with at most one dot, never starting with a dot; empty means nothing typed, and Cal
	 * refuses to run on empty.
	 */
	private String sFrom = "";

	/**
	 * Positions 0, 1 and 2 mean Celsius, Fahrenheit and Kelvin, in the order setSpinner adds them;
	 * Cal compares these positions directly.
	 */
	private Spinner spinKind1;
	private Spinner spinKind2;

	
	/**
	 * Null until initAdFit runs and set back to null in onDestroy, which is why each lifecycle
	 * hook checks it first.
	 */
	private BannerAdView adView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Codes 1 and 2 choose the alternative layouts, and any other value the default one. All
		// three must hold the same view ids, because the later setup looks them up without null
		// checks.
		int smallScreen = Resolution.isSmallScreen(this);
		if ( smallScreen == 1)
		{
			setContentView(R.layout.a_cal2_1);
		}
		else if ( smallScreen == 2)
		{
			setContentView(R.layout.b_cal2_1);
		}
		else
		{
			setContentView(R.layout.cal2_1);		
		}

		// 광고 달기
		initAdFit();
		
		// calType is set only inside setCalculator through getCalType, so these steps see the
		// stored theme only after this call.
		setCalculator();
		setSpinner();
		setButtons();

		setTitle();
	}

	// 광고 달기
	@Override
	public void onResume() {
		super.onResume();

		// Skipped after onDestroy has released the banner, or if it was never created.
		if (adView != null) {
			adView.resume();
		}
	}


	@Override
	public void onPause() {
		super.onPause();

		if (adView != null) {
			adView.pause();
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();

		if (adView != null) {
			adView.destroy();
			adView = null;
		}
	}

	// 광고 초기화
	private void initAdFit() {
		// The cast assumes the inflated layout holds a BannerAdView with this id. The listener's
		// callbacks do nothing, so a failed load leaves the banner empty without any message.
		adView = (BannerAdView) findViewById(R.id.adview);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailed(int errorCode) {
				// 광고 수신이 실패한 경우 호출된다.
			}

			@Override
			public void onAdClicked() {
				// 광고가 클릭된 경우 호출된다.
	        }

			@Override
			public void onAdLoaded() {
				// 광고 수신이 성공한 경우 호출된다.
			}
		});
			
		// api Key 설정
		adView.setClientId("YOUR_ADFIT_CLIENT_ID");
		// The banner is made visible before the request, so a loaded ad can show at once.
		adView.setVisibility(View.VISIBLE);
		adView.loadAd();
	}

	/*********************************************************/
	// 계산기 출력
	/*********************************************************/
	private void setCalculator() {

		// Loads calType first, so the branches below pick the stored theme; if no branch matches,
		// the views keep their layout defaults.
		getCalType();

		TableLayout layout 				= (TableLayout) findViewById(R.id.layout2);
		TableRow layout_title 			= (TableRow) findViewById(R.id.TableRow_Title);
		Button layout_title_back 		= (Button) findViewById(R.id.Button_Cal2_1_Back);
		TableLayout layout_background 	= (TableLayout) findViewById(R.id.TableLayout_Background);

		Button b0 						= (Button) findViewById(R.id.ButtonCal2_1Number0);
		Button b1 						= (Button) findViewById(R.id.ButtonCal2_1Number1);
		Button b2 						= (Button) findViewById(R.id.ButtonCal2_1Number2);
		Button b3 						= (Button) findViewById(R.id.ButtonCal2_1Number3);
		Button b4 						= (Button) findViewById(R.id.ButtonCal2_1Number4);
		Button b5 						= (Button) findViewById(R.id.ButtonCal2_1Number5);
		Button b6 						= (Button) findViewById(R.id.ButtonCal2_1Number6);
		Button b7 						= (Button) findViewById(R.id.ButtonCal2_1Number7);
		Button b8 						= (Button) findViewById(R.id.ButtonCal2_1Number8);
		Button b9 						= (Button) findViewById(R.id.ButtonCal2_1Number9);
		Button bCal 					= (Button) findViewById(R.id.ButtonCal2_1Cal); 
		Button bDot 					= (Button) findViewById(R.id.ButtonCal2_1NumberDot); 
		Button bDel 					= (Button) findViewById(R.id.ButtonCal2_1Delete); 
		Spinner spinner1 				= (Spinner)findViewById(R.id.SpinnerCal2_1Kind1);
		Spinner spinner2 				= (Spinner)findViewById(R.id.SpinnerCal2_1Kind2);
		TextView tvFrom					= (TextView)findViewById(R.id.TextViewCal2_1FROM);
		TextView tvTo					= (TextView)findViewById(R.id.TextViewCal2_1TO);
		Button b_Event 					= (Button) findViewById(R.id.Button_Main_Event); 

		// Dark theme: white text on the dark drawables. The FROM box uses the cal2_s_s drawable
		// while the spinners and TO box use cal2_s, so the input field looks different from the
		// rest.
		if(calType == 0)
		{
			layout.setBackgroundColor(Color.BLACK);
			layout_background.setBackgroundResource(R.drawable.background);
			layout_title.setBackgroundResource(R.drawable.title);
			layout_title_back.setBackgroundResource(R.drawable.btn_click_title);
			layout_title_back.setTextColor(Color.WHITE);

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

			bCal.setBackgroundResource(R.drawable.btn_click_main2);
			bDot.setBackgroundResource(R.drawable.btn_click_main2);
			bDel.setBackgroundResource(R.drawable.btn_click_main3);	

			bCal.setTextColor(Color.WHITE);
			bDot.setTextColor(Color.WHITE);
			bDel.setTextColor(Color.WHITE);	

			spinner1.setBackgroundResource(R.drawable.cal2_s);
			spinner2.setBackgroundResource(R.drawable.cal2_s);
			tvFrom.setBackgroundResource(R.drawable.cal2_s_s);
			tvTo.setBackgroundResource(R.drawable.cal2_s);

			tvFrom.setTextColor(Color.WHITE);
			tvTo.setTextColor(Color.WHITE);

			b_Event.setBackgroundResource(R.drawable.btn_click_title);
			b_Event.setTextColor(Color.WHITE);
		}
		else if(calType == 1)
		{
			// Light theme: black text on the a_ drawables, matching the black spinner text
			// DataAdapter uses for this value.
			layout.setBackgroundColor(Color.WHITE);
			layout_background.setBackgroundResource(R.drawable.a_background);
			layout_title.setBackgroundResource(R.drawable.a_title);
			layout_title_back.setBackgroundResource(R.drawable.a_btn_click_title);
			layout_title_back.setTextColor(Color.BLACK);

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

			bCal.setBackgroundResource(R.drawable.a_btn_click_main2);
			bDot.setBackgroundResource(R.drawable.a_btn_click_main2);
			bDel.setBackgroundResource(R.drawable.a_btn_click_main3);	

			bCal.setTextColor(Color.BLACK);
			bDot.setTextColor(Color.BLACK);
			bDel.setTextColor(Color.BLACK);	

			spinner1.setBackgroundResource(R.drawable.a_cal2_s);
			spinner2.setBackgroundResource(R.drawable.a_cal2_s);
			tvFrom.setBackgroundResource(R.drawable.a_cal2_s_s);
			tvTo.setBackgroundResource(R.drawable.a_cal2_s);

			tvFrom.setTextColor(Color.BLACK);
			tvTo.setTextColor(Color.BLACK);

			b_Event.setBackgroundResource(R.drawable.a_btn_click_title);
			b_Event.setTextColor(Color.BLACK);
		}
		else if(calType == 2)
		{
			// Same buttons, spinners and text colors as theme 1; only the background and title
			// strip use the b_ drawables.
			layout.setBackgroundColor(Color.WHITE);
			layout_background.setBackgroundResource(R.drawable.b_background);
			layout_title.setBackgroundResource(R.drawable.b_title);
			layout_title_back.setBackgroundResource(R.drawable.a_btn_click_title);
			layout_title_back.setTextColor(Color.BLACK);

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

			bCal.setBackgroundResource(R.drawable.a_btn_click_main2);
			bDot.setBackgroundResource(R.drawable.a_btn_click_main2);
			bDel.setBackgroundResource(R.drawable.a_btn_click_main3);	

			bCal.setTextColor(Color.BLACK);
			bDot.setTextColor(Color.BLACK);
			bDel.setTextColor(Color.BLACK);	

			spinner1.setBackgroundResource(R.drawable.a_cal2_s);
			spinner2.setBackgroundResource(R.drawable.a_cal2_s);
			tvFrom.setBackgroundResource(R.drawable.a_cal2_s_s);
			tvTo.setBackgroundResource(R.drawable.a_cal2_s);

			tvFrom.setTextColor(Color.BLACK);
			tvTo.setTextColor(Color.BLACK);

			b_Event.setBackgroundResource(R.drawable.a_btn_click_title);
			b_Event.setTextColor(Color.BLACK);
		}
	}

	private void getCalType()
	{
		// Reads every row of myCalculator with the columns in Constants.CALCOL and keeps column 1
		// of the last row, since the loop overwrites calType each pass. The cursor is closed
		// before the database.
		MyDatabase mDBHelper = new MyDatabase(this); 
		SQLiteDatabase db = mDBHelper.getReadableDatabase(); 
		Cursor cursor = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
		while (cursor.moveToNext()) {
			calType = cursor.getInt(1);
		}
		cursor.close();
		db.close(); 
	}

	/*********************************************************/
	// SetTitle
	/*********************************************************/
	private void setTitle() {
		TextView textViewTitle = (TextView)findViewById(R.id.Title_Cal2_1_Title);
		// All three layouts share this title view id, so the same text is set whichever layout was
		// inflated.
		textViewTitle.setText("온도");
	}

	/*********************************************************/
	// SetSpinner - Kind SetList
	/*********************************************************/
	private void setSpinner()
	{
		spinKind1 	= (Spinner)findViewById(R.id.SpinnerCal2_1Kind1);
		ArrayList<String> arKind1 = new ArrayList<String>();
		arKind1.add("섭씨온도(℃)");
		arKind1.add("화씨온도(℉)");
		arKind1.add("절대온도(K)");
		// DataAdapter draws only the closed spinner face with cal5_p and the theme color; the open
		// drop-down list uses the platform item layout and its default colors.
		DataAdapter  adapter1 = new DataAdapter (this, R.layout.cal5_p, arKind1);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind1.setAdapter(adapter1);

		// The target list must keep the same order as the source list, because Cal matches the two
		// positions to decide the formula.
		spinKind2	= (Spinner)findViewById(R.id.SpinnerCal2_1Kind2);
		ArrayList<String> arKind2 = new ArrayList<String>();
		arKind2.add("섭씨온도(℃)");
		arKind2.add("화씨온도(℉)");
		arKind2.add("절대온도(K)");
		DataAdapter  adapter2 = new DataAdapter (this, R.layout.cal5_p, arKind2);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind2.setAdapter(adapter2);
	}

	/*********************************************************/
	// SetButtons - every button that onClick handles
	/*********************************************************/
	private void setButtons()
	{
		// Each id here needs a matching branch in onClick; the event button is registered but its
		// branch does nothing.
		int[] ids = { R.id.ButtonCal2_1Number0, R.id.ButtonCal2_1Number1, R.id.ButtonCal2_1Number2,
				R.id.ButtonCal2_1Number3, R.id.ButtonCal2_1Number4, R.id.ButtonCal2_1Number5,
				R.id.ButtonCal2_1Number6, R.id.ButtonCal2_1Number7, R.id.ButtonCal2_1Number8,
				R.id.ButtonCal2_1Number9, R.id.ButtonCal2_1Delete, R.id.ButtonCal2_1NumberDot,
				R.id.ButtonCal2_1Cal, R.id.Button_Cal2_1_Back, R.id.Button_Main_Event };
		for(int id : ids)
		{
			((Button)findViewById(id)).setOnClickListener(this);
		}
	}

	/*********************************************************/
	// DataAdapter - item text color follows the theme
	/*********************************************************/
	public class DataAdapter extends ArrayAdapter<String> {

		/**
		 * The same list handed to the superclass, so position indexes here match the adapter's own
		 * items.
		 */
		private ArrayList<String> items;

		public DataAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
			super(context, textViewResourceId, objects);
			items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused as is; a row is inflated only when none is given, and
			// always with no parent.
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.cal5_p, null);
			}

			// A null item leaves the row showing whatever text it had from earlier reuse.
			String d = items.get(position);
			if (d != null) {
				TextView tv = (TextView) v.findViewById(R.id.TextViewCal5PText);
				// calType is read each time a row is drawn, so the text color always follows the
				// theme loaded at startup.
				if(calType == 1 || calType == 2)
					tv.setTextColor(Color.BLACK);
				else 
					tv.setTextColor(Color.WHITE);
				tv.setText(d);
			}
			return v;
		}
	}

	/*********************************************************/
	// OnClicks
	/*********************************************************/
	@Override
	public void onClick(View v) {

		// Digit keys all go through setValue, which applies the length limit and the leading-zero
		// rule.
		if(v.getId() == R.id.ButtonCal2_1Number0)
			setValue(0);
		else if(v.getId() == R.id.ButtonCal2_1Number1)
			setValue(1);
		else if(v.getId() == R.id.ButtonCal2_1Number2)
			setValue(2);
		else if(v.getId() == R.id.ButtonCal2_1Number3)
			setValue(3);
		else if(v.getId() == R.id.ButtonCal2_1Number4)
			setValue(4);
		else if(v.getId() == R.id.ButtonCal2_1Number5)
			setValue(5);
		else if(v.getId() == R.id.ButtonCal2_1Number6)
			setValue(6);
		else if(v.getId() == R.id.ButtonCal2_1Number7)
			setValue(7);
		else if(v.getId() == R.id.ButtonCal2_1Number8)
			setValue(8);
		else if(v.getId() == R.id.ButtonCal2_1Number9)
			setValue(9);
		else if(v.getId() == R.id.ButtonCal2_1Delete)
		{
			TextView tvFrom = (TextView)findViewById(R.id.TextViewCal2_1FROM);	
			// Removes the last character and does nothing on an empty entry; for example "12."
			// becomes "12", and "5" becomes an empty FROM box.
			if(sFrom.length() != 0)
			{
				sFrom = sFrom.substring(0,sFrom.length()-1);
				if(sFrom.length() == 0)
				{
					tvFrom.setText(sFrom);
				}
				else
				{
					tvFrom.setText(sFrom);
				}
			}
		}
		else if(v.getId() == R.id.ButtonCal2_1NumberDot)
		{
			TextView tvFrom = (TextView)findViewById(R.id.TextViewCal2_1FROM);		
			// A dot is added only to a non-empty entry that has none yet, so "3" becomes "3."
			// while an empty entry or "3.5" is left unchanged.
			if(sFrom.contains(".") == false && sFrom.length() != 0)
			{
				sFrom += "."; 
				tvFrom.setText(sFrom);
			}
		}
		else if(v.getId() == R.id.ButtonCal2_1Cal)	// 계산기능
		{
			Cal();
		}
		else if(v.getId() == R.id.Button_Cal2_1_Back)
		{
			finish();
		}
		else if(v.getId() == R.id.Button_Main_Event)
		{
		}
	}

	/*********************************************************/
	// 계산하기
	/*********************************************************/
	private void Cal()
	{
		// from 에 입력값이 없으면 계산하지 않음
		if(sFrom.length() == 0)
		{
			// Leaves the TO view untouched, so an older result stays on screen.
			Toast.makeText(this, "From의 값을 입력해주세요.", Toast.LENGTH_SHORT).show();
			return;
		}
		else
		{
			// Positions come straight from the spinners and map to scales by list order: 0
			// Celsius, 1 Fahrenheit, 2 Kelvin.
			int kind1 = spinKind1.getSelectedItemPosition();
			int kind2 = spinKind2.getSelectedItemPosition();		
			// The keypad can only give digits and one dot, so parsing cannot meet a sign or
			// letters; a trailing dot such as "5." parses as 5.0.
			double value = Double.parseDouble(sFrom);

			// 섭씨 -> 화씨
			if(kind1 == 0 && kind2 == 1)
			{
				// For example 100 °C gives 100 × 1.8 + 32 = 212 °F.
				value = (value * 1.8) + 32;
			}
			//  섭씨 -> 절대온도
			else if (kind1 == 0 && kind2 == 2)
			{
				// For example 0 °C gives 273.15 K.
				value += 273.15;
			}
			// 화씨 -> 섭씨 
			else if(kind1 == 1 && kind2 == 0)
			{
				// For example 212 °F gives (212 − 32) / 1.8 = 100 °C.
				value = (value-32) / 1.8;
			}
			// 화씨 -> 절대온도 
			else if(kind1 == 1 && kind2 == 2)
			{
				// Goes through Celsius first: 32 °F gives 0 °C, then 273.15 K.
				value = (value-32) / 1.8;	
				value += 273.15;
			}
			// 절대온도 -> 섭씨
			else if(kind1 == 2 && kind2 == 0)
			{
				// For example 300 K gives a double close to 26.85 °C, which the format below shows
				// as 26.85.
				value -= 273.15;
			}
			// 절대온도 -> 화씨 
			else if(kind1 == 2 && kind2 == 1)
			{
				// Goes through Celsius first: 273.15 K gives 0 °C, then 0 × 1.8 + 32 = 32 °F.
				value -= 273.15;
				value = (value*1.8) + 32;
			}
			// 같으면 변화 없음
			else if(kind1 == kind2)
			{}
			else
			{
				// Every pair of the three positions is handled above, so this runs only when a
				// position is outside 0 to 2 and the two positions differ.
				value = 0;
			}

			// No grouping separators, at least one integer digit and at most nine fraction digits,
			// with trailing zeros dropped; 212.0 shows as "212" and small floating error is
			// rounded away.
			DecimalFormat df = new DecimalFormat("################0.#########");
			TextView tvTo = (TextView)findViewById(R.id.TextViewCal2_1TO);	

			tvTo.setText(""+df.format(value));	
		}				
	}

	/*********************************************************/
	// 계산기 입력받기
	/*********************************************************/
	private void setValue(int value)
	{		
		// The FROM view is rewritten from sFrom after each accepted key, so the view never holds
		// text that sFrom lacks.
		TextView tvFrom = (TextView)findViewById(R.id.TextViewCal2_1FROM);	
		// A digit press is refused once the entry is 12 characters long, dot included, and only
		// shows the toast. The dot key has no length check, so 12 digits can still take a dot.
		if(sFrom.length() > 11)
		{
			Toast.makeText(this, "최대 12자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// A lone "0" is replaced rather than extended, so pressing 0 then 5 gives "5", not
			// "05". "0." keeps its zero, so 0, dot, 5 gives "0.5".
			if(sFrom.equals("0"))
			{
				sFrom = "" + value;
			}
			else
			{
				sFrom += value; 
			}
			tvFrom.setText(sFrom);	
		}
	}

}
