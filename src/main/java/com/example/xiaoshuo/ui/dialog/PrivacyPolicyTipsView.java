/*
 * Shows a centred consent dialog built from a caller-supplied layout. Its agree and disagree
 * buttons close the dialog and report the choice through an optional listener. The message text
 * carries two theme-coloured clickable spans built with SpannableStringUtils, and each span opens
 * its own activity. The dialog is sized to four fifths of the display width. The constructor's
 * context must be an Activity, because that width is read through the Activity's window manager.
 */
package com.example.xiaoshuo.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.ui.user.yinsizhengce.YinSiZhengCeActivity;
import com.example.xiaoshuo.ui.user.yonghuexieyi.YongHuXieYiActivity;
import com.example.xiaoshuo.util.SpannableStringUtils;

public class PrivacyPolicyTipsView extends Dialog {
    /**
     * Kept so onCreate can cast it to Activity when sizing the window.
     */
    private Context context;
    /**
     * Layout inflated in onCreate. It must contain the two buttons and the content TextView looked
     * up by ID.
     */
    private int layoutResID;
    private int[] listenedItem;

    /**
     * 设置选择按钮监听事件
     * @param onPrivacyPolicyButtonClickListener
     */
    public void setOnPrivacyPolicyButtonClickListener(OnPrivacyPolicyButtonClickListener onPrivacyPolicyButtonClickListener) {
        this.onPrivacyPolicyButtonClickListener = onPrivacyPolicyButtonClickListener;
    }

    /**
     * May stay null, since both button handlers check it before calling.
     */
    private OnPrivacyPolicyButtonClickListener onPrivacyPolicyButtonClickListener;


    public PrivacyPolicyTipsView(Context context, int layoutResID, int[] listenedItem){
        super(context);
        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItem = listenedItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);

        setContentView(layoutResID);
        Button btn_dppp_disagree = findViewById(R.id.btn_dppp_disagree);
        Button btn_dppp_agree = findViewById(R.id.btn_dppp_agree);
        TextView tv_dppp_content = findViewById(R.id.tv_dppp_content);

        tv_dppp_content.setClickable(true);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the spans
        // are only styled and never clicked.
        tv_dppp_content.setMovementMethod(LinkMovementMethod.getInstance());

        btn_dppp_agree.setOnClickListener(v -> {
            // Dismissal is requested before the listener is told the choice, true here and false
            // for the other button.
            dismiss();
            if (onPrivacyPolicyButtonClickListener!=null) {
                onPrivacyPolicyButtonClickListener.onPrivacyPolicyButtonClick(true);
            }
        });

        btn_dppp_disagree.setOnClickListener(v -> {
            dismiss();
            if (onPrivacyPolicyButtonClickListener!=null) {
                onPrivacyPolicyButtonClickListener.onPrivacyPolicyButtonClick(false);
            }
        });

        String title1 = "隐私政策";
        String title2 = "用户协议";
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("感谢你选择使用天天免费小说！我们做了诸多有利于保护个人信息的努力，在使用我们的服务前，请阅读并同意菜谱《");
        // Each title gets its own span. The tag string, not the title, decides which activity a
        // tap opens.
        builder.append(title1, getContext()).setClickSpan(new BlueColorSpan(title1,"1"))
                .append("》、《",getContext());
        builder.append(title2, getContext()).setClickSpan(new BlueColorSpan(title2,"2"))
                .append("》，了解个人信息的使用情况与自主选择的权利。\n" +
                        "我们将严格按照《隐私政策》《用户协议》为你提供服务，并以专业的技术为你的信息保驾护航。",getContext());

        tv_dppp_content.setText(builder.create(getContext()));

        WindowManager manager = ((Activity) context).getWindowManager();
        Display display = manager.getDefaultDisplay();

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The width is four fifths of the display width. For example, a 1080-pixel-wide display
        // gives 864.
        lp.width = display.getWidth() * 4 / 5;
        this.getWindow().setAttributes(lp);

        // A tap outside closes the dialog without calling the listener, so neither true nor false
        // is reported.
        this.setCanceledOnTouchOutside(true);

    }

    /**
     * 定义接口，方便回掉事件
     */
    public interface OnPrivacyPolicyButtonClickListener {
        void onPrivacyPolicyButtonClick(boolean agree);
    }

    /**
     * Clickable span for one of the two titles, drawn in the theme colour with the default
     * typeface and no underline.
     */
    private class BlueColorSpan extends ClickableSpan{
        String title;
        String tag;

        private BlueColorSpan(String title,String tag){
            this.title = title;
            this.tag = tag;
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getContext().getResources().getColor(R.color.main_theme)); // 点击链接显示的文本颜色
            ds.setTypeface(Typeface.DEFAULT);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Tag 2 opens YongHuXieYiActivity. Any other tag, which here means 1, opens
            // YinSiZhengCeActivity.
            if ("2".equals(tag)){
                Intent intent = new Intent(getContext(), YongHuXieYiActivity.class);
                getContext().startActivity(intent);
            }
            else {
                Intent intent = new Intent(getContext(), YinSiZhengCeActivity.class);
                getContext().startActivity(intent);
            }
        }
    }
}
