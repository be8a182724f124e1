/*
 * Shows one tab's clips as a grid of buttons and plays or exports them. onCreate reads the
 * tabindex extra, builds the matching Soundboard and hands it to ClipAdapter. A tap calls play,
 * which swaps in a new MediaPlayer for each clip. A long press goes through onCreateContextMenu,
 * which records the button, then onContextItemSelected, which reads its Clip tag and calls
 * setRingtone to copy the audio to external storage, register it in MediaStore and make it the
 * chosen system default. The shared m_player is stopped in onPause and released in onDestroy.
 */
package daltenex.code.anis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.google.admob.integration.libs.Admob;
import com.google.admob.integration.libs.Constantes;
import com.aldatra.DalteNex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GridActivity extends Activity {

  /**
   * Replaced by play on each tap, and it becomes null if MediaPlayer.create fails, which is why
   * every use checks for null.
   */
  private MediaPlayer m_player;
  private GridView m_grid;
  /**
   * Set in onCreateContextMenu and read in onContextItemSelected, so the menu choice acts on the
   * button that opened the menu.
   */
  private Button m_contextMenuCaller;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.grid);

    Admob.get().skAnalytics("views_main");
    // An empty player keeps m_player non-null before the first tap; play releases it when a clip
    // is chosen.
    m_player = new MediaPlayer();

    // Sbtabs passes 0 to 4, one value per tab, and each value matches a case in the Soundboard
    // constructor.
    int tabindex = getIntent().getExtras().getInt("tabindex");

    m_grid = findViewById(R.id.grid);
    Soundboard s = new Soundboard(tabindex);
    m_grid.setAdapter(new ClipAdapter(this, s));
  }

  @Override
  public void onBackPressed()
  {
	  // Back does not call super; instead it opens the Admob exit prompt with these five options
	  // in this order.
	  List<String> listApps = new ArrayList<>();
      listApps.add(Constantes.RATE_APP);
      listApps.add(Constantes.LIST_APP);
      listApps.add(Constantes.SHARE_APP);
      listApps.add(Constantes.RETURN_TO_APP);
      listApps.add(Constantes.EXIT);

      Admob.get().skExitWithOption(this, listApps);
  }
  
  @Override
  protected void onPause() {
    super.onPause();
    
    // Stopping here keeps sound from going on after the screen leaves the foreground; the player
    // itself is kept until the next play call releases it.
    if( m_player != null && m_player.isPlaying() )
      m_player.stop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Frees the last player's native resources once the activity is going away.
    if( m_player != null )
      m_player.release();
  }
  
  /**
   * Stops a player that is still playing and releases the old player before making a new one for
   * the clip, so one clip plays at a time.
   */
  public void play( int resourceId ) {
    if( m_player != null ) {
      if( m_player.isPlaying() )
        m_player.stop();
      m_player.release();
    }
    // create returns null when the resource cannot be prepared, so the check skips start and
    // leaves m_player null.
    m_player = MediaPlayer.create(this, resourceId);
    if( m_player != null )
      m_player.start();
  }
  
  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    
    // An exact class match, so only plain Button views, such as the ones ClipAdapter makes, open
    // this menu.
    if (v.getClass() == Button.class) 
    {
      m_contextMenuCaller = (Button) v;      
      MenuInflater inflater = getMenuInflater();
      menu.setHeaderTitle("Select Function");
      inflater.inflate(R.menu.popup, menu);
    }
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    case R.id.menu_ringtone: {
      // Each menu entry maps to one RingtoneManager type; setRingtone's result is ignored, and the
      // item counts as handled either way.
      setRingtone((Clip)m_contextMenuCaller.getTag(), RingtoneManager.TYPE_RINGTONE);
      return true; 
    }
    case R.id.menu_notification: {
      setRingtone((Clip)m_contextMenuCaller.getTag(), RingtoneManager.TYPE_NOTIFICATION);
      return true; 
    }
    case R.id.menu_alarm: {
      setRingtone((Clip)m_contextMenuCaller.getTag(), RingtoneManager.TYPE_ALARM);
      return true;
    }
    default:
      return super.onContextItemSelected(item);
    }
  }
  
  private void showMessage(String txt) {
    new AlertDialog.Builder(this)
        .setMessage(txt)
        .show();
  }
  
  /**
   * Returns false after showing a dialog if copying or MediaStore registration throws, and true
   * once the default has been set.
   */
  private boolean setRingtone(Clip clip, int ringtoneType) {
    File ringtoneDir = null;    
    File target = null;
    try (InputStream is = getBaseContext().getResources().openRawResource(clip.getResourceId())) {
      // The copy goes to <external storage>/media/audio/ringtones/<title>.mp3, so the clip titled
      // Bruh goes to .../ringtones/Bruh.mp3. A second export with the same title overwrites that
      // file, since FileOutputStream truncates it.
      ringtoneDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/media/audio/ringtones/");
      target = new File(ringtoneDir, String.format("%s.mp3", clip.getTitle())); 
      
      File dir = target.getParentFile();
      Log.w("dir", dir.getAbsolutePath());
      // The result of mkdirs is not checked; if the folder still cannot be made, opening the
      // output stream throws and the catch below reports it.
      if(!dir.exists()) dir.mkdirs();
      
      try (OutputStream os = new FileOutputStream(target)) {
        byte[] buffer = new byte[1024];
        // Copies 1024 bytes at a time until read returns -1 at the end of the stream; writing only
        // length bytes keeps a short last read from adding leftover buffer data.
        for (int length = is.read(buffer); length != -1; length = is.read(buffer)) {
          os.write(buffer, 0, length);
        }
      }
    }
    catch(Exception e) {
      Log.w("error", e.getMessage());
      showMessage("Could not write to the memory card!");
      return false;
    }
    
    // Picks the MediaStore audio table that matches the path's storage volume; the same Uri serves
    // the query, the insert and the update.
    Uri uri = MediaStore.Audio.Media.getContentUriForPath(target.getAbsolutePath());
    
    String[] projection = {
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.IS_RINGTONE,
        MediaStore.Audio.Media.IS_ALARM,
        MediaStore.Audio.Media.IS_MUSIC,
        MediaStore.Audio.Media.IS_NOTIFICATION
      };
    
    Cursor c = getContentResolver().query(uri,
        projection,MediaStore.Audio.Media.DATA + " = ?",
        new String[] { target.getAbsolutePath() }, null);
    String strRingtone = null;
    String strAlarm = null;
    String strNotifi = null;
    String strMusic = null;
    String strId = null;
    // If several rows match, the last row's id and flags are used. If none match, every flag stays
    // false.
    while (c.moveToNext()) {
      strId = c.getString(c.getColumnIndex(MediaStore.Audio.Media._ID));
      strRingtone = c.getString(c.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE));
      strAlarm = c.getString(c.getColumnIndex(MediaStore.Audio.Media.IS_ALARM));
      strNotifi = c.getString(c.getColumnIndex(MediaStore.Audio.Media.IS_NOTIFICATION));
      strMusic = c.getString(c.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
    }
    c.close();
    boolean isRingtone = false;
    boolean isAlarm = false;
    boolean isNotification = false;
    boolean isMusic = false;
    // MediaStore keeps these flags as 0 or 1, and only "1" counts as set, so null values stay
    // false.
    if (strRingtone != null && strRingtone.equals("1"))
      isRingtone = true;

    if (strAlarm != null && strAlarm.equals("1"))
      isAlarm = true;

    if (strNotifi != null && strNotifi.equals("1"))
      isNotification = true;
    
    if (strMusic != null && strMusic.equals("1"))
      isMusic = true;

    // The chosen type is added on top of the flags read back, so a clip already marked as alarm
    // and now picked as ringtone keeps both flags true.
    switch (ringtoneType) {
    case RingtoneManager.TYPE_RINGTONE:
      isRingtone = true;
      break;
    case RingtoneManager.TYPE_NOTIFICATION:
      isNotification = true;
      break;
    case RingtoneManager.TYPE_ALARM:
      isAlarm = true;
      break;
    }
    try {
      ContentValues values = new ContentValues();
      values.put(MediaStore.MediaColumns.DATA, target.getAbsolutePath());
      values.put(MediaStore.MediaColumns.TITLE, clip.getTitle());
      values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
      values.put(MediaStore.Audio.Media.ARTIST, "SoundBoard");
      values.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
      values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
      values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
      values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);
      
      // A row for the same path is updated in place, so repeated use piles up no duplicate
      // MediaStore rows and a default set on that row before still points at it.
      Uri newUri;
      if (strId == null)
        newUri = getContentResolver().insert(uri, values);
      else {
        getContentResolver().update(uri, values, MediaStore.MediaColumns.DATA + " = ?", new String[] { target.getAbsolutePath() });
        // Appends the row id to the table Uri, so id 42 yields the table Uri followed by /42.
        newUri = Uri.withAppendedPath(uri, strId);
      }

      // Points the chosen default at the row just inserted or updated.
      RingtoneManager.setActualDefaultRingtoneUri(this, ringtoneType, newUri);
    } catch (Exception e) {
      Log.w("error", e.getMessage());
      showMessage("Unable to set audio");
      return false;
    }

    return true;
  }
}
