/*
 * Builds a countdown TextView: getTimer creates a CountDownTimerView, whose constructor draws the
 * start value and, for a positive millis, starts an Android CountDownTimer that redraws on each
 * tick and draws zero at the end. The setters style the view and return it for chaining;
 * setTimerGapColor also redraws at once, using the last value that show stored.
 */
package com.example.petsupplies.petsupplies.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

public class TimerUtils {

    /**
     * A TextView counting millis down to zero, once a second, in format ("HH:mm:ss", hours not
     * limited to 24), on the background drawable bgRes.
     */
    public static CountDownTimerView getTimer(Context context, long millis, String format, int bgRes) {
        return new CountDownTimerView(context, millis, format, bgRes);
    }

    public static class CountDownTimerView {
        private final TextView mDateTv;
        private final String format;
        private Integer gapColor;
        private long remaining;

        CountDownTimerView(Context context, long millis, String format, int bgRes) {
            this.format = format;
            mDateTv = new TextView(context);
            mDateTv.setBackgroundResource(bgRes);
            // Drawn before any timer starts so the view is never blank; a zero or negative millis
            // shows all zeros and starts no timer.
            show(millis);
            if (millis > 0) {
                // Ticks come about a second apart and may carry a value a little under a whole
                // second, e.g. 4999 ms, which show rounds down to 4 s.
                new CountDownTimer(millis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        show(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        show(0);
                    }
                }.start();
            }
        }

        public CountDownTimerView setTimerPadding(int left, int top, int right, int bottom) {
            mDateTv.setPadding(left, top, right, bottom);
            return this;
        }

        public CountDownTimerView setTimerTextColor(int color) {
            mDateTv.setTextColor(color);
            return this;
        }

        public CountDownTimerView setTimerTextSize(int px) {
            mDateTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            return this;
        }

        /**
         * Colour of the separators between the numbers.
         */
        public CountDownTimerView setTimerGapColor(int color) {
            gapColor = color;
            show(remaining);
            return this;
        }

        public TextView getmDateTv() {
            return mDateTv;
        }

        private void show(long millis) {
            // Negative input clamps to 0, and remaining is kept so setTimerGapColor can redraw the
            // same value.
            remaining = Math.max(millis, 0);
            long seconds = remaining / 1000;
            // Hours do not wrap at 24: 90061000 ms is 90061 s, which is 25 h, 1 min and 1 s, so
            // "HH:mm:ss" gives "25:01:01".
            String text = format.replace("HH", two(seconds / 3600))
                    .replace("mm", two(seconds % 3600 / 60))
                    .replace("ss", two(seconds % 60));
            SpannableString span = new SpannableString(text);
            if (gapColor != null) {
                for (int i = 0; i < text.length(); i++) {
                    // Every non-digit character, the separators included, gets the gap colour;
                    // digits keep the TextView's text colour.
                    if (!Character.isDigit(text.charAt(i))) {
                        span.setSpan(new ForegroundColorSpan(gapColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            mDateTv.setText(span);
        }

        private static String two(long n) {
            // Pads only to two digits, so 100 hours or more print with three or more digits.
            return n < 10 ? "0" + n : String.valueOf(n);
        }
    }
}
