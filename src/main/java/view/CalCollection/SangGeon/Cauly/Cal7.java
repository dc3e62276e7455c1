/*
 * Collects courses, each with a letter-grade index and a credit count, and computes a
 * credit-weighted grade average on a 4.5 scale. onCreate picks a layout by screen size, themes the
 * views from a calculator type read from SQLite, and wires the buttons and list clicks. Adding a
 * course or tapping one opens Cal7Popup for a result. onActivityResult then adds, edits or removes
 * an entry in listValue and rebuilds the list through printList. calType is shared by the theming
 * code and the row adapter so both use the same colors.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.GradeData;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Cal7 extends Activity implements View.OnClickListener{
	/**
	 * These values serve as request codes and as the "mode" extra; DELETE only comes back as a
	 * mode inside a MODIFY request.
	 */
	private int ADD = 1000;
	private int MODIFY = 1001;
	private int DELETE = 1002;
	/**
	 * Course entries in display order; a list position is used directly as an index here, both in
	 * the click handler and in onActivityResult.
	 */
	private ArrayList<GradeData> listValue;
	private ListView list;
	/**
	 * 0 selects the dark theme and 1 or 2 the light ones; any other value leaves the layout's own
	 * styling, since setCalculator's switch has no default.
	 */
	private int calType;
	private BannerAdView adView = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Results 1 and 2 pick the a_ and b_ layouts; any other value uses the default layout.
		int screenSize = Resolution.isSmallScreen(this);
		if(screenSize==1){
			setContentView(R.layout.a_cal7);
		}
		else if(screenSize==2){
			setContentView(R.layout.b_cal7);
		}
		else{
		setContentView(R.layout.cal7);
		}
		// Both calls look up views, so the content view must be set first; listValue is created
		// before setList so item clicks and popup results have a list to work on.
		initAdFit();
		setCalculator();
		listValue = new ArrayList<GradeData>();
		setButtons();
		setList();
	}
	@Override
	public void onResume() {
		super.onResume();

		// The null check matters because onDestroy clears adView.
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

	private void initAdFit() {
		adView = (BannerAdView) findViewById(R.id.adview);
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
	 * Looks up the title, background, buttons, result text and list, then colors them according to
	 * calType.
	 */
	private void setCalculator(){
		// Must run before the switch below, which reads the calType it sets.
		getCalType();
		TableLayout tableLayout = (TableLayout)findViewById(R.id.layout2);
		TableRow tableRow = (TableRow)findViewById(R.id.TableRow_Title);
		Button button = (Button)findViewById(R.id.Button_Cal7_Back);
		TableLayout tableLayout2 = (TableLayout)findViewById(R.id.TableLayout_Background);
		Button button2 = (Button)findViewById(R.id.ButtonCal7Add);
		Button button3 = (Button)findViewById(R.id.ButtonCal7Cal);
		TextView textView = (TextView)findViewById(R.id.TextViewCal7Result);
		ListView listView = (ListView)findViewById(R.id.listViewCal7);
		Button button4 = (Button)findViewById(R.id.Button_Main_Event);
		switch(calType)
		{
		case 0:
			tableLayout.setBackgroundColor(Color.BLACK);
			tableLayout2.setBackgroundResource(R.drawable.background);
			tableRow.setBackgroundResource(R.drawable.title);
			button.setBackgroundResource(R.drawable.btn_click_title);
			button.setTextColor(Color.WHITE);
			button4.setBackgroundResource(R.drawable.btn_click_title);
			button4.setTextColor(Color.WHITE);
			button2.setBackgroundResource(R.drawable.btn_click_main3);
			button3.setBackgroundResource(R.drawable.btn_click_main3);
			button2.setTextColor(Color.WHITE);
			button3.setTextColor(Color.WHITE);
			textView.setBackgroundResource(R.drawable.cal2);
			textView.setTextColor(Color.WHITE);
			listView.setBackgroundResource(R.drawable.cal_b);
			break;

		case 1:
			tableLayout.setBackgroundColor(Color.WHITE);
			tableLayout2.setBackgroundResource(R.drawable.a_background);
			tableRow.setBackgroundResource(R.drawable.a_title);
			button.setBackgroundResource(R.drawable.a_btn_click_title);
			button.setTextColor(Color.BLACK);
			button4.setBackgroundResource(R.drawable.a_btn_click_title);
			button4.setTextColor(Color.BLACK);
			button2.setBackgroundResource(R.drawable.a_btn_click_main3);
			button3.setBackgroundResource(R.drawable.a_btn_click_main3);
			button2.setTextColor(Color.BLACK);
			button3.setTextColor(Color.BLACK);
			textView.setBackgroundResource(R.drawable.a_cal2);
			textView.setTextColor(Color.BLACK);
			listView.setBackgroundResource(R.drawable.a_cal_b);
			break;
		case 2:
			tableLayout.setBackgroundColor(Color.WHITE);
			tableLayout2.setBackgroundResource(R.drawable.b_background);
			tableRow.setBackgroundResource(R.drawable.b_title);
			button.setBackgroundResource(R.drawable.a_btn_click_title);
			button.setTextColor(Color.BLACK);
			button4.setBackgroundResource(R.drawable.a_btn_click_title);
			button4.setTextColor(Color.BLACK);
			button2.setBackgroundResource(R.drawable.a_btn_click_main3);
			button3.setBackgroundResource(R.drawable.a_btn_click_main3);
			button2.setTextColor(Color.BLACK);
			button3.setTextColor(Color.BLACK);
			textView.setBackgroundResource(R.drawable.a_cal2);
			textView.setTextColor(Color.BLACK);
			listView.setBackgroundResource(R.drawable.a_cal_b);
			break;
		}
	}

	/**
	 * Reads every row and keeps column 1 of the last one; with an empty table calType keeps its
	 * default 0, the dark theme.
	 */
	private void getCalType(){
		MyDatabase myDBhelper = new MyDatabase(Cal7.this);
		SQLiteDatabase sqlDB = myDBhelper.getReadableDatabase();
		// The column index used below refers to the projection given by Constants.CALCOL, not to
		// the table's own column order.
		Cursor cursor = sqlDB.query("myCalculator", Constants.CALCOL, null,null, null, null, null);
		while(cursor.moveToNext()){
			calType = cursor.getInt(1);
		}
		cursor.close();
		sqlDB.close();
	}
	private void setList(){ //리스트 
		list=(ListView)findViewById(R.id.listViewCal7); 
		list.setOnItemClickListener(new AdapterView.OnItemClickListener(){  //리스트 아이템이 눌렀을때
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) { 
				// The current grade index and credits go with the request so the popup can show
				// the existing values; "number" tells the result which entry to change.
				Intent intent = new Intent(getApplicationContext(), Cal7Popup.class); 
				intent.putExtra("mode", MODIFY);//(mode -> 학점 추가,수정,삭제) --> MODIFY
				intent.putExtra("number", position); //position 1 과목 2 과목 3 과목 ...
				intent.putExtra("position", listValue.get(position).getPostion());  //입력된 위치
				intent.putExtra("grade", listValue.get(position).getGrade());// 학점 
				startActivityForResult(intent,MODIFY);  //결과를 반환해주기 위해 사용한다.
			}
		});
	}
	private void setButtons(){
		Button button1 = (Button)findViewById(R.id.ButtonCal7Add);
		button1.setOnClickListener(this);
		Button button2 = (Button)findViewById(R.id.ButtonCal7Cal);
		button2.setOnClickListener(this);
		Button button3 = (Button)findViewById(R.id.Button_Cal7_Back);
		button3.setOnClickListener(this);
		Button button4 = (Button)findViewById(R.id.Button_Main_Event);
		button4.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {  //각 클릭리스너 설정
		if(v.getId()==R.id.ButtonCal7Add) {  //ADD가 눌러졌을때
			Intent intent = new Intent(this, Cal7Popup.class);  
			intent.putExtra("mode", ADD);//(mode -> 학점 추가,수정,삭제) --> ADD
			startActivityForResult(intent, ADD); //결과를 받기때문에..
		}// ADD가 눌러졌을때 끝 
		else if(v.getId()==R.id.ButtonCal7Cal) { // cal이 눌러졌을때 
			// Without this guard an empty list would divide 0 by 0 below and show NaN.
			if(listValue.size() == 0){  //리스트에 아무것도 없을때
				Toast.makeText(this, "과목을 추가해주세요.", Toast.LENGTH_SHORT).show();
				return;
			}
			// The index stored in each entry selects from this table in the same order the adapter
			// labels them: 0 is A+ at 4.5, down to 8 as F at 0.
			double point[] = {4.5,4.0,3.5,3.0,2.5,2.0,1.5,1.0,0}; //등급별 평점
			TextView textView = (TextView)findViewById(R.id.TextViewCal7Result);
			double weightedSum = 0; 
			double totalCredits = 0; 
			// Example: A+ with 3 credits and B with 2 gives weightedSum 4.5*3 + 3.0*2 = 19.5 and
			// totalCredits 5, so the average is 3.90.
			for(int i = 0; i < listValue.size(); i++) {
				totalCredits += listValue.get(i).getGrade(); //총 학점 더해주기
				weightedSum +=  point[listValue.get(i).getPostion()] * listValue.get(i).getGrade(); 
			} // 총 학점 총 학점 / 총 학점 배점 구하는 for문 끝
			// The pattern always prints two decimals and groups thousands; the credit total is
			// truncated to an int for display.
			textView.setText("총 취득 학점은 " + (int)totalCredits + "학점이며,\n총 평점은 " + new DecimalFormat("###,###,###,###,###,##0.00").format(weightedSum / totalCredits) + "입니다.");
		}  // cal이 눌러졌을때 끝 
		else if(v.getId()==R.id.Button_Cal7_Back) {  // Back이 눌러졌을때
			finish();
			}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Cancelled popups leave the list unchanged.
		if(resultCode == RESULT_OK)	//OK를 누른 것이다!
		{
			if(requestCode == ADD){  //ADD가 눌렸을때 
				// The first argument is a 1-based course number; a missing extra falls back to 0,
				// which is A+ for the grade index.
				listValue.add(new GradeData(listValue.size() + 1, intent.getIntExtra("position", 0), 
						intent.getIntExtra("grade", 0))); 
				printList(); 
			}
			else if(requestCode == MODIFY) { //MODIFY가 눌렸을때 
				// Edit and delete both return under the MODIFY request code, so the mode extra
				// tells them apart.
				int mode = intent.getIntExtra("mode", 0);   //intent extra 값 얻기
				if(mode == MODIFY){
					int number = intent.getIntExtra("number", 0);  //intent extra 값 얻기
					int position = intent.getIntExtra("position", 0); //intent extra 값 얻기
					int grade = intent.getIntExtra("grade", 0);  //intent extra 값 얻기
					// The entry is changed in place; the GradeData object stays in the list.
					listValue.get(number).setPosition(position); 
					listValue.get(number).setGrade(grade);
					printList();
				} else if(mode == DELETE){
					int number = intent.getIntExtra("number", 0);
					// Removing shifts later entries down one index; the row labels still count up
					// without gaps because they come from the adapter position.
					listValue.remove(number);
					printList();
				}
			}
		}
		// The superclass is called for every result, whether or not it was handled above.
		super.onActivityResult(requestCode, resultCode, intent);
	}
	private void printList(){
		// A new adapter is built on each change, but it wraps the same listValue object, so the
		// rows always show the current entries.
		DataAdapter adapter = new DataAdapter(this, R.layout.cal7_p, listValue);       
		list.setAdapter(adapter); 
	}
	public class DataAdapter extends ArrayAdapter<GradeData> {   
		/**
		 * The same list instance that the activity edits.
		 */
		private ArrayList<GradeData> items;
		public DataAdapter(Context context, int textViewResourceId, ArrayList<GradeData> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// A recycled row view is reused, and cal7_p is inflated only when none is passed in.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.cal7_p, null);
			}
			GradeData data = items.get(position);  
			if (data != null) {
				TextView text1 = (TextView) v.findViewById(R.id.TextViewCal7PNumber);
				TextView text2 = (TextView) v.findViewById(R.id.TextViewCal7PPosition);
				TextView text3 = (TextView) v.findViewById(R.id.TextViewCal7PGrade);
				// Text color follows the activity's theme: white for the dark type 0 and black for
				// every other type.
				switch(calType)
				{
				case 0:
					text1.setTextColor(Color.WHITE);
					text2.setTextColor(Color.WHITE);
					text3.setTextColor(Color.WHITE);
					break;

				default:
					text1.setTextColor(Color.BLACK);
					text2.setTextColor(Color.BLACK);
					text3.setTextColor(Color.BLACK);
					break;
				}
				// The course label is 1-based and taken from the row position, not from the number
				// stored in the entry.
				text1.setText("과목. " + (position + 1)); //과목 세기 
				// Stays empty if the stored index is outside 0 to 8.
				String pos = "";
				switch(data.getPostion())
				{
				case 0:
					pos = "A+";
					break;
				case 1:
					pos = "A";
					break;
				case 2:
					pos = "B+";
					break;
				case 3:
					pos = "B";
					break;
				case 4:
					pos = "C+";
					break;
				case 5:
					pos = "C";
					break;
				case 6:
					pos = "D+";
					break;
				case 7:
					pos = "D";
					break;
				case 8:
					pos = "F";
					break;
				}
				text2.setText(pos);
				// Shows the credit count followed by the "학점" suffix.
				text3.setText(data.getGrade() + "학점");
			}
			return v;
		}
	}  
}
