/*
 * Tests each list adapter by attaching it to a real ListView on a started MainActivity under
 * Robolectric, then reading the row views back. Every test feeds in two items and checks a
 * specific row, which shows that each row binds its own item and not simply the first or the last
 * one. The news test also clicks a row's button and inspects the activity intent that was
 * recorded. The top achiever test downloads a photo from the stub API that ApiTest starts, and
 * waits for the circular crop.
 */
package com.pririvel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pririvel.adapter.Assignment_Adapter;
import com.pririvel.adapter.Message_Inbox_Adapter;
import com.pririvel.adapter.News_Adapter;
import com.pririvel.adapter.Results_Adapter;
import com.pririvel.adapter.TopachieverAdapter;
import com.pririvel.getset.AssignmentGetset;
import com.pririvel.getset.MessageInbox_GetterSetter;
import com.pririvel.getset.News_GetterSetter;
import com.pririvel.getset.Result_GetterSetter;
import com.pririvel.getset.ToAchieverGetSet;
import com.pririvel.utils.CircularNetworkImageview;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AdaptersTest extends ApiTest {
	Activity activity;
	ListView list;

	@Before
	public void open() {
		// The activity is used only as a window and context for the list. setup drives it to
		// resumed, so views added to it get laid out.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	void show(BaseAdapter adapter) {
		list = new ListView(activity);
		// The list is added over the existing content so it has a window and a full size. Without
		// a layout pass, getChildAt would return null.
		activity.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		list.setAdapter(adapter);
		// Idling the main looper runs the pending layout, which is what creates the row views that
		// text reads.
		shadowOf(Looper.getMainLooper()).idle();
	}

	CharSequence text(int row, int id) {
		// getChildAt indexes visible children only. This equals the item index here because both
		// rows fit on screen with nothing scrolled.
		return ((TextView) list.getChildAt(row).findViewById(id)).getText();
	}

	@Test
	public void assignmentRowsShowDateIdAndSubject() {
		ArrayList<AssignmentGetset> items = new ArrayList<>();
		for (String n : Arrays.asList("1", "2")) {
			AssignmentGetset item = new AssignmentGetset();
			item.setAssdate("2026-12-0" + n);
			item.setAssid("A" + n);
			item.setAsssubj("Maths " + n);
			items.add(item);
		}
		show(new Assignment_Adapter(activity, items));
		// Row 1 shows the second item, so its date is 2026-12-02 and its id is A2. Row 0 still
		// shows "Maths 1".
		assertEquals("2026-12-02", text(1, R.id.textView_listItem_date).toString());
		assertEquals("A2", text(1, R.id.textView2).toString());
		assertEquals("Maths 1", text(0, R.id.textView_listItem_detail).toString());
	}

	@Test
	public void inboxRowsRenderTheMessageHtml() {
		ArrayList<MessageInbox_GetterSetter> items = new ArrayList<>();
		for (String type : Arrays.asList("Principal", "Teacher")) {
			MessageInbox_GetterSetter item = new MessageInbox_GetterSetter();
			item.setMesg("<b>Exam</b> from " + type);
			item.setAdmin_type(type);
			items.add(item);
		}
		show(new Message_Inbox_Adapter(activity, items));
		// The message is rendered as HTML, so the tags are gone from the text, and "Exam"
		// (characters 0 to 4) carries exactly one StyleSpan.
		Spanned message = (Spanned) text(1, R.id.show_comments);
		assertEquals("Exam from Teacher", message.toString());
		assertEquals(1, message.getSpans(0, 4, StyleSpan.class).length);
		assertEquals("Principal", text(0, R.id.textView7).toString());
	}

	@Test
	public void newsRowsOpenTheDetailOfTheirOwnItem() {
		ArrayList<News_GetterSetter> items = new ArrayList<>();
		for (String n : Arrays.asList("4", "5")) {
			News_GetterSetter item = new News_GetterSetter();
			item.setId(n);
			item.setTittle("Sports day " + n);
			item.setDate("2026-12-1" + n);
			item.setDescription("Races " + n);
			items.add(item);
		}
		// The fragment manager is passed in because News_Adapter needs it, even though the click
		// checked below starts an activity.
		show(new News_Adapter(activity, items, activity.getFragmentManager()));
		assertEquals("Sports day 4", text(0, R.id.text_news).toString());
		assertEquals("2026-12-14", text(0, R.id.text_date).toString());
		assertEquals("Races 5", text(1, R.id.text_Description).toString());
		list.getChildAt(1).findViewById(R.id.button8).performClick();
		// Robolectric records the intent instead of launching NewsDetailChat. This checks that row
		// 1's button carries item 5's id, tittle and description.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewsDetailChat.class.getName(), started.getComponent().getClassName());
		assertEquals("5", started.getStringExtra("id"));
		assertEquals("Sports day 5", started.getStringExtra("tittle"));
		assertEquals("Races 5", started.getStringExtra("detail"));
	}

	@Test
	public void resultRowsShowSubjectTermsAndTotal() {
		ArrayList<Result_GetterSetter> items = new ArrayList<>();
		for (String subject : Arrays.asList("Science", "History")) {
			Result_GetterSetter item = new Result_GetterSetter();
			item.setSubject(subject);
			item.setTerm1("61");
			item.setTerm2("72");
			item.setTerm3("83");
			item.setTerm4("94");
			item.setTotal("310");
			items.add(item);
		}
		show(new Results_Adapter(activity, items));
		assertEquals("History", text(1, R.id.textView_subjects).toString());
		// The five term and total views are joined with spaces so that one assert covers all of
		// them for row 1.
		assertEquals("61 72 83 94 310", text(1, R.id.textView_term1) + " " + text(1, R.id.textView_term2)
				+ " " + text(1, R.id.textView_term3) + " " + text(1, R.id.textView_term4)
				+ " " + text(1, R.id.textView_total));
	}

	@Test
	public void topAchieverRowsShowTheServedPhotoAsACircle() throws Exception {
		ArrayList<ToAchieverGetSet> items = new ArrayList<>();
		for (String n : Arrays.asList("1", "3")) {
			ToAchieverGetSet item = new ToAchieverGetSet();
			item.setTopname("Student " + n);
			item.setToppos(n);
			// Both items use the same photo URL. api.url() includes this test's own server port,
			// so the URL is valid only while this test runs.
			item.setTopphoto(api.url() + "photo/3");
			items.add(item);
		}
		show(new TopachieverAdapter(activity, items));
		assertEquals("Student 3", text(1, R.id.topname).toString());
		assertEquals("3 position", text(1, R.id.topposition).toString());
		CircularNetworkImageview photo = (CircularNetworkImageview) list.getChildAt(1).findViewById(R.id.topimg);
		// the served photo is 12 x 8, the blank one 16 x 16; the circle cut from it is 8 x 8
		await(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 8);
		// The width alone could match other crops. A height of 8 as well confirms a square whose
		// side is min(12, 8).
		assertEquals(8, ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight());
	}
}
