/*
 * Shows the settings screen and keeps three switches (notifications, auto-save and loop play) in
 * step with stored preferences and with a notification service. Preferences are read in onCreate,
 * views are bound in onViewCreated, and onResume rechecks notification permission each time the
 * screen returns. There it either turns both notification-dependent features off or completes an
 * enable the user began before being sent to system settings. The pending flags carry that intent
 * across the trip, and updateServiceState tells a foreground or background service which feature
 * to switch.
 */
package app.settingsui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Lifecycle;

import com.example.demoapplication.Ads.BillingManager;
import com.example.demoapplication.common.BackgroundService;
import com.example.demoapplication.common.BaseFragment;
import com.example.demoapplication.common.CompositeHelper;
import com.example.demoapplication.common.DownloadNotifier;
import com.example.demoapplication.common.ForegroundService;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicReference;

import androidx.core.content.ContextCompat;

import rate.SelectionListener;

import statusdownloader.videodownloader.statussaver.savestatus.downloadstatus.R;

public class SettingsFragment extends BaseFragment {
  public static final int requestCode = 0;

  // ---------- state ----------
  public CompositeHelper preferences;
  /**
   * Read in onCreate and used only to give each switch its starting state in onViewCreated.
   */
  public boolean notificationEnabled;
  public boolean loopPlayEnabled;
  public boolean autoSaveEnabled;
  /**
   * Bound in onViewCreated; onResume relies on that having run first, which the fragment lifecycle
   * ensures.
   */
  public SwitchCompat notificationSwitch, autoSaveSwitch;
  public ImageView removeAdImage;
  public Group removeAdGroup;
  // Flag para auto-habilitar switch si permiso se concede
  public boolean pendingNotificationEnable = false;
  /**
   * Set by SettingsSwitchListener when a switch is turned on without permission; onResume consumes
   * both flags.
   */
  public boolean pendingAutoSaveEnable = false;
  // Launcher para abrir ajustes
  public ActivityResultLauncher<Intent> notificationSettingsLauncher;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_settings, container, false);
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    preferences = CompositeHelper.getInstance(requireContext());
    autoSaveEnabled = preferences.getBooleanPref("autoSave", false);

    // From Android 13 notifications need a runtime grant, so the stored default is off there and
    // on for older releases.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      notificationEnabled = preferences.getBooleanPref("notification", false);
    } else {
      notificationEnabled = preferences.getBooleanPref("notification", true);
    }

    loopPlayEnabled = preferences.getBooleanPref("loopPlay", false);
    // Activity-result registration is allowed only during creation, so it is done here.
    {
      // Registers the launcher that opens the notification settings screen
      ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
      SelectionListener callback = new SelectionListener(this,28);
      // During onCreate the lifecycle is still INITIALIZING, so this check passes; it throws only
      // if the block runs after creation.
      if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
        throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
      }
      notificationSettingsLauncher = registerForActivityResult(contract, callback);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    TextView title =
        getActivity().findViewById(R.id.header_title);
    title.setText(R.string.settings);
    // The VIP state is rechecked on every resume, so a purchase made while away hides the
    // remove-ads row on return.
    if (BillingManager.isVip) this.removeAdGroup.setVisibility(View.GONE);
    // Validar permiso al volver a pantalla
    if (!notificationsAllowed()) {
      // Si no hay permiso, desactiva servicios y switches
      updateServiceState("notification", false);
      preferences.putBooleanPref("notification", false);
      // setChecked fires SettingsSwitchListener only when the state actually changes, and its off
      // branch repeats the service update and preference write.
      notificationSwitch.setChecked(false);
      updateServiceState("autoSave", false);
      preferences.putBooleanPref("autoSave", false);
      autoSaveSwitch.setChecked(false);
    } else {
      // Si el usuario acababa de conceder el permiso, activa los switches y servicios
      if (pendingNotificationEnable) {
        notificationSwitch.setChecked(true);
        updateServiceState("notification", true);
        preferences.putBooleanPref("notification", true);
      }
      if (pendingAutoSaveEnable) {
        autoSaveSwitch.setChecked(true);
        updateServiceState("autoSave", true);
        preferences.putBooleanPref("autoSave", true);
      }
    }
    // Cleared on every resume, so an enable the user abandoned in system settings is not applied
    // later.
    pendingNotificationEnable = false;
    pendingAutoSaveEnable = false;
  }

  @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    notificationSwitch = view.findViewById(R.id.switchNotification);
    notificationSwitch.setChecked(notificationEnabled);
    // The listener is attached after setChecked, so restoring the stored state does not trigger a
    // service update.
    notificationSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));

    autoSaveSwitch = view.findViewById(R.id.switchAutoSave);
    autoSaveSwitch.setChecked(autoSaveEnabled);
    autoSaveSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));

    SwitchCompat loopPlaySwitch = view.findViewById(R.id.switchLoopPlay);
    loopPlaySwitch.setChecked(loopPlayEnabled);
    loopPlaySwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 2));

    view.findViewById(R.id.gameBg).setOnClickListener(new SettingsClickListener(this,2));
    view.findViewById(R.id.ic_s_language).setOnClickListener(new SettingsClickListener(this,3));
    view.findViewById(R.id.howToUse).setOnClickListener(new SettingsClickListener(this, 4));
    view.findViewById(R.id.shareApp).setOnClickListener(new SettingsClickListener(this,5));
    view.findViewById(R.id.rating).setOnClickListener(new SettingsClickListener(this,6));
    view.findViewById(R.id.contactUs).setOnClickListener(new SettingsClickListener(this,7));
    // Kind 8 has no case of its own in SettingsClickListener and reaches the privacy branch
    // through the default.
    view.findViewById(R.id.privacy_policy).setOnClickListener(new SettingsClickListener(this, 8));
    view.findViewById(R.id.term_of_use).setOnClickListener(new SettingsClickListener(this, 0));

    removeAdImage = view.findViewById(R.id.remove_ad_img);
    removeAdGroup = view.findViewById(R.id.remove_ad_group);

    if (BillingManager.isVip) {
      removeAdGroup.setVisibility(View.GONE);
    } else {
      // For VIP users the image gets no listener, so the purchase flow cannot start from here.
      removeAdImage.setOnClickListener(new SettingsClickListener(this,1));
    }
  }

  @Override
  public final String getScreenName() {
    return "SettingsFragment";
  }



  public final boolean notificationsAllowed() {
    // Below Android 13 nothing is checked and true is returned, so onResume never forces the
    // switches off on those releases.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      NotificationManager nm = (NotificationManager) requireContext().getSystemService(Context.NOTIFICATION_SERVICE);
      return nm.areNotificationsEnabled();
    }
    return true;
  }

  public final void openNotificationSettings() {
    // Does nothing below Android 13; the switch listener calls it only when notificationsAllowed
    // is false, which happens only from 13 on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      Intent intent = new Intent();
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("android.provider.extra.APP_PACKAGE", requireContext().getPackageName());
      notificationSettingsLauncher.launch(intent);
    }
  }
  public final void updateServiceState(String type, boolean state) {
    // The extra is 0 when enabling and 1 when disabling
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      Intent intent = new Intent(requireContext(), ForegroundService.class);
      if (state) {
        DownloadNotifier manager = ForegroundService.manager;
        intent.putExtra(type, 0);
      } else {
        DownloadNotifier manager = ForegroundService.manager;
        intent.putExtra(type, 1);
      }

      //把intent傳到Service
      ContextCompat.startForegroundService(requireActivity(), intent);
    } else {
      Intent intent = new Intent(requireContext(), BackgroundService.class);
      if (state) {
        DownloadNotifier manager = BackgroundService.manager;
        intent.putExtra(type, 0);
      } else {
        DownloadNotifier manager = BackgroundService.manager;
        intent.putExtra(type, 1);
      }

      //把intent傳到Service
      requireActivity().startService(intent);
    }
  }
}
