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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

// 이자 계산기
/**
 * Simple interest input screen: a keypad fills one of three fields at a time, and 계산 hands
 * the amounts, grouped, to Cal5Popup.
 */
public class Cal5 extends Activity implements View.OnClickListener{
	private static final int[] NUMBERS = {R.id.ButtonCal5Number0, R.id.ButtonCal5Number1,
			R.id.ButtonCal5Number2, R.id.ButtonCal5Number3, R.id.ButtonCal5Number4,
			R.id.ButtonCal5Number5, R.id.ButtonCal5Number6, R.id.ButtonCal5Number7,
			R.id.ButtonCal5Number8, R.id.ButtonCal5Number9};
	/**
	 * Tax in percent per spinner position, in the order of setSpinner and of Cal5Popup's labels:
	 * 일반, 비과세, 세금우대.
	 */
	private static final String[] TAX = {"15.4", "0", "9.5"};

	private TextView tvMoney;
	private TextView tvPeriod;
	private TextView tvInterest;
	private Spinner spinKind;
	/**
	 * Raw strings behind the three fields; the TextViews show formatted copies.
	 */
	private String money = "";
	private String period = "";
	private String interest = "";
	/**
	 * Which field the keypad edits: 0 principal, 1 period in months, 2 interest rate.
	 */
	private int ischecked = 0;
	/**
	 * Theme read from the database in getCalType. 0 is the dark theme, any other value the light
	 * one for the fields and the spinner.
	 */
	private int calType;

	private BannerAdView adView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int size = Resolution.isSmallScreen(this);

		if(size==1){
			setContentView(R.layout.a_cal5);
		}
		else if(size==2){
			setContentView(R.layout.b_cal5);
		}
		else{
			setContentView(R.layout.cal5);
		}

		// AdFit 생성
		initAdFit();

