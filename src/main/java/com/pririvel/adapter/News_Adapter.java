/*
 * Lists news items with title, date and description, and each row's comment button opens
 * NewsDetailChat for that item. The button's tag holds the row position, and the click handler
 * uses it to find the item in newsList.
 */
package com.pririvel.adapter;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.NewsDetailChat;
import com.pririvel.News_fragment;
import com.pririvel.R;
import com.pririvel.getset.News_GetterSetter;

import java.util.ArrayList;

public class News_Adapter extends BaseAdapter{
	Context context;

	LayoutInflater inflater;
	TextView tittle,date,description;
	public static String news_tittle,detail;
	 ImageView img;
	Button cmnt;
	View view;
	ArrayList<News_GetterSetter>   newsList;
	public News_Adapter(Context mcontext, ArrayList<News_GetterSetter>   news_List, FragmentManager mfragmentManager) {

		context=mcontext;
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		newsList=news_List;

	}

	@Override
	public int getCount() {


		return  newsList.size();

	}

	@Override
	public Object getItem(int position) {


		// Like getItemId, this returns the position itself rather than the item.
		return position;


	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		view = convertView;
		 // The recycled convertView is replaced by a fresh inflation on each call.
		 view=inflater.inflate(R.layout.notiboard_adapter, null);
		tittle=(TextView)view.findViewById(R.id.text_news);
		date=(TextView)view.findViewById(R.id.text_date);
		description=(TextView)view.findViewById(R.id.text_Description);
		img=(ImageView)view.findViewById(R.id.imageView_news);	
		cmnt=(Button)view.findViewById(R.id.button8);	
		// The listener below reads the position back from the clicked view's tag to pick the item.
		cmnt.setTag(position);
		cmnt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int pos=(Integer)v.getTag();
				News_fragment news_fragment=new News_fragment();
				Bundle bundle = new Bundle();
				 bundle.putString("id",newsList.get(pos).getId().toString());
				 news_fragment.setArguments(bundle);
				// The started activity gets the item's description, title and id as string extras
				// under the keys detail, tittle and id.
				Intent in=new Intent(context,NewsDetailChat.class);
				 // Each getter is followed by toString, so a null field throws when the button is
				 // clicked, not when the row is drawn.
				 in.putExtra("detail",newsList.get(pos).getDescription().toString());
				 in.putExtra("tittle",newsList.get(pos).getTittle().toString());
				 in.putExtra("id",newsList.get(pos).getId().toString());
				context.startActivity(in);
				
			}
		});
		
		
		tittle.setText(newsList.get(position).getTittle());
		date.setText(newsList.get(position).getDate());
		description.setText(newsList.get(position).getDescription());
		
		
		
		return view;
	}

}
