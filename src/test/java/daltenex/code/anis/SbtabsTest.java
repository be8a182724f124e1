package daltenex.code.anis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import com.aldatra.DalteNex.R;

import daltenex.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SbtabsTest {

  @Test
  public void showsFiveTabsTheBannerAndEachTabsClips() {
    Sbtabs sbtabs = Host.launch().get();
    String[] labels = { "Drama", "Annoying", "Funny", "Popular", "Troll" };
    // The counts and first titles are listed per tab in tab order, so index i of each array
    // belongs to tab i.
    int[] counts = { 22, 32, 32, 32, 32 };
    String[] first = { "Drama Prairie Dog", "James Brown Stains", "Boy If U Don't Get", "P.O.P", "Denied" };
    TabWidget tabs = sbtabs.getTabWidget();
    assertEquals(5, tabs.getTabCount());
    LinearLayout ll = sbtabs.findViewById(R.id.llMainApp);
    assertEquals(tabs, ll.getChildAt(0));
    assertEquals("Ad", ((TextView) ll.getChildAt(1)).getText().toString());
    for (int i = 0; i < 5; i++) {
      assertEquals(labels[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText().toString());
      sbtabs.getTabHost().setCurrentTab(i);
      // The new tab's activity and grid only appear after the looper runs what setCurrentTab
      // posted.
      ShadowLooper.idleMainLooper();
      GridView grid = Host.grid(sbtabs);
      assertEquals(counts[i], grid.getAdapter().getCount());
      // The first grid child is expected to be a TextView that shows the clip title.
      assertEquals(first[i], ((TextView) grid.getChildAt(0)).getText().toString());
    }
  }

  @Test
  public void menuAboutShowsTheAboutText() {
    Sbtabs sbtabs = Host.launch().get();
    // Acts as if About were picked from the options menu, without showing the menu.
    sbtabs.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.about, 0);
    Dialog about = ShadowDialog.getLatestDialog();
    assertTrue(about.isShowing());
    assertTrue(Shadows.shadowOf(about).isCancelable());
    assertEquals("About", Shadows.shadowOf(about).getTitle().toString());
    TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
    // The About text is expected in a TextView that is the first child of the dialog's content
    // frame.
    assertEquals(sbtabs.getString(R.string.longinfo), text.getText().toString());
  }
}
