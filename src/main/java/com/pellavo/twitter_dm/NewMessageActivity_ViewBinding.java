/*
 * Connects a NewMessageActivity to its layout by looking up four views by id under a root view and
 * storing each, cast to its declared type, in the activity's fields. unbind() later sets those
 * fields back to null and detaches this binding from the activity, so it can run only once.
 */
package com.pellavo.twitter_dm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class NewMessageActivity_ViewBinding implements Unbinder {
  private NewMessageActivity target;

  public NewMessageActivity_ViewBinding(NewMessageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public NewMessageActivity_ViewBinding(NewMessageActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name is
    // used in the error raised if the view is absent or of another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.activity_new_message_container, "field 'container'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.activity_new_message_listview, "field 'listView'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_new_message_progressbar, "field 'progressBar'", SmoothProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.activity_new_massage_adview, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    NewMessageActivity target = this.target;
    // The target is nulled just below, so a second unbind() call ends up here and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once the binding is
    // released.
    target.container = null;
    target.listView = null;
    target.progressBar = null;
    target.adView = null;
  }
}
