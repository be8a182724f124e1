/*
 * Feeds a Soundboard's clips to a grid as tinted buttons, one per clip in list order. Each button
 * stores its Clip as a tag and plays it through GridActivity.play on tap. It is also registered
 * for GridActivity's context menu, which reads that tag back to export the clip.
 */
package daltenex.code.anis;

import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

public class ClipAdapter extends BaseAdapter {
  private GridActivity m_context;
  private Soundboard m_soundboard;
  
  public ClipAdapter(GridActivity c, Soundboard s) {
    m_context = c;
    m_soundboard = s;
  }
  
  public int getCount() { 
    return m_soundboard.getSize(); 
  }
  
  public Object getItem(int position) { 
    return m_soundboard.get(position); 
  }
  
  /**
   * Every position reports id 0, so ids cannot tell items apart.
   */
  public long getItemId(int position) { 
    return 0; 
  }
  
  /**
   * Builds a fresh Button on each call; convertView is never reused.
   */
  public View getView(int position, View convertView, ViewGroup parent) {
    try {
      final Clip c = m_soundboard.get(position);
      
      if( c != null )
      {
    	int buttonHeight = 20;
        Button b = new Button(m_context);
        b.setHeight(buttonHeight);
        b.setText(c.getTitle());
        b.setTextColor(0xffedd7f1);
        m_context.registerForContextMenu(b);
        // The tag is how onContextItemSelected later finds which clip a long-pressed button stands
        // for.
        b.setTag(c);

		int multiplyColor = 0xff2f6678;

	    int addColor = 0xff0060ff; 
	    // LightingColorFilter multiplies each channel by multiplyColor, then adds addColor.
	    ColorFilter filter = new LightingColorFilter( multiplyColor, addColor );
		// For a white background pixel, red becomes 0x2f and green becomes 0x66 + 0x60 = 0xc6,
		// while blue becomes 0x78 + 0xff, clamped to 0xff, which gives a blue tint.
		b.getBackground().setColorFilter(filter);
		
		b.setPadding(10, 10, 10, 10);
		
        b.setOnClickListener(new View.OnClickListener() {
             public void onClick(View view) { m_context.play(c.getResourceId()); }
        });
        return b;
      }
    }
    catch(IndexOutOfBoundsException ioobe)
    {
      // Soundboard.get throws for an index past the list; the error is logged and the method falls
      // through to return null.
      Log.e(getClass().getCanonicalName(), "No audio at position " + position);
    }
    return null;
  }
}
