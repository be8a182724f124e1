// Host part, not app code: starts each tab's activity under Robolectric, whose ActivityThread cannot run the
// framework's LocalActivityManager. Like a device, it starts an activity once per tab id, pauses the tab that is
// left, resumes the tab that is shown, destroys the tabs' activities with Sbtabs, and gives the embedded activity no
// action bar.
package daltenex.host;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {
  private final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();
  private ActivityController<? extends Activity> current;
  private boolean resumed;

  @Implementation
  protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
    // A tab id seen before reuses its activity even if the intent differs, whereas the framework's
    // LocalActivityManager restarts it when the intent differs.
    ActivityController<? extends Activity> next = started.get(id);
    if (next == null) {
      Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      next = Robolectric.buildActivity(type, intent).create().start().postCreate(null);
      if (next.get().getActionBar() != null)
        next.get().getActionBar().hide();
      started.put(id, next);
    }
    if (next != current) {
      if (resumed && current != null)
        current.pause();
      current = next;
      if (resumed)
        current.resume();
    }
    return current.get().getWindow();
  }

  @Implementation
  protected Activity getCurrentActivity() {
    return current == null ? null : current.get();
  }

  @Implementation
  protected void dispatchResume() {
    resumed = true;
    if (current != null)
      current.resume();
  }

  @Implementation
  protected void dispatchPause(boolean finishing) {
    resumed = false;
    if (current != null)
      current.pause();
  }

  @Implementation
  protected void dispatchDestroy(boolean finishing) {
    for (ActivityController<? extends Activity> each : started.values())
      each.destroy();
  }
}
