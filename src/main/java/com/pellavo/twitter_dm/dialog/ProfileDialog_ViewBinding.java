/*
 * Sets ProfileDialog's three view fields by id from the given root view. Each lookup throws an
 * exception naming the field if the view is absent or of another type. unbind clears the fields
 * again.
 */
package com.pellavo.twitter_dm.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellavo.twitter_dm.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileDialog_ViewBinding implements Unbinder {
  private ProfileDialog target;

  public ProfileDialog_ViewBinding(ProfileDialog target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.dialog_profile_icon_imageview, "field 'iconImageView'", CircleImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.dialog_profile_name, "field 'nameTextView'", TextView.class);
    target.idTextView = Utils.findRequiredViewAsType(source, R.id.dialog_profile_id, "field 'idTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileDialog target = this.target;
    // A second call to unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.nameTextView = null;
    target.idTextView = null;
  }
}
