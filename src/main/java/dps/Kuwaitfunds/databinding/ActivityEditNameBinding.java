/*
 * Gives typed access to the activity_edit_name layout: a LinearLayout root holding a name
 * EditText, a save TextView, a cross image and header containers. inflate loads the layout and
 * bind looks up each required child by id. bind returns a binding only when all of them are found,
 * and otherwise throws with the first missing id's name.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class ActivityEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basedlayout;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RelativeLayout content2;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final EditText nameEn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Private. Instances are created only at the end of a successful bind.
   */
  private ActivityEditNameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basedlayout, @NonNull TextView btnSave,
      @NonNull RelativeLayout content2, @NonNull ImageView crossBtn, @NonNull EditText nameEn,
      @NonNull TextView title, @NonNull LinearLayout top, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.basedlayout = basedlayout;
    this.btnSave = btnSave;
    this.content2 = content2;
    this.crossBtn = crossBtn;
    this.nameEn = nameEn;
    this.title = title;
    this.top = top;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent. bind
    // depends on this.
    View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path.
    // id keeps the value set just before the lookup that failed.
    missingId: {
      // The root is taken directly as basedlayout. A root of any other type throws
      // ClassCastException at this cast.
      LinearLayout basedlayout = (LinearLayout) rootView;

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.content2;
      RelativeLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.crossBtn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.nameEn;
      // findChildViewById is generic, so this assignment casts the result. A view with this id
      // that is not an EditText throws ClassCastException rather than breaking out.
      EditText nameEn = ViewBindings.findChildViewById(rootView, id);
      if (nameEn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ActivityEditNameBinding((LinearLayout) rootView, basedlayout, btnSave, content2,
          crossBtn, nameEn, title, top, topView);
    }
    // Looks up the resource name of the id that failed, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
