/*
 * Runs a BMI calculator screen: a keypad types digits into either a height field in centimetres or
 * a weight field in kilograms, and a button turns the two into a BMI value and a category label.
 * onCreate picks a layout by screen size, reads the colour theme from the myCalculator table,
 * paints the controls for that theme, then routes every button and both fields to one shared click
 * handler. The ischecked flag is the shared state: it decides which field receives digits, dots
 * and deletes, and which field is drawn highlighted. A banner ad view is started with the screen
 * and follows its resume, pause and destroy calls.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.MyDatabase;
import Class.CalCollection.SangGeon.Cauly.Resolution;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;

import java.text.DecimalFormat;

/**
 * Activity that is its own click listener, so onClick tells the sources apart by view id.
 */
public class Cal3 extends Activity  implements View.OnClickListener {
	/**
	 * Raw typed text of each field, kept as strings so that a trailing dot and partial input
	 * survive between key presses; both are set to empty at the end of onCreate and parsed only in
	 * BMIcal.
	 */
	private String height, weight;
	private TextView tvHeight, tvWeight;
	/**
	 * True while the height field is the input target, false for weight; it starts on height and
	 * changes only when a field is tapped.
	 */
	private	boolean ischecked = true;
	/**
	 * Theme index read from the database; stays at the int default 0 if the table has no rows.
	 */
	private int calType;
	/**
	 * Set to null in onDestroy, which is why onResume and onPause check it before use.
	 */
	private BannerAdView adView = null;	//배너		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Result 1 and 2 pick the two alternate layouts; any other value falls back to the default
		// layout.
		int screen = Resolution.isSmallScreen(this);
		if (screen == 1) setContentView(R.layout.a_cal3);
		else if (screen == 2) setContentView(R.layout.b_cal3);
		else	setContentView(R.layout.cal3);
		// The layout must be set before this call, since findViewById only finds views of the
		// current content view.
		initAdFit();
		// Loads calType before anything else reads it; setTextView below depends on that value.
		setCalculator();

		tvHeight = (TextView)findViewById(R.id.TextViewCal3Height);
		tvWeight = (TextView)findViewById(R.id.TextViewCal3Weight);

