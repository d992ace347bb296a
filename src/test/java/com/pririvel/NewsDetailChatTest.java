/*
 * Opens NewsDetailChat for news 5 with user 21 in the session and checks the title and detail
 * texts. It waits for the comments the stub API holds for news 5 to load. It then sends one more
 * comment and checks that it is appended to the list and stored by the API with the session's user
 * id.
 */
package com.pririvel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pririvel.utils.SessionManager;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NewsDetailChatTest extends ApiTest {

	@Test
	public void showsTheNewsWithItsCommentsAndSendsANewOne() throws Exception {
		SessionManager.saveSession_userid(
				PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()), "21");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailChat.class)
				.putExtra("id", "5").putExtra("tittle", "Sports day").putExtra("detail", "Races at nine");
		NewsDetailChat chat = Robolectric.buildActivity(NewsDetailChat.class, intent).setup().get();
		assertEquals("Sports day", ((TextView) chat.findViewById(R.id.news_title)).getText().toString());
		assertEquals("Races at nine", ((TextView) chat.findViewById(R.id.news_detail)).getText().toString());
		ListView comments = (ListView) chat.findViewById(R.id.comment_list);
		// await keeps idling the looper until Volley's answer is handled. Two is the number of
		// sample comments for news 5.
		await(() -> comments.getAdapter().getCount() == 2);
		assertEquals("Will the buses run?", comments.getAdapter().getItem(1));

		((EditText) chat.findViewById(R.id.comment_text)).setText("See you there");
		chat.findViewById(R.id.send_comment).performClick();
		// The answer to the post holds only the new comment, so the count goes from 2 to 3 and the
		// new comment is at index 2.
		await(() -> comments.getAdapter().getCount() == 3);
		assertEquals("See you there", comments.getAdapter().getItem(2));
		// The API appended the comment to news 5's own list, after its two sample comments.
		Map<String, String> stored = api.data.comments.get("5").get(2);
		assertEquals("See you there", stored.get("comment"));
		assertEquals("21", stored.get("user_id"));
	}
}
