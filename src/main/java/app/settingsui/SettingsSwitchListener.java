/*
 * Reacts to the settings switches, with the kind choosing which one: 0 notifications, 1 auto-save,
 * 2 loop play. Turning 0 or 1 on without notification permission is deferred until
 * SettingsFragment.onResume.
 */
package app.settingsui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {

  public final int kind;
  /**
   * A SettingsFragment for kinds 0 to 2 and a Chip for any other kind.
   */
  public final Object target;

  public SettingsSwitchListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    Object obj = this.target;
    switch (this.kind) {
      case 0:
        SettingsFragment settingsFragment = (SettingsFragment) obj;
        if (isChecked && !settingsFragment.notificationsAllowed()) {
          settingsFragment.pendingNotificationEnable = true;
          // Reverting the switch re-enters this listener with false, which takes the else branch,
          // stops the service and stores false, so the preference stays off until permission
          // arrives.
          buttonView.setChecked(false);
          settingsFragment.openNotificationSettings(); // Redirige a ajustes
        } else {
          // Solo ejecuta la acción real si el permiso está ok
          settingsFragment.updateServiceState("notification", isChecked);
          settingsFragment.preferences.putBooleanPref("notification", isChecked);
        }
        return;
      case 1:
        SettingsFragment autoSaveFragment = (SettingsFragment) obj;
        if (isChecked && !autoSaveFragment.notificationsAllowed()) {
          autoSaveFragment.pendingAutoSaveEnable = true;
          buttonView.setChecked(false);
          autoSaveFragment.openNotificationSettings();
        } else {
          autoSaveFragment.updateServiceState("autoSave", isChecked);
          autoSaveFragment.preferences.putBooleanPref("autoSave", isChecked);
        }
        return;
      case 2:
        ((SettingsFragment) obj).preferences.putBooleanPref("loopPlay", isChecked);
        return;
      default:
        // The chip's own listener is private to the chip, so nothing can be forwarded to it.
        Chip chip = (Chip) obj;
        return;
    }
  }
}
