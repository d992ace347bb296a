/*
 * Binds top-achiever entries to list rows that show a circular network photo, the name and the
 * position. Each getView call inflates a new topachieveradapter row and loads the photo URL
 * through the app-wide Volley image loader from AppController.
 */
package com.pririvel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.pririvel.R;
import com.pririvel.getset.ToAchieverGetSet;
import com.pririvel.utils.AppController;
import com.pririvel.utils.CircularNetworkImageview;

import java.util.ArrayList;

public class TopachieverAdapter extends BaseAdapter{

    ArrayList<ToAchieverGetSet> myList_result = new ArrayList<ToAchieverGetSet>();
    Context context;
    LayoutInflater inflater;
    TextView name,positn;
    CircularNetworkImageview image;

    View view;

    /**
     * The raw ArrayList replaces the list created at the field, so the adapter reads the caller's
     * list directly; its elements must be ToAchieverGetSet, or the get calls in getView throw
     * ClassCastException.
     */
    public TopachieverAdapter(Context context, ArrayList myList) {
        this.myList_result = myList;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {

        return myList_result.size();
    }

    @Override
    public Object getItem(int position) {


        return position;

    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        view = convertView;
        // The convertView just assigned is replaced by a new inflation, so rows are never
        // recycled.
        view=inflater.inflate(R.layout.topachieveradapter, parent, false);
        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        name = (TextView) view.findViewById(R.id.topname);
        positn = (TextView) view.findViewById(R.id.topposition);
        image= (CircularNetworkImageview)view.findViewById(R.id.topimg);
        // The listener shows the blank drawable while the image loads and again on error;
        // setImageUrl then binds the same URL to the view.
        imageLoader.get(myList_result.get(position).getTopphoto().toString(), ImageLoader.getImageListener(image, R.drawable.blank, R.drawable.blank));
        image.setImageUrl(myList_result.get(position).getTopphoto().toString(), imageLoader);

        name.setText(""+myList_result.get(position).getTopname().toString());
        // Adds a fixed suffix to the value, so a toppos of 3 is shown as "3 position".
        positn.setText(myList_result.get(position).getToppos().toString()+" position");

        return view;
    }

}
