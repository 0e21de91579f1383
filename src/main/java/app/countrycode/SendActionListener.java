/*
 * Handles clicks for several buttons on the send-message screen, using the action code given at
 * construction. Codes 0 and 1 both call selectApp. Code 2 builds a chat link from the phone field,
 * the activity's country code and the message, then opens it. Code 3 closes the activity. Any
 * other code opens the country picker.
 */
package app.countrycode;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.demoapplication.pages.sendmsg.SendmsgActivity;

import rate.SelectionListener;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public final class SendActionListener implements View.OnClickListener {
  public final SendmsgActivity activity;
  public final int action;

  public SendActionListener(SendmsgActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (action) {
      case 0:
        activity.selectApp(v);
        break;
      case 1:
        activity.selectApp(v);
        break;
      case 2:
        int none = SendmsgActivity.NONE;
        String num = ((EditText) activity.findViewById(R.id.phoneEditText)).getText().toString();

        // Only an empty number is rejected here. Any other content is passed on unchanged.
        if (num.length() < 1) {
          Toast.makeText(
              activity, activity.getResources().getString(R.string.invalid_number), Toast.LENGTH_SHORT)
              .show();
        } else {
          String msg = ((EditText) activity.findViewById(R.id.msgBox)).getText().toString();

          try {
            // setPackage limits the intent to the chosen app, so if that app is missing,
            // startActivity throws ActivityNotFoundException and no other handler opens the link.
            String appPackage = activity.waSelected ? "com.whatsapp" : "com.whatsapp.w4b";
            // The message is encoded so characters like '&' or '#' stay part of the text
            String UrlText = "phone=" + activity.countryCode + num + "&text=" + Uri.encode(msg);

            try {
              Intent i = new Intent(Intent.ACTION_VIEW);
              // The https link is tried first, and a failure falls through to the scheme below.
              i.setData(Uri.parse("https://api.whatsapp.com/send?" + UrlText));
              i.setPackage(appPackage);
              activity.startActivity(i);
            } catch (ActivityNotFoundException e) {
              // Fall back to the app's own URI scheme
              try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("whatsapp://send?" + UrlText));
                i.setPackage(appPackage);
                activity.startActivity(i);
              } catch (ActivityNotFoundException ex) {
                // Both links failed to open, so the install message is shown.
                Toast.makeText(
                    activity,
                    activity.getResources().getString(R.string.install_ws),
                    Toast.LENGTH_SHORT)
                    .show();
              }
            }
          } catch (java.lang.Exception exp) {
            // Any other failure while building or starting the intent shows the same install
            // message.
            Toast.makeText(
                activity,
                activity.getResources().getString(R.string.install_ws),
                Toast.LENGTH_SHORT)
                .show();
          }
        }
        break;
      case 3:
        int none2 = SendmsgActivity.NONE;
        activity.finish();
        break;
      default:
        int none3 = SendmsgActivity.NONE;
        CountrySelectDialog dialog = new CountrySelectDialog(activity, activity.countries);
        // The selection listener is attached before show(), so it is in place before the user can
        // pick a row.
        dialog.listener = new SelectionListener(activity, 27);
        dialog.show();
    }
  }
}
