/*
 * Runs a pressure unit converter screen. The user types a number on an on-screen keypad, picks a
 * source unit and a target unit in two spinners, and presses the calculate button to see the
 * converted value. onCreate picks a layout by screen size and starts a banner ad. It then reads
 * the stored theme (calType) from SQLite and styles the views before the spinners are filled, so
 * the spinner text color matches the theme. Keypad presses go through onClick, which edits the
 * typed string sFrom and mirrors it into the FROM text view. Cal divides by the source unit's
 * entry in VALUE and multiplies by the target unit's entry, so the spinner label order and the
 * VALUE order must stay the same.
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

public class Cal2_6 extends Activity implements View.OnClickListener{

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
	    	
	    	// Resolution.isSmallScreen returns a code: 1 selects the a_ layout, 2 the b_ layout,
	    	// and any other value the default one. Every layout must contain each view id looked
	    	// up later, because no findViewById result here is checked for null.
	    	int iSmallScreen = Resolution.isSmallScreen(this);
	  	    if(iSmallScreen == 1) {
	  	    	setContentView(R.layout.a_cal2_1);
	  	    }else if(iSmallScreen == 2) {
	  	    	setContentView(R.layout.b_cal2_1);
	  	    }else {
	  	    	setContentView(R.layout.cal2_1);
	  	    }
	  	    
	  	    initAdFit();
	  	    
			// setCalculator must run before setSpinner, because it loads calType, and
			// DataAdapter.getView reads calType each time it draws a spinner item.
			setCalculator();
			setSpinner();
			setButtons();
			setTitle();
		}
		
		/**
		 * Banner view found in initAdFit. It is null until then and is set back to null in
		 * onDestroy, which is why the lifecycle methods check it before forwarding resume, pause
		 * and destroy.
		 */
		private BannerAdView adView = null;
		public void onResume() {
			super.onResume();
			if (this.adView != null) adView.resume();
		}

		public void onPause() {
			super.onPause();
			if (this.adView != null) adView.pause();
		}

		public void onDestroy() {
			super.onDestroy();
			if (this.adView != null) {
				adView.destroy();
				this.adView = null;
			}
		}
		
		private void initAdFit() {
			adView = (BannerAdView) findViewById(R.id.adview);
			// The listener callbacks are empty, so a loaded ad, a failed load or a click changes
			// nothing on this screen.
			adView.setAdListener(new AdListener() {
				public void onAdLoaded() {
				//배너 광고가 내려왔을 때
				}

				@Override
				public void onAdFailed(int errorCode) {
				//배너 광고가 실패했을 때
				}

				@Override
				public void onAdClicked() {
				//광고를 클릭했을 때
				}
			});

			adView.setClientId("YOUR_ADFIT_CLIENT_ID");
			adView.setVisibility(View.VISIBLE);
			// The client id is set and the banner made visible before the ad request is made.
			adView.loadAd();
		}
		
		/**
		 * Applies one of three color themes, chosen by calType, to the background, title row, back
		 * button, keypad, spinners, FROM/TO views and event button. Theme 0 is dark with white
		 * text; it is also what an empty database gives. Themes 1 and 2 are light with black text
		 * and share the a_ drawables, differing only in the TLBG background and the title row,
		 * which use b_ drawables for 2. Any other calType leaves the layout's own styling
		 * untouched.
		 */
		private void setCalculator() {
			// Must come first so that the branches below see the stored theme and not the field's
			// default 0.
			getCalType();
			
			TableLayout layout2 = (TableLayout) findViewById(R.id.layout2);
			TableRow TRTitle = (TableRow) findViewById(R.id.TableRow_Title);
			Button ButtonBack = (Button) findViewById(R.id.Button_Cal2_1_Back);
			TableLayout TLBG = (TableLayout) findViewById(R.id.TableLayout_Background);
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
			Button ButtonCal2_1Dot = (Button) findViewById(R.id.ButtonCal2_1NumberDot);
			Button ButtonCal2_1Delete = (Button) findViewById(R.id.ButtonCal2_1Delete);
			Spinner SpinnerCal2_1Kind1 = (Spinner) findViewById(R.id.SpinnerCal2_1Kind1);
			Spinner SpinnerCal2_1Kind2 = (Spinner) findViewById(R.id.SpinnerCal2_1Kind2);
			TextView TextViewCal2_1FROM = (TextView) findViewById(R.id.TextViewCal2_1FROM);
			TextView TextViewCal2_1TO = (TextView) findViewById(R.id.TextViewCal2_1TO);
			Button ButtonMainEvent = (Button) findViewById(R.id.Button_Main_Event);
			
			if(calType == 0) {
				layout2.setBackgroundColor(Color.BLACK);
				TLBG.setBackgroundResource(R.drawable.background);
				TRTitle.setBackgroundResource(R.drawable.title);
				ButtonBack.setBackgroundResource(R.drawable.btn_click_title);
				ButtonBack.setTextColor(Color.WHITE);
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
				ButtonCal2_1Dot.setBackgroundResource(R.drawable.btn_click_main2);
				ButtonCal2_1Delete.setBackgroundResource(R.drawable.btn_click_main3);
				ButtonCal2_1Cal.setTextColor(Color.WHITE);
				ButtonCal2_1Dot.setTextColor(Color.WHITE);
				ButtonCal2_1Delete.setTextColor(Color.WHITE);
				SpinnerCal2_1Kind1.setBackgroundResource(R.drawable.cal2_s);
				SpinnerCal2_1Kind2.setBackgroundResource(R.drawable.cal2_s);
				TextViewCal2_1FROM.setBackgroundResource(R.drawable.cal2_s_s);
				TextViewCal2_1TO.setBackgroundResource(R.drawable.cal2_s);
				TextViewCal2_1FROM.setTextColor(Color.WHITE);
				TextViewCal2_1TO.setTextColor(Color.WHITE);
				ButtonMainEvent.setBackgroundResource(R.drawable.btn_click_title);
				ButtonMainEvent.setTextColor(Color.WHITE);	
			}else if(calType == 1) {
				layout2.setBackgroundColor(Color.WHITE);
				TLBG.setBackgroundResource(R.drawable.a_background);
				TRTitle.setBackgroundResource(R.drawable.a_title);
				ButtonBack.setBackgroundResource(R.drawable.a_btn_click_title);
				ButtonBack.setTextColor(Color.BLACK);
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
				ButtonCal2_1Dot.setBackgroundResource(R.drawable.a_btn_click_main2);
				ButtonCal2_1Delete.setBackgroundResource(R.drawable.a_btn_click_main3);
				ButtonCal2_1Cal.setTextColor(Color.BLACK);
				ButtonCal2_1Dot.setTextColor(Color.BLACK);
				ButtonCal2_1Delete.setTextColor(Color.BLACK);
				SpinnerCal2_1Kind1.setBackgroundResource(R.drawable.a_cal2_s);
				SpinnerCal2_1Kind2.setBackgroundResource(R.drawable.a_cal2_s);
				TextViewCal2_1FROM.setBackgroundResource(R.drawable.a_cal2_s_s);
				TextViewCal2_1TO.setBackgroundResource(R.drawable.a_cal2_s);
				TextViewCal2_1FROM.setTextColor(Color.BLACK);
				TextViewCal2_1TO.setTextColor(Color.BLACK);
				ButtonMainEvent.setBackgroundResource(R.drawable.a_btn_click_title);
				ButtonMainEvent.setTextColor(Color.BLACK);	
			}else if(calType == 2) {
				layout2.setBackgroundColor(Color.WHITE);
				TLBG.setBackgroundResource(R.drawable.b_background);
				TRTitle.setBackgroundResource(R.drawable.b_title);
				ButtonBack.setBackgroundResource(R.drawable.a_btn_click_title);
				ButtonBack.setTextColor(Color.BLACK);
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
				ButtonCal2_1Dot.setBackgroundResource(R.drawable.a_btn_click_main2);
				ButtonCal2_1Delete.setBackgroundResource(R.drawable.a_btn_click_main3);
				ButtonCal2_1Cal.setTextColor(Color.BLACK);
				ButtonCal2_1Dot.setTextColor(Color.BLACK);
				ButtonCal2_1Delete.setTextColor(Color.BLACK);
				SpinnerCal2_1Kind1.setBackgroundResource(R.drawable.a_cal2_s);
				SpinnerCal2_1Kind2.setBackgroundResource(R.drawable.a_cal2_s);
				TextViewCal2_1FROM.setBackgroundResource(R.drawable.a_cal2_s_s);
				TextViewCal2_1TO.setBackgroundResource(R.drawable.a_cal2_s);
				TextViewCal2_1FROM.setTextColor(Color.BLACK);
				TextViewCal2_1TO.setTextColor(Color.BLACK);
				ButtonMainEvent.setBackgroundResource(R.drawable.a_btn_click_title);
				ButtonMainEvent.setTextColor(Color.BLACK);	
			}
			
		}
		
		/**
		 * Theme code loaded by getCalType; it stays 0 when the table has no rows.
		 */
		private int calType;
		
		/**
		 * Queries every row of the myCalculator table with the Constants.CALCOL projection and
		 * keeps column 1 of the last row, since each loop pass overwrites calType. An empty table
		 * leaves calType unchanged. The cursor and the database are both closed before returning,
		 * and the MyDatabase helper is not kept.
		 */
		private void getCalType() {
			//계산기 타입 읽기
			MyDatabase db1 = new MyDatabase(this);	//DB생성 or DB오픈
			SQLiteDatabase myDB1 = db1.getReadableDatabase();	//DB readable
			Cursor cursor1 = myDB1.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
			while(cursor1.moveToNext()) {
				calType = cursor1.getInt(1);
			}
			cursor1.close();
			myDB1.close();
		}
		
		private void setTitle() {
			TextView Title = (TextView) findViewById(R.id.Title_Cal2_1_Title);
			
			// Writes this screen's heading, the Korean word for pressure.
			Title.setText("압력");
		}
		
		/**
		 * Source and target unit pickers; Cal reads their selected positions as indexes into
		 * VALUE.
		 */
		private Spinner spinKind1;
		private Spinner spinKind2;
		
		/**
		 * Fills both spinners with the same fourteen unit labels in the same order. That order is
		 * the index contract with VALUE: position 0 is atm, 1 is Pa, and so on up to 13 for
		 * inchH₂O. Adding, removing or reordering a label therefore needs the same change in the
		 * other list and in VALUE.
		 */
		private void setSpinner() {
			spinKind1 = (Spinner) findViewById(R.id.SpinnerCal2_1Kind1);
			ArrayList<String> items1 = new ArrayList<String>();
			items1.add("기압(atm)");
			items1.add("파스칼(Pa)");
			items1.add("헥토파스칼(hPa)");
			items1.add("킬로파스칼(kPa)");
			items1.add("메가파스칼(MPa)");
			items1.add("dyne/cm²");
			items1.add("밀리바(mb)");
			items1.add("바(bar)");
			items1.add("kgf/cm²");
			items1.add("프사이(psi)");
			items1.add("mmHg");
			items1.add("inchHg");
			items1.add("mmH₂O");
			items1.add("inchH₂O");
			DataAdapter adapter1 = new DataAdapter(this, R.layout.cal5_p,items1);
	        // Only the closed spinner is drawn by DataAdapter.getView. The opened list uses this
	        // system dropdown layout, so the calType text color is not applied to it.
	        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinKind1.setAdapter(adapter1);
	        
			//두번째
			spinKind2 = (Spinner) findViewById(R.id.SpinnerCal2_1Kind2);
			ArrayList<String> items2 = new ArrayList<String>();
			items2.add("기압(atm)");
			items2.add("파스칼(Pa)");
			items2.add("헥토파스칼(hPa)");
			items2.add("킬로파스칼(kPa)");
			items2.add("메가파스칼(MPa)");
			items2.add("dyne/cm²");
			items2.add("밀리바(mb)");
			items2.add("바(bar)");
			items2.add("kgf/cm²");
			items2.add("프사이(psi)");
			items2.add("mmHg");
			items2.add("inchHg");
			items2.add("mmH₂O");
			items2.add("inchH₂O");
			DataAdapter adapter2 = new DataAdapter(this, R.layout.cal5_p,items2);
	        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinKind2.setAdapter(adapter2);
		}
		
		/**
		 * ArrayAdapter that draws the closed spinner item with R.layout.cal5_p and colors its text
		 * by the outer activity's calType: black for 1 or 2 and white otherwise, matching the
		 * light and dark themes of setCalculator. As an inner class it can read calType and call
		 * the activity's getSystemService.
		 */
		public class DataAdapter extends ArrayAdapter<String> {
			/**
			 * The same list handed to super, so getView indexes the labels the base adapter
			 * counts.
			 */
			private ArrayList<String> items;
			
			public DataAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
				super(context, textViewResourceId, objects);
				this.items = objects;
			}
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = convertView;
				// Reuses a recycled row when the spinner supplies one; otherwise it inflates
				// cal5_p with no parent.
				if (v==null) {
					LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					v = vi.inflate(R.layout.cal5_p, null);
				}
				String data = items.get(position);
				// A null label leaves the row's text as it was; for a recycled row, that is the
				// previous text.
				if (data != null) {
					TextView tv = (TextView) v.findViewById(R.id.TextViewCal5PText);
					
					if(calType == 1 || calType == 2) {
						tv.setTextColor(Color.BLACK);
					}else {
						tv.setTextColor(Color.WHITE);
					}
					
					tv.setText(data);
				}
				return v;
			}
		}
		
		/**
		 * Text typed so far. It is empty or made of digits with at most one dot. It holds at most
		 * 12 digits and is at most 12 characters long, except that a dot can follow 12 digits.
		 */
		private String sFrom = "";
		
		/**
		 * Routes fifteen buttons to this activity's onClick: ten digits, plus delete, calculate,
		 * dot, back and the event button. onClick tells them apart by view id.
		 */
		private void setButtons() {
			//숫자 입력 버튼 등록.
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
			
			Button ButtonCal2_1Delete = (Button) findViewById(R.id.ButtonCal2_1Delete);
			Button ButtonCal2_1Cal = (Button) findViewById(R.id.ButtonCal2_1Cal);
			Button ButtonCal2_1Dot = (Button) findViewById(R.id.ButtonCal2_1NumberDot);
			Button ButtonClose = (Button) findViewById(R.id.Button_Cal2_1_Back);
			Button ButtonMainEvent = (Button) findViewById(R.id.Button_Main_Event);
			
			ButtonCal2_1Delete.setOnClickListener(this);
			ButtonCal2_1Cal.setOnClickListener(this);
			ButtonCal2_1Dot.setOnClickListener(this);
			ButtonClose.setOnClickListener(this);
			ButtonMainEvent.setOnClickListener(this);
		}
		
		@Override
		public void onClick(View v) {
			// Each digit button calls setValue with its own digit; the remaining branches edit
			// sFrom directly, run Cal, or close the screen.
			if(v.getId() == R.id.ButtonCal2_1Number0) {
				setValue(0);
			}else if(v.getId() == R.id.ButtonCal2_1Number1) {
				setValue(1);
			}else if(v.getId() == R.id.ButtonCal2_1Number2) {
				setValue(2);
			}else if(v.getId() == R.id.ButtonCal2_1Number3) {
				setValue(3);
			}else if(v.getId() == R.id.ButtonCal2_1Number4) {
				setValue(4);
			}else if(v.getId() == R.id.ButtonCal2_1Number5) {
				setValue(5);
			}else if(v.getId() == R.id.ButtonCal2_1Number6) {
				setValue(6);
			}else if(v.getId() == R.id.ButtonCal2_1Number7) {
				setValue(7);
			}else if(v.getId() == R.id.ButtonCal2_1Number8) {
				setValue(8);
			}else if(v.getId() == R.id.ButtonCal2_1Number9) {
				setValue(9);
			}else if(v.getId() == R.id.ButtonCal2_1Delete) {
				TextView FROM = (TextView) findViewById(R.id.TextViewCal2_1FROM);
				// Delete on an empty input does nothing. Removing the last character may drop the
				// dot, which lets the dot button add one again; for example "12." becomes "12".
				// Both branches show the shortened text, so emptying the input clears the FROM
				// view.
				if(sFrom.length() != 0) {
					sFrom = sFrom.substring(0, sFrom.length()-1);
					if(sFrom.length() == 0) {
						FROM.setText(sFrom);
					}else {
						FROM.setText(sFrom);
					}
				}
			}else if(v.getId() == R.id.ButtonCal2_1NumberDot) {
				TextView FROM = (TextView) findViewById(R.id.TextViewCal2_1FROM);
				// A dot is added only once and never as the first character, so sFrom always
				// starts with a digit and Double.parseDouble accepts it. A trailing dot, as in
				// "5.", parses as 5.0.
				if(!sFrom.contains(".") && sFrom.length() != 0) {
					sFrom += ".";
					FROM.setText(sFrom);
				}
			}else if(v.getId() == R.id.ButtonCal2_1Cal) {
				Cal();
			}else if(v.getId() == R.id.Button_Cal2_1_Back) {
				// The back button closes this activity.
				finish();
			}else if(v.getId() == R.id.Button_Main_Event) {
				
			}
		}
		
		/**
		 * Amount of each unit that equals one standard atmosphere, indexed in spinner order (atm
		 * 1, Pa 101325, hPa 1013.25, up to inchH₂O 406.782188). hPa and mb share the same entry.
		 * Dividing by an entry turns that unit into atm, and multiplying by another entry turns
		 * atm into that unit.
		 */
		double VALUE[] = {1, 101325, 1013.25, 101.325, 0.101325, 1.01325e6, 1013.25, 1.01325, 1.03322745, 14.696, 760, 29.9212598, 10332.2676, 406.782188};
		
		/**
		 * Converts through atmospheres: the typed value is divided by the source unit's VALUE
		 * entry and multiplied by the target unit's entry. For example, 2 bar to kPa gives 2 /
		 * 1.01325 × 101.325 = 200. Empty input shows a toast and leaves TO unchanged.
		 */
		private void Cal() {
			double dTemp;
			if(sFrom.length() == 0) {
				Toast.makeText(Cal2_6.this, "From의 값을 입력해주세요.", Toast.LENGTH_SHORT).show();
				return;
			}
			
			int nLeft = spinKind1.getSelectedItemPosition();
			
			int nRight = spinKind2.getSelectedItemPosition();
			
			// sFrom holds only digits and at most one dot, never first, so this parse does not
			// fail.
			dTemp = Double.parseDouble(sFrom);
			
			dTemp = dTemp / VALUE[nLeft];
			
			dTemp = dTemp * VALUE[nRight];
			
			// The pattern prints no grouping separators, at least one integer digit and up to nine
			// fraction digits, and drops trailing zeros. So 200.0 prints as 200 and one third
			// prints as 0.333333333.
			DecimalFormat form = new DecimalFormat("################0.#########");
			TextView TO = (TextView) findViewById(R.id.TextViewCal2_1TO);
			TO.setText(form.format(dTemp)+"");
		}
		
		/**
		 * Appends one digit to sFrom and shows it. Once sFrom reaches 12 characters, a toast
		 * refuses more digits; a dot counts toward that length, so "12345678901." takes no further
		 * digit. A lone "0" is replaced rather than extended, so pressing 0 then 7 gives "7"
		 * instead of "07". "0." keeps its zero because it no longer equals "0".
		 */
		private void setValue(int n) {
			TextView FROM = (TextView) findViewById(R.id.TextViewCal2_1FROM);
			if(sFrom.length() > 11) {
				Toast.makeText(Cal2_6.this, "최대 12자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
				return;
			}
			if(sFrom.equals("0")) {
				sFrom = n+"";
			}else {
				sFrom += n+"";
			}
			
			FROM.setText(sFrom);
		}
}
