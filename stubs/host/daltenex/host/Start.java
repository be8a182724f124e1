// Host part, not app code: the start. Launches Sbtabs under Robolectric as a launcher would and prints what the
// screen shows; then each line on standard input is a user's act, after which the screen is printed again:
//   tab N       show tab N (0 to 4)
//   tap N       tap button N of the tab on show
//   hold N      long-press button N
//   pick N      choose item N of the dialog on show
//   back        press back
//   about       choose About in the options menu
package daltenex.host;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TabWidget;
import android.widget.TextView;

import com.aldatra.DalteNex.R;

import daltenex.code.anis.Clip;
import daltenex.code.anis.Sbtabs;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class Start {
  private Sbtabs sbtabs;

  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(Start.class);
    for (Failure failure : result.getFailures())
      System.err.println(failure.getTrace());
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void run() throws Exception {
    sbtabs = Host.launch().get();
    printScreen();
    printState();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      String[] words = line.trim().split("\\s+");
      try {
        int n = words.length > 1 ? Integer.parseInt(words[1]) : -1;
        switch (words[0]) {
          case "tab": sbtabs.getTabHost().setCurrentTab(n); break;
          case "tap": button(n).performClick(); break;
          case "hold": button(n).performLongClick(); break;
          case "pick": Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(n); break;
          case "back": Host.pressBack(sbtabs); break;
          case "about": sbtabs.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.about, 0); break;
          default: System.out.println("commands: tab N, tap N, hold N, pick N, back, about"); continue;
        }
      } catch (RuntimeException e) {
        System.out.println("Cannot do '" + line.trim() + "': " + e);
        continue;
      }
      ShadowLooper.idleMainLooper();
      if (words[0].equals("tab"))
        printScreen();
      printState();
    }
  }

  /** Scrolls the grid until button n is on the screen. */
  private View button(int n) {
    GridView grid = Host.grid(sbtabs);
    grid.setSelection(n);
    ShadowLooper.idleMainLooper();
    return grid.getChildAt(n - grid.getFirstVisiblePosition());
  }

  private void printScreen() {
    System.out.println("== " + sbtabs.getActionBar().getTitle());
    TabWidget tabs = sbtabs.getTabWidget();
    StringBuilder labels = new StringBuilder("Tabs:");
    for (int i = 0; i < tabs.getTabCount(); i++) {
      String label = ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText().toString();
      labels.append(i == sbtabs.getTabHost().getCurrentTab() ? " [" + label + "]" : " " + label);
    }
    System.out.println(labels);
    LinearLayout ll = sbtabs.findViewById(R.id.llMainApp);
    System.out.println("Banner: " + ((TextView) ll.getChildAt(1)).getText());
    GridView grid = Host.grid(sbtabs);
    for (int i = 0; i < grid.getAdapter().getCount(); i++)
      System.out.println("  " + i + ". " + ((Clip) grid.getAdapter().getItem(i)).getTitle());
  }

  /** What the host sees besides the screen: the clips playing and the default sounds, then a dialog on show. */
  private void printState() {
    for (int id : Host.playing())
      System.out.println("Playing: " + sbtabs.getResources().getResourceEntryName(id));
    printDefault("ringtone", RingtoneManager.TYPE_RINGTONE);
    printDefault("notification", RingtoneManager.TYPE_NOTIFICATION);
    printDefault("alarm", RingtoneManager.TYPE_ALARM);
    if (Host.currentGrid(sbtabs).isFinishing())
      System.out.println("Finished: the tab's GridActivity");
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing())
      printDialog(dialog);
  }

  private void printDefault(String name, int type) {
    Uri uri = RingtoneManager.getActualDefaultRingtoneUri(sbtabs, type);
    if (uri == null)
      return;
    // The _id selection repeats the id from the URI because MediaStoreProvider ignores the URI and
    // would otherwise return every row.
    try (Cursor c = sbtabs.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.TITLE },
        "_id = ?", new String[] { uri.getLastPathSegment() }, null)) {
      System.out.println("Default " + name + ": " + (c.moveToFirst() ? c.getString(0) : "no such row") + " (" + uri + ")");
    }
  }

  private void printDialog(Dialog dialog) {
    System.out.println("Dialog: " + Shadows.shadowOf(dialog).getTitle());
    if (dialog instanceof AlertDialog) {
      ShadowAlertDialog alert = Shadows.shadowOf((AlertDialog) dialog);
      if (!TextUtils.isEmpty(alert.getMessage()))
        System.out.println("  " + alert.getMessage());
      ListAdapter items = ((AlertDialog) dialog).getListView().getAdapter();
      for (int i = 0; items != null && i < items.getCount(); i++)
        System.out.println("  " + i + ". " + items.getItem(i));
    } else {
      printTexts(dialog.findViewById(android.R.id.content));
    }
  }

  private void printTexts(View view) {
    if (view instanceof TextView)
      System.out.println("  " + ((TextView) view).getText());
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
      printTexts(((ViewGroup) view).getChildAt(i));
  }
}
