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

/**
 * Pairs each UserResult name with a fixed logo chosen by its list position.
 */
public class LWPadapter extends ArrayAdapter<UserResult> {

    private ArrayList<UserResult> lwpsets;
    private ImageView god_icon;
	private int layoutid;
    private Context context;
    private TextView  txt_name ;
    
    public LWPadapter(Context context, int textViewResourceId,
            ArrayList<UserResult> lwpsets) {
        super(context, textViewResourceId, lwpsets);
        this.layoutid      = textViewResourceId;
        this.context  = context;
        this.lwpsets = lwpsets;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given, otherwise inflates the layout id passed to
        // the constructor.
        View v  = convertView;
        
        try {
            
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null parent, the root layout parameters in the row's XML are not applied.
                v = vi.inflate(layoutid, null);
            }
                UserResult p = lwpsets.get(position);
                // A null entry leaves a reused row showing whatever it held before.
                if (p != null) 
                {
                    // Views are looked up on every call. The fields hold only the most recently
                    // bound row's views.
                    txt_name    = (TextView) v.findViewById(R.id.name);
                    god_icon  =(ImageView )v.findViewById(R.id.image); 

                    if(txt_name!=null)
                    {
                    	txt_name.setText(p.getName());
                    }
                    if(god_icon!=null)
                    {
                    	// Logos are tied to positions 0 to 32 in this order, so the data list must
                    	// keep the same order. Rows past 32 keep the recycled row's image.
                    	if(position==0){god_icon.setImageResource(R.drawable.arizonacardinals);}
                    	if(position==1){god_icon.setImageResource(R.drawable.atlantafalcons);}
                    	if(position==2){god_icon.setImageResource(R.drawable.baltimoreravens);}
                    	if(position==3){god_icon.setImageResource(R.drawable.buffalobills);}
                    	if(position==4){god_icon.setImageResource(R.drawable.carolinapanthers);}
                    	if(position==5){god_icon.setImageResource(R.drawable.chicagobears);}
                    	if(position==6){god_icon.setImageResource(R.drawable.cincinnatibengals);}
                    	if(position==7){god_icon.setImageResource(R.drawable.clevelandbrowns);}
                    	if(position==8){god_icon.setImageResource(R.drawable.dallascowboys);}
                    	if(position==9){god_icon.setImageResource(R.drawable.denverbroncos);}
                    	if(position==10){god_icon.setImageResource(R.drawable.detroitlions);}
                    	if(position==11){god_icon.setImageResource(R.drawable.greenbaypackers);}
                    	if(position==12){god_icon.setImageResource(R.drawable.houstontexans);}
                    	if(position==13){god_icon.setImageResource(R.drawable.indianapoliscolts);}
                    	if(position==14){god_icon.setImageResource(R.drawable.jacksonvillejaguars);}
                    	if(position==15){god_icon.setImageResource(R.drawable.kansascitychiefs);}
                    	if(position==16){god_icon.setImageResource(R.drawable.miamidolphins);}
                    	if(position==17){god_icon.setImageResource(R.drawable.minnesotavikings);}
                    	if(position==18){god_icon.setImageResource(R.drawable.nationalfootballconference);}
                    	if(position==19){god_icon.setImageResource(R.drawable.newenglandpatriots);}
                    	if(position==20){god_icon.setImageResource(R.drawable.neworleanssaints);}
                    	if(position==21){god_icon.setImageResource(R.drawable.newyorkgiants);}
                    	if(position==22){god_icon.setImageResource(R.drawable.newyorkjets);}
                    	if(position==23){god_icon.setImageResource(R.drawable.oaklandraiders);}
                    	if(position==24){god_icon.setImageResource(R.drawable.philadelphiaeagles);}
                    	if(position==25){god_icon.setImageResource(R.drawable.pittsburghsteelers);}
                    	if(position==26){god_icon.setImageResource(R.drawable.sandiegochargers);}
                    	if(position==27){god_icon.setImageResource(R.drawable.sanfrancisco49ers);}
                    	if(position==28){god_icon.setImageResource(R.drawable.seattleseahawks);}
                    	if(position==29){god_icon.setImageResource(R.drawable.stlouisrams);}
                    	if(position==30){god_icon.setImageResource(R.drawable.tampabaybuccaneers);}
                    	if(position==31){god_icon.setImageResource(R.drawable.tennesseetitans);}
                    	if(position==32){god_icon.setImageResource(R.drawable.washingtonredskins);}
                    	
                    }

                }   
                
           
                }catch(Exception ex){
            // Any exception is printed and the row is still returned, possibly unfilled, or null
            // if inflation itself failed.
            ex.printStackTrace();
        }
        return v;
    }
    /**
     * Fetches the URL on the calling thread and decodes it as a drawable. Returns null on any
     * failure.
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
