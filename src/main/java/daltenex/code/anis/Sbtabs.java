/*
 * Builds the main screen: a layout with an Admob banner and five tabs. Each tab launches
 * GridActivity with a tabindex from 0 to 4, which selects its Soundboard clip list; the tabs are
 * labelled Drama, Annoying, Funny, Popular and Troll in that order. onCreate also logs an Admob
 * analytics view and requests an interstitial, which onStop closes. The options menu offers an
 * About dialog.
 */
package daltenex.code.anis;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.google.admob.integration.libs.Admob;
import com.aldatra.DalteNex.R;

public class Sbtabs extends TabActivity 
{

	private Resources res;
	private TabHost m_tabhost;
	private MediaPlayer m_player;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		Admob.get().skAnalytics("views_main");
		
		Admob.get().skShowInterstitial(60);
		
		LinearLayout ll = findViewById(R.id.llMainApp);
		View adBanner = Admob.get().skSmartBanner();
		// Index 1 makes the banner the second child of llMainApp, after whatever the main layout
		// puts first.
		ll.addView(adBanner,1);

	    res = getResources();

		m_tabhost = getTabHost();
		// setup() runs before any addTab call.
		m_tabhost.setup();
	    TabHost.TabSpec spec;
	    
	    // GridActivity.onCreate reads this tabindex extra, so changing a value here changes which
	    // Soundboard case the tab shows.
	    spec = m_tabhost.newTabSpec("tab1")
	        .setIndicator("Drama")
		    .setContent(new Intent().setClass(this, GridActivity.class).putExtra("tabindex", 0));
		m_tabhost.addTab(spec);
		
		spec = m_tabhost.newTabSpec("tab2")
        .setIndicator("Annoying")
	    .setContent(new Intent().setClass(this, GridActivity.class).putExtra("tabindex", 1));
		m_tabhost.addTab(spec);

		spec = m_tabhost.newTabSpec("tab3")
        .setIndicator("Funny")
	    .setContent(new Intent().setClass(this, GridActivity.class).putExtra("tabindex", 2));
		m_tabhost.addTab(spec);

		spec = m_tabhost.newTabSpec("tab4")
        .setIndicator("Popular")
	    .setContent(new Intent().setClass(this, GridActivity.class).putExtra("tabindex", 3));
		m_tabhost.addTab(spec);
		
		spec = m_tabhost.newTabSpec("tab5")
	        .setIndicator("Troll")
		    .setContent(new Intent().setClass(this, GridActivity.class).putExtra("tabindex", 4));
			m_tabhost.addTab(spec);

		// Runs after all five addTab calls, so every tab indicator present gets the shared
		// background; a tab added after this loop would not get it.
		for (int i=0; i < m_tabhost.getTabWidget().getChildCount(); i++) {
		    m_tabhost.getTabWidget().getChildAt(i).setBackgroundDrawable(res.getDrawable(R.drawable.tab_indicator));	    
		}
	}
	
	@Override
	protected void onStop() 
	{
		// close interstitial when quit
		Admob.get().skCloseInterstitial();
		// The interstitial is closed before the activity's own stop handling runs.
		super.onStop();
	}	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cmenu, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case R.id.about:
			showAbout();
			return true;
		default: 
			// Items other than about go to the default handling.
			return super.onOptionsItemSelected(item);
		}
	}
	
	private void showAbout() {
		Dialog dialog = new Dialog(this);	
		dialog.setContentView(R.layout.about);
		dialog.setTitle(R.string.about);
		// Cancelable, so the back key dismisses the dialog.
		dialog.setCancelable(true);
		dialog.show();
	}
}
