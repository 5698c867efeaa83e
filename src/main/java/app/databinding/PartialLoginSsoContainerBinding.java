/*
 * View binding for a sign-in section with a ConstraintLayout root holding a text view, a
 * choose-operator button area, a list container and a grid. The single-argument inflate delegates
 * to the three-argument one with no parent and no attach. That overload inflates the layout and
 * passes its root to bind. bind resolves the four required children in order and returns a binding
 * only when all are found; otherwise it throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.clap.nc.R;

public final class PartialLoginSsoContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView textView;

  public final RelativeLayout chooseOperatorButton;

  public final LinearLayout ssoListContainer;

  public final RecyclerView ssoGrid;

  public PartialLoginSsoContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView, @NonNull RelativeLayout chooseOperatorButton,
      @NonNull LinearLayout ssoListContainer, @NonNull RecyclerView ssoGrid) {
    this.rootView = rootView;
    this.textView = textView;
    this.chooseOperatorButton = chooseOperatorButton;
    this.ssoListContainer = ssoListContainer;
    this.ssoGrid = ssoGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLoginSsoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params come from no parent, and attaching is skipped,
    // so no parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialLoginSsoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating, so bind always sees the layout's own root.
    // Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.partial_login_sso_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialLoginSsoContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so the code after the block reports exactly the lookup that broke
    // out. For example, a missing grid leaves id at R.id.sso_grid.
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.btn_choose_operator;
      RelativeLayout chooseOperatorButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseOperatorButton == null) {
        break missingId;
      }

      id = R.id.partial_login_sso_list_container;
      LinearLayout ssoListContainer = ViewBindings.findChildViewById(rootView, id);
      if (ssoListContainer == null) {
        break missingId;
      }

      id = R.id.sso_grid;
      RecyclerView ssoGrid = ViewBindings.findChildViewById(rootView, id);
      if (ssoGrid == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded; the root cast expects a
      // ConstraintLayout.
      return new PartialLoginSsoContainerBinding((ConstraintLayout) rootView, textView,
          chooseOperatorButton, ssoListContainer, ssoGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so the exception identifies which required
    // child the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
