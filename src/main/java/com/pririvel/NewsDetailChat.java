/*
 * Shows one news item and its comment thread, and sends new comments to the server. onCreate fills
 * the title and description from the intent, binds the comments list to a ListView, and then
 * requests the news item's existing comments. Each press of the send button posts the typed text
 * with the session's user id. Both requests go through PostComments. The initial load replaces the
 * list, while the answer to a sent comment is appended to it and also clears the text field.
 * Failures are only printed, and the screen stays as it was.
 */
package com.pririvel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pririvel.utils.Constants;
import com.pririvel.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * News detail: title and description from the extras "tittle" and "detail", the comments of news
 * "id", and a field to send a new comment as the session's user.
 */
public class NewsDetailChat extends Activity {
	/**
	 * Read from the "id" extra. It is sent as "news_id" both in the initial load and in every
	 * comment post.
	 */
	String news_id;
	RequestQueue queue;
	SharedPreferences prefs;
	/**
	 * Backs the adapter directly, so any change here shows on screen only after
	 * notifyDataSetChanged.
	 */
	ArrayList<String> comments = new ArrayList<>();
	ArrayAdapter<String> adapter;
	EditText comment_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail_chat);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		news_id = getIntent().getStringExtra("id");
		((TextView)findViewById(R.id.news_title)).setText(getIntent().getStringExtra("tittle"));
		((TextView)findViewById(R.id.news_detail)).setText(getIntent().getStringExtra("detail"));
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, comments);
		((ListView)findViewById(R.id.comment_list)).setAdapter(adapter);
		comment_text = (EditText)findViewById(R.id.comment_text);
		findViewById(R.id.send_comment).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Map<String, String> params = new HashMap<String, String>();
				params.put("news_id", news_id);
				// The user id is read from the session at each press, not once in onCreate.
				params.put("user_id", SessionManager.get_session_userid(prefs));
				params.put("comment", comment_text.getText().toString());
				// replace is false here, so whatever the answer's "result" holds is added after
				// the comments already shown.
				PostComments(Constants.base_url+Constants.news_cmntsPost, params, false);
			}
		});
		// The queue is created before the first PostComments call, which needs it. A click can
		// only come after onCreate has returned, so the listener above always finds the queue set.
		queue = Volley.newRequestQueue(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("news_id", news_id);
		PostComments(Constants.base_url+Constants.get_newsComnts, params, true);
	}

	/**
	 * Posts the params; on "Succcess" the comments in "result" replace the list when replace is
	 * set, and are added to it otherwise.
	 */
	public void PostComments(String url, final Map<String, String> params, final boolean replace)
	{
		StringRequest postRequest = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try
						{
							JSONObject jsonObject = new JSONObject(response);
							// "result" is read before the word is checked. An answer without it
							// throws, the catch prints the error, and the list stays unchanged.
							JSONArray jArrayother = jsonObject.getJSONArray("result");
							// Only the exact word "Succcess" counts. MainActivityTest shows that
							// an answer saying "Success" is treated as a failure.
							if(jsonObject.getString("response").equals("Succcess"))
							{
								// A load clears the old comments first so that none are
								// duplicated. A successful send keeps them and empties the field
								// instead.
								if(replace)
									comments.clear();
								else
									comment_text.setText("");
								// Each element must be an object with a "comment" string. If one
								// lacks it, the loop throws partway, the comments before it stay
								// in the list, and the adapter is not notified.
								for(int j=0; j<jArrayother.length(); j++)
									comments.add(jArrayother.getJSONObject(j).getString("comment"));
								adapter.notifyDataSetChanged();
							}
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
			}
		}
		) {
			// Volley sends these params form-encoded as the POST body.
			@Override
			protected Map<String, String> getParams() {
				return params;
			}
		};
		queue.add(postRequest);
	}
}
