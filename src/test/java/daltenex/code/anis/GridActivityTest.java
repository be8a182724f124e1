package daltenex.code.anis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.aldatra.DalteNex.R;

import daltenex.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {

  /** Long-presses the button and chooses item n of the context menu. */
  private static void choose(View button, int n) {
    button.performLongClick();
    ShadowAlertDialog menu = Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
    assertEquals("Select Function", menu.getTitle().toString());
    menu.clickOnItem(n);
  }

  @Test
  public void tapPlaysOneClipAtATimeAndPauseStopsIt() {
    ActivityController<Sbtabs> controller = Host.launch();
    GridView grid = Host.grid(controller.get());
    grid.getChildAt(0).performClick();
    assertEquals(Arrays.asList(R.raw.dramaprairiedog), Host.playing());
    grid.getChildAt(1).performClick();
    assertEquals(Arrays.asList(R.raw.dramaticsoundeffect), Host.playing());
    // The clip plays out; the next tap releases its player, and only the new one is left.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    grid.getChildAt(0).performClick();
    assertEquals(Arrays.asList(R.raw.dramaprairiedog), Host.playing());
    // Of every player made so far, only one may be short of END, so the players for earlier taps,
    // including the one that played out, must have been released by the later taps.
    assertEquals(1, Host.unreleased());
    // Pausing Sbtabs reaches the tab's activity through the shadow's dispatchPause, so the clip
    // must stop here even though its player is still unreleased.
    controller.pause();
    assertEquals(Collections.emptyList(), Host.playing());
    // Destroying Sbtabs destroys every tab's activity, and only then must the last player have
    // reached END.
    controller.stop().destroy();
    assertEquals(0, Host.unreleased());
  }

  @Test
  public void aClipThatCannotBeOpenedPlaysNothingAndTheNextTapAndPauseStillWork() {
    ActivityController<Sbtabs> controller = Host.launch();
    ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://"
        + controller.get().getPackageName() + "/" + R.raw.dramaprairiedog), new IOException());
    GridView grid = Host.grid(controller.get());
    grid.getChildAt(0).performClick();
    // A clip that fails to open must leave no player STARTED.
    assertEquals(Collections.emptyList(), Host.playing());
    grid.getChildAt(1).performClick();
    assertEquals(Arrays.asList(R.raw.dramaticsoundeffect), Host.playing());
    // A second failing tap comes while the other clip plays; whatever it leaves behind, pausing
    // must still stop everything.
    grid.getChildAt(0).performClick();
    controller.pause();
    assertEquals(Collections.emptyList(), Host.playing());
  }

  @Test
  public void longPressSetsTheClipAsRingtoneThenAlarm() throws Exception {
    Sbtabs sbtabs = Host.launch().get();
    // Tab 4 is Troll, whose first button is Denied.
    sbtabs.getTabHost().setCurrentTab(4);
    // Runs what the tab switch posted to the main looper before the new grid's children are read.
    ShadowLooper.idleMainLooper();
    View denied = Host.grid(sbtabs).getChildAt(0);
    choose(denied, 0);

    // The clip is expected to be copied to ringtones/Denied.mp3 under external storage, byte for
    // byte equal to the trolldenied raw resource.
    File file = new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones/Denied.mp3");
    assertArrayEquals(sbtabs.getResources().openRawResource(R.raw.trolldenied).readAllBytes(),
        Files.readAllBytes(file.toPath()));
    Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(sbtabs, RingtoneManager.TYPE_RINGTONE);
    // The default ringtone URI ends in the row id; "1 0" means that row has is_ringtone 1 and
    // is_alarm 0.
    assertEquals("1 0", flags(sbtabs, "_id = ?", ringtone.getLastPathSegment()));

    choose(denied, 2);
    Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(sbtabs, RingtoneManager.TYPE_ALARM);
    // Setting the alarm reuses the ringtone's row instead of inserting a second one, so both
    // defaults share one URI.
    assertEquals(ringtone, alarm);
    // Looked up by file path, exactly one row must exist, now with both flags set, which rules out
    // a duplicate row for the same file.
    assertEquals("1 1", flags(sbtabs, MediaStore.MediaColumns.DATA + " = ?", file.getAbsolutePath()));
    assertEquals("1 1", flags(sbtabs, "_id = ?", alarm.getLastPathSegment()));
  }

  /** is_ringtone and is_alarm of the only row that matches. */
  private static String flags(Sbtabs sbtabs, String selection, String arg) {
    Uri audio = MediaStore.Audio.Media.getContentUriForPath(Environment.getExternalStorageDirectory().getPath());
    try (Cursor c = sbtabs.getContentResolver().query(audio, new String[] { "is_ringtone", "is_alarm" },
        selection, new String[] { arg }, null)) {
      // A missing or duplicate row fails here, before any value is read.
      assertEquals(1, c.getCount());
      c.moveToFirst();
      return c.getString(0) + " " + c.getString(1);
    }
  }

  @Test
  public void unwritableStorageShowsAMessageAndSetsNoDefault() throws Exception {
    Sbtabs sbtabs = Host.launch().get();
    // A file where the media folder belongs keeps the ringtones folder from being made.
    new File(Environment.getExternalStorageDirectory(), "media").createNewFile();
    // Item 0 of the menu sets the ringtone, which needs the copy to succeed first.
    choose(Host.grid(sbtabs).getChildAt(0), 0);
    assertEquals("Could not write to the memory card!",
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // No default may be set when the copy fails.
    assertNull(RingtoneManager.getActualDefaultRingtoneUri(sbtabs, RingtoneManager.TYPE_RINGTONE));
  }

  @Test
  public void backListsTheExitOptions() {
    Sbtabs sbtabs = Host.launch().get();
    Host.pressBack(sbtabs);
    ListAdapter options = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
    String[] labels = new String[options.getCount()];
    for (int i = 0; i < labels.length; i++)
      labels[i] = options.getItem(i).toString();
    assertArrayEquals(new String[] { "Rate this app", "Show other apps", "Share app", "Return to app", "Exit" }, labels);
  }

  @Test
  public void aTabIndexOutsideZeroToFourGivesAnEmptyGrid() {
    // Built on its own rather than inside Sbtabs, with tab index 5, one past the last tab.
    GridActivity activity = Robolectric.buildActivity(GridActivity.class,
        new Intent().putExtra("tabindex", 5)).setup().get();
    assertEquals(0, ((GridView) activity.findViewById(R.id.grid)).getAdapter().getCount());
  }

  @Test
  public void getViewPastTheEndLogsAndReturnsNull() {
    GridView grid = Host.grid(Host.launch().get());
    // The default tab, Drama, has 22 clips, so position 22 is one past its last item.
    assertNull(grid.getAdapter().getView(22, null, grid));
    // The log tag is the adapter's canonical class name, and the first record under it must carry
    // this message.
    assertEquals("No audio at position 22", ShadowLog.getLogsForTag(ClipAdapter.class.getCanonicalName()).get(0).msg);
  }
}
