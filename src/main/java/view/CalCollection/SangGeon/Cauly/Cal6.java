/*
 * Splits a total price among a number of people. The digit buttons build two digit strings, price
 * and people, and the calculate button divides one by the other; when a share is over 100 it is
 * rounded down to whole hundreds and one person pays the leftover. onCreate picks a layout by
 * screen size, starts a banner ad, reads a theme number from the local database to colour the
 * views, and then sends every button to onClick. The flag ischecked is set by tapping either
 * field; it decides which string the digit and delete buttons edit and which field setTextView
 * highlights. Both strings hold only digits and are parsed again for every display and
 * calculation.
 */
package view.CalCollection.SangGeon.Cauly;

import Class.CalCollection.SangGeon.Cauly.Constants;
import Class.CalCollection.SangGeon.Cauly.MyDatabase;
import Class.CalCollection.SangGeon.Cauly.Resolution;

import android.app.Activity;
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

public class Cal6 extends Activity implements View.OnClickListener {
    /**
     * Digits typed for the total price, at most 12 and with no thousands separators. The view
     * shows the formatted form, so Cal reads this string, not the view.
     */
    private String price;
    /**
     * Digits typed for the head count, under the same 12-digit limit, and shown in its view
     * without formatting.
     */
    private String people;
    /**
     * Theme number filled by getCalType. Theme 0 gives black backgrounds with white text, and
     * themes 1 and 2 give the light drawables with black text. It stays 0 when the table has no
     * rows.
     */
    private int calType;
    /**
     * True while the price field receives digits and deletes, false while the people field does.
     * Input starts on price.
     */
    private boolean ischecked = true;
    private TextView tvPrice;
    private TextView tvPeople;
    /**
     * Kept so the lifecycle methods can resume, pause and destroy the banner. It is reset to null
     * once destroyed.
     */
    private BannerAdView adView = null;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each of the three cases loads a different layout variant. Every later findViewById
        // expects the same view ids to exist in whichever one is loaded.
        int screenSize = Resolution.isSmallScreen(this);
        if (screenSize == 1) {
            setContentView(R.layout.a_cal6);
        } else if (screenSize == 2) {
            setContentView(R.layout.b_cal6);
        } else {
            setContentView(R.layout.cal6);
        }

        // Runs after setContentView, because both calls look up views in the loaded layout.
        initAdFit();
        setCalculator();

        // Both inputs start empty, and Cal refuses to calculate until each has digits.
        price = "";
        people = "";

        // Assigned before setButtons and setTextView, which both use these two fields.
        tvPrice = (TextView) findViewById(R.id.TextViewCal6OrignalPrice);
        tvPeople = (TextView) findViewById(R.id.TextViewCal6People);

