/*
 * Binds the qualification_status_list layout, whose top view is a LinearLayout, to seven final
 * TextView fields. The inflate overloads create the tree and then call bind. bind can also be used
 * alone on a view that was inflated elsewhere. bind searches the root's descendants by id in a
 * fixed order and throws on the first one it cannot find. Because of this, a returned instance has
 * no null field.
 */
package dps.Kuwaitfunds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dps.Kuwaitfunds.R;

public final class QualificationStatusListBinding implements ViewBinding {
  /**
   * The top view itself, not a descendant. It is shared with the caller through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView LevelName;

  @NonNull
  public final TextView QualificationDate;

  @NonNull
  public final TextView btnEditName;

  @NonNull
  public final TextView educationType;

  @NonNull
  public final TextView gpa;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView insitutationName;

  private QualificationStatusListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView LevelName, @NonNull TextView QualificationDate,
      @NonNull TextView btnEditName, @NonNull TextView educationType, @NonNull TextView gpa,
      @NonNull TextView grade, @NonNull TextView insitutationName) {
    this.rootView = rootView;
    this.LevelName = LevelName;
    this.QualificationDate = QualificationDate;
    this.btnEditName = btnEditName;
    this.educationType = educationType;
    this.gpa = gpa;
    this.grade = grade;
    this.insitutationName = insitutationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualificationStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching, so the
    // layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualificationStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached on purpose. The addView call below attaches the root only when asked,
    // and it dereferences parent, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.qualification_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualificationStatusListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. Because
    // id is set before every lookup, the jump carries the id of the missing view.
    missingId: {
      id = R.id.LevelName;
      TextView LevelName = ViewBindings.findChildViewById(rootView, id);
      if (LevelName == null) {
        break missingId;
      }

      id = R.id.QualificationDate;
      TextView QualificationDate = ViewBindings.findChildViewById(rootView, id);
      if (QualificationDate == null) {
        break missingId;
      }

      id = R.id.btnEditName;
      TextView btnEditName = ViewBindings.findChildViewById(rootView, id);
      if (btnEditName == null) {
        break missingId;
      }

      id = R.id.educationType;
      TextView educationType = ViewBindings.findChildViewById(rootView, id);
      if (educationType == null) {
        break missingId;
      }

      id = R.id.gpa;
      TextView gpa = ViewBindings.findChildViewById(rootView, id);
      if (gpa == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.insitutationName;
      TextView insitutationName = ViewBindings.findChildViewById(rootView, id);
      if (insitutationName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of another class fails here, after all seven
      // lookups have succeeded.
      return new QualificationStatusListBinding((LinearLayout) rootView, LevelName,
          QualificationDate, btnEditName, educationType, gpa, grade, insitutationName);
    }
    // Converts the last id tried into a readable resource name, so the NullPointerException names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
