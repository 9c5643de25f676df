/*
 * Builds a SpannableStringBuilder from a starting text plus appended pieces. Each click span
 * covers only the most recent append.
 */
package com.example.xiaoshuo.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    /**
     * Spans set after an append apply to the text of that append.
     */
    public static class Builder {
        private SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Offset where the last append began. It is 0 until the first append, so a click span set
         * before any append covers the starting text.
         */
        private int start;

        private Builder(CharSequence text) {
            builder.append(text);
        }

        public Builder append(CharSequence text, Context context) {
            start = builder.length();
            builder.append(text);
            return this;
        }

        public Builder setClickSpan(ClickableSpan span) {
            // For example, getBuilder("ab").append("cde", ctx) sets start to 2, so the span runs
            // from 2 to 5 and covers "cde".
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create(Context context) {
            return builder;
        }
    }
}
