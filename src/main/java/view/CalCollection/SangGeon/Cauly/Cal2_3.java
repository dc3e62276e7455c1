/*
 * Shows a weight unit converter screen: the user types a number on an on-screen keypad, picks a
 * source and a target unit in two spinners, and presses the calculate button to see the converted
 * value. onCreate picks a layout by screen size, then starts the banner ad and reads the saved
 * theme number (calType) from the local database. It then styles every view for that theme, fills
 * both spinners with the same twelve unit names, and routes all button clicks to onClick. The
 * typed text lives in sFrom, which the keypad handlers edit and Cal reads.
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
 * One instance serves as the click listener for every keypad, delete, dot, calculate, back and
 * event button.
 */
public class Cal2_3 extends Activity implements View.OnClickListener{
	/**
	 * Theme number read from the database: 0 gives the dark look, 1 and 2 the light looks, and any
	 * other value leaves the layout's own styling. Also read by DataAdapter when drawing spinner
	 * rows.
	 */
	private int calType;
	/**
	 * Text typed so far, kept apart from the TextView so the handlers can test its length and
	 * whether it has a dot; empty means nothing entered.
	 */
	private String sFrom = "";
	/**
	 * How many of each unit make one gram, indexed in the same order as the unit names in
	 * setSpinner (grams sits at index 1 with factor 1). Adding or reordering a unit name needs the
	 * same change here, or Cal will use the wrong factor.
	 */
	double VALUE[] = { 1000, 1, 0.001, 0.000001, 0.000000001, 15.4323584, 0.0352739619, 0.00220462262,
			1 / 3.75, 1 / 37.5, 1 / 600.0,
			1 / 3750.0 };
	private Spinner spinKind1, spinKind2;
	/**
	 * Set to null in onDestroy so the lifecycle callbacks skip a destroyed ad view.
	 */
	private BannerAdView adView = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState); 
	    // The three layouts must all define the same view IDs, since every later findViewById call
	    // uses one ID set for all of them.
	    int screenSize = Resolution.isSmallScreen(this);
	    if (screenSize == 1)setContentView(R.layout.a_cal2_1);
	    else if (screenSize == 2)setContentView(R.layout.b_cal2_1);
	    else setContentView(R.layout.cal2_1);  
	    
	    // setCalculator reads calType before setSpinner builds the adapters, whose rows choose
	    // their text colour from calType.
	    initAdFit();
	    setCalculator();
	    setSpinner();
	    setButtons();
	    setTitle();
	}
	@Override
	public void onResume() {
	    super.onResume();
	    // The null check keeps resume and pause from failing once onDestroy has cleared the
	    // reference.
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
	    // Clearing the field after destroy keeps a late onResume or onPause from calling into a
	    // destroyed view.
	    if (adView != null) {
	        adView.destroy();
	        adView = null;
	    }
	}

	private void initAdFit() {
	    // The banner view must exist in every layout variant, or the listener call on the next
	    // line throws.
	    adView = (BannerAdView)findViewById(R.id.adview);
	    adView.setAdListener(new AdListener() {
	        @Override
	        public void onAdLoaded() {} 

	        @Override
	        public void onAdFailed(int errorCode) {}

	        @Override
	        public void onAdClicked() {} 
	    });

	    adView.setClientId("YOUR_ADFIT_CLIENT_ID");
	    adView.setVisibility(View.VISIBLE);
	    adView.loadAd();
	}
	/**
	 * Loads the theme number first, then looks up each styled view and applies one of three fixed
	 * sets of backgrounds and text colours; no branch matches an unknown calType, so those views
	 * keep their layout styling.
	 */
	private void setCalculator() {
		getCalType();
		TableLayout layout2 = (TableLayout) findViewById(R.id.layout2);
		TableRow TableRow_Title = (TableRow) findViewById(R.id.TableRow_Title);
		Button Button_Cal2_1_Back = (Button) findViewById(R.id.Button_Cal2_1_Back);
		TableLayout background = (TableLayout) findViewById(R.id.TableLayout_Background);
		
		Button ButtonCal2_1Number0 = (Button) findViewById(R.id.ButtonCal2_1Number0);
		Button ButtonCal2_1Number1 = (Button) findViewById(R.id.ButtonCal2_1Number1);
		Button ButtonCal2_1Number2 = (Button) findViewById(R.id.ButtonCal2_1Number2);
		Button ButtonCal2_1Number3 = (Button) findViewById(R.id.ButtonCal2_1Number3);
		Button ButtonCal2_1Number4 = (Button) findViewById(R.id.ButtonCal2_1Number4);
		Button ButtonCal2_1Number5 = (Button) findViewById(R.id.ButtonCal2_1Number5);
		Button ButtonCal2_1Number6 = (Button) findViewById(R.id.ButtonCal2_1Number6);
		Button ButtonCal2_1Number7 = (Button) findViewById(R.id.ButtonCal2_1Number7);
		Button ButtonCal2_1Number8 = (Button) findViewById(R.id.ButtonCal2_1Number8);
		Button ButtonCal2_1Number9 = (Button) findViewById(R.id.ButtonCal2_1Number9);
		Button ButtonCal2_1Cal = (Button) findViewById(R.id.ButtonCal2_1Cal);
		Button ButtonCal2_1NumberDot = (Button) findViewById(R.id.ButtonCal2_1NumberDot);
		Button ButtonCal2_1Delete = (Button) findViewById(R.id.ButtonCal2_1Delete);
		Spinner SpinnerCal2_1Kind1 = (Spinner) findViewById(R.id.SpinnerCal2_1Kind1);
		Spinner SpinnerCal2_1Kind2 = (Spinner) findViewById(R.id.SpinnerCal2_1Kind2);
		TextView TextViewCal2_1FROM = (TextView) findViewById(R.id.TextViewCal2_1FROM);
		TextView TextViewCal2_1TO = (TextView) findViewById(R.id.TextViewCal2_1TO);
		Button Button_Main_Event = (Button) findViewById(R.id.Button_Main_Event);
		
		// Theme 0: dark drawables with white text.
		if (calType == 0) {
			layout2.setBackgroundColor(Color.BLACK);
			background.setBackgroundResource(R.drawable.background);
			TableRow_Title.setBackgroundResource(R.drawable.title);
			
			Button_Cal2_1_Back.setBackgroundResource(R.drawable.btn_click_title);
			Button_Cal2_1_Back.setTextColor(Color.WHITE);
			
			ButtonCal2_1Number0.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal2_1Number1.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal2_1Number2.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal2_1Number3.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal2_1Number4.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal2_1Number5.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal2_1Number6.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal2_1Number7.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal2_1Number8.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal2_1Number9.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal2_1Number0.setTextColor(Color.WHITE);
			ButtonCal2_1Number1.setTextColor(Color.WHITE);
			ButtonCal2_1Number2.setTextColor(Color.WHITE);
			ButtonCal2_1Number3.setTextColor(Color.WHITE);
			ButtonCal2_1Number4.setTextColor(Color.WHITE);
			ButtonCal2_1Number5.setTextColor(Color.WHITE);
			ButtonCal2_1Number6.setTextColor(Color.WHITE);
			ButtonCal2_1Number7.setTextColor(Color.WHITE);
			ButtonCal2_1Number8.setTextColor(Color.WHITE);
			ButtonCal2_1Number9.setTextColor(Color.WHITE);
			
			ButtonCal2_1Cal.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal2_1NumberDot.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal2_1Delete.setBackgroundResource(R.drawable.btn_click_main3);
			
			ButtonCal2_1Cal.setTextColor(Color.WHITE);
			ButtonCal2_1NumberDot.setTextColor(Color.WHITE);
			ButtonCal2_1Delete.setTextColor(Color.WHITE);
			
			SpinnerCal2_1Kind1.setBackgroundResource(R.drawable.cal2_s);
			SpinnerCal2_1Kind2.setBackgroundResource(R.drawable.cal2_s);
			TextViewCal2_1FROM.setBackgroundResource(R.drawable.cal2_s_s);
			TextViewCal2_1TO.setBackgroundResource(R.drawable.cal2_s);
			TextViewCal2_1FROM.setTextColor(Color.WHITE);
			TextViewCal2_1TO.setTextColor(Color.WHITE);
			
			Button_Main_Event.setBackgroundResource(R.drawable.btn_click_title);
			Button_Main_Event.setTextColor(Color.WHITE);
		} else if (calType == 1) {
			layout2.setBackgroundColor(Color.WHITE);
			background.setBackgroundResource(R.drawable.a_background);
			TableRow_Title.setBackgroundResource(R.drawable.a_title);
			
			Button_Cal2_1_Back.setBackgroundResource(R.drawable.a_btn_click_title);
			Button_Cal2_1_Back.setTextColor(Color.BLACK);
			
			ButtonCal2_1Number0.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number1.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number2.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number3.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number4.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number5.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number6.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number7.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number8.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number9.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number0.setTextColor(Color.BLACK);
			ButtonCal2_1Number1.setTextColor(Color.BLACK);
			ButtonCal2_1Number2.setTextColor(Color.BLACK);
			ButtonCal2_1Number3.setTextColor(Color.BLACK);
			ButtonCal2_1Number4.setTextColor(Color.BLACK);
			ButtonCal2_1Number5.setTextColor(Color.BLACK);
			ButtonCal2_1Number6.setTextColor(Color.BLACK);
			ButtonCal2_1Number7.setTextColor(Color.BLACK);
			ButtonCal2_1Number8.setTextColor(Color.BLACK);
			ButtonCal2_1Number9.setTextColor(Color.BLACK);
			
			ButtonCal2_1Cal.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1NumberDot.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Delete.setBackgroundResource(R.drawable.a_btn_click_main3);
			
			ButtonCal2_1Cal.setTextColor(Color.BLACK);
			ButtonCal2_1NumberDot.setTextColor(Color.BLACK);
			ButtonCal2_1Delete.setTextColor(Color.BLACK);
			
			SpinnerCal2_1Kind1.setBackgroundResource(R.drawable.a_cal2_s);
			SpinnerCal2_1Kind2.setBackgroundResource(R.drawable.a_cal2_s);
			TextViewCal2_1FROM.setBackgroundResource(R.drawable.a_cal2_s_s);
			TextViewCal2_1TO.setBackgroundResource(R.drawable.a_cal2_s);
			TextViewCal2_1FROM.setTextColor(Color.BLACK);
			TextViewCal2_1TO.setTextColor(Color.BLACK);
			
			Button_Main_Event.setBackgroundResource(R.drawable.a_btn_click_title);
			Button_Main_Event.setTextColor(Color.BLACK);
		} else if (calType == 2){
			layout2.setBackgroundColor(Color.WHITE);
			background.setBackgroundResource(R.drawable.b_background);
			TableRow_Title.setBackgroundResource(R.drawable.b_title);
			
			Button_Cal2_1_Back.setBackgroundResource(R.drawable.a_btn_click_title);
			Button_Cal2_1_Back.setTextColor(Color.BLACK);
			
			ButtonCal2_1Number0.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number1.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number2.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number3.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number4.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number5.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number6.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number7.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number8.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number9.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Number0.setTextColor(Color.BLACK);
			ButtonCal2_1Number1.setTextColor(Color.BLACK);
			ButtonCal2_1Number2.setTextColor(Color.BLACK);
			ButtonCal2_1Number3.setTextColor(Color.BLACK);
			ButtonCal2_1Number4.setTextColor(Color.BLACK);
			ButtonCal2_1Number5.setTextColor(Color.BLACK);
			ButtonCal2_1Number6.setTextColor(Color.BLACK);
			ButtonCal2_1Number7.setTextColor(Color.BLACK);
			ButtonCal2_1Number8.setTextColor(Color.BLACK);
			ButtonCal2_1Number9.setTextColor(Color.BLACK);
			
			ButtonCal2_1Cal.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1NumberDot.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal2_1Delete.setBackgroundResource(R.drawable.a_btn_click_main3);
			
			ButtonCal2_1Cal.setTextColor(Color.BLACK);
			ButtonCal2_1NumberDot.setTextColor(Color.BLACK);
			ButtonCal2_1Delete.setTextColor(Color.BLACK);
			
			SpinnerCal2_1Kind1.setBackgroundResource(R.drawable.a_cal2_s);
			SpinnerCal2_1Kind2.setBackgroundResource(R.drawable.a_cal2_s);
			TextViewCal2_1FROM.setBackgroundResource(R.drawable.a_cal2_s_s);
			TextViewCal2_1TO.setBackgroundResource(R.drawable.a_cal2_s);
			TextViewCal2_1FROM.setTextColor(Color.BLACK);
			TextViewCal2_1TO.setTextColor(Color.BLACK);
			
			Button_Main_Event.setBackgroundResource(R.drawable.a_btn_click_title);
			Button_Main_Event.setTextColor(Color.BLACK);
		}
	}
	/**
	 * Scans every row of the myCalculator table and keeps the int in column 1 of the projection.
	 * When there are several rows, the last one read wins. When there are none, calType keeps its
	 * default of 0, the dark theme.
	 */
	private void getCalType(){
		MyDatabase helper = new MyDatabase(Cal2_3.this);
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
		// No break here: the loop runs to the end so the final row overrides earlier ones.
		while(cursor.moveToNext()){
			calType = cursor.getInt(1);
		}
		cursor.close();
		db.close();
	}
	/**
	 * Sets the heading text for this weight conversion screen.
	 */
	private void setTitle(){
		TextView tv = (TextView) findViewById(R.id.Title_Cal2_1_Title);
		tv.setText("무게");
	}
	/**
	 * Both spinners get their own adapter over the same list, so position p in either spinner
	 * names the same unit, and Cal uses that position as the index into VALUE.
	 */
	private void setSpinner(){
		spinKind1 = (Spinner)findViewById(R.id.SpinnerCal2_1Kind1);
		ArrayList<String> kind = new ArrayList<String>();
		kind.add("밀리그램(mg)");
		kind.add("그램(g)");
		kind.add("킬로그램(kg)");
		kind.add("톤(t)");
		kind.add("킬로톤(kt)"); 
		kind.add("그레인(gr)");
		kind.add("온스(oz)");
		kind.add("파운드(lb)");
		kind.add("돈");
		kind.add("냥");
		kind.add("근");
		kind.add("관");
		
		// The closed spinner draws its row through DataAdapter.getView with the cal5_p layout; the
		// open list uses the platform dropdown row, which getView does not style.
		DataAdapter adapterKind1 = new DataAdapter(this, R.layout.cal5_p, kind);
		adapterKind1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind1.setAdapter(adapterKind1);
		
		spinKind2 = (Spinner)findViewById(R.id.SpinnerCal2_1Kind2);
		DataAdapter adapterKind2 = new DataAdapter(this, R.layout.cal5_p, kind);
		adapterKind2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind2.setAdapter(adapterKind2);
	}
	/**
	 * Registers this activity for every button that onClick handles; a button left out here would
	 * silently do nothing.
	 */
	private void setButtons(){
		Button ButtonCal2_1Number0 = (Button) findViewById(R.id.ButtonCal2_1Number0);
		Button ButtonCal2_1Number1 = (Button) findViewById(R.id.ButtonCal2_1Number1);
		Button ButtonCal2_1Number2 = (Button) findViewById(R.id.ButtonCal2_1Number2);
		Button ButtonCal2_1Number3 = (Button) findViewById(R.id.ButtonCal2_1Number3);
		Button ButtonCal2_1Number4 = (Button) findViewById(R.id.ButtonCal2_1Number4);
		Button ButtonCal2_1Number5 = (Button) findViewById(R.id.ButtonCal2_1Number5);
		Button ButtonCal2_1Number6 = (Button) findViewById(R.id.ButtonCal2_1Number6);
		Button ButtonCal2_1Number7 = (Button) findViewById(R.id.ButtonCal2_1Number7);
		Button ButtonCal2_1Number8 = (Button) findViewById(R.id.ButtonCal2_1Number8);
		Button ButtonCal2_1Number9 = (Button) findViewById(R.id.ButtonCal2_1Number9);
		
		ButtonCal2_1Number0.setOnClickListener(this);
		ButtonCal2_1Number1.setOnClickListener(this);
		ButtonCal2_1Number2.setOnClickListener(this);
		ButtonCal2_1Number3.setOnClickListener(this);
		ButtonCal2_1Number4.setOnClickListener(this);
		ButtonCal2_1Number5.setOnClickListener(this);
		ButtonCal2_1Number6.setOnClickListener(this);
		ButtonCal2_1Number7.setOnClickListener(this);
		ButtonCal2_1Number8.setOnClickListener(this);
		ButtonCal2_1Number9.setOnClickListener(this);
		
		Button buttonDelete = (Button)findViewById(R.id.ButtonCal2_1Delete);
		buttonDelete.setOnClickListener(this);
		
		Button buttonCal = (Button) findViewById(R.id.ButtonCal2_1Cal);
		buttonCal.setOnClickListener(this);
		
		Button buttonDot = (Button) findViewById(R.id.ButtonCal2_1NumberDot);
		buttonDot.setOnClickListener(this);
		
		Button backButton = (Button) findViewById(R.id.Button_Cal2_1_Back);
		backButton.setOnClickListener(this);
		
		Button ButtonMainEvent = (Button)findViewById(R.id.Button_Main_Event);
		ButtonMainEvent.setOnClickListener(this);
	}
	@Override
	public void onClick(View src){
		// Each digit button passes its digit to setValue, and the remaining branches edit sFrom
		// directly or leave the screen.
		if (src.getId() == R.id.ButtonCal2_1Number0){
			setValue(0);
		} else if (src.getId() == R.id.ButtonCal2_1Number1){
			setValue(1);
		} else if (src.getId() == R.id.ButtonCal2_1Number2){
			setValue(2);
		} else if (src.getId() == R.id.ButtonCal2_1Number3){
			setValue(3);
		} else if (src.getId() == R.id.ButtonCal2_1Number4){
			setValue(4);
		} else if (src.getId() == R.id.ButtonCal2_1Number5){
			setValue(5);	
		} else if (src.getId() == R.id.ButtonCal2_1Number6){
			setValue(6);
		} else if (src.getId() == R.id.ButtonCal2_1Number7){
			setValue(7);
		} else if (src.getId() == R.id.ButtonCal2_1Number8){
			setValue(8);
		} else if (src.getId() == R.id.ButtonCal2_1Number9){
			setValue(9);
		} else if (src.getId() == R.id.ButtonCal2_1Delete){
			TextView tvFrom = (TextView)findViewById(R.id.TextViewCal2_1FROM);
			// Removes the last character, which may be the dot, after which a dot can be typed
			// again; on empty input the press does nothing.
			if (sFrom.length() != 0) {
				sFrom = sFrom.substring(0, sFrom.length() - 1);
				tvFrom.setText(sFrom);
			}
		} else if (src.getId() == R.id.ButtonCal2_1NumberDot){
			TextView tvFrom = (TextView)findViewById(R.id.TextViewCal2_1FROM);
			// Allows at most one dot and never as the first character, so input like "12." is
			// possible but ".5" is not.
			if (!sFrom.contains(".") && sFrom.length() != 0) {
				sFrom += ".";
				tvFrom.setText(sFrom);
			}
		} else if (src.getId() == R.id.ButtonCal2_1Cal){
			Cal();
		} else if (src.getId() == R.id.Button_Cal2_1_Back){
			finish();
		} else if (src.getId() == R.id.Button_Main_Event){
			
		}
	}
	private void Cal(){
		// With no input, shows a short notice and leaves the result unchanged.
		if (sFrom.length() == 0){
			Toast.makeText(Cal2_3.this, "From의 값을 입력해주세요.", Toast.LENGTH_SHORT).show();
			return;
		}
		// Spinner positions index VALUE directly, which relies on the list order in setSpinner.
		int kind1 = spinKind1.getSelectedItemPosition();
		int kind2 = spinKind2.getSelectedItemPosition();
		
		// Converts through grams. For example, 5 kg to g gives 5 / 0.001 = 5000 grams, then 5000 *
		// 1 = 5000; 500 mg to g gives 500 / 1000 = 0.5. A trailing dot such as "12." still parses
		// as 12.0.
		double grams = Double.parseDouble(sFrom) / VALUE[kind1];
		double result = grams * VALUE[kind2];
		// No grouping separators, at least one integer digit, and up to nine fraction digits with
		// trailing zeros dropped, so 0.5 shows as "0.5" and 1/3 as "0.333333333"; smaller values
		// round away (half-even by default).
		DecimalFormat df = new DecimalFormat("################0.#########");
		TextView tvTO = (TextView)findViewById(R.id.TextViewCal2_1TO);
		tvTO.setText(df.format(result));
	}
	/**
	 * Appends one digit to sFrom and refreshes the From display; Cal reads this text later.
	 */
	private void setValue(int num){
		TextView tvFrom = (TextView)findViewById(R.id.TextViewCal2_1FROM);
		// Counts every character, the dot included, so a value holds at most 12 digits. A dot
		// between digits takes one of the twelve places, and one typed after 12 digits is still
		// added.
		if (sFrom.length() > 11) {
			Toast.makeText(Cal2_3.this, "최대 12자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
			return;
		}
		// A lone "0" is replaced rather than extended, so pressing 0 then 5 gives "5", not "05".
		// Repeated zeros stay "0", while "0." is not a lone zero, so digits after it are appended
		// normally.
		if (sFrom.equals("0")) {
			sFrom = num + "";
		} else {
			sFrom += num;
		}
		tvFrom.setText(sFrom);
	}
	/*****************************
	 * 데이터 어댑터
	 *****************************/
	public class DataAdapter extends ArrayAdapter<String> {
		/**
		 * Same list object passed to the superclass; getView reads names from it by position.
		 */
		private ArrayList<String> items;
		/**
		 * The layout id is handed to ArrayAdapter, but getView below inflates cal5_p itself
		 * whenever it has no recycled view.
		 */
		public DataAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
		}

		/**
		 * Reuses convertView when the spinner supplies one and inflates cal5_p otherwise. It then
		 * sets the unit name and a text colour that matches the theme, so the selected unit stays
		 * readable on either background.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.cal5_p, null);
			}
			String item = items.get(position);
			if (item != null) {
				TextView tv = (TextView)v.findViewById(R.id.TextViewCal5PText);
				// Themes 1 and 2 use light backgrounds and need black text; theme 0 and any other
				// value get white.
				if(calType == 1 || calType == 2){
					tv.setTextColor(Color.BLACK);
				} else {
					tv.setTextColor(Color.WHITE);
				}
				tv.setText(item);
			}
			return v;
		}
	}
}
