/*
 * Collects a year, month and day from on-screen digit buttons and hands them back to the activity
 * that opened this screen as int extras. onCreate first reads a theme number from the myCalculator
 * table into calType, then styles the screen with it, then highlights the active field and wires
 * the click handlers; setBackground reads calType, so this order matters. The fields year, month,
 * date and selected are shared by onClick and setValue. selected picks which of the three text
 * fields receives digits and deletes. setValue checks each digit before appending it: no leading
 * zero, length limits, month at most 12 and a day that fits the month.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.MyDatabase;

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

public class Cal8Popup extends Activity  implements View.OnClickListener{

	/**
	 * Filled by getCalType with the last row's value; it stays 0 when the table has no rows, which
	 * gives the dark styling. 0, 1 and 2 are handled by setCalculator, and setBackground treats
	 * any non-zero value like 1.
	 */
	private int calType;					// 자신의 타입
	/**
	 * Digits typed so far for each field, held as strings; an empty string means the field has not
	 * been entered yet, and the Add, month and date handlers check for that.
	 */
	private String year="";
	private String month="";
	private String date="";
	/**
	 * Index of the field that digit and delete buttons act on: 0 year, 1 month, 2 day. It starts
	 * at year, so the first setBackground call highlights the year field.
	 */
	private int selected=0;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                // setCalculator must run before setBackground because it loads calType, which
                // setBackground uses to choose between the dark and light drawables.
                super.onCreate(savedInstanceState);
                setContentView(R.layout.cal8_popup);
                setCalculator();
                setBackground();
                setButtons();
        }

        /* 타입에 따른 화면 컬러 지정. */
        private void setCalculator(){

        	// Loads calType from the database before any of the branches below read it.
        	getCalType();
        	TableLayout mainLayout = (TableLayout)findViewById(R.id.layout2);
        	
                /* 타이틀부터 버튼까지 배경색 변경. */
                TableRow titleLayout = (TableRow)findViewById(R.id.TableRow_Title);

                // The same button that setButtons wires to close the popup, styled here like the
                // title bar.
                Button popupButton = (Button)findViewById(R.id.ButtonCal8POPUP);

                TableLayout background = (TableLayout)findViewById(R.id.TableLayout_Background);
                Button button0 = (Button)findViewById(R.id.ButtonCal8PNumber0);
                Button button1 = (Button)findViewById(R.id.ButtonCal8PNumber1);
                Button button2 = (Button)findViewById(R.id.ButtonCal8PNumber2);
                Button button3 = (Button)findViewById(R.id.ButtonCal8PNumber3);
                Button button4 = (Button)findViewById(R.id.ButtonCal8PNumber4);
                Button button5 = (Button)findViewById(R.id.ButtonCal8PNumber5);
                Button button6 = (Button)findViewById(R.id.ButtonCal8PNumber6);
                Button button7 = (Button)findViewById(R.id.ButtonCal8PNumber7);
                Button button8 = (Button)findViewById(R.id.ButtonCal8PNumber8);
                Button button9 = (Button)findViewById(R.id.ButtonCal8PNumber9);

                // Only calType 0, 1 and 2 match a branch below; any other value leaves every view
                // with its layout styling.
                Button buttonAdd = (Button)findViewById(R.id.ButtonCal8PAdd);
                Button buttonDelete = (Button)findViewById(R.id.ButtonCal8PDelete);

                /* 0 : Dark 전체 배경 */
                if(calType == 0){
                        // Dark theme: black page, dark drawables and white text on the title
                        // button and the twelve keypad buttons.
                        mainLayout.setBackgroundColor(Color.BLACK);
                        background.setBackgroundResource(R.drawable.background);
                        titleLayout.setBackgroundResource(R.drawable.title);
                        popupButton.setBackgroundResource(R.drawable.btn_click_title);
                        popupButton.setTextColor(Color.WHITE);

                        /* 숫자버튼, +, - 버튼 등. */
                        button0.setBackgroundResource(R.drawable.btn_click_main2);
                        button1.setBackgroundResource(R.drawable.btn_click_main2);
                        button2.setBackgroundResource(R.drawable.btn_click_main2);
                        button3.setBackgroundResource(R.drawable.btn_click_main2);
                        button4.setBackgroundResource(R.drawable.btn_click_main2);
                        button5.setBackgroundResource(R.drawable.btn_click_main2);
                        button6.setBackgroundResource(R.drawable.btn_click_main2);
                        button7.setBackgroundResource(R.drawable.btn_click_main2);
                        button8.setBackgroundResource(R.drawable.btn_click_main2);
                        button9.setBackgroundResource(R.drawable.btn_click_main2);

                        button0.setTextColor(Color.WHITE);
                        button1.setTextColor(Color.WHITE);
                        button2.setTextColor(Color.WHITE);
                        button3.setTextColor(Color.WHITE);
                        button4.setTextColor(Color.WHITE);
                        button5.setTextColor(Color.WHITE);
                        button6.setTextColor(Color.WHITE);
                        button7.setTextColor(Color.WHITE);
                        button8.setTextColor(Color.WHITE);
                        button9.setTextColor(Color.WHITE);
                        
                        buttonAdd.setBackgroundResource(R.drawable.btn_click_main2);
                        buttonDelete.setBackgroundResource(R.drawable.btn_click_main2);

                        buttonAdd.setTextColor(Color.WHITE);
                        buttonDelete.setTextColor(Color.WHITE);
                }

                /* 1 : 화이트, Light 전체 배경 */
                else if(calType == 1){
                        // Light theme: white page with the a_ drawable set and black text.
                        mainLayout.setBackgroundColor(Color.WHITE);
                        background.setBackgroundResource(R.drawable.a_background);
                        titleLayout.setBackgroundResource(R.drawable.a_title);
                        popupButton.setBackgroundResource(R.drawable.a_btn_click_title);
                        popupButton.setTextColor(Color.BLACK);

                        /* 숫자버튼, +, - 버튼 등. */
                        button0.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button1.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button2.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button3.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button4.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button5.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button6.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button7.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button8.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button9.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button0.setTextColor(Color.BLACK);
                        button1.setTextColor(Color.BLACK);
                        button2.setTextColor(Color.BLACK);
                        button3.setTextColor(Color.BLACK);
                        button4.setTextColor(Color.BLACK);
                        button5.setTextColor(Color.BLACK);
                        button6.setTextColor(Color.BLACK);
                        button7.setTextColor(Color.BLACK);
                        button8.setTextColor(Color.BLACK);
                        button9.setTextColor(Color.BLACK);
                        
                        buttonAdd.setBackgroundResource(R.drawable.a_btn_click_main2);
                        buttonDelete.setBackgroundResource(R.drawable.a_btn_click_main2);

                        buttonAdd.setTextColor(Color.BLACK);
                        buttonDelete.setTextColor(Color.BLACK);

                }

                /* 2 : 블랙핑크, Light 전체 배경 */
                else if(calType == 2){
                        // Type 2 differs from type 1 only in the page background and title
                        // drawables; the title button and keypad reuse the a_ drawables and black
                        // text.
                        mainLayout.setBackgroundColor(Color.WHITE);
                        background.setBackgroundResource(R.drawable.b_background);
                        titleLayout.setBackgroundResource(R.drawable.b_title);
                        popupButton.setBackgroundResource(R.drawable.a_btn_click_title);
                        popupButton.setTextColor(Color.BLACK);

                        /* 숫자버튼, +, - 버튼 등. */
                        button0.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button1.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button2.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button3.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button4.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button5.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button6.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button7.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button8.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button9.setBackgroundResource(R.drawable.a_btn_click_main2);
                        button0.setTextColor(Color.BLACK);
                        button1.setTextColor(Color.BLACK);
                        button2.setTextColor(Color.BLACK);
                        button3.setTextColor(Color.BLACK);
                        button4.setTextColor(Color.BLACK);
                        button5.setTextColor(Color.BLACK);
                        button6.setTextColor(Color.BLACK);
                        button7.setTextColor(Color.BLACK);
                        button8.setTextColor(Color.BLACK);
                        button9.setTextColor(Color.BLACK);
                        
                        buttonAdd.setBackgroundResource(R.drawable.a_btn_click_main2);
                        buttonDelete.setBackgroundResource(R.drawable.a_btn_click_main2);

                        buttonAdd.setTextColor(Color.BLACK);
                        buttonDelete.setTextColor(Color.BLACK);
                }
        }
        /**
         * Cal 테이블에서 타입 값을 가져온다.
         */
        private void getCalType(){
         	// Opens a readable database and queries every row of myCalculator, taking only the
         	// columns in Constants.CALCOL, with no filter or ordering.
         	MyDatabase db = new MyDatabase(this);
         	SQLiteDatabase database = db.getReadableDatabase();
         	Cursor cursor = database.query("myCalculator", Constants.CALCOL, 
         												null, null, null, null, null);

         	// Each row overwrites calType, so the last row returned wins; column index 1 is the
         	// second column of that projection.
         	while(cursor.moveToNext()){
         		calType = cursor.getInt(1);
         	}
         	// The cursor is closed before the database it reads from.
         	cursor.close();
         	database.close();
         }

        private void setButtons(){
                // Closes the popup without a result when tapped (see onClick).
                Button finishButton = (Button)findViewById(R.id.ButtonCal8POPUP);
                finishButton.setOnClickListener(this);

                // Every digit button routes to onClick, which maps its id to the digit passed to
                // setValue.
                Button number0 = (Button)findViewById(R.id.ButtonCal8PNumber0);
                Button number1 = (Button)findViewById(R.id.ButtonCal8PNumber1);
                Button number2 = (Button)findViewById(R.id.ButtonCal8PNumber2);
                Button number3 = (Button)findViewById(R.id.ButtonCal8PNumber3);
                Button number4 = (Button)findViewById(R.id.ButtonCal8PNumber4);
                Button number5 = (Button)findViewById(R.id.ButtonCal8PNumber5);
                Button number6 = (Button)findViewById(R.id.ButtonCal8PNumber6);
                Button number7 = (Button)findViewById(R.id.ButtonCal8PNumber7);
                Button number8 = (Button)findViewById(R.id.ButtonCal8PNumber8);
                Button number9 = (Button)findViewById(R.id.ButtonCal8PNumber9);
                number0.setOnClickListener(this);
                number1.setOnClickListener(this);
                number2.setOnClickListener(this);
                number3.setOnClickListener(this);
                number4.setOnClickListener(this);
                number5.setOnClickListener(this);
                number6.setOnClickListener(this);
                number7.setOnClickListener(this);
                number8.setOnClickListener(this);
                number9.setOnClickListener(this);

                Button delete = (Button)findViewById(R.id.ButtonCal8PDelete);
                delete.setOnClickListener(this);

                Button add = (Button)findViewById(R.id.ButtonCal8PAdd);
                add.setOnClickListener(this);

                // The three text fields are clickable so that tapping one makes it the target for
                // digits and deletes.
                TextView yearView = (TextView)findViewById(R.id.TextViewCal8PYear);
                TextView monthView = (TextView)findViewById(R.id.TextViewCal8PMonth);
                TextView dateView = (TextView)findViewById(R.id.TextViewCal8PDate);
                yearView.setOnClickListener(this);
                monthView.setOnClickListener(this);
                dateView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
                // Finishes without calling setResult, so the caller receives Android's default
                // RESULT_CANCELED and no extras.
                if(v.getId()==R.id.ButtonCal8POPUP){
                        finish();
                }
                else if(v.getId()==R.id.ButtonCal8PAdd){
                        // Prevent error
                        if(year.length()==0){
                        	// The fields are checked in year, month, day order; the first empty
                        	// one shows a toast and returns, so Integer.parseInt below only sees
                        	// digit strings entered through setValue.
                        	Toast.makeText(this, "'년도'를 입력해 주세요", Toast.LENGTH_SHORT).show();
                                return;
                        }
                        else if(month.length()==0){
                        	Toast.makeText(this, "'월'을 입력해 주세요", Toast.LENGTH_SHORT).show();
                                return;
                        }
                        else if(date.length()==0){
                        	Toast.makeText(this, "'일'을 입력해 주세요", Toast.LENGTH_SHORT).show();
                                return;
                        }
                        // Sends the three values as int extras named year, month and date, with
                        // RESULT_OK, to the activity that started this one for a result, then
                        // closes. Example: year "2024", month "2" and date "29" arrive as 2024, 2
                        // and 29.
                        Intent intent = new Intent(this, Cal8.class);
                        intent.putExtra("year", Integer.parseInt(year));      // String을 int로 변환
                        intent.putExtra("month", Integer.parseInt(month));
                        intent.putExtra("date", Integer.parseInt(date));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                }

                // Set numbers
                else if(v.getId()==R.id.ButtonCal8PNumber0){
                        // Each digit button passes its own digit to setValue, which appends it to
                        // the selected field or refuses it with a toast.
                        setValue(0);
                }
                else if(v.getId()==R.id.ButtonCal8PNumber1){
                        setValue(1);
                }
                else if(v.getId()==R.id.ButtonCal8PNumber2){
                        setValue(2);
                }
                else if(v.getId()==R.id.ButtonCal8PNumber3){
                        setValue(3);
                }
                else if(v.getId()==R.id.ButtonCal8PNumber4){
                        setValue(4);
                }
                else if(v.getId()==R.id.ButtonCal8PNumber5){
                        setValue(5);
                }
                else if(v.getId()==R.id.ButtonCal8PNumber6){
                        setValue(6);
                }
                else if(v.getId()==R.id.ButtonCal8PNumber7){
                        setValue(7);
                }
                else if(v.getId()==R.id.ButtonCal8PNumber8){
                        setValue(8);
                }
                else if(v.getId()==R.id.ButtonCal8PNumber9){
                        setValue(9);
                }

                // Set which Text View will be add.
                else if(v.getId()==R.id.TextViewCal8PYear){
                        // The year field can always be selected because it depends on no other
                        // field.
                        selected=0;
                        setBackground();
                }
                else if(v.getId()==R.id.TextViewCal8PMonth){
                        // Month needs a year first, so the field order year, month, day is kept
                        // when selecting.
                        if(year.length()==0){
                        	Toast.makeText(this, "'년도'를 먼저 입력해주세요.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        selected=1;
                        setBackground();
                }
                else if(v.getId()==R.id.TextViewCal8PDate){
                        // The day check in setValue reads the year, which may have been deleted.
                        if(year.length()==0){
                        	Toast.makeText(this, "'년도'를 먼저 입력해주세요.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A month is required before the day can be selected, because setValue
                        // uses it to index the month-length table when the second day digit is
                        // typed.
                        if(month.length()==0){
                            Toast.makeText(this, "'월'을 먼저 입력해주세요.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        selected=2;
                        setBackground();
                }

                // Delete
                else if(v.getId()==R.id.ButtonCal8PDelete){
                        // Delete removes only the last digit of the currently selected field; the
                        // other two fields are untouched.
                        TextView yearView = (TextView)findViewById(R.id.TextViewCal8PYear);
                        TextView monthView = (TextView)findViewById(R.id.TextViewCal8PMonth);
                        TextView dateView = (TextView)findViewById(R.id.TextViewCal8PDate);

                        // An empty field is skipped, so extra presses do nothing rather than fail
                        // on substring.
                        if(selected==0){
                                if(year.length()!=0){
                                        year = year.substring(0, year.length()-1); // "abcdefg".substring(2, 5) --> "cde"
                                        yearView.setText(year);
                                }
                        }
                        else if(selected==1){
                                if(month.length()!=0){
                                        // Example: month "12" becomes "1", which stays valid
                                        // because any single non-zero digit is a valid month.
                                        month = month.substring(0, month.length()-1);
                                        monthView.setText(month);
                                }
                        }
                        else if(selected==2){
                                if(date.length()!=0){
                                        // Removing a day digit needs no range check, since a
                                        // shorter day is always within the month.
                                        date = date.substring(0, date.length()-1);
                                        dateView.setText(date);
                                }
                        }
                }
        }

        /**
         * Highlights the selected field with the _s_s drawable and gives the other two the plain
         * _s drawable. calType 0 uses the dark set with white text, and every other type uses the
         * a_ set with black text.
         */
        private void setBackground(){
                // Runs once from onCreate and again each time a text field is selected, so the
                // highlight always follows selected.
                TextView yearView = (TextView)findViewById(R.id.TextViewCal8PYear);
                TextView monthView = (TextView)findViewById(R.id.TextViewCal8PMonth);
                TextView dateView = (TextView)findViewById(R.id.TextViewCal8PDate);

                if(calType == 0) {
                        if(selected==0) {
                                yearView.setBackgroundResource(R.drawable.cal2_s_s);
                                monthView.setBackgroundResource(R.drawable.cal2_s);
                                dateView.setBackgroundResource(R.drawable.cal2_s);
                        }
                        else if(selected==1){
                                yearView.setBackgroundResource(R.drawable.cal2_s);
                                monthView.setBackgroundResource(R.drawable.cal2_s_s);
                                dateView.setBackgroundResource(R.drawable.cal2_s);
                        }
                        else if(selected==2){
                                yearView.setBackgroundResource(R.drawable.cal2_s);
                                monthView.setBackgroundResource(R.drawable.cal2_s);
                                dateView.setBackgroundResource(R.drawable.cal2_s_s);
                        }
                        // Text colour is set on every call so it matches the drawable set for the
                        // current calType.
                        yearView.setTextColor(Color.WHITE);
                        monthView.setTextColor(Color.WHITE);
                        dateView.setTextColor(Color.WHITE);
                }else{
                        if(selected==0) {
                                yearView.setBackgroundResource(R.drawable.a_cal2_s_s);
                                monthView.setBackgroundResource(R.drawable.a_cal2_s);
                                dateView.setBackgroundResource(R.drawable.a_cal2_s);
                        }
                        else if(selected==1) {
                                yearView.setBackgroundResource(R.drawable.a_cal2_s);
                                monthView.setBackgroundResource(R.drawable.a_cal2_s_s);
                                dateView.setBackgroundResource(R.drawable.a_cal2_s);
                        }
                        else if(selected==2) {
                                yearView.setBackgroundResource(R.drawable.a_cal2_s);
                                monthView.setBackgroundResource(R.drawable.a_cal2_s);
                                dateView.setBackgroundResource(R.drawable.a_cal2_s_s);
                        }
                        // Black text is used for every non-zero calType, in line with the a_
                        // drawables above.
                        yearView.setTextColor(Color.BLACK);
                        monthView.setTextColor(Color.BLACK);
                        dateView.setTextColor(Color.BLACK);
                }
        }

        /**
         * Appends one digit to the field chosen by selected and shows it in that field's text
         * view. Each check that fails shows a toast and returns with the field unchanged, so the
         * fields only ever hold digits that passed these rules.
         */
        private void setValue(int value){
                // All three views are looked up, though only the selected field's view is updated.
                TextView yearView = (TextView)findViewById(R.id.TextViewCal8PYear);
                TextView monthView = (TextView)findViewById(R.id.TextViewCal8PMonth);
                TextView dateView = (TextView)findViewById(R.id.TextViewCal8PDate);

                if(selected==0){
                        // A first digit of 0 is refused for every field, so stored values never
                        // have a leading zero.
                        if(value==0 && year.length()==0){
                            Toast.makeText(this, "첫번째 값이 '0'이 될 수 없습니다.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // With no leading zero and at most four digits, a year is always between 1
                        // and 9999.
                        if(year.length()==4){
                            Toast.makeText(this, "네자리 이상 입력 하실수 없습니다.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        year += value;
                        yearView.setText(year);
                }
                else if(selected==1){
                        if(value==0 && month.length()==0){
                            Toast.makeText(this, "첫번째 값이 '0'이 될 수 없습니다.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A month has at most two digits; with the leading-zero rule any single
                        // digit from 1 to 9 is accepted as typed.
                        if(month.length()==2){
                            Toast.makeText(this, "두자리 이상 입력 하실수 없습니다.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The upper bound is checked only when the second digit is typed. Example:
                        // "1" then 2 gives 12 and is accepted; "1" then 3 gives 13 and is refused;
                        // "2" then any digit gives 20 or more and is refused. So a stored month is
                        // always 1 to 12.
                        if(month.length()==1){
                                if(Integer.parseInt(month+value)>12){
                                    Toast.makeText(this, "12보다 큰 값을 입력하실 수 없습니다.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                        }
                        month += value;
                        monthView.setText(month);
                }
                else if(selected==2){
                        if(value==0 && date.length()==0){
                        	Toast.makeText(this, "첫번째 값이' 0'이 될 수 없습니다.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A day has at most two digits, so single digits 1 to 9 need no range
                        // check.
                        if(date.length()==2){
                        	Toast.makeText(this, "두자리 이상 입력 하실수 없습니다.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only a second digit can push the day past the month's length, so the
                        // check runs just then, using the year and month present at that moment.
                        if(date.length()==1){
                                // Days in each month, January first, with February set for a
                                // common year and raised below for leap years.
                                int[] lastDate= {31,28,31,30,31,30,31,31,30,31,30,31};
                                // The year and month are non-empty here because the day field can
                                // only be selected after both are entered and neither can be
                                // deleted while the day field is selected.
                                int yearValue = Integer.parseInt(year);
                                // 윤년이면 2월은 29일까지
                                if((yearValue%4==0 && yearValue%100!=0) || yearValue%400==0){
                                		// Gregorian rule: divisible by 4 but not by 100, or
                                		// divisible by 400. Example: 2024 and 2000 are leap years,
                                		// 1900 and 2023 are not.
                                		lastDate[1]=29;
                                }
                                // The month, 1 to 12, minus one indexes the table. Example: year
                                // 2023, month "2", day "2", digit 9 gives 29, which is more than
                                // 28 and is refused; with year 2024 the limit is 29 and it is
                                // accepted.
                                if(Integer.parseInt(date+value)> lastDate[Integer.parseInt(month)-1]){
                                    Toast.makeText(this, lastDate[Integer.parseInt(month)-1]+"보다 큰 값을 입력하실 수 없습니다.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                        }
                        // Appending to a string keeps digits in typed order; "3" then 1 becomes
                        // "31".
                        date += value;
                        dateView.setText(date);
                }
        }
}
