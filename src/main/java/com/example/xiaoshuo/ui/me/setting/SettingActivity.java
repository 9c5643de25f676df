/*
 * Shows the settings screen from the activity_setting layout with its action bar hidden. It looks
 * up five views, but only the back arrow gets a listener, which closes the screen.
 */
package com.example.xiaoshuo.ui.me.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.xiaoshuo.R;

public class SettingActivity extends AppCompatActivity {

    private ImageView settingActivityBack ;
    private LinearLayout settingActivityAccountManage ;
    private LinearLayout settingActivityYinsizhengce ;
    private LinearLayout settingActivityZhuxiao ;
    private TextView settingActivityLogout ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting) ;
        settingActivityBack = findViewById(R.id.setting_activity_back) ;
        settingActivityAccountManage = findViewById(R.id.setting_activity_account_manage) ;
        settingActivityYinsizhengce = findViewById(R.id.setting_activity_yinsizhengcei) ;
        settingActivityZhuxiao = findViewById(R.id.setting_activity_zhuxiao) ;
        settingActivityLogout = findViewById(R.id.setting_activity_logout) ;

        settingActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing pops this activity and returns to the one below it in the back stack.
                SettingActivity.this.finish();
            }
        });
        hide();
    }

    private void hide(){
        ActionBar actionBar = this.getSupportActionBar() ;
        // getSupportActionBar returns null when the theme provides no action bar, and this check
        // avoids a NullPointerException in that case.
        if(actionBar != null){
            actionBar.hide();
        }
    }
}
