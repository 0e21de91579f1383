/*
 * Forwards every step to an androidx RequestPermission contract, so launching it with one
 * permission name yields a Boolean grant result.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Merged activity-result contract; role 0 asks for one runtime permission and answers whether it
 * was granted (the RequestPermission contract).
 */
public final class PermissionContract extends ActivityResultContract<String, Boolean> {
    public final int role;
    public final ActivityResultContracts.RequestPermission requestPermission = new ActivityResultContracts.RequestPermission();

    public PermissionContract(int role) {
        this.role = role;
    }

    @Override
    public final Intent createIntent(Context context, String permission) {
        // Builds the runtime-permission request intent for that single permission.
        return requestPermission.createIntent(context, permission);
    }

    @Override
    public final Boolean parseResult(int resultCode, Intent intent) {
        // Reads the grant from the returned intent; a cancelled or empty result comes back false.
        return requestPermission.parseResult(resultCode, intent);
    }

    @Override
    public final SynchronousResult<Boolean> getSynchronousResult(Context context, String permission) {
        // When the permission is already granted, this gives an immediate true result and no
        // request is launched; otherwise it returns null.
        return requestPermission.getSynchronousResult(context, permission);
    }
}
