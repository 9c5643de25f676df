/*
 * Drives MainActivity under Robolectric to check the consent dialog shown on first start. Each of
 * the dialog's clickable titles must start its matching policy screen. Agreeing must close the
 * dialog and keep the activity, and disagreeing must close it and finish the activity. The first
 * test also needs the consent to persist between two builds of the activity.
 */
package com.example.xiaoshuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.example.xiaoshuo.ui.user.yinsizhengce.YinSiZhengCeActivity;
import com.example.xiaoshuo.ui.user.yonghuexieyi.YongHuXieYiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {

    @Test
    public void firstLaunchAsksForConsentOnceAndItsLinksOpenTheTexts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getLatestDialog returns the most recently shown dialog in this Robolectric run, so this
        // is the one that setup() just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The two outlined titles open the privacy policy and the user agreement.
        TextView content = dialog.findViewById(R.id.tv_dppp_content);
        Spanned text = (Spanned) content.getText();
        // Each ClickableSpan is clicked in turn, and the text it covers picks the target. The span
        // over "用户协议" must start YongHuXieYiActivity and any other span must start
        // YinSiZhengCeActivity. getNextStartedActivity removes the intent it returns, so each
        // click is checked against its own start.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            String title = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            span.onClick(content);
            Class<?> expected = "用户协议".equals(title) ? YongHuXieYiActivity.class : YinSiZhengCeActivity.class;
            assertEquals(title, expected.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        dialog.findViewById(R.id.btn_dppp_agree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The next start remembers the consent and shows no dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        // A second build that showed a new dialog would replace the latest dialog, so the same
        // object must still be returned.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dppp_disagree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
