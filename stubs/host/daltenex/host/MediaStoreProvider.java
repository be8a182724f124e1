// Host part, not app code: a plain stand-in for Android's media store, which Robolectric lacks. It keeps the audio
// rows that GridActivity.setRingtone and RingtoneManager read and write in SQLite. The app's manifest does not name it.
package daltenex.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class MediaStoreProvider extends ContentProvider {
  private SQLiteDatabase db;

  @Override
  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT, mime_type TEXT,"
        + " artist TEXT, is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, is_music INTEGER)");
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    // Unlike the platform media store, an item URI such as …/media/5 is not narrowed to its row;
    // every query reads the whole audio table.
    return db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return db.update("audio", values, selection, selectionArgs);
  }

  /** A row's type is the MIME type stored with it. */
  @Override
  public String getType(Uri uri) {
    return DatabaseUtils.stringForQuery(db, "SELECT mime_type FROM audio WHERE _id = ?",
        new String[] { String.valueOf(ContentUris.parseId(uri)) });
  }
}
