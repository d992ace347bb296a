/*
 * Shows exam results in a list, one row for each Result_GetterSetter, with its subject, four term
 * marks and total.
 */
package com.pririvel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pririvel.R;
import com.pririvel.getset.Result_GetterSetter;

import java.util.ArrayList;

public class Results_Adapter extends BaseAdapter {

	/**
	 * The constructor replaces this initial empty list with its argument.
	 */
	ArrayList<Result_GetterSetter> myList_result = new ArrayList<Result_GetterSetter>();
	Context context;
	LayoutInflater inflater;
	TextView subject,term1,term2,term3,term4,total;
	View view;

	/**
	 * The list is raw, so its elements must be Result_GetterSetter; otherwise getView throws a
	 * ClassCastException when it reads a row.
	 */
	public Results_Adapter(Context context, ArrayList myList) {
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


		// Returns the position, not the result entry.
		return position;

	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		view = convertView;
		// The row is inflated against parent without being attached to it, so it takes the
		// parent's layout parameters; convertView is not reused.
		view=inflater.inflate(R.layout.results_adapter, parent, false);
		subject = (TextView) view.findViewById(R.id.textView_subjects);
		term1 = (TextView) view.findViewById(R.id.textView_term1);
		term2 = (TextView) view.findViewById(R.id.textView_term2);
		term3 = (TextView) view.findViewById(R.id.textView_term3);
		term4 = (TextView) view.findViewById(R.id.textView_term4);
		total = (TextView) view.findViewById(R.id.textView_total);

		subject.setText(myList_result.get(position).getSubject());
		term1.setText(myList_result.get(position).getTerm1());
		term2.setText(myList_result.get(position).getTerm2());
		term3.setText(myList_result.get(position).getTerm3());
		term4.setText(myList_result.get(position).getTerm4());
		// The total is shown exactly as the getter returns it; nothing here adds up the terms.
		total.setText(myList_result.get(position).getTotal());

		return view;
	}

}
