/*
 * Settings screen for a lock-screen time length and an on/off switch whose state is kept in
 * SharedPreferences under Constants.haoKanSwitchKey. The switch state and the time label are
 * restored before any listeners are attached, the label coming from the static
 * BookReaderSetting.lockScreenTime. Picking a time in a 24-hour dialog updates that static text
 * and passes the length in milliseconds to BookReaderSetting.lockScreen, and toggling the switch
 * writes "1" or "0" at once.
 */
package com.example.xiaoshuo.ui.book.moresetting;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.util.BookReaderSetting;
import com.example.xiaoshuo.util.Constants;
import com.example.xiaoshuo.util.SharedPreferenceHelper;
import com.example.xiaoshuo.util.Tools;

public class MoreSettingActivity extends AppCompatActivity {
    private ImageView moreSettingActivityBack;
    private LinearLayout moreSettingActivityUnlockTimePanel;
    private TextView moreSettingActivityUnlockTimeText;
    private Switch moreSettingActivityHaokanSwitch;
    private SharedPreferenceHelper sharedPreferenceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_setting);


        //返回
        moreSettingActivityBack = findViewById(R.id.more_setting_activity_back);

        //解锁时长面板
        moreSettingActivityUnlockTimePanel = findViewById(R.id.more_setting_activity_unlock_time_panel);

        //解锁时长
        moreSettingActivityUnlockTimeText = findViewById(R.id.more_setting_activity_unlock_time_text);

        //好看书城开关
        moreSettingActivityHaokanSwitch = findViewById(R.id.more_setting_activity_haokan_switch);
        //是否打开好看书城
        sharedPreferenceHelper = new SharedPreferenceHelper(
                getApplicationContext());
        String switchValue = sharedPreferenceHelper.read(Constants.haoKanSwitchKey);
        // Only a stored "1" checks the switch, and a missing value or any other string leaves it
        // unchecked. The listener is attached later, so this setChecked does not write the value
        // back.
        if (!Tools.isEmpty(switchValue)) {
            if ("1".equals(switchValue)) {
                moreSettingActivityHaokanSwitch.setChecked(true);
            }
        }


        moreSettingActivityUnlockTimeText.setText(BookReaderSetting.lockScreenTime);

        //返回
        moreSettingActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //设置时长面板
        moreSettingActivityUnlockTimePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog always opens at 0:00 in 24-hour mode, not at the current setting.
                new TimePickerDialog(MoreSettingActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // Hours are shown only when non-zero, so 1:30 becomes "1小时30分钟" and 0:45
                        // becomes "45分钟".
                        if (hourOfDay > 0) {
                            BookReaderSetting.lockScreenTime = hourOfDay + "小时" + minute + "分钟";
                        } else {
                            BookReaderSetting.lockScreenTime = minute + "分钟";
                        }

                        moreSettingActivityUnlockTimeText.setText(BookReaderSetting.lockScreenTime);

                        // For 1:30 this is (3600 + 1800) * 1000 = 5,400,000 ms. The largest pick,
                        // 23:59, gives 86,340,000, well within int range, and 0:00 gives 0.
                        int millSeconds = (hourOfDay * 60 * 60 + minute * 60) * 1000;
                        BookReaderSetting.lockScreen(millSeconds);

                    }
                }, 0, 0, true).show();
            }
        });


        //设置是否打开好看书城
        moreSettingActivityHaokanSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The stored text follows the check state, "1" for on and "0" for off, which
                // matches the test made when the screen opens.
                if (b) {
                    sharedPreferenceHelper.save(Constants.haoKanSwitchKey, "1");
                } else {
                    sharedPreferenceHelper.save(Constants.haoKanSwitchKey, "0");
                }
            }
        });


        hide();
    }

    private void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
