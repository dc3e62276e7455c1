/*
 * An Android activity that converts an area typed on an on-screen keypad from one of eleven units
 * to another. onCreate picks a layout by screen size and starts the banner ad. It reads a theme
 * number from the database to colour the views, fills the two unit spinners and routes every
 * button to onClick. Digit, dot and delete presses edit the sFrom string. The calculate button
 * runs Cal, which converts through square meters using the VALUE table and writes the formatted
 * result to the TO text view.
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

public class Cal2_2 extends Activity implements View.OnClickListener {
    /**
     * Theme number read by getCalType: 0 is black, 1 is white and 2 is pink. It stays 0 if the
     * table has no rows, so the black theme is then used. DataAdapter also reads it when drawing
     * spinner text.
     */
    private int calType;
    /**
     * Assigned in setSpinner and read in Cal. Its item position indexes VALUE, so both must list
     * units in the same order.
     */
    private Spinner spinKind1;
    private Spinner spinKind2;
    /**
     * Digits typed so far, kept as text. It starts empty, and the delete, dot and calculate
     * handlers each treat the empty string as "nothing entered".
     */
    private String sFrom = "";
    // 1 제곱미터를 각 단위로 나타낸 값 (스피너 항목 순서와 같다)
    double VALUE[] = { 1, 0.01, 0.0001, 0.000001, 10.7639104, 1.19599005,0.000247105381, 10.89, 0.3025, 0.00100833333, 0.000100833333 };

    /** AdFit Banner ad unit **/
    private BannerAdView adView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initAdFit and setCalculator, because both look up views
        // by id in the chosen layout.
        super.onCreate(savedInstanceState);

        // Any result other than 1 or 2 falls through to the default layout, so every size class
        // gets a layout.
        int sizeRes = Resolution.isSmallScreen(this);

        if (sizeRes == 1)
        {
            setContentView(R.layout.a_cal2_1);
        } else if (sizeRes == 2)
        {
            setContentView(R.layout.b_cal2_1);
        } else
        {
            setContentView(R.layout.cal2_1);
        }

        // adfit banner
        this.initAdFit();

        // setCalculator loads calType first, so the theme is known before the spinners and their
        // adapters are created.
        this.setCalculator();

        this.setSpinner();

        this.setButtons();

        this.setTitle();
    }

    /**
     * Call in Activity.onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the case where onDestroy has already cleared adView.
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    /**
     * Call in Activity.onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }
    }

    /**
     * Call in Activity.onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            this.adView.destroy();
            // Cleared after destroy so the null checks in onResume and onPause skip the destroyed
            // view.
            this.adView = null;
        }
    }

    // AdFit
    private void initAdFit() {
        // AdView 인스턴스를 구해옵니다
        this.adView = (BannerAdView) this.findViewById(R.id.adview);

        // Listener를 등록합니다
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Ad was loaded.
            }

            @Override
            public void onAdFailed(int errorCode) {
                // Ad failed to load.
            }

            @Override
            public void onAdClicked() {
                // Ad was clicked.
            }
        });

        // Client ID API를 설정합니다
        // 광고 단위 아이디 설정은 여기서 (Android)
        this.adView.setClientId("YOUR_ADFIT_CLIENT_ID");
        // The banner is made visible before loadAd is called.
        this.adView.setVisibility(View.VISIBLE);
        this.adView.loadAd();
    }

    private void setCalculator() {
        // Must come before the branches below, which choose drawables and colours from calType.
        this.getCalType();

        TableLayout mainLayout = (TableLayout) findViewById(R.id.layout2);
        TableRow titleRow = (TableRow) findViewById(R.id.TableRow_Title);
        Button btnBackTitle = (Button) findViewById(R.id.Button_Cal2_1_Back);
        TableLayout bgLayout = (TableLayout) findViewById(R.id.TableLayout_Background);
        Button buttonNum0 = (Button) findViewById(R.id.ButtonCal2_1Number0);
        Button buttonNum1 = (Button) findViewById(R.id.ButtonCal2_1Number1);
        Button buttonNum2 = (Button) findViewById(R.id.ButtonCal2_1Number2);
        Button buttonNum3 = (Button) findViewById(R.id.ButtonCal2_1Number3);
        Button buttonNum4 = (Button) findViewById(R.id.ButtonCal2_1Number4);
        Button buttonNum5 = (Button) findViewById(R.id.ButtonCal2_1Number5);
        Button buttonNum6 = (Button) findViewById(R.id.ButtonCal2_1Number6);
        Button buttonNum7 = (Button) findViewById(R.id.ButtonCal2_1Number7);
        Button buttonNum8 = (Button) findViewById(R.id.ButtonCal2_1Number8);
        Button buttonNum9 = (Button) findViewById(R.id.ButtonCal2_1Number9);
        Button calButton = (Button) findViewById(R.id.ButtonCal2_1Cal);
        Button buttonDot = (Button) findViewById(R.id.ButtonCal2_1NumberDot);
        Button buttonDelete = (Button) findViewById(R.id.ButtonCal2_1Delete);
        Spinner spinnerFrom = (Spinner) findViewById(R.id.SpinnerCal2_1Kind1);
        Spinner spinnerTo = (Spinner) findViewById(R.id.SpinnerCal2_1Kind2);
        TextView tvTextFROM = (TextView) findViewById(R.id.TextViewCal2_1FROM);
        TextView tvTextTO = (TextView) findViewById(R.id.TextViewCal2_1TO);
        Button mainButton = (Button) findViewById(R.id.Button_Main_Event);
        // 테마 적용(검정)
        if (this.calType == 0){
            // 전체 배경색 변경
            mainLayout.setBackgroundColor(Color.BLACK);
            // 이미지배경 변경
            bgLayout.setBackgroundResource(R.drawable.background);
            // 타이틀 배경
            titleRow.setBackgroundResource(R.drawable.title);
            // 타이틀 Back,Main버튼 배경
            btnBackTitle.setBackgroundResource(R.drawable.btn_click_title);
            btnBackTitle.setTextColor(Color.WHITE);
            // 버튼 유사 탭 배경
            buttonNum0.setBackgroundResource(R.drawable.btn_click_main2);
            buttonNum1.setBackgroundResource(R.drawable.btn_click_main2);
            buttonNum2.setBackgroundResource(R.drawable.btn_click_main2);
            buttonNum3.setBackgroundResource(R.drawable.btn_click_main2);
            buttonNum4.setBackgroundResource(R.drawable.btn_click_main2);
            buttonNum5.setBackgroundResource(R.drawable.btn_click_main2);
            buttonNum6.setBackgroundResource(R.drawable.btn_click_main2);
            buttonNum7.setBackgroundResource(R.drawable.btn_click_main2);
            buttonNum8.setBackgroundResource(R.drawable.btn_click_main2);
            buttonNum9.setBackgroundResource(R.drawable.btn_click_main2);
            buttonNum0.setTextColor(Color.WHITE);
            buttonNum1.setTextColor(Color.WHITE);
            buttonNum2.setTextColor(Color.WHITE);
            buttonNum3.setTextColor(Color.WHITE);
            buttonNum4.setTextColor(Color.WHITE);
            buttonNum5.setTextColor(Color.WHITE);
            buttonNum6.setTextColor(Color.WHITE);
            buttonNum7.setTextColor(Color.WHITE);
            buttonNum8.setTextColor(Color.WHITE);
            buttonNum9.setTextColor(Color.WHITE);
            calButton.setBackgroundResource(R.drawable.btn_click_main2);
            buttonDot.setBackgroundResource(R.drawable.btn_click_main2);
            buttonDelete.setBackgroundResource(R.drawable.btn_click_main3);
            calButton.setTextColor(Color.WHITE);
            buttonDot.setTextColor(Color.WHITE);
            buttonDelete.setTextColor(Color.WHITE);
            // Spinner, Text 배경
            spinnerFrom.setBackgroundResource(R.drawable.cal2_s);
            spinnerTo.setBackgroundResource(R.drawable.cal2_s);
            tvTextFROM.setBackgroundResource(R.drawable.cal2_s_s);
            tvTextTO.setBackgroundResource(R.drawable.cal2_s);
            tvTextFROM.setTextColor(Color.WHITE);
            tvTextTO.setTextColor(Color.WHITE);
            mainButton.setBackgroundResource(R.drawable.btn_click_title);
            mainButton.setTextColor(Color.WHITE);
        }
        // 테마 적용(흰색)
        else if (this.calType == 1) {
            mainLayout.setBackgroundColor(Color.WHITE);
            bgLayout.setBackgroundResource(R.drawable.a_background);
            titleRow.setBackgroundResource(R.drawable.a_title);
            btnBackTitle.setBackgroundResource(R.drawable.a_btn_click_title);
            btnBackTitle.setTextColor(Color.BLACK);
            buttonNum0.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum1.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum2.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum3.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum4.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum5.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum6.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum7.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum8.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum9.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum0.setTextColor(Color.BLACK);
            buttonNum1.setTextColor(Color.BLACK);
            buttonNum2.setTextColor(Color.BLACK);
            buttonNum3.setTextColor(Color.BLACK);
            buttonNum4.setTextColor(Color.BLACK);
            buttonNum5.setTextColor(Color.BLACK);
            buttonNum6.setTextColor(Color.BLACK);
            buttonNum7.setTextColor(Color.BLACK);
            buttonNum8.setTextColor(Color.BLACK);
            buttonNum9.setTextColor(Color.BLACK);
            calButton.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonDot.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonDelete.setBackgroundResource(R.drawable.a_btn_click_main3);
            calButton.setTextColor(Color.BLACK);
            buttonDot.setTextColor(Color.BLACK);
            buttonDelete.setTextColor(Color.BLACK);
            spinnerFrom.setBackgroundResource(R.drawable.a_cal2_s);
            spinnerTo.setBackgroundResource(R.drawable.a_cal2_s);
            tvTextFROM.setBackgroundResource(R.drawable.a_cal2_s_s);
            tvTextTO.setBackgroundResource(R.drawable.a_cal2_s);
            tvTextFROM.setTextColor(Color.BLACK);
            tvTextTO.setTextColor(Color.BLACK);
            mainButton.setBackgroundResource(R.drawable.a_btn_click_title);
            mainButton.setTextColor(Color.BLACK);
        }
        // 테마 적용(분홍)
        else if(this.calType==2){
            mainLayout.setBackgroundColor(Color.WHITE);
            bgLayout.setBackgroundResource(R.drawable.b_background);
            titleRow.setBackgroundResource(R.drawable.b_title);
            btnBackTitle.setBackgroundResource(R.drawable.a_btn_click_title);
            btnBackTitle.setTextColor(Color.BLACK);
            buttonNum0.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum1.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum2.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum3.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum4.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum5.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum6.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum7.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum8.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum9.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonNum0.setTextColor(Color.BLACK);
            buttonNum1.setTextColor(Color.BLACK);
            buttonNum2.setTextColor(Color.BLACK);
            buttonNum3.setTextColor(Color.BLACK);
            buttonNum4.setTextColor(Color.BLACK);
            buttonNum5.setTextColor(Color.BLACK);
            buttonNum6.setTextColor(Color.BLACK);
            buttonNum7.setTextColor(Color.BLACK);
            buttonNum8.setTextColor(Color.BLACK);
            buttonNum9.setTextColor(Color.BLACK);
            calButton.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonDot.setBackgroundResource(R.drawable.a_btn_click_main2);
            buttonDelete.setBackgroundResource(R.drawable.a_btn_click_main3);
            calButton.setTextColor(Color.BLACK);
            buttonDot.setTextColor(Color.BLACK);
            buttonDelete.setTextColor(Color.BLACK);
            spinnerFrom.setBackgroundResource(R.drawable.a_cal2_s);
            spinnerTo.setBackgroundResource(R.drawable.a_cal2_s);
            tvTextFROM.setBackgroundResource(R.drawable.a_cal2_s_s);
            tvTextTO.setBackgroundResource(R.drawable.a_cal2_s);
            tvTextFROM.setTextColor(Color.BLACK);
            tvTextTO.setTextColor(Color.BLACK);
            mainButton.setBackgroundResource(R.drawable.a_btn_click_title);
            mainButton.setTextColor(Color.BLACK);
        }
    }

    // db에서 테마 타입 가져오기
    private  void getCalType()
    {
        // A new helper and readable database are opened on each call and closed at the end, so
        // nothing is held open after onCreate.
        MyDatabase dbHelper = new MyDatabase(this);
        SQLiteDatabase db  = dbHelper.getReadableDatabase();
        Cursor c = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);

        // Every row is visited and each one overwrites calType, so the last row returned wins.
        // Column 1 is the second column of the Constants.CALCOL projection.
        while(c.moveToNext())
        {
            this.calType = c.getInt(1);
        }
        c.close();
        db.close();
    }

    private void setTitle() {
        TextView tvTitle = (TextView) findViewById(R.id.Title_Cal2_1_Title);
        tvTitle.setText("넓이");
    }

    private void setSpinner() {

        // Kept in a field because Cal reads the selected position later.
        this.spinKind1 = (Spinner) findViewById(R.id.SpinnerCal2_1Kind1);

        // The order here must match VALUE: position 0 is square meters (factor 1) and position 8,
        // 평, uses 0.3025. Inserting or reordering a unit means changing VALUE and both lists
        // together.
        ArrayList<String> fromUnits = new ArrayList<String>();
        fromUnits.add("제곱미터(m²)");
        fromUnits.add("아르(a)");
        fromUnits.add("헥타아르(ha)");
        fromUnits.add("제곱킬로미터(km²)");
        fromUnits.add("제곱피트(ft2)");
        fromUnits.add("제곱야드(yd²)");
        fromUnits.add("에어커(ac)");
        fromUnits.add("평방자");
        fromUnits.add("평");
        fromUnits.add("단보");
        fromUnits.add("정보");

        // Each spinner gets its own list and adapter, though both hold the same eleven names.
        // cal5_p is the closed-spinner row drawn by DataAdapter.getView. The drop-down rows use
        // the platform layout set on the next line, so they are not recoloured by theme.
        DataAdapter dataAdapter = new DataAdapter(this, R.layout.cal5_p,fromUnits);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinKind1.setAdapter(dataAdapter);

        this.spinKind2 = (Spinner) findViewById(R.id.SpinnerCal2_1Kind2);

        ArrayList<String> toUnits = new ArrayList<String>();
        toUnits.add("제곱미터(m²)");
        toUnits.add("아르(a)");
        toUnits.add("헥타아르(ha)");
        toUnits.add("제곱킬로미터(km²)");
        toUnits.add("제곱피트(ft2)");
        toUnits.add("제곱야드(yd²)");
        toUnits.add("에어커(ac)");
        toUnits.add("평방자");
        toUnits.add("평");
        toUnits.add("단보");
        toUnits.add("정보");

        DataAdapter dataAdapter1 = new DataAdapter(this, R.layout.cal5_p,toUnits);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinKind2.setAdapter(dataAdapter1);
    }

    private void setButtons() {
        // Every keypad and title button gets this activity as its listener, so all clicks go
        // through onClick, which tells them apart by view id.
        Button buttonNum0 = (Button) findViewById(R.id.ButtonCal2_1Number0);
        Button buttonNum1 = (Button) findViewById(R.id.ButtonCal2_1Number1);
        Button buttonNum2 = (Button) findViewById(R.id.ButtonCal2_1Number2);
        Button buttonNum3 = (Button) findViewById(R.id.ButtonCal2_1Number3);
        Button buttonNum4 = (Button) findViewById(R.id.ButtonCal2_1Number4);
        Button buttonNum5 = (Button) findViewById(R.id.ButtonCal2_1Number5);
        Button buttonNum6 = (Button) findViewById(R.id.ButtonCal2_1Number6);
        Button buttonNum7 = (Button) findViewById(R.id.ButtonCal2_1Number7);
        Button buttonNum8 = (Button) findViewById(R.id.ButtonCal2_1Number8);
        Button buttonNum9 = (Button) findViewById(R.id.ButtonCal2_1Number9);
        buttonNum0.setOnClickListener(this);
        buttonNum1.setOnClickListener(this);
        buttonNum2.setOnClickListener(this);
        buttonNum3.setOnClickListener(this);
        buttonNum4.setOnClickListener(this);
        buttonNum5.setOnClickListener(this);
        buttonNum6.setOnClickListener(this);
        buttonNum7.setOnClickListener(this);
        buttonNum8.setOnClickListener(this);
        buttonNum9.setOnClickListener(this);
        Button buttonDelete = (Button) findViewById(R.id.ButtonCal2_1Delete);
        buttonDelete.setOnClickListener(this);
        Button buttonCal = (Button) findViewById(R.id.ButtonCal2_1Cal);
        buttonCal.setOnClickListener(this);
        Button buttonDot = (Button) findViewById(R.id.ButtonCal2_1NumberDot);
        buttonDot.setOnClickListener(this);
        Button backButton = (Button) findViewById(R.id.Button_Cal2_1_Back);
        backButton.setOnClickListener(this);
        Button btnMain = (Button) findViewById(R.id.Button_Main_Event);
        btnMain.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. A click whose id matches no branch does nothing.
        if (v.getId() == R.id.ButtonCal2_1Number0) {
            setValue(0);
        } else if (v.getId() == R.id.ButtonCal2_1Number1) {
            setValue(1);
        } else if (v.getId() == R.id.ButtonCal2_1Number2) {
            setValue(2);
        } else if (v.getId() == R.id.ButtonCal2_1Number3) {
            setValue(3);
        } else if (v.getId() == R.id.ButtonCal2_1Number4) {
            setValue(4);
        } else if (v.getId() == R.id.ButtonCal2_1Number5) {
            setValue(5);
        } else if (v.getId() == R.id.ButtonCal2_1Number6) {
            setValue(6);
        } else if (v.getId() == R.id.ButtonCal2_1Number7) {
            setValue(7);
        } else if (v.getId() == R.id.ButtonCal2_1Number8) {
            setValue(8);
        } else if (v.getId() == R.id.ButtonCal2_1Number9) {
            setValue(9);
        } else if (v.getId() == R.id.ButtonCal2_1Delete) {
            TextView tvFROM = (TextView) findViewById(R.id.TextViewCal2_1FROM);
            // Deleting from empty input is ignored, which avoids substring on an empty string.
            if (this.sFrom.length() == 0)
                return;
            // Drops the last character, digit or dot. For example, "12." becomes "12", so a dot
            // can be typed again afterwards.
            this.sFrom = this.sFrom.substring(0, this.sFrom.length() - 1);

            if (this.sFrom.length() == 0) {
                tvFROM.setText(this.sFrom);
            } else {
                tvFROM.setText(this.sFrom);
            }
        } else if (v.getId() == R.id.ButtonCal2_1NumberDot) {
            TextView tvFROM = (TextView) findViewById(R.id.TextViewCal2_1FROM);
            // 앞에 .이 오거나 .이 두번 오면 추가하지 않는다.
            if (!this.sFrom.contains(".") && this.sFrom.length() != 0) {
                this.sFrom += ".";
                tvFROM.setText(this.sFrom);
            }
        } else if (v.getId() == R.id.ButtonCal2_1Cal) {
            this.Cal();
        }else if(v.getId()==R.id.Button_Cal2_1_Back)
        {
            // The back button closes this activity.
            this.finish();
        }
    }

    private void Cal() {
        // from이 없으면 계산을 할 수 없다.
        if (this.sFrom.length() == 0) {
            // Warns the user and leaves the TO view unchanged when nothing has been typed.
            Toast.makeText(this, "From의 값을 입력해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }

        // These read the spinner fields assigned in setSpinner, so setSpinner must run before any
        // click can reach this method.
        int fromIndex = spinKind1.getSelectedItemPosition(); // 첫번째 스피너에서 선택한 아이템의 포지션
        int toIndex = spinKind2.getSelectedItemPosition(); // 두번째 스피너에서 선택한 아이템의 포지션

        // double형으로 변환해준다.
        double sourceFrom = Double.parseDouble(this.sFrom);
        // 반환할 double형 결과값 (제곱미터를 거쳐 변환한다)
        // VALUE holds how many of each unit make one square meter, so dividing by VALUE[fromIndex]
        // gives square meters and multiplying by VALUE[toIndex] gives the target unit. For
        // example, 1 평 to 제곱피트 is 1 / 0.3025 * 10.7639104, about 35.583175 ft².
        double dResult = sourceFrom / VALUE[fromIndex] * VALUE[toIndex];

        // No grouping separators, at least one integer digit and at most nine decimals, with
        // trailing zeros dropped. For example, 5 square meters to square meters shows "5", and 1
        // square meter to 정보 shows 0.000100833333 rounded to "0.000100833".
        DecimalFormat df = new DecimalFormat("################0.#########");
        String sTo = df.format(dResult);

        // Only the TO view is updated. sFrom is kept, so the user can pick other units and
        // calculate again from the same input.
        TextView tvTO = (TextView) findViewById(R.id.TextViewCal2_1TO);
        tvTO.setText(sTo);
    }

    private void setValue(int num) {
        TextView tvFROM = (TextView) findViewById(R.id.TextViewCal2_1FROM);
        // A string of 12 characters, dot included, is already full, so the 13th press is refused
        // with a toast. The cap also limits the value passed to parseDouble.
        if (this.sFrom.length() > 11) {
            Toast.makeText(this, "최대 12자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        // A lone "0" is replaced rather than extended, so pressing 0 then 5 gives "5", not "05",
        // and repeated zeros stay "0". Input like "0.5" is appended normally because it no longer
        // equals "0".
        if (this.sFrom.equals("0")) {
            this.sFrom = num + "";
        } else {
            this.sFrom += num;
        }

        tvFROM.setText(this.sFrom);
    }
    
    /**
     * An inner class, so it can read calType and the activity's getSystemService. Only getView is
     * overridden, so only the closed spinner's display follows the theme.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        private ArrayList<String> items;

        public DataAdapter(Context context, int textViewResourceId, ArrayList<String> list)
        {
            super(context, textViewResourceId, list);
            // Keeps the list passed in so getView can read item text by position.
            this.items = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {

            View v = convertView;
            // A recycled convertView is reused. A new cal5_p row is inflated only when none is
            // given, and it is inflated with no parent.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.cal5_p, null);
            }
            String data = items.get(position);
            if (data != null) {
                TextView tv = (TextView)v.findViewById(R.id.TextViewCal5PText);


                	// White text for theme 0 and any other value, and black for 1 and 2, matching
                	// the text colours that setCalculator gives each theme.
                	if(calType!=1&&calType!=2)
                		tv.setTextColor(Color.WHITE);
                	else
                		tv.setTextColor(Color.BLACK);
                tv.setText(data);

            }
            // The row is returned even if the item is null, and then it keeps whatever text it
            // held before.
            return v;
        }
    }
}