		// setCalculator loads calType before the spinner and the fields read it.
		setCalculator();
		setButtons();
		setSpinner();
		setTextView();
	}

	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	public void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	public void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
	}

	// AdFit 생성
	private void initAdFit() {
		adView = (BannerAdView) findViewById(R.id.adview);
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdFailed(int errorCode) {
			}

			@Override
			public void onAdLoaded() {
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
	 * Marks the active field with the _s_s background and the others with the plain one.
	 */
	private void setTextView(){
		TextView[] fields = {tvMoney, tvPeriod, tvInterest};
		for(int n=0; n<fields.length; n++){
			if(calType==0){
				fields[n].setBackgroundResource(n==ischecked ? R.drawable.cal2_s_s : R.drawable.cal2_s);
				fields[n].setTextColor(Color.WHITE);
			}
			else{
				fields[n].setBackgroundResource(n==ischecked ? R.drawable.a_cal2_s_s : R.drawable.a_cal2_s);
				fields[n].setTextColor(Color.BLACK);
			}
		}
	}

	/**
	 * The list order is the "kind" sent to Cal5Popup and the index into TAX.
	 */
	private void setSpinner(){
		spinKind = (Spinner)this.findViewById(R.id.Spinner_Cal5_Kind);
		ArrayList<String> items_kind = new ArrayList<String>();
		items_kind.add("일반");
		items_kind.add("비과세");
		items_kind.add("세금우대");
		DataAdapter dataAdapter = new DataAdapter(this, R.layout.cal5_p, items_kind);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinKind.setAdapter(dataAdapter);
	}

	/**
	 * Adapter that colors the closed spinner's text to match the theme.
	 */
	public class DataAdapter extends ArrayAdapter<String>{

		private ArrayList<String> items;

		public DataAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.cal5_p, null);
			}
			TextView tv = (TextView) v.findViewById(R.id.TextViewCal5PText);
			tv.setTextColor(calType==0 ? Color.WHITE : Color.BLACK);
			tv.setText(items.get(position));
			return v;
		}
	}

	/**
	 * Applies the theme's backgrounds and text colors. Values other than 0, 1 or 2 leave the
	 * layout's own styling.
	 */
	private void setCalculator(){
		getCalType();
		TableLayout layout2 = (TableLayout)findViewById(R.id.layout2);
		TableRow tableRow = (TableRow)findViewById(R.id.TableRow_Title);
		Button bttnCal5Back = (Button)findViewById(R.id.Button_Cal5_Back);
		TableLayout tableLayout = (TableLayout)findViewById(R.id.TableLayout_Background);
		Spinner spinKind_r = (Spinner)findViewById(R.id.Spinner_Cal5_Kind);

		if(calType==0){
			layout2.setBackgroundColor(Color.BLACK);
			tableLayout.setBackgroundResource(R.drawable.background);
			tableRow.setBackgroundResource(R.drawable.title);
			bttnCal5Back.setBackgroundResource(R.drawable.btn_click_title);
			bttnCal5Back.setTextColor(Color.WHITE);
			setKeypad(R.drawable.btn_click_main2, R.drawable.btn_click_main3, Color.WHITE);
			spinKind_r.setBackgroundResource(R.drawable.cal2_s);
		}
		else if(calType==1 || calType==2){
			layout2.setBackgroundColor(Color.WHITE);
			tableLayout.setBackgroundResource(calType==1 ? R.drawable.a_background : R.drawable.b_background);
			tableRow.setBackgroundResource(calType==1 ? R.drawable.a_title : R.drawable.b_title);
			bttnCal5Back.setBackgroundResource(R.drawable.a_btn_click_title);
			bttnCal5Back.setTextColor(Color.BLACK);
			setKeypad(R.drawable.a_btn_click_main2, R.drawable.a_btn_click_main3, Color.BLACK);
			spinKind_r.setBackgroundResource(R.drawable.a_cal2_s);
		}
	}

	// Digits, dot and 계산 take the main2 drawable, the delete key main3.
	private void setKeypad(int main2, int main3, int color){
		int[] keys = {R.id.ButtonCal5NumberDot, R.id.ButtonCal5Cal, R.id.ButtonCal5Delete};
		for(int n=0; n<NUMBERS.length+keys.length; n++){
			int id = n<NUMBERS.length ? NUMBERS[n] : keys[n-NUMBERS.length];
			Button btn = (Button)findViewById(id);
			btn.setBackgroundResource(id==R.id.ButtonCal5Delete ? main3 : main2);
			btn.setTextColor(color);
		}
	}

	/**
	 * Reads the saved theme from the myCalculator table, column 1 of Constants.CALCOL. The last
	 * row wins, and an empty table leaves calType at 0.
	 */
	private void getCalType(){
		MyDatabase myDb = new MyDatabase(this);
		SQLiteDatabase db = myDb.getReadableDatabase();
		Cursor cCalculator = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
		while(cCalculator.moveToNext()){
			calType = cCalculator.getInt(1);
		}
		cCalculator.close();
		db.close();
	}

	private void setButtons(){
		tvMoney = (TextView)findViewById(R.id.TextView_Cal5_Money);
		tvPeriod = (TextView)findViewById(R.id.TextView_Cal5_Period);
		tvInterest = (TextView)findViewById(R.id.TextView_Cal5_Interest);
		tvMoney.setOnClickListener(this);
		tvPeriod.setOnClickListener(this);
		tvInterest.setOnClickListener(this);
		for(int id : NUMBERS){
			findViewById(id).setOnClickListener(this);
		}
		findViewById(R.id.ButtonCal5NumberDot).setOnClickListener(this);
		findViewById(R.id.ButtonCal5Cal).setOnClickListener(this);
		findViewById(R.id.ButtonCal5Delete).setOnClickListener(this);
		findViewById(R.id.Button_Cal5_Back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Tapping a field makes it the keypad target and redraws the highlight.
		if(v.getId()==R.id.TextView_Cal5_Money){
			ischecked = 0;
			setTextView();
		}
		else if(v.getId()==R.id.TextView_Cal5_Period){
			ischecked = 1;
			setTextView();
		}
		else if(v.getId()==R.id.TextView_Cal5_Interest){
			ischecked = 2;
			setTextView();
		}
		else if(v.getId()==R.id.ButtonCal5Delete){
			// Drops the last character of the active field.
			if(ischecked==0 && money.length()!=0){
				money = money.substring(0, money.length()-1);
			}
			else if(ischecked==1 && period.length()!=0){
				period = period.substring(0, period.length()-1);
			}
			else if(ischecked==2 && interest.length()!=0){
				interest = interest.substring(0, interest.length()-1);
			}
			showValues();
		}
		else if(v.getId()==R.id.ButtonCal5NumberDot){
			if(ischecked==0){
				Toast.makeText(this, "원금에는 소수점 입력이 불가능 합니다.", Toast.LENGTH_SHORT).show();
			}else if(ischecked==1){
				Toast.makeText(this, "기간에는 소수점 입력이 불가능 합니다.", Toast.LENGTH_SHORT).show();
			}else if(ischecked==2){
				// At most one dot, and never as the first character.
				if((interest.contains(".")==false)&&(interest.length()!=0)){
					interest = interest+".";
					tvInterest.setText(interest);
				}
			}
		}
		else if(v.getId()==R.id.ButtonCal5Cal){
			Cal();
		}
		else if(v.getId()==R.id.Button_Cal5_Back){
			finish();
		}
		else{
			for(int n=0; n<NUMBERS.length; n++){
				if(v.getId()==NUMBERS[n]){
					setValue(n);
				}
			}
		}
	}

	private void Cal(){
		// An empty field or a lone "0" is asked for again; setValue never lets leading zeros in.
		if(money.length()==0 || money.equals("0")){
			Toast.makeText(this, "'원금(원)'을 입력해 주세요", Toast.LENGTH_SHORT).show();
			return;
		}
		else if(period.length()==0 || period.equals("0")){
			Toast.makeText(this, "'기간(개월)'을 입력해 주세요", Toast.LENGTH_SHORT).show();
			return;
		}
		else if(interest.length()==0 || interest.equals("0")){
			Toast.makeText(this, "'금리(%)'을 입력해 주세요", Toast.LENGTH_SHORT).show();
			return;
		}

		// Simple interest 원금 × 금리/100 × 개월/12, and the tax on it, each cut to whole won.
		int kind = spinKind.getSelectedItemPosition();
		BigDecimal price = new BigDecimal(money);
		BigDecimal interestAmount = price.multiply(new BigDecimal(interest)).multiply(new BigDecimal(period))
				.divide(new BigDecimal(1200), 0, RoundingMode.DOWN);
		BigDecimal tax = interestAmount.multiply(new BigDecimal(TAX[kind]))
				.divide(new BigDecimal(100), 0, RoundingMode.DOWN);
		BigDecimal afterTax = interestAmount.subtract(tax);

		DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
		Intent i_p = new Intent(this, Cal5Popup.class);
		i_p.putExtra("price", df.format(price));
		i_p.putExtra("result", df.format(interestAmount));
		i_p.putExtra("result2", df.format(tax));
		i_p.putExtra("afterTax", df.format(afterTax));
		i_p.putExtra("TotalMoney", df.format(price.add(afterTax)));
		i_p.putExtra("kind", kind);
		startActivity(i_p);
	}

	private void setValue(int value){
		if(ischecked==0){
			if(money.length()>11){
				Toast.makeText(this, "'원금(원)'은 최대 12자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
				return;
			}
			// A lone "0" is replaced rather than extended.
			money = money.equals("0") ? ""+value : money+value;
		}
		else if(ischecked==1){
			if(period.length()>3){
				Toast.makeText(this, "'기간(개월)'은 최대 4자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
				return;
			}
			period = period.equals("0") ? ""+value : period+value;
		}
		else if(ischecked==2){
			// Up to 6 characters including the dot; "0." is kept, so "0.5" can be typed.
			if(interest.length()>5){
				Toast.makeText(this, "'금리(%)'는 최대 6자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
				return;
			}
			interest = interest.equals("0") ? ""+value : interest+value;
		}
		showValues();
	}

	// Shows principal and months grouped ("1,234,567") and the rate as typed.
	private void showValues(){
		DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
		tvMoney.setText(money.length()==0 ? "" : df.format(Long.parseLong(money)));
		tvPeriod.setText(period.length()==0 ? "" : df.format(Long.parseLong(period)));
		tvInterest.setText(interest);
	}
}
