/*
 * Builds a full-screen list from the bundled raw XML resource R.raw.user and hands a stored link
 * to another activity when a row is tapped. onCreate sets the window flags, inflates the layout
 * and calls setView. setView parses the XML once through getLWPDetails into lwplist and binds that
 * list to the ListView through LWPadapter. While parsing, each marketlink string is also appended
 * to data, so data and lwplist share document order. The click listener maps a row position to one
 * show method, and each of those reads a fixed index of data, wraps it in an ACTION_VIEW intent
 * and starts it.
 */
package com.norvetro.denverbroncos;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XmlParsing extends Activity  {

	/**
	 * Market link strings in XML order, filled only as a side effect of getLWPDetails and never
	 * cleared, so a second call would append a second copy after the first.
	 */
	ArrayList<String> data = new ArrayList<String>();
	/**
	 * Holds the last link read and is used only inside the parsing loop.
	 */
	String url;
	/**
	 * Parsed rows shown by the list; null until setView first runs getLWPDetails.
	 */
	ArrayList<UserResult> lwplist;
	ListView list_lwp;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, because Android rejects window
		// features requested after content is added; the fullscreen flag hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
		    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newlistview);
		setView();
	}
	
	private void setView() {
		
		// Parses only when no list exists yet, so data is filled once per activity instance.
		if(lwplist==null) {			
			lwplist=getLWPDetails();	
		}
		 	
		// Each UserResult row is drawn with the R.layout.layout_list item layout.
		final LWPadapter listresource = new LWPadapter(this,R.layout.layout_list,lwplist);
		
		list_lwp = (ListView) findViewById(R.id.parsinglist);
		list_lwp.setAdapter(listresource);
		list_lwp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> items, View view, int position,long id) {
				 
			     // Each position from 0 to 32 picks one show method, and that method opens a fixed
			     // index of data that is not the same as position; for example, position 9 calls
			     // showDenverBroncosLink, which opens data.get(4), the fifth marketlink in the
			     // XML. Positions above 32 do nothing.
			     if(position==0){
			    	showArizonaCardinalsLink();
			     }
			     if(position==1){
				    	showAtlantaFalconsLink();
				     }
			     if(position==2){
				    	showBaltimoreRavensLink();
				     }
			     if(position==3){
				    	 showBuffaloBillsLink();
				     }
			     if(position==4){
				    	 showCarolinaPanthersLink();
				     }
			     if(position==5){
				    	 showChicagoBearsLink();
				     }
			     if(position==6){
				    	 showCincinnatiBengalsLink();
				     }
			     if(position==7){
				    	 showClevelandBrownsLink();
				     }
			     if(position==8){
				    	 showDallasCowboysLink();
				     }
			     if(position==9){
				    	 showDenverBroncosLink();
				     }
			     if(position==10){
				    	 showDetroitLionsLink();
				     }
			     if(position==11){
				    	 showGreenBayPackersLink();
				     }
			     if(position==12){
				    	 showHoustonTexansLink();
				     }
			     if(position==13){
				    	 showIndianapolisColtsLink();
				     }
			     if(position==14){
				    	 showJacksonvilleJaguarsLink();
				     }
			     if(position==15){
				    	 showKansasCityChiefsLink();
				     }
			     if(position==16){
				    	 showMiamiDolphinsLink();
				     }
			     if(position==17){
				    	 showMinnesotaVikingsLink();
				     }
			     if(position==18){
				    	 showNationalFootballConferenceLink();
				     }
			     if(position==19){
				    	 showNewEnglandPatriotsLink();
				     }
			     if(position==20){
				    	 showNewOrleansSaintsLink();
				     }
			     if(position==21){
				    	 showNewYorkGiantsLink();
				     }
			     if(position==22){
				    	 showNewYorkJetsLink();
				     }
			     if(position==23){
				    	 showOaklandRaidersLink();
				     }
			     if(position==24){
				    	 showPhiladelphiaEaglesLink();
				     }
			     if(position==25){
				    	 showPittsburghSteelersLink();
				     }
			     if(position==26){
				    	 showSanDiegoChargersLink();
				     }
			     if(position==27){
				    	 showSanFrancisco49ersLink();
				     }
			     if(position==28){
				    	 showSeattleSeahawksLink();
				     }
			     if(position==29){
				    	 showStLouisRamsLink();
				     }
			     if(position==30){
				    	 showTampaBayBuccaneersLink();
				     }
			     if(position==31){
				    	 showTennesseeTitansLink();
				     }
			     if(position==32){
				    	 showWashingtonRedskinsLink();
				     }
 
			}
		});			
		 
	}
	protected void showTampaBayBuccaneersLink() {
		
		// Every show method repeats this pattern of parsing the stored link, wrapping it in an
		// ACTION_VIEW intent and letting the system pick the handler. data.get throws
		// IndexOutOfBoundsException when the XML produced fewer entries than the index, and
		// startActivity throws ActivityNotFoundException if nothing can view the URI.
		Uri uri = Uri.parse(data.get(32));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showNewOrleansSaintsLink() {
		
		Uri uri = Uri.parse(data.get(31));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showCarolinaPanthersLink() {
		
		Uri uri = Uri.parse(data.get(30));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showAtlantaFalconsLink() {
		
		Uri uri = Uri.parse(data.get(29));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showMinnesotaVikingsLink() {
		
		Uri uri = Uri.parse(data.get(28));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showGreenBayPackersLink() {
		
		Uri uri = Uri.parse(data.get(27));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showDetroitLionsLink() {
		
		Uri uri = Uri.parse(data.get(26));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showChicagoBearsLink() {
		
		Uri uri = Uri.parse(data.get(25));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showStLouisRamsLink() {
		
		Uri uri = Uri.parse(data.get(24));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showSeattleSeahawksLink() {
		
		Uri uri = Uri.parse(data.get(23));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showSanFrancisco49ersLink() {
		
		Uri uri = Uri.parse(data.get(22));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showArizonaCardinalsLink() {
		
		Uri uri = Uri.parse(data.get(21));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showWashingtonRedskinsLink() {
		
		Uri uri = Uri.parse(data.get(20));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showPhiladelphiaEaglesLink() {
		
		Uri uri = Uri.parse(data.get(19));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showNewYorkGiantsLink() {
		
		Uri uri = Uri.parse(data.get(18));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showDallasCowboysLink() {
		
		Uri uri = Uri.parse(data.get(17));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showNationalFootballConferenceLink() {
		
		Uri uri = Uri.parse(data.get(16));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showTennesseeTitansLink() {
		
		Uri uri = Uri.parse(data.get(15));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showJacksonvilleJaguarsLink() {
		
		Uri uri = Uri.parse(data.get(14));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showIndianapolisColtsLink() {
		
		Uri uri = Uri.parse(data.get(13));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showHoustonTexansLink() {
		
		Uri uri = Uri.parse(data.get(12));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showPittsburghSteelersLink() {
		
		Uri uri = Uri.parse(data.get(11));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showClevelandBrownsLink() {
		
		Uri uri = Uri.parse(data.get(10));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showCincinnatiBengalsLink() {
		
		Uri uri = Uri.parse(data.get(9));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showBaltimoreRavensLink() {
		
		Uri uri = Uri.parse(data.get(8));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showSanDiegoChargersLink() {
		
		Uri uri = Uri.parse(data.get(7));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showOaklandRaidersLink() {
		
		Uri uri = Uri.parse(data.get(6));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showKansasCityChiefsLink() {
		
		Uri uri = Uri.parse(data.get(5));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showDenverBroncosLink() {
		
		Uri uri = Uri.parse(data.get(4));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showNewYorkJetsLink() {
		
		Uri uri = Uri.parse(data.get(3));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showNewEnglandPatriotsLink() {
		
		Uri uri = Uri.parse(data.get(2));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showBuffaloBillsLink() {
		
		// Index 0 holds the first lwp element's marketlink; position 3 reaches it through
		// showBuffaloBillsLink.
		Uri uri = Uri.parse(data.get(0));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	protected void showMiamiDolphinsLink() {
		
		Uri uri = Uri.parse(data.get(1));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
		
	}
	

	/**
	 * Reads every lwp element of the raw XML into a UserResult and records its marketlink in data.
	 * Any exception is printed and the list built so far is returned, so on failure the result is
	 * empty or partial rather than null.
	 */
	public ArrayList<UserResult> getLWPDetails() {
		
		ArrayList<UserResult> itemList = null;		
	
		
		try {
		
			itemList = new ArrayList<UserResult>();	
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			
			Resources myResources = getResources();
			// openRawResource gives a stream over the bundled file; the finally block closes it
			// even when parse throws.
			InputStream myFile = myResources.openRawResource(R.raw.user);	
				
			Document dom;
			try {
				dom = db.parse(myFile);
			} finally {
				myFile.close();
			}
			
 			// getElementsByTagName searches all descendants, so nested lwp elements would also be
 			// collected, in document order.
 			NodeList nl = dom.getDocumentElement().getElementsByTagName("lwp");
 			
 			if (nl != null && nl.getLength() > 0) {

				for (int i = 0 ; i < nl.getLength();i++) 
				{				
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPurgeable = true; 
										
					Element el = (Element)nl.item(i);					
					// Integer.parseInt throws if the id is missing or not a number, and the outer
					// catch then ends the loop, leaving this element and all later ones out of
					// both itemList and data.
					UserResult j = new UserResult(Integer.parseInt(getTextValue(el,"id")),getTextValue(el,"name"),						
							getTextValue(el,"category"),
							getTextValue(el,"image"),
							getTextValue(el,"marketlink")
							);	
					           
					// The row and its link are added in the same pass, so index i of data holds
					// the link of row i.
					itemList.add(j);
					// market links are kept in document order for the click handlers
					url = getTextValue(el,"marketlink");
					data.add(url);
				
				}
				
			}
			
		} catch ( Exception e ) {
			// Failures are only printed, and callers get no signal other than a shorter list.
			e.printStackTrace();
		}			
		
	    
	    return itemList;
	}

 		/**
 		 * Returns the text of the first descendant element named tagName, or null when there is
 		 * none; for example, given an lwp element containing name with text Foo and tagName name,
 		 * it returns Foo.
 		 */
 		private String getTextValue(Element ele, String tagName) {
 			String textVal = null;
 			NodeList nl = ele.getElementsByTagName(tagName);
 			if(nl != null && nl.getLength() > 0) 
 			{
 				Element el = (Element)nl.item(0);
 				// An empty element has no first child, so this line throws NullPointerException,
 				// which getLWPDetails catches. Only the first child node's text is read, so text
 				// split around a nested element is cut short.
 				textVal = el.getFirstChild().getNodeValue();
 			}	 			
 			return textVal;
 		}
 		
 		
}
