/*
 * Handles taps on the settings screen, with one listener instance per view; the kind given by
 * SettingsFragment picks the action. Kinds 0 and 8 open WebActivity with the terms or privacy URL
 * from resources, and 1 starts the remove-ads purchase. Kinds 2 to 6 open the game, the language
 * picker, the how-to-use guide, the share chooser and the rating page, and 7 composes a support
 * email. Each branch returns right after starting its action; only the purchase branch waits for a
 * later result, through its observer.
 */
package app.settingsui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.pages.language.LanguageActivity;
import com.example.demoapplication.pages.rate.RateActivity;
import com.example.demoapplication.pages.web.GameActivity;
import com.example.demoapplication.pages.web.WebActivity;

import app.utils.AppUtils;

import analytics.EventLogger;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

import observer.PurchaseObserver;

/** settings related clicks. */
public final class SettingsClickListener implements View.OnClickListener {

  /**
   * Selects the branch in onClick; 8 and any other value not listed fall to the privacy-policy
   * branch.
   */
  public final int kind;
  public final SettingsFragment fragment;

  public SettingsClickListener(SettingsFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        int termsCode = SettingsFragment.requestCode;
        String termsUrl = this.fragment.getResources().getString(R.string.terms);
        SettingsFragment fragment = this.fragment;
        // The URL travels in the "url" extra, the same key the privacy branch uses.
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.putExtra("url", termsUrl);
        fragment.startActivity(intent);
        return;
      case 1:
        SettingsFragment settingsFragment = this.fragment;
        int billingCode = SettingsFragment.requestCode;
        settingsFragment.getClass();
        // The purchase targets the first entry of BillingManager.productIds.
        String productId = (String) BillingManager.productIds.get(0);
        BillingManager instance =
                BillingManager.getInstance(settingsFragment.getActivity().getApplication());
        // The observer is tied to the fragment's view lifecycle and attached before the billing
        // flow starts, so a purchase acknowledged during the flow reaches it; each tap adds
        // another observer.
        instance.acknowledgedPurchases.observe(
                settingsFragment.getViewLifecycleOwner(), new PurchaseObserver(productId, 1, settingsFragment));
        instance.launchBillingFlow(settingsFragment.getActivity(), productId);
        return;
      case 2:
        SettingsFragment gameFragment = this.fragment;
        int gameCode = SettingsFragment.requestCode;
        gameFragment.getClass();
        // Logs the "sgo" event, with a null first argument, before the game page opens.
        EventLogger.logEvent(null, "sgo");
        gameFragment.startActivity(new Intent(gameFragment.requireContext(), GameActivity.class));
        return;
      case 3:
        SettingsFragment languageFragment = this.fragment;
        int languageCode = SettingsFragment.requestCode;
        languageFragment.getClass();
        Intent languageIntent = new Intent(languageFragment.requireContext(), LanguageActivity.class);
        languageIntent.putExtra("auto", false);
        languageFragment.startActivity(languageIntent);
        return;
      case 4:
        SettingsFragment howToUseFragment = this.fragment;
        int howToUseCode = SettingsFragment.requestCode;
        AppUtils.startHowToUse(howToUseFragment.requireContext());
        return;
      case 5:
        SettingsFragment shareFragment = this.fragment;
        int shareCode = SettingsFragment.requestCode;
        Context applicationContext = shareFragment.requireContext();
        Intent shareIntent = new Intent();
        shareIntent.setType("text/plain");
        shareIntent.setAction("android.intent.action.SEND");
        // The shared text is the two resource strings joined with no separator, so any spacing has
        // to live in the strings themselves.
        shareIntent.putExtra("android.intent.extra.TEXT",
                applicationContext.getString(R.string.shareApp) + applicationContext.getString(R.string.shareAdd));
        // The chooser is started from the fragment's context under the fixed title "share app".
        applicationContext.startActivity(Intent.createChooser(shareIntent, "share app"));
        return;
      case 6:
        SettingsFragment rateFragment = this.fragment;
        int rateCode = SettingsFragment.requestCode;
        rateFragment.getClass();
        Intent rateIntent = new Intent(rateFragment.getActivity(), RateActivity.class);
        rateIntent.putExtra("AutoOpen", false);
        rateFragment.startActivity(rateIntent);
        return;
      case 7:
        SettingsFragment contactFragment = this.fragment;
        int emailCode = SettingsFragment.requestCode;
        Context context = contactFragment.requireContext();
        String[] recipients = {context.getString(R.string.email)};
        String subject = context.getString(R.string.emailTitle);
        // The body template is filled in order with the app version string, the device brand, the
        // Android release name and the numeric SDK level, so its placeholders must match those
        // four values in type and order.
        String emailBody= String.format(context.getString(R.string.emailContent),"1.0.24.24",Build.BRAND,Build.VERSION.RELEASE,Build.VERSION.SDK_INT);
        Intent emailIntent = new Intent("android.intent.action.SENDTO");
        // A mailto: URI with the SENDTO action limits the possible targets to email apps.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra("android.intent.extra.EMAIL", recipients);
        emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
        emailIntent.putExtra("android.intent.extra.TEXT", emailBody);
        new Intent("android.intent.action.SEND").setType("text/plain");
        Intent createChooser = Intent.createChooser(emailIntent, "Send Email");
        // If no email app takes the mail, a toast is shown instead of starting the chooser.
        if (context.getPackageManager().queryIntentActivities(emailIntent, 0).size() > 0) {
          context.startActivity(createChooser);
          return;
        } else {
          // A duration of 0 is Toast.LENGTH_SHORT.
          Toast.makeText(context, context.getResources().getString(R.string.no_email), 0).show();
          return;
        }
      default:
        SettingsFragment privacyFragment = this.fragment;
        int privacyCode = SettingsFragment.requestCode;
        String privacyUrl = privacyFragment.getResources().getString(R.string.privacy);
        SettingsFragment targetFragment = this.fragment;
        Intent privacyIntent = new Intent(targetFragment.getActivity(), WebActivity.class);
        privacyIntent.putExtra("url", privacyUrl);
        targetFragment.startActivity(privacyIntent);
        return;
    }
  }

}
