/*
 * Activity-result contract that opens the system folder picker at a given tree, asks for lasting
 * read and write grants, and returns the folder the user picks.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.activity.result.contract.ActivityResultContract;

public final class OpenDocumentTreeContract extends ActivityResultContract<String, Uri> {
  public OpenDocumentTreeContract() {
    super();
  }

  @Override
  public final Intent createIntent(Context context, String input) {
    // The input must be a tree document URI, because getTreeDocumentId reads the tree id from it
    // to build the starting document URI.
    Uri uri = Uri.parse(input);
    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
    // Read, write, persistable and prefix URI grants on the chosen tree.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
    intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
    intent.putExtra(
        "android.provider.extra.INITIAL_URI",
        DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)));
    return intent;
  }

  @Override
  public final Uri parseResult(int resultCode, Intent intent) {
    // resultCode is not checked, and a result with no intent, as a cancelled pick usually gives,
    // yields null.
    if (intent != null) {
      Uri data = intent.getData();
      return data;
    }
    return null;
  }
}
