/*
 * Shows the sent direct messages given at creation in a list with native ads mixed in, and handles
 * taps and the results of the action dialog. newInstance serializes the messages into the argument
 * Bundle; initView loads the banner ad, parses the stored JSON into untyped objects, merges native
 * ads and builds the adapter. Tapping a row converts its object into a DirectMessage and opens an
 * ActionDialog that reports back through the delete, favorite and copy callbacks, which drive the
 * progress bar and snackbars.
 */
package com.pellavo.twitter_dm.fragment;

import static android.view.View.VISIBLE;
import static com.google.android.material.snackbar.Snackbar.LENGTH_SHORT;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.pellavo.twitter_dm.R;
import com.pellavo.twitter_dm.adapter.SentListViewAdapter;
import com.pellavo.twitter_dm.dialog.ActionDialog;
import com.pellavo.twitter_dm.dialog.ProfileDialog;
import com.pellavo.twitter_dm.model.DirectMessage;
import com.pellavo.twitter_dm.model.DirectMessages;
import com.pellavo.twitter_dm.util.AdgUtils;
import com.pellavo.twitter_dm.util.AdmobUtils;
import com.pellavo.twitter_dm.util.StringUtils;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.List;

public class SentFragment extends AbsFragment
        implements SentListViewAdapter.Listener, ActionDialog.Listener {

    @BindView(R.id.fragment_sent_container) LinearLayout container;
    @BindView(R.id.fragment_sent_listview)ListView listView;
    @BindView(R.id.fragment_sent_progressbar)SmoothProgressBar progressBar;
    @BindView(R.id.fragment_sent_adview)AdView adView;

    private SentListViewAdapter adapter;
    /**
     * Holds Gson maps rather than DirectMessage instances, since DirectMessages.fromJson returns
     * List<Object>.
     */
    private List<Object> listItems;

    private AdgUtils adgUtils;

    public static SentFragment newInstance(@NonNull List<DirectMessage> directMessages) {
        SentFragment fragment = new SentFragment();

        Bundle args = new Bundle();
        // The JSON string under "direct_messages" is what initView reads back.
        args.putString("direct_messages", DirectMessages.toJson(directMessages));

        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayout() {
        return R.layout.fragment_sent;
    }

    @Override protected String getTitle() {
        return getString(R.string.navigation_sent);
    }

    @Override protected void initView(@NonNull View rootView) {
        adView.loadAd(AdmobUtils.getAdRequest());
        // When no arguments are present, listItems and adapter remain null and the list gets no
        // adapter.
        if(getArguments() != null) {
            listItems = DirectMessages.fromJson(getArguments()
                    .getString("direct_messages"));

            // Native ads from the base class are merged into the rows by AdmobUtils.
            List<UnifiedNativeAd> ads = getNativeAds();
            adapter = new SentListViewAdapter(getContext(),
                    AdmobUtils.addNativeAds(listItems, ads),this);
            listView.setAdapter(adapter);
        }}

    @Override public void onIconClicked(@NonNull String screenName) {
        // Opens the profile dialog for the tapped icon's screen name, tagged "profile".
        ProfileDialog.newInstance(screenName).show(getFragmentManager(), "profile");
    }

    @Override
    public void onItemClicked(@NonNull String screenName, @NonNull String messageId
            , int position) {
        // The position indexes listItems, which is the adapter's own list, ads included.
        DirectMessage directMessage = DirectMessage
                .fromObject(listItems.get(position));

        // This fragment becomes the dialog's listener and receives its results through the methods
        // below.
        ActionDialog.newInstance(screenName, messageId, position, directMessage, this)
                .show(getFragmentManager(), "action");
    }

    @Override public void onDeleteStarted() {
        // Bound fields are null after unbind, so late callbacks skip the view updates.
        if(progressBar != null) progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onDeleteCompleted(int position) {
        // The adapter removes the row from listItems, its own list.
        adapter.deleteMessage(position);
        // Ends the progress shown by onDeleteStarted.
        if(progressBar != null) progressBar.progressiveStop();
        if(container != null) Snackbar.make(container, getString(R.string.delete_complete), LENGTH_SHORT).show();
    }

    @Override public void onFavoriteCompleted() {
        Snackbar.make(container, getString(R.string.favorite_complete), LENGTH_SHORT).show();
    }

    @Override public void onCopied(@NonNull String text) {
        // The container view is handed to StringUtils together with the text to copy.
        StringUtils.copyToClipboard(getContext(), container, text);
    }

}