        setButtons();
        setTextView();
    }

    public void onResume() {
        super.onResume();
        // The null check skips the banner once onDestroy has released it.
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
            // Cleared so that later pause or resume checks skip the destroyed banner.
            adView = null;
        }
    }

    /**
     * 광고
     */
    private void initAdFit() {
        adView = (BannerAdView) findViewById(R.id.adview);
        // All three callbacks are empty, so the screen does not react to ad loading, failure or
        // clicks.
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
        // 클라이언트 아이디 설정
        adView.setClientId("YOUR_ADFIT_CLIENT_ID");
        // The banner is made visible before loadAd requests an ad.
        adView.setVisibility(View.VISIBLE);
        adView.loadAd();
    }

    /**
     * 계산기 세팅
     */
    private void setCalculator() {
        // Must run first, because the branches below read calType, which getCalType fills from the
        // database.
        getCalType();

        TableLayout LayoutTotal = (TableLayout) findViewById(R.id.layout2);
        TableRow LayoutTitle = (TableRow) findViewById(R.id.TableRow_Title);
        Button btnBack = (Button) findViewById(R.id.Button_Cal6_Back);
        TableLayout LayoutBack = (TableLayout) findViewById(R.id.TableLayout_Background);

        Button Btn_Number_0 = (Button) findViewById(R.id.ButtonCal6Number0);
        Button Btn_Number_1 = (Button) findViewById(R.id.ButtonCal6Number1);
        Button Btn_Number_2 = (Button) findViewById(R.id.ButtonCal6Number2);
        Button Btn_Number_3 = (Button) findViewById(R.id.ButtonCal6Number3);
        Button Btn_Number_4 = (Button) findViewById(R.id.ButtonCal6Number4);
        Button Btn_Number_5 = (Button) findViewById(R.id.ButtonCal6Number5);
        Button Btn_Number_6 = (Button) findViewById(R.id.ButtonCal6Number6);
        Button Btn_Number_7 = (Button) findViewById(R.id.ButtonCal6Number7);
        Button Btn_Number_8 = (Button) findViewById(R.id.ButtonCal6Number8);
        Button Btn_Number_9 = (Button) findViewById(R.id.ButtonCal6Number9);
        Button Btn_Cal = (Button) findViewById(R.id.ButtonCal6Cal);
        Button Btn_Del = (Button) findViewById(R.id.ButtonCal6Delete);
        TextView tv_result = (TextView) findViewById(R.id.TextViewCal6Result);
        Button btnEvent = (Button) findViewById(R.id.Button_Main_Event);

        // Only themes 0, 1 and 2 restyle these views. Any other number leaves the layout's own
        // drawables and colours in place.
        if (calType == 0) {
            LayoutTotal.setBackgroundColor(Color.BLACK);
            LayoutBack.setBackgroundResource(R.drawable.background);
            LayoutTitle.setBackgroundResource(R.drawable.title);
            btnBack.setBackgroundResource(R.drawable.btn_click_title);
            btnBack.setTextColor(Color.WHITE);
            btnEvent.setBackgroundResource(R.drawable.btn_click_title);
            btnEvent.setTextColor(Color.WHITE);

            Btn_Number_0.setBackgroundResource(R.drawable.btn_click_main2);
            Btn_Number_1.setBackgroundResource(R.drawable.btn_click_main2);
            Btn_Number_2.setBackgroundResource(R.drawable.btn_click_main2);
            Btn_Number_3.setBackgroundResource(R.drawable.btn_click_main2);
            Btn_Number_4.setBackgroundResource(R.drawable.btn_click_main2);
            Btn_Number_5.setBackgroundResource(R.drawable.btn_click_main2);
            Btn_Number_6.setBackgroundResource(R.drawable.btn_click_main2);
            Btn_Number_7.setBackgroundResource(R.drawable.btn_click_main2);
            Btn_Number_8.setBackgroundResource(R.drawable.btn_click_main2);
            Btn_Number_9.setBackgroundResource(R.drawable.btn_click_main2);
            Btn_Number_0.setTextColor(Color.WHITE);
            Btn_Number_1.setTextColor(Color.WHITE);
            Btn_Number_2.setTextColor(Color.WHITE);
            Btn_Number_3.setTextColor(Color.WHITE);
            Btn_Number_4.setTextColor(Color.WHITE);
            Btn_Number_5.setTextColor(Color.WHITE);
            Btn_Number_6.setTextColor(Color.WHITE);
            Btn_Number_7.setTextColor(Color.WHITE);
            Btn_Number_8.setTextColor(Color.WHITE);
            Btn_Number_9.setTextColor(Color.WHITE);


            // The calculate button shares the digit buttons' drawable, while delete uses the
            // separate main3 drawable.
            Btn_Cal.setBackgroundResource(R.drawable.btn_click_main2);
            Btn_Del.setBackgroundResource(R.drawable.btn_click_main3);
            Btn_Cal.setTextColor(Color.WHITE);
            Btn_Del.setTextColor(Color.WHITE);
            tv_result.setBackgroundResource(R.drawable.cal2);
            tv_result.setTextColor(Color.WHITE);
        } else if (calType == 1) {
            LayoutTotal.setBackgroundColor(Color.WHITE);
            LayoutBack.setBackgroundResource(R.drawable.a_background);
            LayoutTitle.setBackgroundResource(R.drawable.a_title);
            btnBack.setBackgroundResource(R.drawable.a_btn_click_title);
            btnBack.setTextColor(Color.BLACK);
            btnEvent.setBackgroundResource(R.drawable.a_btn_click_title);
            btnEvent.setTextColor(Color.BLACK);

            Btn_Number_0.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_1.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_2.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_3.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_4.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_5.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_6.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_7.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_8.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_9.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_0.setTextColor(Color.BLACK);
            Btn_Number_1.setTextColor(Color.BLACK);
            Btn_Number_2.setTextColor(Color.BLACK);
            Btn_Number_3.setTextColor(Color.BLACK);
            Btn_Number_4.setTextColor(Color.BLACK);
            Btn_Number_5.setTextColor(Color.BLACK);
            Btn_Number_6.setTextColor(Color.BLACK);
            Btn_Number_7.setTextColor(Color.BLACK);
            Btn_Number_8.setTextColor(Color.BLACK);
            Btn_Number_9.setTextColor(Color.BLACK);
            Btn_Cal.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Del.setBackgroundResource(R.drawable.a_btn_click_main3);
            Btn_Cal.setTextColor(Color.BLACK);
            Btn_Del.setTextColor(Color.BLACK);
            tv_result.setBackgroundResource(R.drawable.a_cal2);
            tv_result.setTextColor(Color.BLACK);
        } else if (calType == 2) {
            // Theme 2 matches theme 1 except for the background and title drawables.
            LayoutTotal.setBackgroundColor(Color.WHITE);
            LayoutBack.setBackgroundResource(R.drawable.b_background);
            LayoutTitle.setBackgroundResource(R.drawable.b_title);
            btnBack.setBackgroundResource(R.drawable.a_btn_click_title);
            btnBack.setTextColor(Color.BLACK);
            btnEvent.setBackgroundResource(R.drawable.a_btn_click_title);
            btnEvent.setTextColor(Color.BLACK);

            Btn_Number_0.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_1.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_2.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_3.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_4.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_5.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_6.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_7.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_8.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_9.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Number_0.setTextColor(Color.BLACK);
            Btn_Number_1.setTextColor(Color.BLACK);
            Btn_Number_2.setTextColor(Color.BLACK);
            Btn_Number_3.setTextColor(Color.BLACK);
            Btn_Number_4.setTextColor(Color.BLACK);
            Btn_Number_5.setTextColor(Color.BLACK);
            Btn_Number_6.setTextColor(Color.BLACK);
            Btn_Number_7.setTextColor(Color.BLACK);
            Btn_Number_8.setTextColor(Color.BLACK);
            Btn_Number_9.setTextColor(Color.BLACK);
            Btn_Cal.setBackgroundResource(R.drawable.a_btn_click_main2);
            Btn_Del.setBackgroundResource(R.drawable.a_btn_click_main3);
            Btn_Cal.setTextColor(Color.BLACK);
            Btn_Del.setTextColor(Color.BLACK);
            tv_result.setBackgroundResource(R.drawable.a_cal2);
            tv_result.setTextColor(Color.BLACK);
        }
    }

    /**
     * 계산기 타입 가져오기
     */
    private void getCalType() {
        MyDatabase dbManager = new MyDatabase(this);
        SQLiteDatabase db = dbManager.getReadableDatabase();
        // No selection, grouping or ordering is passed, so every row of the table is read.
        Cursor cursor = db.query("myCalculator", Constants.CALCOL, null, null, null, null, null);
        // Each row overwrites calType, so the last row returned wins. With no rows the field keeps
        // its earlier value, which is 0 on first creation.
        while (cursor.moveToNext()) {
            calType = cursor.getInt(1);
        }
        // The cursor is closed before its database, and both are released before setCalculator
        // goes on.
        cursor.close();
        db.close();
    }

    /**
     * TextView 설정
     */
    private void setTextView() {
        // The _s_s drawable marks the field that is receiving digits and the _s drawable marks the
        // other one. Theme 0 uses the plain set and every other theme number uses the a_ set.
        if (calType == 0) {
            if (ischecked == true) {
                tvPrice.setBackgroundResource(R.drawable.cal2_s_s);
                tvPeople.setBackgroundResource(R.drawable.cal2_s);
            } else {
                tvPrice.setBackgroundResource(R.drawable.cal2_s);
                tvPeople.setBackgroundResource(R.drawable.cal2_s_s);
            }
            tvPrice.setTextColor(Color.WHITE);
            tvPeople.setTextColor(Color.WHITE);
        } else {
            if (ischecked == true) {
                tvPrice.setBackgroundResource(R.drawable.a_cal2_s_s);
                tvPeople.setBackgroundResource(R.drawable.a_cal2_s);
            } else {
                tvPrice.setBackgroundResource(R.drawable.a_cal2_s);
                tvPeople.setBackgroundResource(R.drawable.a_cal2_s_s);
            }
            tvPrice.setTextColor(Color.BLACK);
            tvPeople.setTextColor(Color.BLACK);
        }
    }

    /**
     * 버튼 설정
     */
    private void setButtons() {
        // Both input fields take clicks so that a tap can switch which one receives digits.
        tvPrice.setOnClickListener(this);
        tvPeople.setOnClickListener(this);
        Button btn0 = (Button) findViewById(R.id.ButtonCal6Number0);
        Button btn1 = (Button) findViewById(R.id.ButtonCal6Number1);
        Button btn2 = (Button) findViewById(R.id.ButtonCal6Number2);
        Button btn3 = (Button) findViewById(R.id.ButtonCal6Number3);
        Button btn4 = (Button) findViewById(R.id.ButtonCal6Number4);
        Button btn5 = (Button) findViewById(R.id.ButtonCal6Number5);
        Button btn6 = (Button) findViewById(R.id.ButtonCal6Number6);
        Button btn7 = (Button) findViewById(R.id.ButtonCal6Number7);
        Button btn8 = (Button) findViewById(R.id.ButtonCal6Number8);
        Button btn9 = (Button) findViewById(R.id.ButtonCal6Number9);
        btn0.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        btn6.setOnClickListener(this);
        btn7.setOnClickListener(this);
        btn8.setOnClickListener(this);
        btn9.setOnClickListener(this);

        Button btnDel = (Button) findViewById(R.id.ButtonCal6Delete);
        btnDel.setOnClickListener(this);

        Button btnCal = (Button) findViewById(R.id.ButtonCal6Cal);
        btnCal.setOnClickListener(this);

        Button backButton = (Button) findViewById(R.id.Button_Cal6_Back);
        backButton.setOnClickListener(this);

        // 이벤트 버튼
        Button btnEvent = (Button) findViewById(R.id.Button_Main_Event);
        btnEvent.setOnClickListener(this);
    }

    /**
     * One handler serves every view registered in setButtons and chooses its action by view id.
     * Tapping a field only switches ischecked and redraws the highlight; neither string changes.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.TextViewCal6OrignalPrice) {
            ischecked = true;
            setTextView();
        } else if (v.getId() == R.id.TextViewCal6People) {
            ischecked = false;
            setTextView();
        } else if (v.getId() == R.id.ButtonCal6Number0) {
            setValue(0);
        } else if (v.getId() == R.id.ButtonCal6Number1) {
            setValue(1);
        } else if (v.getId() == R.id.ButtonCal6Number2) {
            setValue(2);
        } else if (v.getId() == R.id.ButtonCal6Number3) {
            setValue(3);
        } else if (v.getId() == R.id.ButtonCal6Number4) {
            setValue(4);
        } else if (v.getId() == R.id.ButtonCal6Number5) {
            setValue(5);
        } else if (v.getId() == R.id.ButtonCal6Number6) {
            setValue(6);
        } else if (v.getId() == R.id.ButtonCal6Number7) {
            setValue(7);
        } else if (v.getId() == R.id.ButtonCal6Number8) {
            setValue(8);
        } else if (v.getId() == R.id.ButtonCal6Number9) {
            setValue(9);
        } else if (v.getId() == R.id.ButtonCal6Delete) {
            // Delete removes the last digit of the active string and does nothing when that string
            // is already empty.
            if (ischecked == true) {
                if (price.length() != 0) {
                    price = price.substring(0, price.length() - 1);
                    // An emptied price is shown as is, because Double.parseDouble rejects an empty
                    // string.
                    if (price.length() == 0) {
                        tvPrice.setText(price);
                    } else {
                        // Formats the remaining digits with grouping, so with comma separators
                        // 1234567 shows as 1,234,567.
                        DecimalFormat df = new DecimalFormat("###,###,###,###,##0");
                        tvPrice.setText(df.format(Double.parseDouble(price)));
                    }
                }
            } else {
                if (people.length() != 0) {
                    people = people.substring(0, people.length() - 1);
                    // The head count is shown raw, with no grouping.
                    tvPeople.setText(people);
                }
            }
        } else if (v.getId() == R.id.ButtonCal6Cal) {
            Cal();
        } else if (v.getId() == R.id.Button_Cal6_Back) {
            finish();
        }
    }

    /**
     * 숫자 버튼을 눌렀을 때, 숫자 값에 대한 결과를 보여줌
     *
     * @param value 눌러진 버튼 값
     */
    private void setValue(int value) {
        if (ischecked == true) {
            // A length above 11 means 12 digits are already present, so a 13th is refused with a
            // toast. Twelve digits stay exact both as a double here and as a long in Cal.
            if (price.length() > 11) {
                Toast.makeText(Cal6.this, "'가격(원)'은 최대 12자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
                return;
            }
            // A lone 0 is replaced instead of extended, so pressing 0 and then 5 gives 5, not 05.
            // Pressing 0 on an empty string still stores 0.
            if (price.equals("0")) {
                price = value + "";
            } else {
                price += value;
            }
            // The whole string is reformatted on each press, so the view always shows the current
            // digits with grouped thousands.
            DecimalFormat df = new DecimalFormat("###,###,###,###,###,###,##0");
            tvPrice.setText(df.format(Double.parseDouble(price)));
        } else {
            if (people.length() > 11) {
                Toast.makeText(Cal6.this, "'인원(원)'은 최대 12자리까지 입력이 가능합니다.", Toast.LENGTH_SHORT).show();
                return;
            }
            // The same replacement keeps 0 as the only zero form of people, which is the value Cal
            // checks for.
            if (people.equals("0")) {
                people = value + "";
            } else {
                people += value;
            }
            tvPeople.setText(people);
        }
    }

    /**
     * 계산
     */
    private void Cal() {
        // Both fields must hold at least one digit before Long.parseLong is called, and people is
        // divided by, so it must not be 0.
        if (price.length() == 0) {
            Toast.makeText(Cal6.this, "가격을 입력해주세요", Toast.LENGTH_SHORT).show();
            return;
        }
        if (people.length() == 0 || people.equals("0")) {
            Toast.makeText(Cal6.this, "인원을 입력해주세요", Toast.LENGTH_SHORT).show();
            return;
        }
        // r is the share rounded down, mok2 is what equal shares of r cover, r1 is the part of r
        // under 100 that is trimmed, mok1 is the trimmed share, and sum is the extra that one
        // person pays on top of mok1.
        long sum, mok1, mok2, totalPrice;
        TextView tvResult = (TextView) findViewById(R.id.TextViewCal6Result);
        totalPrice = Long.parseLong(price);
        long peopleCount = Long.parseLong(people);
        // Integer division rounds the positive share down; for example, 10000 shared by 3 gives
        // 3333.
        long r = totalPrice / peopleCount;

        DecimalFormat df = new DecimalFormat("###,###,###,###,###,###,###,##0");
        // totalPrice minus mok2 is the remainder of the division, which falls between 0 and
        // peopleCount minus 1.
        mok2 = r * peopleCount;
        // 1인당 금액이 100원을 넘으면 100원 미만 단위는 한 분이 몰아서 냄
        long r1;
        // A share of 100 or less is not trimmed, so r1 is 0 and mok1 equals r. At exactly 100, r1
        // is also 0.
        if (r > 100) {
            r1 = r % 100;
        } else {
            r1 = 0;
        }
        mok1 = r - r1;
        // The division is exact here, so the extra comes only from the trimmed parts. For example,
        // 6150 shared by 2 gives r 3075, r1 75, mok1 3000 and sum 150, and 3000 plus 3000 plus 150
        // makes 6150.
        if (mok2 == totalPrice) {
            if (r1 == 0)
                tvResult.setText("1인당 " + df.format(r) + "원씩 계산하시면 됩니다.");
            else {
                sum = r1 * peopleCount;
                tvResult.setText("1인당 " + df.format(mok1) + "원씩 계산하시고,\n한 분이 " + df.format(sum) + "원만 더 내시면 됩니다.");
            }
        } else {
            // The division leaves a remainder but no trimming applies, so one person adds just the
            // remainder. For example, 250 shared by 3 gives r 83 and mok2 249, so each pays 83 and
            // one pays 1 more.
            if (r1 == 0)
                tvResult.setText("1인당 " + df.format(r) + "원씩 계산하시고,\n한 분이 " + df.format(totalPrice - mok2) + "원만 더 내시면 됩니다.");
            else {
                // The remainder and all the trimmed parts go to one person. For example, 10000
                // shared by 3 gives r 3333, mok2 9999, r1 33 and mok1 3300, so sum is 1 plus 99,
                // which is 100, and 3300 times 3 plus 100 makes 10000.
                sum = totalPrice - mok2 + r1 * peopleCount;
                tvResult.setText("1인당 " + df.format(mok1) + "원씩 계산하시고,\n한 분이 " + df.format(sum) + "원만 더 내시면 됩니다.");
            }
        }
    }
}
