/*
 * Computes an end date and a count of remaining days from a start date picked in a popup activity
 * and a category chosen in a spinner, and themes the screen from a value stored in a local
 * database. onCreate starts the banner ad, reads the theme value and colours the views, then fills
 * the spinner and wires the click listeners. A date returned by the popup, or any spinner
 * selection, runs Cal, which asks getPeriod for a day offset and shifts the start date by months
 * and days to get the end date. Cal reads spinKind, so setSpinner must run before any date can
 * arrive.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;

import java.util.ArrayList;
import java.util.Calendar;

public class Cal11 extends Activity implements View.OnClickListener {
	
	private Spinner spinKind;
	/**
	 * Request code sent to the date popup and checked again in onActivityResult, so only that
	 * popup's result is used.
	 */
	private int CALENDAR = 100000;
	private int Ayear = 0, Amonth = 0, Adate = 0;
	/**
	 * Stays false until the popup returns a date; until then Cal returns at once, which covers the
	 * spinner's first selection after the adapter is set.
	 */
	private boolean hasDate = false;
	/**
	 * Theme index read by getCalType; the row colours in setCalculator and in DataAdapter.getView
	 * depend on it.
	 */
	private int calType;
	private BannerAdView adView = null; 
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal11);
        
        // setCalculator must come before setSpinner so calType is already loaded when the adapter
        // first draws its rows.
        initAdFit();
        setCalculator();
        setSpinner();
        setButtons();
    }
    
    @Override 
	public void onResume(){ 
		super.onResume(); 
		// adView is null after onDestroy, so the checks here and in onPause skip a released
		// banner.
		if(adView != null) 
			adView.resume(); 
	} 
	
	@Override  
	public void onPause(){ 
		super.onPause(); 
		if(adView != null) 
			adView.pause(); 
	} 
	
	@Override  
	public void onDestroy(){ 
		super.onDestroy(); 
		if(adView != null){ 
			adView.destroy(); 
			adView = null; 
		} 
	} 
	
	private void initAdFit() 
	{ 
		adView = (BannerAdView)findViewById(R.id.adview); 
		adView.setAdListener(new AdListener() { 
			@Override 
			public void onAdLoaded() 
			{ 
				// ad loaded. 
			} 

			@Override 
			public void onAdFailed(int errorCode) 
			{ 
				// fails to load ad. 
			} 

			@Override 
			public void onAdClicked() 
			{ 
				// click ad. 
			}
		}); 
		adView.setClientId("YOUR_ADFIT_CLIENT_ID"); 
		adView.setVisibility(View.VISIBLE); 
		adView.loadAd();
	} 
    
    private void getCalType(){
    	
    	MyDatabase helper = new MyDatabase(this);
    	
		SQLiteDatabase db = helper.getReadableDatabase();
    	// Each row overwrites calType with its second projected column, so the last row wins; with
    	// no rows calType keeps its default 0 and the dark theme is used.
    	Cursor c = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
    	while( c.moveToNext()){
    		calType = c.getInt(1);
    	}
    	
    	c.close();
    	db.close();
    	
    }
    
    private void setCalculator(){
    	
    	getCalType();
    	
    	TableLayout tlayout = (TableLayout) findViewById(R.id.layout2);
		TableRow row = (TableRow) findViewById(R.id.TableRow_Title);
		Button titleBtn = (Button) findViewById(R.id.Button_Cal11_Back);
		TableLayout tlayoutback = (TableLayout) findViewById(R.id.TableLayout_Background);
		TextView date = (TextView) findViewById(R.id.TextView_Cal11_Date);
		TextView result = (TextView) findViewById(R.id.TextView_Cal11_Result);
		TextView rest = (TextView) findViewById(R.id.TextView_Cal11_Rest);
		Spinner s = (Spinner) findViewById(R.id.Spinner_Cal11_Kind);
		
		// Themes 1 and 2 differ only in the background and title drawables; any other value leaves
		// the layout defaults in place.
		if(calType == 0){
			tlayout.setBackgroundColor(Color.BLACK);
			tlayoutback.setBackgroundResource(R.drawable.background);
			row.setBackgroundResource(R.drawable.title);
			titleBtn.setBackgroundResource(R.drawable.btn_click_title);
			titleBtn.setTextColor(Color.WHITE);
			date.setBackgroundResource(R.drawable.cal2_s);
			date.setTextColor(Color.WHITE);
			result.setBackgroundResource(R.drawable.cal2);
			result.setTextColor(Color.WHITE);
			rest.setBackgroundResource(R.drawable.cal2);
			rest.setTextColor(Color.WHITE);
			s.setBackgroundResource(R.drawable.cal2_s);
		}else if(calType == 1){
			tlayout.setBackgroundColor(Color.WHITE);
			tlayoutback.setBackgroundResource(R.drawable.a_background);
			row.setBackgroundResource(R.drawable.a_title);
			titleBtn.setBackgroundResource(R.drawable.a_btn_click_title);
			titleBtn.setTextColor(Color.BLACK);
			date.setBackgroundResource(R.drawable.a_cal2_s);
			date.setTextColor(Color.BLACK);
			result.setBackgroundResource(R.drawable.a_cal2);
			result.setTextColor(Color.BLACK);
			rest.setBackgroundResource(R.drawable.a_cal2);
			rest.setTextColor(Color.BLACK);
			s.setBackgroundResource(R.drawable.a_cal2_s);
		}else if(calType == 2){
			tlayout.setBackgroundColor(Color.WHITE);
			tlayoutback.setBackgroundResource(R.drawable.b_background);
			row.setBackgroundResource(R.drawable.b_title);
			titleBtn.setBackgroundResource(R.drawable.a_btn_click_title);
			titleBtn.setTextColor(Color.BLACK);
			date.setBackgroundResource(R.drawable.a_cal2_s);
			date.setTextColor(Color.BLACK);
			result.setBackgroundResource(R.drawable.a_cal2);
			result.setTextColor(Color.BLACK);
			rest.setBackgroundResource(R.drawable.a_cal2);
			rest.setTextColor(Color.BLACK);
			s.setBackgroundResource(R.drawable.a_cal2_s);
		}
    	
    }
    
    private void Cal(){
    	
    	// getPeriod and the Calendar math below need Ayear, Amonth and Adate, which are only set
    	// once the popup has returned.
    	if( hasDate == false )	return ;
    	
    	int p = getPeriod(Ayear, Amonth, Adate);
    	
    	TextView result = (TextView) findViewById(R.id.TextView_Cal11_Result);
    	TextView rest = (TextView) findViewById(R.id.TextView_Cal11_Rest);
    	
    	// getPeriod returns -1 for start dates before its first bound; the fixed label and 0 days
    	// are shown and no end date is computed.
    	if( p == -1 ){
    		result.setText("전역");
    		rest.setText("0 일");
    		return ;
    	}
    	
    	int kind = spinKind.getSelectedItemPosition();
    	
    	Calendar cal = Calendar.getInstance();
    	// Calendar months are zero-based, so the 1-based month from the popup is reduced by one;
    	// time is cleared to midnight.
    	cal.set(Ayear, Amonth - 1, Adate, 0, 0, 0);
    	
    	//육군/전의경, 해병
    	if( kind == 0 || kind == 3 ){
    		cal.add(Calendar.MONTH, 24);
    		if( p == 0 )
    			cal.add(Calendar.MONTH, -3);
    		else
    			cal.add(Calendar.DAY_OF_MONTH, -p);
    		
    	}else if( kind == 1 ){	//해군
    		cal.add(Calendar.MONTH, 26);
    		if( p == 0 )
    			cal.add(Calendar.MONTH, -3);
    		else
    			cal.add(Calendar.DAY_OF_MONTH, -p);
    		
    	}else if( kind == 2 ){	//공군
    		cal.add(Calendar.MONTH, 27);
    		if( p == 0 )
    			cal.add(Calendar.MONTH, -3);
    		else
    			cal.add(Calendar.DAY_OF_MONTH, -p);
    		
    	}else if( kind == 4 ){	//공익
    		cal.add(Calendar.MONTH, 26);
    		if( p == 0 )
    			cal.add(Calendar.MONTH, -2);
    		else
    			cal.add(Calendar.DAY_OF_MONTH, -p);
    		
    	}
    	 	
    	// The final day is one day before the computed anniversary. Example for p = 0: position 0,
    	// start 2011-03-01, plus 21 months is 2012-12-01, so the shown end date is 2012-11-30.
    	cal.add(Calendar.DAY_OF_MONTH, -1);
    	
    	int y, m, d;
    	y = cal.get(Calendar.YEAR);
    	m = cal.get(Calendar.MONTH) + 1;
    	d = cal.get(Calendar.DAY_OF_MONTH);
    	
    	result.setText(y + "." + makeDate(m) + "." + makeDate(d) + makeWeek(y, m, d));
    	
    	Calendar calToday = Calendar.getInstance();
    	calToday.set(calToday.get(Calendar.YEAR), calToday.get(Calendar.MONTH), calToday.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
    	
    	Calendar calEnd = Calendar.getInstance();
    	calEnd.set(y, m-1, d, 0, 0, 0);
    	
    	// Dividing midnight millis by 86400000 turns both dates into whole day counts, so their
    	// difference is a number of days.
    	long today = calToday.getTimeInMillis() / 86400000;
    	long endDay = calEnd.getTimeInMillis() / 86400000;
    	
    	//남은 기간 계산
    	long remaining = endDay - today;
    	
    	// An end date today or already past shows 0 rather than a negative count.
    	if( remaining <= 0 )
    		rest.setText("0 일");
    	else
    		rest.setText(remaining + " 일");
    }
    
    private int getPeriod(int year, int month, int day){
    	
    	// Uses the same spinner position as Cal, so both methods always see the same category.
    	int kind = spinKind.getSelectedItemPosition();
    	
    	Calendar calAdmission = Calendar.getInstance();
    	calAdmission.set(year, month - 1, day, 0, 0, 0);
    	
    	// Start date as a day count; each bound below is converted the same way and checked in
    	// ascending order, so the first bound greater than the start date picks the offset.
    	long admission = calAdmission.getTimeInMillis() / 86400000;
    	
    	Calendar calBound = Calendar.getInstance();
    	
    	if( kind == 0 || kind == 3 ){
    		//육군/전의경, 해병
    		calBound.set(2010, Calendar.NOVEMBER, 21, 0, 0, 0);
    		// Example: position 0, start 2011-01-10 is not before 2011-01-02 but is before
    		// 2011-01-16, so 88 is returned.
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return -1;			//전역
    		calBound.set(2010, Calendar.DECEMBER, 12, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return 86;
    		calBound.set(2011, Calendar.JANUARY, 2, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return 87;
    		calBound.set(2011, Calendar.JANUARY, 16, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return 88;
    		calBound.set(2011, Calendar.JANUARY, 30, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return 89;
    		calBound.set(2011, Calendar.FEBRUARY, 13, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return 90;
    		calBound.set(2011, Calendar.FEBRUARY, 27, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return 91;
    		calBound.set(2011, Calendar.FEBRUARY, 27, 0, 0, 0);
    		// Reached only by a start date on the last bound itself, which the strict check above
    		// has already let through.
    		if( admission <= calBound.getTimeInMillis() / 86400000 )	return 0;
    		
    	}else if( kind == 1 ){
    		//해군
    		calBound.set(2010, Calendar.NOVEMBER, 23, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return -1;			//전역
    		calBound.set(2010, Calendar.DECEMBER, 14, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return 89;
    		calBound.set(2011, Calendar.JANUARY, 3, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return 90;
    		calBound.set(2011, Calendar.JANUARY, 3, 0, 0, 0);
    		if( admission <= calBound.getTimeInMillis() / 86400000 )	return 0;
    		
    	}else if( kind == 2 ){
    		//공군
    		calBound.set(2010, Calendar.NOVEMBER, 13, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return -1;			//전역
    		calBound.set(2010, Calendar.DECEMBER, 4, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return 90;
    		calBound.set(2010, Calendar.DECEMBER, 25, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return 91;
    		calBound.set(2011, Calendar.JANUARY, 1, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return 92;
    		calBound.set(2011, Calendar.JANUARY, 1, 0, 0, 0);
    		if( admission <= calBound.getTimeInMillis() / 86400000 )	return 0;
    		
    	}else if (kind == 4 ){
    		//공익
    		calBound.set(2010, Calendar.NOVEMBER, 24, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return -1;			//전역
    		calBound.set(2010, Calendar.DECEMBER, 22, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return 67;
    		calBound.set(2011, Calendar.JANUARY, 1, 0, 0, 0);
    		if( admission < calBound.getTimeInMillis() / 86400000 )	return 68;
    		calBound.set(2011, Calendar.JANUARY, 1, 0, 0, 0);
    		if( admission <= calBound.getTimeInMillis() / 86400000 )	return 0;
    		
    	}
    	
    	// Start dates after the last bound, and positions with no branch, fall through to 0, which
    	// makes Cal use the fixed month reduction instead of a day count.
    	return 0;
    	
    }
    
    private void setSpinner(){
    	
    	spinKind = (Spinner) findViewById(R.id.Spinner_Cal11_Kind);
		// Every selection reruns Cal, so changing the category recomputes the result for the date
		// already picked.
		spinKind.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				Cal();
			}

			public void onNothingSelected(AdapterView<?> parent) {			
			}
			
		});
		
		// Order matters: Cal and getPeriod compare positions 0 to 4 against this list, with
		// positions 0 and 3 sharing one rule.
		ArrayList<String> items = new ArrayList<String>();

		items.add("육군/전의경");
		items.add("해군");
		items.add("공군");
		items.add("해병");
		items.add("공익근무요원");

		DataAdapter dataAdapter = new DataAdapter(this, R.layout.cal5_p,
				items);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind.setAdapter(dataAdapter);
    	
    }
    
    /**
     * Day of week for a 1-based month, returned as a bracketed label that is appended after the
     * formatted date.
     */
    private String makeWeek(int y, int m, int d){
		Calendar cal = Calendar.getInstance();
		cal.set(y, m - 1, d);
		
		//1~7 일~토
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		
		if( dayOfWeek == Calendar.MONDAY )
			return "(월)";
		else if( dayOfWeek == Calendar.TUESDAY )
			return "(화)";
		else if( dayOfWeek == Calendar.WEDNESDAY )
			return "(수)";
		else if( dayOfWeek == Calendar.THURSDAY )
			return "(목)";
		else if( dayOfWeek == Calendar.FRIDAY )
			return "(금)";
		else if( dayOfWeek == Calendar.SATURDAY )
			return "(토)";
		else if( dayOfWeek == Calendar.SUNDAY )
			return "(일)";

		// Only reached if DAY_OF_WEEK matches none of the seven constants, which leaves no suffix.
		return "";
	}
    
    /**
     * Spinner adapter that draws each item in the cal5_p row layout and colours its text to match
     * the theme read from the database.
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
                // A recycled row is reused; a new one is inflated only when none is offered.
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.cal5_p, null);
                }
                String o = items.get(position);
                if (o != null) {
                        TextView tv = (TextView) v.findViewById(R.id.TextViewCal5PText);
                        // Only theme 0 uses white text, matching its dark backgrounds; every other
                        // value uses black.
                        if( calType == 0 ){
                        	tv.setTextColor(Color.WHITE);
                        }else
                        	tv.setTextColor(Color.BLACK);
                        tv.setText(o);
                }
                return v;
        }
    }
    
    private void setButtons(){
    	
    	TextView date = (TextView) findViewById(R.id.TextView_Cal11_Date);
    	date.setOnClickListener(this);
    	Button bt = (Button) findViewById(R.id.Button_Cal11_Back);
    	bt.setOnClickListener(this);
    	
    }

	public void onClick(View view){
		// The date view opens the popup for a result; the back button closes this activity.
		if( view.getId() == R.id.TextView_Cal11_Date ){
			startActivityForResult(new Intent(this, Cal8Popup.class), CALENDAR);
		}else if(view.getId() == R.id.Button_Cal11_Back){
			finish();
		}
	}
    
    /**
     * Zero-pads a single digit so dates read as yyyy.mm.dd, for example 7 becomes 07; values of 10
     * and over are returned unchanged.
     */
    private String makeDate(int d){
		
		if( d >= 10 )
			return d + "";
		return "0" + d;
	}
    
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
    	
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	if( resultCode == Activity.RESULT_OK && requestCode == CALENDAR ){
    		// Missing extras default to 0; the month is expected 1-based, since Cal and makeWeek
    		// subtract one.
    		Ayear = data.getIntExtra("year", 0);
    		Amonth = data.getIntExtra("month", 0);
    		Adate = data.getIntExtra("date", 0);
    		
    		// Set before Cal so the early return there is skipped.
    		hasDate = true;
    		
    		TextView date = (TextView) findViewById(R.id.TextView_Cal11_Date);
    		date.setText(Ayear + "." + makeDate(Amonth) + "." + makeDate(Adate) + makeWeek(Ayear, Amonth, Adate) );
    		
    		Cal();
    		
    	}
    	
    }
    
}
