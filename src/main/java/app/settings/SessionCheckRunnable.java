/*
 * Asks the app's config checker whether the session's id and token are ready for its context. If
 * they are not, it asks the checker to prepare them. If they are, it queues a ShareSessionTask on
 * the given executor. Mode 0 queues task code 4 and any other mode queues code 5; the two branches
 * are otherwise the same. The session's fields are read when run executes, not at construction.
 */
package app.settings;

import android.content.Context;

import com.google.android.gms.internal.ads.zzgbl;

import core.AppInstance;

import config.ConfigChecker;

public final class SessionCheckRunnable implements Runnable {
  public final int mode;
  public final ShareSession owner;
  public final zzgbl executor;

  public SessionCheckRunnable(ShareSession owner, zzgbl executor, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.executor = executor;
  }

  @Override
  public void run() {
    int currentMode = mode;
    zzgbl runner = executor;
    ShareSession session = owner;
    switch (currentMode) {
      case 0:
          AppInstance app = AppInstance.INSTANCE;
          ConfigChecker checker = app.configChecker;
          String sessionId = session.sessionId;
          String sessionToken = session.sessionToken;
          Context context = session.context;
          if (!checker.isReady(context, sessionId, sessionToken)) {
              // The id and token are read from the session again, so prepare receives the values
              // the session holds after the check.
              sessionId = session.sessionId;
              sessionToken = session.sessionToken;
              app.configChecker.prepare(context, sessionId, sessionToken);
          } else {
              // The task runs on the executor rather than on this thread.
              runner.execute(new ShareSessionTask(session, 4));
          }
          break;

      default:
          app = AppInstance.INSTANCE;
          checker = app.configChecker;
          sessionId = session.sessionId;
          sessionToken = session.sessionToken;
          context = session.context;
          if (!checker.isReady(context, sessionId, sessionToken)) {
              sessionId = session.sessionId;
              sessionToken = session.sessionToken;
              app.configChecker.prepare(context, sessionId, sessionToken);
          } else {
              // This is the same as the mode 0 branch, except that the task code is 5.
              runner.execute(new ShareSessionTask(session, 5));
          }
          break;
    }
  }
}
