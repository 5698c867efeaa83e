/*
 * View binding for the social sign-in list dialog: a close icon, a title and a RecyclerView inside
 * a ConstraintLayout root. inflate builds the view tree and calls bind, which finds the three
 * children by id in order and builds the binding, or throws naming the first id that is absent.
 * The container field is not looked up; it is the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tv.clap.nc.R;

public final class SsoSocialListDialogBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerSocial;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  public SsoSocialListDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerSocial, @NonNull AppCompatTextView title) {
    this.root = root;
    this.btnClose = btnClose;
    this.container = container;
    this.recyclerSocial = recyclerSocial;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SsoSocialListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_sso_social_list_dialog, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoSocialListDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root cast stands in for a lookup, so no id is checked here and the block cannot break
      // out at this point; root and container end up as the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.recycler_view_social;
      RecyclerView recyclerSocial = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerSocial == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Passes the root view twice, once as root and once as container.
      return new SsoSocialListDialogBinding((ConstraintLayout) rootView, btnClose, container,
          recyclerSocial, title);
    }
    // The id left in id is the last one that was tried, which is the first one found absent, for
    // example R.id.recycler_view_social when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
