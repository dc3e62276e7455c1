/*
 * Lets the user pick a start date through the Cal8Popup activity and a cycle length of 20 to 40
 * days from a spinner. It then fills three text views with dates derived from those two inputs.
 * onCreate picks one of three layouts by screen size, styles the views from the theme number
 * stored in the database, fills the spinner and wires the click handlers. The chosen date is kept
 * in Ayear/Amonth/Adate. It reaches Cal only after onActivityResult sets isOK, so the calculate
 * button answers with a toast until a date has come back from the popup.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.MyDatabase;
import Class.CalCollection.SangGeon.Cauly.Resolution;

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

import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;

import java.util.ArrayList;
import java.util.Calendar;

public class Cal9 extends Activity implements View.OnClickListener {
	
	private Spinner spinKind1;
	
	/**
	 * Request code passed to startActivityForResult for the date popup. onActivityResult reads the
	 * extras only when this same code comes back with RESULT_OK.
	 */
	private int CALENDAR = 100000;
	
	/**
	 * Selected start date as returned by the popup. The month is 1-based: it is shown as is, and
	 * decreased by one before Calendar.set. All three stay 0 until a result arrives.
	 */
	private int Ayear = 0;
	private int Amonth = 0;
	private int Adate = 0;
	/**
	 * Set once a date has been returned and never reset. A later cancelled popup therefore leaves
	 * the previous date usable.
	 */
	private boolean isOK = false;
	
	/**
	 * Theme number read from the settings table. 0 selects the dark drawables with white text,
	 * while 1 and 2 select the black-text drawables. DataAdapter also reads it each time it binds
	 * a spinner row.
	 */
	private int calType;
	
	private BannerAdView adView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 1 and 2 select the a_ and b_ layout variants, and any other value falls back to the
		// default cal9 layout. Every later findViewById relies on all three layouts sharing the
		// same ids.
		int screenSize = Resolution.isSmallScreen(this);
		
		if( screenSize == 1 ) {
			setContentView(R.layout.a_cal9);
		} else if( screenSize == 2 ) {
			setContentView(R.layout.b_cal9);
		} else {
			setContentView(R.layout.cal9);
		}
		
		// initAdFit looks the banner up by id, so it must run after setContentView. setCalculator
		// then loads calType before setSpinner builds the adapter that colours rows from it.
		initAdFit();
		
		setCalculator();
		setSpinner();
		setButtons();
	}
	
	@Override
	public void onResume() {
	  super.onResume();
	  // adView is null after onDestroy, which is why each lifecycle forward checks it first.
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
	    // Releases the banner and clears the field, so any later resume or pause forward skips it.
	    adView.destroy();
	    adView = null;
	  }
	}

	private void initAdFit() {
	  adView = (BannerAdView)findViewById(R.id.adview);
	  // All three ad callbacks are empty, so a failed load or a click leaves the screen unchanged.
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
	
	private void setCalculator() {

		// Loads calType first because the branches below depend on it. With a value outside 0..2
		// no branch runs, and the views keep the layout's own styling.
		getCalType();
		
		TableLayout layout = (TableLayout)findViewById(R.id.layout2);
		TableRow row_title = (TableRow)findViewById(R.id.TableRow_Title);
		Button button_back = (Button)findViewById(R.id.Button_Cal9_Back);
		TableLayout layout_background = (TableLayout)findViewById(R.id.TableLayout_Background);
		TableLayout layout_background2 = (TableLayout)findViewById(R.id.TableLayout_Background2);
		Button button_cal = (Button)findViewById(R.id.ButtonCal9Cal);
		TextView textView_calendar = (TextView)findViewById(R.id.TextViewCal9Calendar);
		TextView textView_text1 = (TextView)findViewById(R.id.TextViewCal9Text1);
		TextView textView_text2 = (TextView)findViewById(R.id.TextViewCal9Text2);
		TextView textView_text3 = (TextView)findViewById(R.id.TextViewCal9Text3);
		TextView textView_text4 = (TextView)findViewById(R.id.TextViewCal9Text4);
		TextView textView_text5 = (TextView)findViewById(R.id.TextViewCal9Text5);
		TextView textView_text6 = (TextView)findViewById(R.id.TextViewCal9Text6);
		Spinner spinner_kind1 = (Spinner)findViewById(R.id.SpinnerCal9Kind1);
		Button button_event = (Button)findViewById(R.id.Button_Main_Event);
		
		// Theme 0 uses a dark background with white text. Themes 1 and 2 share everything except
		// the layout_background and title row drawables.
		if( calType == 0 ) {
			layout.setBackgroundColor(Color.BLACK);
			
			layout_background.setBackgroundResource(R.drawable.background);
			
			row_title.setBackgroundResource(R.drawable.title);
			button_back.setBackgroundResource(R.drawable.btn_click_title);
			button_back.setTextColor(Color.WHITE);
			
			layout_background2.setBackgroundResource(R.drawable.cal_b2);
			
			button_cal.setBackgroundResource(R.drawable.btn_click_main3);
			button_cal.setTextColor(Color.WHITE);
			button_event.setBackgroundResource(R.drawable.btn_click_title);
			button_event.setTextColor(Color.WHITE);
			
			textView_calendar.setBackgroundResource(R.drawable.cal2);
			textView_calendar.setTextColor(Color.WHITE);
			textView_text1.setTextColor(Color.WHITE);
			textView_text2.setTextColor(Color.WHITE);
			textView_text3.setTextColor(Color.WHITE);
			textView_text4.setTextColor(Color.WHITE);
			textView_text5.setTextColor(Color.WHITE);
			textView_text6.setTextColor(Color.WHITE);
			spinner_kind1.setBackgroundResource(R.drawable.cal2_s);
			
		} else if( calType == 1 ) {
			layout.setBackgroundColor(Color.WHITE);
			
			layout_background.setBackgroundResource(R.drawable.a_background);
			
			row_title.setBackgroundResource(R.drawable.a_title);
			button_back.setBackgroundResource(R.drawable.a_btn_click_title);
			button_back.setTextColor(Color.BLACK);
			
			layout_background2.setBackgroundResource(R.drawable.a_cal_b2);
			
			button_cal.setBackgroundResource(R.drawable.a_btn_click_main3);
			button_cal.setTextColor(Color.BLACK);
			button_event.setBackgroundResource(R.drawable.a_btn_click_title);
			button_event.setTextColor(Color.BLACK);
			
			textView_calendar.setBackgroundResource(R.drawable.a_cal2);
			textView_calendar.setTextColor(Color.BLACK);
			textView_text1.setTextColor(Color.BLACK);
			textView_text2.setTextColor(Color.BLACK);
			textView_text3.setTextColor(Color.BLACK);
			textView_text4.setTextColor(Color.BLACK);
			textView_text5.setTextColor(Color.BLACK);
			textView_text6.setTextColor(Color.BLACK);
			spinner_kind1.setBackgroundResource(R.drawable.a_cal2_s);
			
		} else if( calType == 2 ) {
			layout.setBackgroundColor(Color.WHITE);
			
			layout_background.setBackgroundResource(R.drawable.b_background);
			
			row_title.setBackgroundResource(R.drawable.b_title);
			button_back.setBackgroundResource(R.drawable.a_btn_click_title);
			button_back.setTextColor(Color.BLACK);
			
			layout_background2.setBackgroundResource(R.drawable.a_cal_b2);
			
			button_cal.setBackgroundResource(R.drawable.a_btn_click_main3);
			button_cal.setTextColor(Color.BLACK);
			button_event.setBackgroundResource(R.drawable.a_btn_click_title);
			button_event.setTextColor(Color.BLACK);
			
			textView_calendar.setBackgroundResource(R.drawable.a_cal2);
			textView_calendar.setTextColor(Color.BLACK);
			textView_text1.setTextColor(Color.BLACK);
			textView_text2.setTextColor(Color.BLACK);
			textView_text3.setTextColor(Color.BLACK);
			textView_text4.setTextColor(Color.BLACK);
			textView_text5.setTextColor(Color.BLACK);
			textView_text6.setTextColor(Color.BLACK);
			spinner_kind1.setBackgroundResource(R.drawable.a_cal2_s);
			
		}
	}
	
	private void getCalType() {
		
	    // Reads every row of myCalculator and keeps column 1 of the last one. With an empty table
	    // calType stays 0, so the dark theme is used. The database is closed right after the read.
	    MyDatabase helper = new MyDatabase(this);
	    SQLiteDatabase db = helper.getReadableDatabase();
	    
	    Cursor cursor = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
		
	    while ( cursor.moveToNext() ) {
	    	
	    	calType = cursor.getInt(1);
	    }
		
	    cursor.close();
	    db.close();
	}
	
	private void setButtons() {
		
		TextView textView = (TextView)findViewById(R.id.TextViewCal9Calendar);
		textView.setOnClickListener(this);
		Button button_cal = (Button)findViewById(R.id.ButtonCal9Cal);
		button_cal.setOnClickListener(this);
		Button button_back = (Button)findViewById(R.id.Button_Cal9_Back);
		button_back.setOnClickListener(this);
		Button button_event = (Button)findViewById(R.id.Button_Main_Event);
		button_event.setOnClickListener(this);
	}
	
	private void setSpinner() {
		
		spinKind1 = (Spinner)findViewById(R.id.SpinnerCal9Kind1);
		
		ArrayList<String> varList = new ArrayList<String>();
		
		// cycle lengths from 20 to 40 days
		for( int i=20; i<41; i++ ) {
	    	   // The item at position i-20 holds the text of i. Cal relies on this when it turns
	    	   // the selected position back into a day count by adding 20.
	    	   varList.add(i + "");
	    }
		
		// getView inflates cal5_p itself and recolours its text for the theme. The open drop-down
		// list uses the platform's standard item layout set below.
		DataAdapter adapter = new DataAdapter( this, R.layout.cal5_p, varList );
		
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind1.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		
		if( v.getId() == R.id.TextViewCal9Calendar ) {
			// The picked date comes back in onActivityResult under the CALENDAR request code.
			startActivityForResult( new Intent(this, Cal8Popup.class), CALENDAR );
		} else if( v.getId() == R.id.ButtonCal9Cal ) {
			if( isOK ) {
				Cal();
			} else {
				Toast.makeText(Cal9.this, "날짜를 먼저 선택해주세요.", Toast.LENGTH_SHORT).show();
			}
		} else if( v.getId() == R.id.Button_Cal9_Back ) {
			finish();
		}
		
	}
	
	private void Cal() {
		
		Calendar cal = Calendar.getInstance();
    	
    	// Calendar months are 0-based while Amonth is 1-based, hence the minus one.
    	cal.set( Ayear, Amonth-1, Adate );
    	
    	int spinInt = spinKind1.getSelectedItemPosition();
    	
    	// This holds only while the spinner list starts at 20 and counts up by one: position 8
    	// gives 28.
    	int cycleDays = spinInt + 20;
    	
    	// cycle length minus 14 days
    	TextView textView = (TextView)findViewById(R.id.TextViewCal9Text1);
    	// Calendar.add carries over month and year ends.
    	cal.add( Calendar.DATE, cycleDays - 14 );
    	textView.setText(cal.get(Calendar.YEAR) + "년 " + ( cal.get(Calendar.MONTH) + 1 ) + "월 " + cal.get(Calendar.DATE) + "일");
    	
    	// range from 5 days before to 3 days after that date
    	textView = (TextView)findViewById(R.id.TextViewCal9Text2);
    	
    	// The same Calendar is moved step by step. It goes back 5 days from the first result for
    	// the range start, then forward 8 to land 3 days after that result. With a 28-day cycle
    	// the first date is start+14 and the range runs from start+9 to start+17.
    	cal.add( Calendar.DATE, -5 );
    	
    	String rangeStart = cal.get(Calendar.YEAR) + "년 " + ( cal.get(Calendar.MONTH) + 1 ) + "월 " + cal.get(Calendar.DATE) + "일";
    	
    	cal.add( Calendar.DATE, 8 );
    	
		textView.setText(
    			rangeStart + "\n" +
    			cal.get(Calendar.YEAR) + "년 " + (cal.get(Calendar.MONTH) + 1) + "월 " + cal.get(Calendar.DATE) + "일"
    	);
    	
    	// start date plus full cycle length
    	textView = (TextView)findViewById(R.id.TextViewCal9Text3);
    	// The steps above left cal at start + cycle - 11, so it is reset to the start date. The
    	// third line then becomes start + cycle, for example start + 28.
    	cal.set( Ayear, Amonth-1, Adate );
    	cal.add( Calendar.DATE, cycleDays );
    	textView.setText(cal.get(Calendar.YEAR) + "년 " + (cal.get(Calendar.MONTH) + 1) + "월 " + cal.get(Calendar.DATE) + "일");
    	
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		if( resultCode == Activity.RESULT_OK && requestCode == CALENDAR ) {	
			// A date counts as chosen only on RESULT_OK. Each extra defaults to 0 if it is missing
			// from the intent.
			isOK = true;
			
			Ayear = intent.getIntExtra( "year", 0 );
			Amonth = intent.getIntExtra( "month", 0 );
			Adate = intent.getIntExtra( "date", 0 );
			
			TextView textView_calendar = (TextView)findViewById(R.id.TextViewCal9Calendar);
			// The month is shown exactly as received, matching the 1-based value Cal later
			// decreases by one.
			textView_calendar.setText( Ayear + "년 " + Amonth + "월 " + Adate + "일" );
		}
	}
	
	/**
	 * Spinner adapter that binds each cycle-length string into cal5_p's TextView, with white text
	 * for theme 0 and black for any other value.
	 */
	public class DataAdapter extends ArrayAdapter<String> {
        private ArrayList<String> items;
         
        public DataAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
             View v = convertView;
             // Reuses a recycled row when one is given. Otherwise it inflates cal5_p without
             // attaching it to the parent.
             if (v == null) {
                 LayoutInflater inf = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                 v = inf.inflate(R.layout.cal5_p, null);
             }
             String p = items.get(position);
             if (p != null) {
                 TextView tt = (TextView) v.findViewById(R.id.TextViewCal5PText);
                 // The colour is set on every bind, so a recycled row never keeps the colour from
                 // an earlier theme.
                 if( calType == 0 ) {
                	 tt.setTextColor(Color.WHITE);
                 } else {
                	 tt.setTextColor(Color.BLACK);
                 }
                 tt.setText(p);
             }
             return v;
        }
        
    }
}
