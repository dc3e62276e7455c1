/*
 * Shows a screen that counts the days since a chosen start date and lists the date of each 100-day
 * milestone. onCreate picks a layout by screen size, starts the banner ad, applies a colour theme
 * read from the database and stores today's date in year, month and date. The calendar button
 * opens Cal8Popup for a result, and onActivityResult stores the picked day and sets isOK, which
 * the calculate button requires. printAnniver then uses both getDate overloads and getWhen, all
 * measured from the stored today, and fills the list through DataAdapter.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.MyDatabase;
import Class.CalCollection.SangGeon.Cauly.MyTask;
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
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;

import java.util.ArrayList;
import java.util.Calendar;

public class Cal8 extends Activity implements View.OnClickListener {

	/**
	 * Theme index from getCalType: 0 gives white text on dark drawables, 1 and 2 give black text
	 * on light ones; it stays 0 when the table has no rows.
	 */
	private int calType;
	/**
	 * Request code passed with the Cal8Popup intent and matched again in onActivityResult.
	 */
	private int CALENDAR = 100000;
	/**
	 * Picked start date with a 1-based month; all three stay 0 until a RESULT_OK result arrives.
	 */
	private int Ayear=0;
	private int Amonth=0;
	private int Adate=0;
	/**
	 * Today's date, captured once in onCreate, so a screen left open past midnight keeps counting
	 * from the earlier day.
	 */
	private int year=0;
	private int month=0;
	private int date=0;
	/**
	 * Keeps printAnniver from parsing the zero start date before a day has been picked.
	 */
	private boolean isOK = false;
	private BannerAdView adView = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Any value other than 2 falls back to the regular layout.
		int sw = Resolution.isSmallScreen(this);

		if(sw==1){
			setContentView(R.layout.cal8);
		}else if(sw==2){
			setContentView(R.layout.b_cal8);
		}else{
			setContentView(R.layout.cal8);
		}
		
		// Ad View
		initAdFit();


		// Must follow setContentView because it looks up views of the chosen layout.
		setCalculator();
		
		Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based; it is stored 1-based like the popup's month, and the getDate
        // methods subtract 1 again.
        month = c.get(Calendar.MONTH)+1;
        date = c.get(Calendar.DATE);
		
		setButtons();
	}
	
	public void onResume()
	{
		super.onResume();

		if(adView != null) {
			adView.resume();
		}
	}
	
	public void onPause()
	{
		super.onPause();

		if(adView != null) {
			adView.pause();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		if(adView != null) {
			adView.destroy();
			// Cleared so a later onResume or onPause skips the released view.
			adView = null;
		}
	}
	
	// AdFit
	private void initAdFit() {
		adView = (BannerAdView)findViewById(R.id.adview);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			@Override
			public void onAdFailed(int errorCode) {
			}
			@Override
			public void onAdClicked() {
			}
		});
		adView.setClientId("YOUR_ADFIT_CLIENT_ID");
		adView.setVisibility(View.VISIBLE);
		adView.loadAd();


	}


	/**
	 * Styles the title bar, buttons, today label and list by calType; a value outside 0 to 2
	 * leaves the layout's own styling.
	 */
	private void setCalculator()
	{
		getCalType();

  		TableLayout layout = (TableLayout)findViewById(R.id.layout2);

  		TableRow   titleLayout = (TableRow)findViewById(R.id.TableRow_Title);
		Button buttonBack = (Button)findViewById(R.id.Button_Cal8_Back);

		TableLayout layoutBackground = (TableLayout)findViewById(R.id.TableLayout_Background);
		Button buttonCal = (Button)findViewById(R.id.ButtonCal8Cal);
		Button buttonDate = (Button)findViewById(R.id.ButtonCal8Calendar);
		TextView textViewToday = (TextView)findViewById(R.id.TextViewCal8Today);
		ListView listView = (ListView)findViewById(R.id.listViewCal8);
		Button buttonEvent = (Button)findViewById(R.id.Button_Main_Event);

		if(calType==0) {
			layout.setBackgroundColor(Color.BLACK);
			layoutBackground.setBackgroundResource(R.drawable.background);
			titleLayout.setBackgroundResource(R.drawable.title);
			buttonBack.setBackgroundResource(R.drawable.btn_click_title);
			buttonBack.setTextColor(Color.WHITE);
			buttonEvent.setBackgroundResource(R.drawable.btn_click_title);
			buttonEvent.setTextColor(Color.WHITE);
			buttonCal.setBackgroundResource(R.drawable.btn_click_main3);
			buttonDate.setBackgroundResource(R.drawable.cal2_s);
			buttonCal.setTextColor(Color.WHITE);
			buttonDate.setTextColor(Color.WHITE);
			textViewToday.setBackgroundResource(R.drawable.cal2);
			textViewToday.setTextColor(Color.WHITE);
			listView.setBackgroundResource(R.drawable.cal_b);
		}else if(calType==1){
			layout.setBackgroundColor(Color.WHITE);
			layoutBackground.setBackgroundResource(R.drawable.a_background);
			titleLayout.setBackgroundResource(R.drawable.a_title);
			buttonBack.setBackgroundResource(R.drawable.a_btn_click_title);
			buttonBack.setTextColor(Color.BLACK);
			buttonEvent.setBackgroundResource(R.drawable.a_btn_click_title);
			buttonEvent.setTextColor(Color.BLACK);
			buttonCal.setBackgroundResource(R.drawable.a_btn_click_main3);
			buttonDate.setBackgroundResource(R.drawable.a_cal2_s);
			buttonCal.setTextColor(Color.BLACK);
			buttonDate.setTextColor(Color.BLACK);
			textViewToday.setBackgroundResource(R.drawable.a_cal2);
			textViewToday.setTextColor(Color.BLACK);
			listView.setBackgroundResource(R.drawable.a_cal_b);
		}else if(calType==2){
			layout.setBackgroundColor(Color.WHITE);
			layoutBackground.setBackgroundResource(R.drawable.b_background);
			titleLayout.setBackgroundResource(R.drawable.b_title);
			buttonBack.setBackgroundResource(R.drawable.a_btn_click_title);
			buttonBack.setTextColor(Color.BLACK);
			buttonEvent.setBackgroundResource(R.drawable.a_btn_click_title);
			buttonEvent.setTextColor(Color.BLACK);
			buttonCal.setBackgroundResource(R.drawable.a_btn_click_main3);
			buttonDate.setBackgroundResource(R.drawable.a_cal2_s);
			buttonCal.setTextColor(Color.BLACK);
			buttonDate.setTextColor(Color.BLACK);
			textViewToday.setBackgroundResource(R.drawable.a_cal2);
			textViewToday.setTextColor(Color.BLACK);
			listView.setBackgroundResource(R.drawable.a_cal_b);
		}
	}


	/**
	 * Reads every row of myCalculator and keeps column 1 of the last one, so with several rows
	 * only the final row decides the theme.
	 */
	private void getCalType() {
		MyDatabase data = new MyDatabase(this);
		SQLiteDatabase db = data.getReadableDatabase();

		Cursor cursor = db.query("myCalculator", Constants.CALCOL, null,
				null, null, null, null);

		while(cursor.moveToNext()){	
			calType = cursor.getInt(1);
		}
		cursor.close();
		db.close();		
	}


	private void setButtons() {
		((Button)findViewById(R.id.ButtonCal8Cal)).setOnClickListener(this);
		((Button)findViewById(R.id.ButtonCal8Calendar)).setOnClickListener(this);
		((Button)findViewById(R.id.Button_Cal8_Back)).setOnClickListener(this);
		((Button)findViewById(R.id.Button_Main_Event)).setOnClickListener(this);
	}


	public void onClick(View v) {
		if(v.getId() == R.id.ButtonCal8Cal) {
			if(isOK){
				printAnniver();
			}else{
				Toast.makeText(this, "날짜를 먼저 선택해주세요.", Toast.LENGTH_SHORT).show();
			}
		}else if(v.getId() == R.id.ButtonCal8Calendar) {
			Intent intent = new Intent(this, Cal8Popup.class);
			startActivityForResult(intent, CALENDAR);
		}else if(v.getId() == R.id.Button_Cal8_Back) {
			finish();
		}else if(v.getId() == R.id.Button_Main_Event) {

		}
	}
	
	
	/**
	 * Builds rows for milestones 100, 200, 300 and so on. Milestones that are today or past are
	 * labelled days ago, future ones days ahead; the loop stops at the tenth future milestone, so
	 * the list holds every past milestone plus ten upcoming ones.
	 */
	private void printAnniver() {

		String dayCount = getDate(Ayear + " " + Amonth + " " + Adate);
  		TextView textViewToday = (TextView)findViewById(R.id.TextViewCal8Today);
  		textViewToday.setText("♥ " + dayCount + "일");
  		
  		ListView listView = (ListView)findViewById(R.id.listViewCal8);
		ArrayList<MyTask> myList = new ArrayList<MyTask>();
		

		int milestone = 100;
		int num = 0;
		
		do{
			// Positive or zero means the milestone day is today or behind; negative means it is
			// still ahead.
			int dayDiff = getDate(Ayear + " " + Amonth + " " + Adate, milestone);
			if(dayDiff >= 0){
				String str = getWhen(Ayear + " " + Amonth + " " + Adate, milestone) + " (" + milestone + "일) - " + dayDiff + "일 전";
				
				myList.add( new MyTask ( 0 , str ) ) ;
			}else{
				String str = getWhen(Ayear + " " + Amonth + " " + Adate, milestone) + " (" + milestone + "일) - " + (-dayDiff) + "일 후";
				
				myList.add( new MyTask ( 0 , str ) ) ;
				num++;
			}
			
			milestone += 100;

		}while(num != 10);
		

		DataAdapter adapter = new DataAdapter(this,R.layout.cal8_p, myList);
		listView.setAdapter(adapter);
	}

	
	/**
	 * Renders each MyTask's content in the cal8_p row, with text colour following the outer
	 * calType.
	 */
	public class DataAdapter extends ArrayAdapter<MyTask>{
		private ArrayList<MyTask> items;

		public DataAdapter(Context context, int textViewResourceId,ArrayList<MyTask> objects) {
			super(context, textViewResourceId, objects);
			
			this.items = objects;
		}
		
		
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {

				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Reuses convertView when the list recycles a row and only inflates a new one
				// otherwise.
				convertView = vi.inflate(R.layout.cal8_p, null);
			}

			MyTask p = items.get(position);

			if (p != null) {
		    	TextView tt1 = (TextView)convertView.findViewById(R.id.TextViewCal8PContent);
		    	
		    	if(calType==0){
		    		tt1.setTextColor(Color.WHITE);
		    	}else{
		    		tt1.setTextColor(Color.BLACK);
		    	}
				

				tt1.setText(p.getContent());
			}

			return convertView;
		}
		
		
	}
	
	
	/**
	 * Pads one-digit values with a leading zero, e.g. 7 gives 07 and 12 stays 12.
	 */
	private String makeDate(int value){
		String ltr ="";
		if(value >= 10){
			ltr = value + "";
		}else{
			ltr = "0" + value;
		}
		
		return ltr;
	}
	
	
	
	/**
	 * Returns day i counting the start date as day 1, so it adds i-1 days; i=100 gives the day 99
	 * days after the start, formatted with a leading space as year.MM.dd.
	 */
	private String getWhen(String date, int i){
		Calendar start = Calendar.getInstance();

		String[] sp = date.split(" ");

		start.set(Integer.parseInt(sp[0]), Integer.parseInt(sp[1])-1, Integer.parseInt(sp[2]), 0,0,0);
		start.add(Calendar.DATE, i-1);

		int yyyy = start.get(Calendar.YEAR);
		int MM = start.get(Calendar.MONTH);
		MM +=1;
		int dd = start.get(Calendar.DATE);

		return " " + yyyy + "." + makeDate(MM) + "." + makeDate(dd);
	}
	
	
	
	/**
	 * Days from today to milestone day i, negative while it lies ahead. E.g. start 5 days ago,
	 * i=100: the target is 94 days past today's midnight, 93.5 days past today's noon; truncation
	 * gives 93, plus 1 gives 94, negated to -94.
	 */
	private int getDate(String startDate, int i){
		Calendar now = Calendar.getInstance();
		// Noon today against midnight of the target keeps the gap half a day off a whole day
		// count, so the truncating division below lands on the right number.
		now.set(year, month-1, this.date , 12,0,0);

		Calendar start = Calendar.getInstance();

		String[] sp = startDate.split(" ");

		start.set(Integer.parseInt(sp[0]), Integer.parseInt(sp[1])-1, Integer.parseInt(sp[2]), 0,0,0);
		start.add(Calendar.DATE, i-1);


		long dif = start.getTimeInMillis() - now.getTimeInMillis();
		boolean isFuture = true;

		if(dif <= 0){
			dif = now.getTimeInMillis() - start.getTimeInMillis();
			isFuture = false;
		}

		int op = (int)(dif/ 1000 / 60 / 60 /24);
		// For a future target the truncated half day is added back; today or past values stay as
		// truncated, so a milestone falling today gives 0.
		if(isFuture){ op++; op = - op;}
		
		return op;
	}
	
	
	
	/**
	 * Day count since the start with the start day as day 1, returned as text. Start today: gap 12
	 * hours, 0 days plus 1 gives 1; start 5 days ago: 5.5 days gives 6; start 3 days ahead: 2.5
	 * days gives 3, negated to -3.
	 */
	private String getDate(String startDate){
		Calendar now = Calendar.getInstance();
		now.set(year, month-1, this.date , 12,0,0);
		
		Calendar start = Calendar.getInstance();

		String[] sp = startDate.split(" ");

		start.set(Integer.parseInt(sp[0]), Integer.parseInt(sp[1])-1, Integer.parseInt(sp[2]), 0,0,0);

		long dif = start.getTimeInMillis() - now.getTimeInMillis();
		boolean isPast = false;

		if(dif <= 0){
			dif = now.getTimeInMillis() - start.getTimeInMillis();
			isPast = true;
		}

		int op = (int)(dif/ 1000 / 60 / 60 /24) + 1;
		if(!isPast){ op = -op;}

		return op + "";
	}



	/**
	 * Only a RESULT_OK reply to CALENDAR is used; a cancelled popup keeps the previous pick and
	 * isOK unchanged.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK && requestCode==CALENDAR)
		{
			isOK = true;
			// A missing extra reads as 0.
			Ayear = data.getIntExtra("year",0);
			Amonth = data.getIntExtra("month",0);
			Adate = data.getIntExtra("date",0);
			((Button)findViewById(R.id.ButtonCal8Calendar)).setText("" + Ayear + "년 " + makeDate(Amonth) + "월 " + makeDate(Adate) + "일");
		}
	}
}
