/*
 * Lists assignments in a ListView, one row for each AssignmentGetset in the caller's list, showing
 * its date, id and subject. The adapter keeps the caller's list reference, so later changes to
 * that list appear the next time the rows are redrawn.
 */
package com.pririvel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pririvel.R;
import com.pririvel.getset.AssignmentGetset;

import java.util.ArrayList;

public class Assignment_Adapter extends BaseAdapter{
	Context context;
	
	LayoutInflater inflater;
	TextView index,date,detailed_info;
	ArrayList<AssignmentGetset>   myList;
	public Assignment_Adapter(Context mcontext, ArrayList<AssignmentGetset>   pmyList) {
		
		context=mcontext;
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myList=pmyList;
	}

	@Override
	public int getCount() {
		
		
		return  myList.size();
		
	}

	@Override
	public Object getItem(int position) {
		
		
		return myList.get(position);
	
	         
	}

	@Override
	public long getItemId(int position) {
	
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused; the shared TextView
		// fields end up pointing at the last row built.
		View view=inflater.inflate(R.layout.homework_adapter, parent, false);
		date=(TextView)view.findViewById(R.id.textView_listItem_date);
		detailed_info=(TextView)view.findViewById(R.id.textView_listItem_detail);
		index=(TextView)view.findViewById(R.id.textView2);
		
		date.setText(myList.get(position).getAssdate());
		index.setText(myList.get(position).getAssid());
		detailed_info.setText(myList.get(position).getAsssubj());
		
		
		return view;
	}

}
