/*
 * Binds a list of inbox messages to rows, each showing the message text rendered from HTML and its
 * admin type. getView inflates a fresh message_inbox_comments row on every call instead of reusing
 * convertView, and getItem and getItemId both return the position rather than the message.
 */
package com.pririvel.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pririvel.R;
import com.pririvel.getset.MessageInbox_GetterSetter;

import java.util.ArrayList;

public class Message_Inbox_Adapter extends BaseAdapter {
	LayoutInflater inflater;
	Context context;
	 TextView description,admin_type;
	 ArrayList<MessageInbox_GetterSetter> showcomments;
	public  Message_Inbox_Adapter(Context mcontext, ArrayList<MessageInbox_GetterSetter> show) {
		context=mcontext;
		inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		showcomments =show;
		
	}
	
	 
	@Override
	public int getCount() {
		
		return showcomments.size();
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
		View view=inflater.inflate(R.layout.message_inbox_comments,null);
		description=(TextView)view.findViewById(R.id.show_comments);
		admin_type=(TextView)view.findViewById(R.id.textView7);
		// The message is parsed as HTML, so tags in it are rendered as formatting instead of
		// appearing as text.
		description.setText(Html.fromHtml(showcomments.get(position).getMesg()));
		admin_type.setText(showcomments.get(position).getAdmin_type().toString());
		return view;
	}

}
