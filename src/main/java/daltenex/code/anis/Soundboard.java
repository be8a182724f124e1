/*
 * Builds the fixed clip list for one tab and gives indexed access to it. The constructor picks a
 * hard-coded set by tab index (0 to 4, as Sbtabs passes them) and appends each Clip in order, so
 * list position equals grid position in ClipAdapter. ClipAdapter uses getSize and get for its
 * count and its per-position lookup. GridActivity later uses a clip's resource id for playback and
 * its title as the exported file name. Any other index leaves the list empty.
 */
package daltenex.code.anis;

import com.aldatra.DalteNex.R;

import java.util.ArrayList;
import java.util.List;

public class Soundboard {
	/**
	 * Insertion order is display order; getClips hands out this same list object rather than a
	 * copy.
	 */
	protected List<Clip> m_samples;
	
	/**
	 * Each construction builds a new list, so two Soundboards for the same tab share no state.
	 */
	public Soundboard(int tabIndex) {
		m_samples = new ArrayList<Clip>();
		 // Each case ends in break; without it, the next tab's clips would be appended as well.
		 switch (tabIndex) {
		    // Drama tab: 22 clips.
		    case 0: {
		    	// The title is shown on the button and reused by GridActivity.setRingtone as the
		    	// file name <title>.mp3 and the MediaStore title, so renaming a clip changes where
		    	// its exported copy is written.
		    	addClip(new Clip("Drama Prairie Dog", R.raw.dramaprairiedog));
			    addClip(new Clip("Dramatic Sound Effect", R.raw.dramaticsoundeffect));
			    addClip(new Clip("Action Drama", R.raw.drama31));
		        addClip(new Clip("Old Movie Drama", R.raw.oldmoviedrama));
		        addClip(new Clip("Duh Duh Duh Drama", R.raw.duhduhduhdrama));
		        addClip(new Clip("Suspenseful Orchestra", R.raw.suspensfulorchestrachord));
			    addClip(new Clip("Suspensful Drama", R.raw.suspensefuldramascore));
		        addClip(new Clip("Rising Horn Drama", R.raw.horndrama));
			    addClip(new Clip("Back to the future", R.raw.backtothef));
			    addClip(new Clip("The forest", R.raw.dramasforest));
			    addClip(new Clip("Run, Run", R.raw.dramasrunrun));
			    addClip(new Clip("Breath", R.raw.dramasbreath));
			    addClip(new Clip("Closer", R.raw.dramascloser));
			    addClip(new Clip("Creepy...", R.raw.dramascreepy));
			    addClip(new Clip("Hide!", R.raw.dramashide));
			    addClip(new Clip("Suspensful horn", R.raw.dramashorn));
			    addClip(new Clip("Jaw", R.raw.dramasjaw));
			    addClip(new Clip("I can smell you!", R.raw.dramasismellu));
			    addClip(new Clip("Hitchcock", R.raw.dramashitchkock));
			    addClip(new Clip("Stub", R.raw.dramasstab));
			    addClip(new Clip("Knock Knock!", R.raw.dramasknocknkock));
			    addClip(new Clip("Friday the 13th", R.raw.friday13th));
		        break;
		    }
		    // Annoying tab: 32 clips.
		    case 1: {
				addClip(new Clip("James Brown Stains", R.raw.jamesbrownstains));
				addClip(new Clip("Cheese Dog", R.raw.cheesedog));
				addClip(new Clip("Goose Gas", R.raw.goosegas));
				// Title characters go into the file name unchanged, so this clip is exported as "#
				// 2 With a Bullet!.mp3".
				addClip(new Clip("# 2 With a Bullet!", R.raw.withabullet));
				addClip(new Clip("Heiny Hiccup", R.raw.heinyhiccup));
				addClip(new Clip("What Are You Saying?", R.raw.whatareyousaying));
				addClip(new Clip("Bronx Rear", R.raw.bronxrear));
				addClip(new Clip("Morning Doo", R.raw.morningdoo));
				addClip(new Clip("Puff Daddy", R.raw.puffdaddy));
				addClip(new Clip("Echole", R.raw.echole));
				addClip(new Clip("Yes We Can (On The Can)!", R.raw.ithinkicanonthecan));
				addClip(new Clip("Bugle Boy", R.raw.bugleboy));
				addClip(new Clip("The Long And Winded Road", R.raw.thelongandwindedroad));
				addClip(new Clip("Cello Below", R.raw.cellobelow));
				addClip(new Clip("Orchestra Pit", R.raw.orchestrapitt));
				addClip(new Clip("Donald Loves Daisy", R.raw.donaldlovesdaisy));
				addClip(new Clip("Prelude To A Crap", R.raw.preludetoacrap));
				addClip(new Clip("Toad Stool", R.raw.toadstool));
				addClip(new Clip("Goo-Goo Doo-Doo", R.raw.googoodoodoo));
				addClip(new Clip("Dotting The I", R.raw.dottingthei));
				addClip(new Clip("Lawnmower", R.raw.lawnmower));
				addClip(new Clip("Trumpeteer", R.raw.trumpeteer));
				addClip(new Clip("Stuttiering On The John", R.raw.stutteringonthejohn));
				addClip(new Clip("Rusty Hinges", R.raw.rustyhinge));
				addClip(new Clip("Dueling Butt-Holes", R.raw.duelingbuttholes));
				addClip(new Clip("Fly Swatter", R.raw.flyswatter));
				addClip(new Clip("Rrrrip Roarin'", R.raw.rrriproarin));
				addClip(new Clip("George Push", R.raw.georgepush));
				addClip(new Clip("Dale Earnfart", R.raw.daleearnfart));
				addClip(new Clip("...And That's The Truth", R.raw.andthatsthetruth));
				addClip(new Clip("Monica U-Is-Stinky!", R.raw.monicauisstinky));
				addClip(new Clip("Colon Powel", R.raw.colonpowel));
			    break;
		    }
		    // Funny tab: 32 clips.
		    case 2: {
		    	addClip(new Clip("Boy If U Don't Get", R.raw.boyifyoudontget));
			    addClip(new Clip("Broom Broom", R.raw.broombroom));
			    addClip(new Clip("Bruh", R.raw.bruh));
			    addClip(new Clip("Chipotle is life", R.raw.chipotleislife));
		        addClip(new Clip("Crack Kid", R.raw.crackkid));
		        addClip(new Clip("Dayuuum", R.raw.dayuuuum));
		        addClip(new Clip("Famous", R.raw.famous));
		        addClip(new Clip("Flavio's Birthday", R.raw.flaviosbirthday));
		        addClip(new Clip("Get Out Mi Car", R.raw.getoutmicar));
		        addClip(new Clip("GRATATA", R.raw.gratata));
			    addClip(new Clip("Heart Snap", R.raw.heartsnap));
			    addClip(new Clip("Hell Naw", R.raw.hellnaw));
			    addClip(new Clip("Hersehys Bar", R.raw.hersehysbar));
			    addClip(new Clip("Hold It Down", R.raw.holditdown));
			    addClip(new Clip("Huah!", R.raw.huah));
			    addClip(new Clip("I Love Chipotle", R.raw.ilovechipotle));
				addClip(new Clip("I Don't Need Friends", R.raw.idontneedfriends));
				addClip(new Clip("I Like Turtles", R.raw.iliketurtles));
				addClip(new Clip("I'm Going To Disney World", R.raw.imgoingtodisneyworld));
				addClip(new Clip("I'm Legally Blind", R.raw.imlegallyblind));
				addClip(new Clip("Like I care", R.raw.likeicare));
				addClip(new Clip("Look At Those Chickens", R.raw.lookatthosechickens));
				addClip(new Clip("Mama Love", R.raw.mamalove));
				addClip(new Clip("Me!", R.raw.me));
				addClip(new Clip("Mums Car", R.raw.mumscar));
				addClip(new Clip("My Name Is Jeff", R.raw.mynameisjeff));
				addClip(new Clip("No I'm Not", R.raw.noimnot));
				addClip(new Clip("October 3rd", R.raw.october3rd));
				addClip(new Clip("On Fleek", R.raw.onfleek));
				addClip(new Clip("Or Nahhh", R.raw.ornah));
				addClip(new Clip("Owl Hey", R.raw.owlhey));
				addClip(new Clip("SmackCam", R.raw.smackcam));
		        break;
		    }
		    // Popular tab: 32 clips.
		    case 3: {
			    addClip(new Clip("P.O.P", R.raw.pop));
				addClip(new Clip("Pears", R.raw.pears));
				addClip(new Clip("Shalissa", R.raw.shalissa));
				// Its title differs from "Stop it!" below, so the two export to different files.
				addClip(new Clip("Stop It", R.raw.stopit));
				addClip(new Clip("Sweet Potato", R.raw.sweetpotato));
				addClip(new Clip("Thanks", R.raw.thanks));
				addClip(new Clip("NOOOO!!!", R.raw.arnoldnoo));
				addClip(new Clip("Turn Up", R.raw.turnup));
				addClip(new Clip("Shut up!!", R.raw.smoshshutup));	
				addClip(new Clip("You couldn't do it", R.raw.smoshucoudntdoitb));	
				addClip(new Clip("Kiss M B", R.raw.arnoldgokissmb));	
				// Same resource as "Do it Now!" in the Troll tab; the titles differ, so exporting
				// both writes two separate files.
				addClip(new Clip("Now", R.raw.arnolddoitnow));	
				addClip(new Clip("Don't give me that crap", R.raw.arnolddontgivemethatcrap));	
				addClip(new Clip("Stop it!", R.raw.arnoldstopit));
				addClip(new Clip("That is funny...", R.raw.arnoldthatisfunny));	
				addClip(new Clip("Cookies", R.raw.arnoldcookies));	
				addClip(new Clip("Week Ago", R.raw.weekago));	
				addClip(new Clip("Walawawala", R.raw.walawawala));	
				addClip(new Clip("Wheres The Pizza", R.raw.whereisthepizza));	
				addClip(new Clip("Why U Mad", R.raw.whyumad));	
				addClip(new Clip("Woooo...", R.raw.woo));	
				addClip(new Clip("Yasss!", R.raw.yass));	
				addClip(new Clip("Yeet", R.raw.yeet));
				addClip(new Clip("You Better Stop", R.raw.youbetterstop));		
				addClip(new Clip("You Gotta Bae", R.raw.yougottabae));
				addClip(new Clip("YES", R.raw.yes));
				addClip(new Clip("Wow wow wee waa!", R.raw.woowwawywa));
				addClip(new Clip("Jagshemash", R.raw.jagshemash));
				addClip(new Clip("Hard Time!", R.raw.trumphardtime));
				addClip(new Clip("Positive Attitude", R.raw.trumppositiveattitude));
				addClip(new Clip("Go After It", R.raw.trumpgoafterit));
				addClip(new Clip("I win", R.raw.iwin));
		        break;
		    }
		    // Troll tab: 32 clips.
		    case 4: {
		    	addClip(new Clip("Denied", R.raw.trolldenied));
			    addClip(new Clip("F-Her", R.raw.trollfherrightinthep));
			    addClip(new Clip("Finish him", R.raw.trollfinishhim));
			    addClip(new Clip("Knocked TF out", R.raw.trollfoutman));
			    addClip(new Clip("Get over here", R.raw.trollgetoverhere));
			    addClip(new Clip("Got ya B", R.raw.trollgotub));
				addClip(new Clip("Gayyy!", R.raw.trollguyyyyyy));
				addClip(new Clip("Boss scream", R.raw.trollhaaaaaa));
				addClip(new Clip("What hapened", R.raw.trollheywhathappned));
				addClip(new Clip("I don't think so", R.raw.trollidontthinkso));
				addClip(new Clip("Kapoya!", R.raw.trollkapouya));
				addClip(new Clip("Like a boss", R.raw.trolllikeaboss));
				addClip(new Clip("On Dope", R.raw.trollondope));
				addClip(new Clip("Falcon P", R.raw.trollpunch));
				addClip(new Clip("Suprise MF", R.raw.trollsuprisemf));
				addClip(new Clip("That's right", R.raw.trollthatright));	
				addClip(new Clip("That's nasty", R.raw.trollthatsnasty));	
				addClip(new Clip("You suck!", R.raw.trollusuck));	
				addClip(new Clip("WTF!", R.raw.trollwahthef));	
				addClip(new Clip("wHaaATtTT", R.raw.trollwhaaaaaattttt));	
				addClip(new Clip("What up, biotch", R.raw.trollwhatupb));	
				addClip(new Clip("Yodel", R.raw.trollyodolali));
				addClip(new Clip("Angry Hitler 1", R.raw.hitlerangry3));
				addClip(new Clip("Angry Hitler 2", R.raw.hitlerangry5));
				addClip(new Clip("PewDiePie Hey!", R.raw.pewdiepiehey));
				addClip(new Clip("How is going!", R.raw.pewdiepiehowisgoing));
				addClip(new Clip("Girl Laugh", R.raw.freddynightwomenlaughing));
				addClip(new Clip("Cheer", R.raw.freddynightcheering));
				addClip(new Clip("Freddy Screaming", R.raw.freddynightscream2));
				addClip(new Clip("Death Scream", R.raw.freddynightscream));
				addClip(new Clip("Pounding", R.raw.freddynightknokknok));
				// Reuses arnolddoitnow from the Popular tab under a different title.
				addClip(new Clip("Do it Now!", R.raw.arnolddoitnow));
		        break;
		    }
		    // An unknown index leaves m_samples empty, so the grid shows no buttons and get throws
		    // for any index.
		    default:
		    	break;
		}
	}
	
	/**
	 * Returns the live list, so adding to it or removing from it changes what getSize and get
	 * report and what the adapter shows.
	 */
	public List<Clip> getClips() {
		return m_samples;
	}
	
	/**
	 * Appends at the end, so the clip takes the next grid position; duplicates are not checked.
	 */
	public void addClip(Clip c) {
		m_samples.add(c);
	}
	 
	/**
	 * ClipAdapter.getCount returns this value as the number of grid cells.
	 */
	public int getSize() {
		return m_samples.size();
	}
	
 	/**
 	 * Throws IndexOutOfBoundsException for an index below 0 or at least getSize();
 	 * ClipAdapter.getView catches that and logs it.
 	 */
 	public Clip get(int index) {
		return m_samples.get(index);
	}
}
