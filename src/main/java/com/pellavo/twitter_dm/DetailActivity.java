/*
 * Shows one direct-message conversation, sends replies through the Twitter REST client, and relays
 * each sent message and each start of typing to the partner as a OneSignal push. The conversation
 * arrives as a JSON intent extra written by createIntent. It is sorted with DateComparator and
 * handed to DetailListViewAdapter, which later receives sent, pushed and deleted messages. Push
 * events reach this screen over EventBus only between onStart and onStop. The adapter and
 * ActionDialog call back through the two listener interfaces to open the profile and action
 * dialogs and to report deletes, favorites and copies.
 */
package com.pellavo.twitter_dm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.daasuu.bl.BubbleLayout;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.pellavo.twitter_dm.adapter.DetailListViewAdapter;
import com.pellavo.twitter_dm.api.OneSignalApi;
import com.pellavo.twitter_dm.api.TwitterRestApiClient;
import com.pellavo.twitter_dm.comparator.DateComparator;
import com.pellavo.twitter_dm.dialog.ActionDialog;
import com.pellavo.twitter_dm.dialog.ProfileDialog;
import com.pellavo.twitter_dm.event.PushEvent;
import com.pellavo.twitter_dm.event.PushInputEvent;
import com.pellavo.twitter_dm.manager.OneSignalManager;
import com.pellavo.twitter_dm.model.DirectMessage;
import com.pellavo.twitter_dm.model.DirectMessages;
import com.pellavo.twitter_dm.model.Event;
import com.pellavo.twitter_dm.model.EventResponse;
import com.pellavo.twitter_dm.model.Filter;
import com.pellavo.twitter_dm.model.MessageCreate;
import com.pellavo.twitter_dm.model.MessageData;
import com.pellavo.twitter_dm.model.PushContents;
import com.pellavo.twitter_dm.model.PushData;
import com.pellavo.twitter_dm.model.PushRequest;
import com.pellavo.twitter_dm.model.PushResponse;
import com.pellavo.twitter_dm.model.PushTitle;
import com.pellavo.twitter_dm.model.Target;
import com.pellavo.twitter_dm.util.ActionUtils;
import com.pellavo.twitter_dm.util.AdgUtils;
import com.pellavo.twitter_dm.util.AdmobUtils;
import com.pellavo.twitter_dm.util.StringUtils;
import com.pellavo.twitter_dm.view.ErrorSnackbar;
import com.pellavo.twitter_dm.view.ErrorToast;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailActivity extends AppCompatActivity implements DetailListViewAdapter.Listener, ActionDialog.Listener
{
	/**
	 * Sorted conversation that is passed to the adapter; onItemLongClicked indexes it with the
	 * position the adapter reports.
	 */
	private List<DirectMessage> directMessagesByUser;
	/**
	 * senderId is the partner's user id; it is the send target and the key for matching incoming
	 * pushes.
	 */
	private String screenName, senderId;
	private DetailListViewAdapter adapter;
	/**
	 * Gate for typing notices: it is cleared when a notice is sent and set again 10 seconds later,
	 * so at most one notice goes out per 10-second window.
	 */
	public boolean isPushOk = true;

	private AdgUtils adgUtils;
	/**
	 * Session read in onCreate; it builds the REST client and supplies the user name shown in
	 * typing notices.
	 */
	private TwitterSession session;

	@BindView(R.id.activity_detail_container)LinearLayout container;
	@BindView(R.id.activity_detail_toolbar)Toolbar toolbar;
	@BindView(R.id.activity_detail_listview)ListView listView;
	@BindView(R.id.activity_detail_message_edittext)EditText messageEditText;
	@BindView(R.id.activity_detail_submit_button)Button progressButton;
	@BindView(R.id.activity_detail_input_layout)BubbleLayout inputLayout;
	@BindView(R.id.activity_detail_progressbar)SmoothProgressBar progressBar;
	@BindView(R.id.activity_detail_adview)AdView adView;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		ButterKnife.bind(this);
		session = TwitterCore.getInstance().getSessionManager().getActiveSession();

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		adView.loadAd(AdmobUtils.getAdRequest());

		// With no intent, the screen keeps no title, no list and no adapter.
		if (getIntent() == null) return;
		senderId = getIntent().getStringExtra("sender_id");
		screenName = getIntent().getStringExtra("screen_name");
		getSupportActionBar().setTitle("@" + screenName);
		directMessagesByUser = DirectMessages.fromJsonToDms(getIntent().getStringExtra("direct_messages"));
		// When the parse yields no list, adapter stays null, and submitButtonClicked then closes
		// the activity after a successful send.
		if (directMessagesByUser == null) return;
		// Sorting before the adapter is built fixes the order that list positions refer to.
		Collections.sort(directMessagesByUser, new DateComparator());
		adapter = new DetailListViewAdapter(this, directMessagesByUser, senderId, this);
		listView.setAdapter(adapter);
	}

	@Override public void onStart(){
		super.onStart();
		// Registering here and unregistering in onStop means pushes that arrive while the screen
		// is stopped are not delivered to it.
		EventBus.getDefault().register(this);
	}

	@Override public void onStop(){
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(PushEvent event){
		DirectMessage dm = event.getDirectMessage();
		// A push only goes into this list when its sender is the partner on screen. Any other
		// conversation only shows a snackbar.
		if (dm.getMessageCreate().getSenderId().equals(senderId)){
			// A real message from the partner hides the typing bubble before the message is
			// appended.
			inputLayout.setVisibility(View.INVISIBLE);
			adapter.addMessage(dm);
		} else {
			// The snackbar names the pushed message's recipient id, not its sender.
			Snackbar.make(container, "New Message @" + dm.getMessageCreate().getTarget().getRecipientId(), Snackbar.LENGTH_LONG).show();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(PushInputEvent event){
		// Only typing notices for the partner on screen raise the bubble; it plays a 400 ms
		// rubber-band animation and each notice schedules its own hide 7 seconds later.
		if (event.getScreenName().equals(screenName)){
			inputLayout.setVisibility(View.VISIBLE);
			YoYo.with(Techniques.RubberBand).duration(400).playOn(inputLayout);
			new Handler().postDelayed(() -> inputLayout.setVisibility(View.INVISIBLE), 7000);
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId()){
			// The Up arrow closes the activity, and the item is still passed on to the superclass.
			case android.R.id.home: finish();
		}
		return super.onOptionsItemSelected(item);
	}

	public static Intent createIntent(Context context, List<DirectMessage> dmList, String screenName) {
		// Passes an empty sender id, so incoming pushes are matched against "".
		return createIntent(context, dmList, "", screenName);
	}

	public static Intent createIntent(Context context, List<DirectMessage> dmList, String senderId, String screenName){
		Intent intent = new Intent(context, DetailActivity.class);
		// onCreate reads the three extras back under these same keys.
		intent.putExtra("direct_messages", DirectMessages.toJson(dmList));
		intent.putExtra("sender_id", senderId);
		intent.putExtra("screen_name", screenName);
		return intent;
	}

	@OnClick(R.id.activity_detail_submit_button)
	void submitButtonClicked(){
		// Empty input is ignored; otherwise the button stays unclickable until initProgressButton
		// re-enables it.
		if (messageEditText.getText().length() == 0) return;
		progressButton.setClickable(false);
		// The request body is a map with a single "event" entry: a message_create event addressed
		// to senderId carrying the typed text.
		Event event = new Event("message_create", new MessageCreate(new Target(senderId), new MessageData(messageEditText.getText().toString())));
		Map<String, Event> params = new HashMap<>();
		params.put("event", event);
		TwitterRestApiClient client = new TwitterRestApiClient(session);
		client.directMessage().create(params).enqueue(new Callback<EventResponse>(){
			@Override public void success(Result<EventResponse> result){
				if (result.data == null) return;
				// The sent event is pushed to the partner before it is added locally.
				pushMessage(result.data.getEvent());
				// When no adapter could be built in onCreate, the activity closes right after the
				// send.
				if (adapter == null){
					finish();
					return;
				}
				adapter.addMessage(result.data.getEvent());
				messageEditText.setText("");
				initProgressButton();
				ActionUtils.hideKeyboard(DetailActivity.this, getWindow().getDecorView().getRootView());
			}

			@Override public void failure(TwitterException exception){
				// On failure the typed text is kept, so the user can resend once the button is
				// clickable again.
				ErrorToast.show(DetailActivity.this, exception);
				initProgressButton();
			}
		});
	}

	@OnTextChanged(R.id.activity_detail_message_edittext)
	void messageEditTextChanged(Editable editable){
		// Only an edit that leaves exactly one character sends a notice: typing "h" into an empty
		// field sends one, and going on to "hi" does not.
		if (isPushOk && editable.length() == 1){
			isPushOk = false;
			new Handler().postDelayed(() -> isPushOk = true, 10000);
			pushInputing();
		}
	}

	private void initProgressButton(){
		// The button stays unclickable for 3 seconds after each send attempt.
		new Handler().postDelayed(() -> progressButton.setClickable(true), 3000);
	}

	/**
	 * Called when a send succeeds. It reads the message text at call time, so it must run before
	 * the field is cleared.
	 */
	private void pushMessage(DirectMessage dm){
		// The push goes to devices whose "id" tag equals the partner's screen name. Its content is
		// the current text of the input field, its title is the event's recipient id, and its data
		// carries the whole message.
		PushRequest request = new PushRequest(
				"YOUR_ONESIGNAL_APP_ID",
				new Filter("tag", "id", "=", screenName).getArray(),
				new PushContents(messageEditText.getText().toString()),
				new PushTitle(dm.getMessageCreate().getTarget().getRecipientId()),
				null,
				new PushData(dm)
		);
		OneSignalApi oneSignalApi = OneSignalManager.getRetrofit().create(OneSignalApi.class);
		oneSignalApi.create(request).enqueue(new Callback<PushResponse>() {
			@Override public void success(Result<PushResponse> result) {}
			@Override public void failure(TwitterException exception) {
				// Only failures are reported, as a snackbar; success needs no action.
				ErrorSnackbar.show(DetailActivity.this, container, exception);
			}
		});
	}

	// Notifies the chat partner that this user is typing
	private void pushInputing(){
		// Japanese-language devices get a Japanese title and all others get "Inputting..."; the
		// body is this user's name, and no message is attached.
		PushRequest request = new PushRequest(
				"YOUR_ONESIGNAL_APP_ID",
				new Filter("tag", "id", "=", screenName).getArray(),
				new PushContents(session.getUserName()),
				new PushTitle(Locale.getDefault().getLanguage().equals("ja") ? "入力中..." : "Inputting..."),
				null,
				new PushData(null)
		);
		OneSignalApi oneSignalApi = OneSignalManager.getRetrofit().create(OneSignalApi.class);
		oneSignalApi.create(request).enqueue(new Callback<PushResponse>() {
			@Override public void success(Result<PushResponse> result) {}
			// Both outcomes of a typing notice are ignored.
			@Override public void failure(TwitterException exception) {}
		});
	}

	//implements DetailListViewAdapter.Listener
	@Override public void onItemClicked(String screenName){
		ProfileDialog.newInstance(screenName).show(getSupportFragmentManager(), "profile");
	}

	@Override public void onItemLongClicked(String screenName, String messageId, int position){
		// position must be a valid index into directMessagesByUser; the dialog receives it
		// together with the message at that index.
		ActionDialog.newInstance(screenName, messageId, position, directMessagesByUser.get(position)).show(getSupportFragmentManager(), "action");
	}


	//implements ActionDialog.Listener
	@Override public void onDeleteStarted(){
		if (progressBar != null){
			// Starts the progress bar while the dialog's delete runs.
			progressBar.progressiveStart();
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override public void onDeleteCompleted(int position){
		// Removes the row through the adapter. The bar is stopped first and hidden after a
		// 1-second delay.
		adapter.deleteMessage(position);
		if (progressBar != null){
			progressBar.progressiveStop();
			new Handler().postDelayed(() -> progressBar.setVisibility(View.INVISIBLE), 1000);
		}
		Snackbar.make(container, getString(R.string.delete_complete), Snackbar.LENGTH_SHORT).show();
	}

	@Override public void onFavoriteCompleted(){
		Snackbar.make(container, getString(R.string.favorite_complete), Snackbar.LENGTH_SHORT).show();
	}

	@Override public void onCopied(String text){
		StringUtils.copyToClipboard(this, container, text);
	}
}
