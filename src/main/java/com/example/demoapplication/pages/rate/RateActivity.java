/*
 * Shows a five-star rating screen. Each star view carries its star count as a String tag;
 * setRate() parses that tag, maps it to one of four faces for updateFace(), and recolours the
 * stars and the rate button. Clicks on the later, rate, like and feedback views go to
 * RateClickListener with codes 0 to 3. postponeRating() stores the next time to ask in preferences
 * and closes the activity. Every key event is swallowed, so hardware keys, the back key included,
 * do nothing here.
 */
package com.example.demoapplication.pages.rate;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.example.demoapplication.common.CompositeHelper;

import java.util.Locale;

import rate.RateClickListener;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public class RateActivity extends AppCompatActivity {
    public final String tag = "RateActivity";
    /**
     * Holds the last star count parsed from a tapped star's tag. 0 is the lowest value and gives
     * the gray button tint.
     */
    public int rating = 0;
    public TextView rateButton;
    /**
     * Together with hasRated, this gates setRate(): taps change nothing unless this flag is true
     * and hasRated is false.
     */
    public boolean isRatingEnabled = false;
    public final static int DEFAULT_TYPE = 0;
    public boolean hasRated = false;
    public int[] starIds;
    /**
     * Created with this activity as context when the object is constructed, before onCreate()
     * runs. Its target is read as SharedPreferences for the lookups below.
     */
    public final CompositeHelper compositeHelper = CompositeHelper.getInstance(this);
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);

        ((ImageView) findViewById(R.id.later)).setOnClickListener(new RateClickListener(this, 0));

        // Index i holds the view for star i+1, and setRate() relies on this order to colour the
        // first rating stars.
        starIds = new int[]{R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5};
        rateButton = findViewById(R.id.rate_but);
        rateButton.setOnClickListener(new RateClickListener(this, 1));

        ((Button) findViewById(R.id.like_but)).setOnClickListener(new RateClickListener(this, 2));
        ((TextView) findViewById(R.id.feedback_but)).setOnClickListener(new RateClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Consume every key event
        return true;
    }

    public final void postponeRating() {
        // Any stored "RateTimes" other than 0 picks the longer delay. The products are int
        // arithmetic and fit: 14 days is 1,209,600,000 ms and 7 days is 604,800,000 ms, both below
        // Integer.MAX_VALUE.
        if (((SharedPreferences) compositeHelper.target).getInt("RateTimes", 0) != 0) {
            // Postpone 14 days
            compositeHelper.putLongPref("nextRateTime", System.currentTimeMillis() + 86400 * 14 * 1000);
        } else {
            // Postpone 7 days
            compositeHelper.putLongPref("nextRateTime", System.currentTimeMillis() + 86400 * 7 * 1000);
        }

        compositeHelper.putIntPref(4, "autoOpenRate");
        finish();
    }

    public final void updateFace(int rating) {
        // These defaults apply to any face value not matched by a case below.
        int emoji = R.drawable.ic_emoji_like;
        int textTip = R.string.do_like;
        int rateButton = R.string.rate;
        switch (rating) {
            case 1:
                emoji = R.drawable.ic_emoji_await;
                textTip = R.string.star_5;
                break;
            case 2:
                emoji = R.drawable.ic_emoji_sorry;
                textTip = R.string.r_sorry;
                break;
            case 3:
                emoji = R.drawable.ic_emoji_4;
                textTip = R.string.r_appreciated;
                break;
            case 4:
                emoji = R.drawable.ic_emoji_5;
                textTip = R.string.r_appreciated;
                rateButton = R.string.rate_gg;
                break;
        }

        ((ImageView) findViewById(R.id.icon_face)).setImageResource(emoji);
        ((Button) findViewById(R.id.rate_but)).setText(rateButton);
        // Only face 1 builds a span, which highlights the text around its first "5". If that text
        // contains no "5", the content view is not updated at all.
        if (rating == 1) {
            TextView tv = (TextView) findViewById(R.id.content);
            String text = getString(textTip);
            if (text.contains("5")) {
                String language =
                        ((SharedPreferences) compositeHelper.target).getString("language", "");
                // An empty stored language falls back to the language code of the device locale.
                if (language.equals("")) {
                    language = Locale.getDefault().getLanguage();
                }

                Log.i(tag, "setContentStyle: " + language);

                // Highlight the part of the text around the "5"
                int start = text.indexOf("5");
                int end;
                if (!language.toUpperCase().equals("TH")) {
                    // Scanning starts two characters past the "5" so the space right after it is
                    // skipped. Example: "Give us 5 stars" gives start 8; the scan from 10 finds a
                    // space or the end of the text (here 15), so "5 stars" is coloured.
                    end = text.length();
                    // If the "5" is the last or second-to-last character, the loop does not run
                    // and the span reaches the end of the text.
                    for (int i = start + 2; i < text.length(); i++) {
                        if (Character.isWhitespace(text.charAt(i))) {
                            end = i;
                            break;
                        }
                    }
                } else {
                    // For Thai, the span covers the "5" and up to 13 characters before it. For
                    // example, a "5" at index 20 gives the span 7..21, and one at index 5 gives
                    // 0..6.
                    end = start + 1;
                    start = Math.max(0, start - 13);
                }

                SpannableString ss = new SpannableString(text);
                ss.setSpan(new ForegroundColorSpan(getColor(R.color.origin)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(ss);
            }
        } else {
            TextView tv = (TextView) findViewById(R.id.content);
            tv.setText(textTip);
        }
    }

    public void setRate(View v) {
        if (!isRatingEnabled || hasRated) {
            return;
        }

        final Object tag = v.getTag();
        if (tag != null && tag instanceof String) {
            try {
                // The rating maps to a face as follows: 0 gives face 1, 1 to 3 (and negative
                // values) give face 2, 4 gives face 3, and 5 or more gives face 4. A tag that is
                // not a number is caught below and changes nothing.
                rating = Integer.parseInt((String) tag);
                int rat = 1;
                if (rating == 0) {
                    rat = 1;
                } else if (rating < 4) {
                    rat = 2;
                } else if (rating == 4) {
                    rat = 3;
                } else {
                    rat = 4;
                }
                updateFace(rat);

                for (int i = 0; i < 5; i++) {
                    ImageView star = findViewById(starIds[i]);
                    // For example, rating 3 colours stars 1 to 3 and grays star 4. Star 5 gets its
                    // own ic_star_5 image whenever it is not coloured.
                    if (i < rating) {
                        star.setImageResource(R.drawable.ic_star_colors);
                    } else
                    if (i < 4){
                        star.setImageResource(R.drawable.ic_star_gray);
                    } else {
                        star.setImageResource(R.drawable.ic_star_5);
                    }
                }

                ColorStateList colors;
                if (rating == 0) {
                    // min rating
                    colors = getResources().getColorStateList(R.color.gray, getTheme());
                } else {
                    colors = getResources().getColorStateList(R.color.primary, getTheme());
                }
                rateButton.setBackgroundTintList(colors);
                final ImageView star_5 = findViewById(starIds[4]);
                star_5.clearAnimation();
            } catch (NumberFormatException nfe) {
                System.out.println("Tag cannot be converted to a number");
            }
        }
    }
}
