// Host part, not app code: what a device does around the app, under Robolectric. It describes each clip to the
// media engine, registers the media store stand-in, and launches Sbtabs as a launcher would.
package daltenex.host;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;

import com.aldatra.DalteNex.R;

import daltenex.code.anis.GridActivity;
import daltenex.code.anis.Sbtabs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class Host {
  private static final List<ShadowMediaPlayer> players = new ArrayList<>();

  public static ActivityController<Sbtabs> launch() {
    players.clear();
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    // Every clip gets a 1000 ms duration and no preparation delay, whatever its real length, so a
    // clip completes one second after it starts.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), Sbtabs.class);
    return Robolectric.buildActivity(Sbtabs.class, intent).setup();
  }

  /** The activity of the tab on show. */
  public static GridActivity currentGrid(Sbtabs sbtabs) {
    return (GridActivity) sbtabs.getLocalActivityManager().getCurrentActivity();
  }

  /** The clip grid of the tab on show. */
  public static GridView grid(Sbtabs sbtabs) {
    return currentGrid(sbtabs).findViewById(R.id.grid);
  }

  /** Presses and releases back, as the device hands the key to Sbtabs' window. */
  public static void pressBack(Sbtabs sbtabs) {
    sbtabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    sbtabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }

  /** The raw resource ids of the clips that are playing. */
  public static List<Integer> playing() {
    List<Integer> ids = new ArrayList<>();
    for (ShadowMediaPlayer player : players)
      if (player.getState() == ShadowMediaPlayer.State.STARTED)
        ids.add(player.getSourceResId());
    return ids;
  }

  /** How many media players are made and not yet released. */
  public static int unreleased() {
    int count = 0;
    for (ShadowMediaPlayer player : players)
      if (player.getState() != ShadowMediaPlayer.State.END)
        count++;
    return count;
  }
}
