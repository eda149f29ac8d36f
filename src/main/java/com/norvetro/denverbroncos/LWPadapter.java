/*
 * Supplies list rows for UserResult items, where each row shows the item's name and a logo picked
 * only by list position. getView inflates the layout given at construction when no recycled view
 * is offered, then fills the name and image children it finds in that layout. LoadWebImage can
 * build a Drawable from a URL's content and returns null on any failure.
 */
package com.norvetro.denverbroncos;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class LWPadapter extends ArrayAdapter<UserResult> {

    /**
     * This is the same list passed to the ArrayAdapter superclass; getView reads items from it by
     * position.
     */
    private ArrayList<UserResult> lwpsets;
    /**
     * Holds the views found in the most recently filled row; each getView call overwrites them.
     */
    private ImageView img_logo;
	private int layoutid;
    private Context context;
    private TextView  txt_name ;
    
    public LWPadapter(Context context, int textViewResourceId,
            ArrayList<UserResult> lwpsets) {
        super(context, textViewResourceId, lwpsets);
        // Despite the parameter's name, this id is inflated as the whole row layout in getView.
        this.layoutid      = textViewResourceId;
        this.context  = context;
        this.lwpsets = lwpsets;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v  = convertView;
        
        // Any exception inside, such as an out-of-range position from lwpsets.get, is printed, and
        // the view is returned as far as it was filled, or null if inflation failed.
        try {
            
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Runs only when no view is offered for reuse; a recycled view keeps its earlier
                // contents until they are overwritten below.
                v = vi.inflate(layoutid, null);
            }
                UserResult p = lwpsets.get(position);
                // A null item leaves the view untouched, so a recycled view would still show the
                // previous row's name and logo.
                if (p != null) 
                {
                    txt_name    = (TextView) v.findViewById(R.id.name);
                    img_logo  =(ImageView )v.findViewById(R.id.image); 

                    if(txt_name!=null)
                    {
                    	txt_name.setText(p.getName());
                    }
                    if(img_logo!=null)
                    {
                    	// The logo depends only on position, not on the item, so images follow
                    	// list order. Positions 0 to 32 each have a drawable, and any higher
                    	// position sets no image, which leaves a recycled view's old logo in
                    	// place.
                    	if(position==0){img_logo.setImageResource(R.drawable.arizonacardinals);}
                    	if(position==1){img_logo.setImageResource(R.drawable.atlantafalcons);}
                    	if(position==2){img_logo.setImageResource(R.drawable.baltimoreravens);}
                    	if(position==3){img_logo.setImageResource(R.drawable.buffalobills);}
                    	if(position==4){img_logo.setImageResource(R.drawable.carolinapanthers);}
                    	if(position==5){img_logo.setImageResource(R.drawable.chicagobears);}
                    	if(position==6){img_logo.setImageResource(R.drawable.cincinnatibengals);}
                    	if(position==7){img_logo.setImageResource(R.drawable.clevelandbrowns);}
                    	if(position==8){img_logo.setImageResource(R.drawable.dallascowboys);}
                    	if(position==9){img_logo.setImageResource(R.drawable.denverbroncos);}
                    	if(position==10){img_logo.setImageResource(R.drawable.detroitlions);}
                    	if(position==11){img_logo.setImageResource(R.drawable.greenbaypackers);}
                    	if(position==12){img_logo.setImageResource(R.drawable.houstontexans);}
                    	if(position==13){img_logo.setImageResource(R.drawable.indianapoliscolts);}
                    	if(position==14){img_logo.setImageResource(R.drawable.jacksonvillejaguars);}
                    	if(position==15){img_logo.setImageResource(R.drawable.kansascitychiefs);}
                    	if(position==16){img_logo.setImageResource(R.drawable.miamidolphins);}
                    	if(position==17){img_logo.setImageResource(R.drawable.minnesotavikings);}
                    	if(position==18){img_logo.setImageResource(R.drawable.nationalfootballconference);}
                    	if(position==19){img_logo.setImageResource(R.drawable.newenglandpatriots);}
                    	if(position==20){img_logo.setImageResource(R.drawable.neworleanssaints);}
                    	if(position==21){img_logo.setImageResource(R.drawable.newyorkgiants);}
                    	if(position==22){img_logo.setImageResource(R.drawable.newyorkjets);}
                    	if(position==23){img_logo.setImageResource(R.drawable.oaklandraiders);}
                    	if(position==24){img_logo.setImageResource(R.drawable.philadelphiaeagles);}
                    	if(position==25){img_logo.setImageResource(R.drawable.pittsburghsteelers);}
                    	if(position==26){img_logo.setImageResource(R.drawable.sandiegochargers);}
                    	if(position==27){img_logo.setImageResource(R.drawable.sanfrancisco49ers);}
                    	if(position==28){img_logo.setImageResource(R.drawable.seattleseahawks);}
                    	if(position==29){img_logo.setImageResource(R.drawable.stlouisrams);}
                    	if(position==30){img_logo.setImageResource(R.drawable.tampabaybuccaneers);}
                    	if(position==31){img_logo.setImageResource(R.drawable.tennesseetitans);}
                    	if(position==32){img_logo.setImageResource(R.drawable.washingtonredskins);}
                    	
                    }

                }   
                
           
                }catch(Exception ex){
            ex.printStackTrace();
        }
        return v;
    }
    /**
     * Opens the URL, casts its content to an InputStream and decodes it; any exception, including
     * content that is not a stream, is printed and yields null.
     */
    private Drawable LoadWebImage(String url){
        Drawable d=null;
        try 
        { 
            d = Drawable.createFromStream((InputStream)new URL(url).getContent(), "src name"); 
        }
        catch (Exception e) 
        {
            System.out.println("Exc="+e);
        }
        return d;
    }
  
		


}