		// Needs tvHeight and tvWeight already found, as it registers click listeners on them.
		setButtons();
		// Draws the height field as selected, because ischecked starts true.
		setTextView();
		height = "";
		weight = "";
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Skipped once onDestroy has cleared the view.
		if (adView != null) adView.resume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (adView != null)	adView.pause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			// Dropping the reference after destroy keeps later lifecycle calls from touching a
			// released ad view.
			adView.destroy();
			adView = null;
		}
	}
	
	/**
	 * Looks up the banner in the current layout, attaches callbacks that do nothing, sets the
	 * client id and starts loading.
	 */
	private void initAdFit() {
		adView = (BannerAdView) findViewById(R.id.adview);
		adView.setAdListener(new AdListener() {// 배너 수신을 위한 콜백 설정
			// 광고가 정상적으로 수신되었을 때 호출됩니다.
			@Override
			public void onAdLoaded() {
			}

			// 광고 수신에 실패했을 때 호출됩니다.
			@Override
			public void onAdFailed(int errorCode) {
			}

			// 광고를 클릭하여 반응이 발생하였을때 호출됩니다.
			@Override
			public void onAdClicked() {
			}
		});
		adView.setClientId("YOUR_ADFIT_CLIENT_ID");// 사용자가 발급받은 BANNER ID 설정
		adView.setVisibility(View.VISIBLE);
		adView.loadAd();// 수신시작
	}

	/**
	 * Reads the theme, then restyles the screen: 0 gives a black background with white text, 1 and
	 * 2 give white backgrounds with black text and differ only in the background and title
	 * drawables. Any other calType leaves the layout's own styling untouched.
	 */
	private void setCalculator(){		
		getCalType();		        
		TableLayout layout2 = (TableLayout)findViewById(R.id.layout2);
		TableRow TableRow_Title = (TableRow)findViewById(R.id.TableRow_Title);		 
		Button bBack = (Button)findViewById(R.id.Button_Cal3_Back);
		Button bBMIList = (Button)findViewById(R.id.ButtonCal3BMI);
		TableLayout TableLayout_Background = (TableLayout)findViewById(R.id.TableLayout_Background);	
		Button ButtonCal3Number0 = (Button)findViewById(R.id.ButtonCal3Number0);
		Button ButtonCal3Number1 = (Button)findViewById(R.id.ButtonCal3Number1);
		Button ButtonCal3Number2 = (Button)findViewById(R.id.ButtonCal3Number2);
		Button ButtonCal3Number3 = (Button)findViewById(R.id.ButtonCal3Number3);
		Button ButtonCal3Number4 = (Button)findViewById(R.id.ButtonCal3Number4);
		Button ButtonCal3Number5 = (Button)findViewById(R.id.ButtonCal3Number5);
		Button ButtonCal3Number6 = (Button)findViewById(R.id.ButtonCal3Number6);
		Button ButtonCal3Number7 = (Button)findViewById(R.id.ButtonCal3Number7);
		Button ButtonCal3Number8 = (Button)findViewById(R.id.ButtonCal3Number8);
		Button ButtonCal3Number9 = (Button)findViewById(R.id.ButtonCal3Number9);
		Button ButtonCal3CalBMI = (Button)findViewById(R.id.ButtonCal3CalBMI);
		Button ButtonCal3NumberDot = (Button)findViewById(R.id.ButtonCal3NumberDot);
		Button ButtonCal3Delete = (Button)findViewById(R.id.ButtonCal3Delete);

		TextView TextViewCal3Result = (TextView)findViewById(R.id.TextViewCal3Result);
		
		if (calType == 0) {	//검은 테마
			layout2.setBackgroundColor(Color.BLACK);
			TableLayout_Background.setBackgroundResource(R.drawable.background);
			TableRow_Title.setBackgroundResource(R.drawable.title);
			bBack.setBackgroundResource(R.drawable.btn_click_title);
			bBMIList.setBackgroundResource(R.drawable.btn_click_title);
			bBack.setTextColor(Color.WHITE);
			bBMIList.setTextColor(Color.WHITE);
			ButtonCal3Number0.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal3Number1.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal3Number2.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal3Number3.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal3Number4.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal3Number5.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal3Number6.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal3Number7.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal3Number8.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal3Number9.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal3Number0.setTextColor(Color.WHITE);
			ButtonCal3Number1.setTextColor(Color.WHITE);
			ButtonCal3Number2.setTextColor(Color.WHITE);
			ButtonCal3Number3.setTextColor(Color.WHITE);
			ButtonCal3Number4.setTextColor(Color.WHITE);
			ButtonCal3Number5.setTextColor(Color.WHITE);
			ButtonCal3Number6.setTextColor(Color.WHITE);
			ButtonCal3Number7.setTextColor(Color.WHITE);
			ButtonCal3Number8.setTextColor(Color.WHITE);
			ButtonCal3Number9.setTextColor(Color.WHITE);
			ButtonCal3CalBMI.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal3NumberDot.setBackgroundResource(R.drawable.btn_click_main2);
			ButtonCal3Delete.setBackgroundResource(R.drawable.btn_click_main3);
			ButtonCal3CalBMI.setTextColor(Color.WHITE);
			ButtonCal3NumberDot.setTextColor(Color.WHITE);
			ButtonCal3Delete.setTextColor(Color.WHITE);
			TextViewCal3Result.setBackgroundResource(R.drawable.cal2);		
			TextViewCal3Result.setTextColor(Color.WHITE);
		} else if (calType == 1) {
			layout2.setBackgroundColor(Color.WHITE);
			TableLayout_Background.setBackgroundResource(R.drawable.a_background);
			TableRow_Title.setBackgroundResource(R.drawable.a_title);
			bBack.setBackgroundResource(R.drawable.a_btn_click_title);
			bBMIList.setBackgroundResource(R.drawable.a_btn_click_title);
			bBack.setTextColor(Color.BLACK);
			bBMIList.setTextColor(Color.BLACK);
			ButtonCal3Number0.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number1.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number2.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number3.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number4.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number5.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number6.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number7.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number8.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number9.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number0.setTextColor(Color.BLACK);
			ButtonCal3Number1.setTextColor(Color.BLACK);
			ButtonCal3Number2.setTextColor(Color.BLACK);
			ButtonCal3Number3.setTextColor(Color.BLACK);
			ButtonCal3Number4.setTextColor(Color.BLACK);
			ButtonCal3Number5.setTextColor(Color.BLACK);
			ButtonCal3Number6.setTextColor(Color.BLACK);
			ButtonCal3Number7.setTextColor(Color.BLACK);
			ButtonCal3Number8.setTextColor(Color.BLACK);
			ButtonCal3Number9.setTextColor(Color.BLACK);
			ButtonCal3CalBMI.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3NumberDot.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Delete.setBackgroundResource(R.drawable.a_btn_click_main3);
			ButtonCal3CalBMI.setTextColor(Color.BLACK);
			ButtonCal3NumberDot.setTextColor(Color.BLACK);
			ButtonCal3Delete.setTextColor(Color.BLACK);
			TextViewCal3Result.setBackgroundResource(R.drawable.a_cal2);		
			TextViewCal3Result.setTextColor(Color.BLACK);
		} else if (calType == 2) {
			layout2.setBackgroundColor(Color.WHITE);
			TableLayout_Background.setBackgroundResource(R.drawable.b_background);
			TableRow_Title.setBackgroundResource(R.drawable.b_title);
			bBack.setBackgroundResource(R.drawable.a_btn_click_title);
			bBMIList.setBackgroundResource(R.drawable.a_btn_click_title);
			bBack.setTextColor(Color.BLACK);
			bBMIList.setTextColor(Color.BLACK);
			ButtonCal3Number0.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number1.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number2.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number3.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number4.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number5.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number6.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number7.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number8.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number9.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Number0.setTextColor(Color.BLACK);
			ButtonCal3Number1.setTextColor(Color.BLACK);
			ButtonCal3Number2.setTextColor(Color.BLACK);
			ButtonCal3Number3.setTextColor(Color.BLACK);
			ButtonCal3Number4.setTextColor(Color.BLACK);
			ButtonCal3Number5.setTextColor(Color.BLACK);
			ButtonCal3Number6.setTextColor(Color.BLACK);
			ButtonCal3Number7.setTextColor(Color.BLACK);
			ButtonCal3Number8.setTextColor(Color.BLACK);
			ButtonCal3Number9.setTextColor(Color.BLACK);
			ButtonCal3CalBMI.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3NumberDot.setBackgroundResource(R.drawable.a_btn_click_main2);
			ButtonCal3Delete.setBackgroundResource(R.drawable.a_btn_click_main3);
			ButtonCal3CalBMI.setTextColor(Color.BLACK);
			ButtonCal3NumberDot.setTextColor(Color.BLACK);
			ButtonCal3Delete.setTextColor(Color.BLACK);
			TextViewCal3Result.setBackgroundResource(R.drawable.a_cal2);		
			TextViewCal3Result.setTextColor(Color.BLACK);
		}		
	}
	/**
	 * Opens the database read-only and walks every row of myCalculator, so each row overwrites
	 * calType and only the last one counts; with an empty table calType keeps its earlier value.
	 */
	private void getCalType() {
        MyDatabase mDatabase = new MyDatabase(Cal3.this);
		SQLiteDatabase db = mDatabase.getReadableDatabase();
		Cursor cs = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
		// the last row's second column holds the theme
		while(cs.moveToNext()) 			
			calType = cs.getInt(1);	
		// Cursor and database are closed right after the read, since the value is copied into
		// calType.
		cs.close();
		db.close();
	}
	/**
	 * Highlights whichever field ischecked selects with the _s_s drawable and draws the other with
	 * the plain _s drawable. Theme 0 uses the dark set with white text; every other theme value
	 * uses the a_ set with black text.
	 */
	private void setTextView(){
		if(calType == 0){
			if(ischecked)
				tvHeight.setBackgroundResource(R.drawable.cal2_s_s);
				else
				tvHeight.setBackgroundResource(R.drawable.cal2_s);
			
			if(!ischecked)
				tvWeight.setBackgroundResource(R.drawable.cal2_s_s);
				else
				tvWeight.setBackgroundResource(R.drawable.cal2_s);
			
			tvHeight.setTextColor(Color.WHITE);
			tvWeight.setTextColor(Color.WHITE);
		}else{
			if(ischecked)
				tvHeight.setBackgroundResource(R.drawable.a_cal2_s_s);
				else
				tvHeight.setBackgroundResource(R.drawable.a_cal2_s);
			
			if(!ischecked)
				tvWeight.setBackgroundResource(R.drawable.a_cal2_s_s);
				else
				tvWeight.setBackgroundResource(R.drawable.a_cal2_s);
			
			tvHeight.setTextColor(Color.BLACK);
			tvWeight.setTextColor(Color.BLACK);
		}
		
	}	
	/**
	 * Registers this activity on both fields, the ten digit keys, delete, dot, calculate, the BMI
	 * list button and back; a view left out here never reaches onClick.
	 */
	private void setButtons(){
		tvHeight.setOnClickListener(this);
		tvWeight.setOnClickListener(this);
		Button ButtonCal3Number0 = (Button)findViewById(R.id.ButtonCal3Number0);
		Button ButtonCal3Number1 = (Button)findViewById(R.id.ButtonCal3Number1);
		Button ButtonCal3Number2 = (Button)findViewById(R.id.ButtonCal3Number2);
		Button ButtonCal3Number3 = (Button)findViewById(R.id.ButtonCal3Number3);
		Button ButtonCal3Number4 = (Button)findViewById(R.id.ButtonCal3Number4);
		Button ButtonCal3Number5 = (Button)findViewById(R.id.ButtonCal3Number5);
		Button ButtonCal3Number6 = (Button)findViewById(R.id.ButtonCal3Number6);
		Button ButtonCal3Number7 = (Button)findViewById(R.id.ButtonCal3Number7);
		Button ButtonCal3Number8 = (Button)findViewById(R.id.ButtonCal3Number8);
		Button ButtonCal3Number9 = (Button)findViewById(R.id.ButtonCal3Number9);
		ButtonCal3Number0.setOnClickListener(this);
		ButtonCal3Number1.setOnClickListener(this);
		ButtonCal3Number2.setOnClickListener(this);
		ButtonCal3Number3.setOnClickListener(this);
		ButtonCal3Number4.setOnClickListener(this);
		ButtonCal3Number5.setOnClickListener(this);
		ButtonCal3Number6.setOnClickListener(this);
		ButtonCal3Number7.setOnClickListener(this);
		ButtonCal3Number8.setOnClickListener(this);
		ButtonCal3Number9.setOnClickListener(this);
		Button ButtonCal3Delete = (Button)findViewById(R.id.ButtonCal3Delete);
		ButtonCal3Delete.setOnClickListener(this);
		Button ButtonCal3CalBMI = (Button)findViewById(R.id.ButtonCal3CalBMI);
		Button bBMIList = (Button)findViewById(R.id.ButtonCal3BMI);
		ButtonCal3CalBMI.setOnClickListener(this);
		bBMIList.setOnClickListener(this);
		Button ButtonCal3NumberDot= (Button)findViewById(R.id.ButtonCal3NumberDot);
		ButtonCal3NumberDot.setOnClickListener(this);		
		
		Button bBack = (Button)findViewById(R.id.Button_Cal3_Back);
		bBack.setOnClickListener(this);
	}

	/**
	 * Tapping a field switches the input target and redraws the highlight; digit keys go through
	 * setValue; the other keys edit or use whichever string ischecked selects.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.TextViewCal3Weight) {
			ischecked = false;
			setTextView();
		}else if (v.getId() == R.id.TextViewCal3Height) {
			ischecked = true;
			setTextView();
		}else if (v.getId() == R.id.ButtonCal3Number0) {
			setValue(0);
		}else if (v.getId() == R.id.ButtonCal3Number1) {
			setValue(1);
		}else if (v.getId() == R.id.ButtonCal3Number2) {
			setValue(2);
		}else if (v.getId() == R.id.ButtonCal3Number3) {
			setValue(3);
		}else if (v.getId() == R.id.ButtonCal3Number4) {
			setValue(4);
		}else if (v.getId() == R.id.ButtonCal3Number5) {
			setValue(5);
		}else if (v.getId() == R.id.ButtonCal3Number6) {
			setValue(6);
		}else if (v.getId() == R.id.ButtonCal3Number7) {
			setValue(7);
		}else if (v.getId() == R.id.ButtonCal3Number8) {
			setValue(8);
		}else if (v.getId() == R.id.ButtonCal3Number9) {
			setValue(9);
		}else if (v.getId() == R.id.ButtonCal3Delete) {
			// Removes one trailing character from the active field, so "170." becomes "170"; an
			// empty field is left alone.
			if(ischecked){
				if(height.length() != 0){
				height = height.substring(0, height.length() - 1);	
				tvHeight.setText(height);
				}
			}else{
				if(weight.length() != 0){
					weight = weight.substring(0, weight.length() - 1);
					tvWeight.setText(weight);
					}							
			}		
		}else if (v.getId() == R.id.ButtonCal3NumberDot) {  //.
			// Adds a dot only if the active field has none and is not empty, so "17" becomes "17."
			// while a leading dot or a second dot is ignored.
			if(ischecked){
				if(!height.contains(".")){
					if(height.length() == 0)
						return;
					height = height + "." ;
					tvHeight.setText(height);
				}
			}else{
				if(!weight.contains(".")){
					if(weight.length() == 0)
						return;
					weight = weight + "." ;
					tvWeight.setText(weight);
				}	
			}
		}else if (v.getId() == R.id.ButtonCal3CalBMI) {
			// Computes and shows the result for the current strings.
			BMIcal();			
		}else if (v.getId() == R.id.ButtonCal3BMI) {
			// Opens the BMI screen.
			startActivity(new Intent(this, BMI.class));
		}else if (v.getId() == R.id.Button_Cal3_Back) {
			// Closes this screen.
			finish();
		}
	}
	/**
	 * Each missing field shows its own toast and stops the calculation; a height of 0 counts as
	 * missing. Height is checked first, so when both are empty only the height toast appears.
	 */
	private void BMIcal(){
		// The empty-string check must come first, as parseDouble would throw on "". A text like
		// "0." parses to 0 and is rejected too.
		if(height.length() == 0 || Double.parseDouble(height) == 0){
			Toast.makeText(this, "키를 입력해주세요", Toast.LENGTH_SHORT).show();
			return;
		}else if(weight.length() == 0){
			Toast.makeText(this, "몸무게를 입력해주세요", Toast.LENGTH_SHORT).show();
			return;
		}		
		double height2 = Double.parseDouble(height);
		double weight2 = Double.parseDouble(weight);
		// Centimetres to metres; BMI is weight divided by height squared. Example: height "170"
		// and weight "65" give 1.7 m, 65 / 1.7 / 1.7 = 22.49.
		height2 = height2/100;		
		double bmi = weight2/height2/height2;
		// Always two decimals with comma grouping, so 22.4913 shows as "22.49".
		DecimalFormat df = new DecimalFormat("#,##0.00");
		String bodyType;
		// Thresholds are checked from the top down, so each label covers a half-open range: 30 and
		// up, 25 to 30, 23 to 25, 18.5 to 23, below 18.5. The 22.49 example falls in the 18.5
		// band.
		if(bmi >= 30) bodyType = "중등도비만";
		else if(bmi >= 25) bodyType = "경도비만";
		else if( bmi >= 23) bodyType = "과체중";
		else if( bmi >= 18.5) bodyType = "정상";
		else bodyType = "저체중";
		TextView TextViewCal3Result = (TextView)findViewById(R.id.TextViewCal3Result);
		TextViewCal3Result.setText("당신의 BMI지수는 " + df.format(bmi) +"입니다.\n그리고 "+bodyType+"입니다. ");
	}	
	/**
	 * Appends one digit to the active field, replacing a lone "0" so no leading zero builds up:
	 * "0" then 5 gives "5", while "" then 0 gives "0".
	 */
	private void setValue(int value) {
		if(ischecked){
			// A length above 3 blocks the digit with a toast, capping height at four characters
			// typed this way; the dot key does not check this limit.
			if(height.length() > 3){
				Toast.makeText(this, "'키(Cm)'는 최대 4자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
				return;
			}
			if(height.equals("0"))
				height = ""+value;
			else
				height = height + value;
			tvHeight.setText(height);
		}else{
			// The same rule with a cap of eight characters for weight.
			if(weight.length() > 7){
				Toast.makeText(this, "'몸무게(Kg)'는 최대 8자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
				return;
			}
			// "0." does not equal "0", so digits after a dot are appended normally, for example
			// "0.5".
			if(weight.equals("0"))
				weight = ""+value;
			else
				weight = weight + value;
			tvWeight.setText(weight);
		}
	}	
}
