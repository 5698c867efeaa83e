/*
 * Gives typed access to the consent screen's views and checks that they exist. inflate builds the
 * layout unattached, optionally adds it to the given parent, and hands it to bind. bind looks up
 * each child by id in a fixed order and keeps the id being checked in id. At the first missing
 * required view it leaves the labelled block and throws a NullPointerException naming that
 * resource. Only the actions group is optional, so it is the one view that may be null in a
 * returned binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.clap.nc.R;

/**
 * Instances built by bind receive every required view non-null; the public constructor itself
 * checks nothing.
 */
public final class ConsentScreenBinding implements ViewBinding {
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  public final android.widget.Button acceptAllButton;
  public final android.widget.Button refuseAllButton;
  public final androidx.constraintlayout.widget.Group languageChoiceGroup;
  /**
   * Null when the inflated layout has no view with the grp_actions id, so callers must check it
   * before use.
   */
  public final androidx.constraintlayout.widget.Group actionsGroup;
  public final androidx.constraintlayout.widget.Guideline bottomGuideline;
  public final androidx.constraintlayout.widget.Guideline leftGuideline;
  public final androidx.constraintlayout.widget.Guideline rightGuideline;
  public final androidx.constraintlayout.widget.Guideline topGuideline;
  public final androidx.appcompat.widget.AppCompatImageView languageDecorator;
  public final androidx.appcompat.widget.AppCompatImageView logoView;
  public final android.widget.ScrollView scrollView;
  public final android.widget.TextView gdprContentText;
  public final android.widget.TextView headlineText;
  public final androidx.appcompat.widget.AppCompatTextView languageText;

  public ConsentScreenBinding(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.Button acceptAllButton, android.widget.Button refuseAllButton, androidx.constraintlayout.widget.Group languageChoiceGroup, androidx.constraintlayout.widget.Group actionsGroup, androidx.constraintlayout.widget.Guideline bottomGuideline, androidx.constraintlayout.widget.Guideline leftGuideline, androidx.constraintlayout.widget.Guideline rightGuideline, androidx.constraintlayout.widget.Guideline topGuideline, androidx.appcompat.widget.AppCompatImageView languageDecorator, androidx.appcompat.widget.AppCompatImageView logoView, android.widget.ScrollView scrollView, android.widget.TextView gdprContentText, android.widget.TextView headlineText, androidx.appcompat.widget.AppCompatTextView languageText) {
    this.root = root;
    this.acceptAllButton = acceptAllButton;
    this.refuseAllButton = refuseAllButton;
    this.languageChoiceGroup = languageChoiceGroup;
    this.actionsGroup = actionsGroup;
    this.bottomGuideline = bottomGuideline;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.languageDecorator = languageDecorator;
    this.logoView = logoView;
    this.scrollView = scrollView;
    this.gdprContentText = gdprContentText;
    this.headlineText = headlineText;
    this.languageText = languageText;
  }

  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return root;
  }

    @NonNull
    public static ConsentScreenBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root while not attaching lets the parent supply layout parameters during
        // inflation. Attaching is done by hand afterwards, which needs a non-null root when
        // attachToRoot is true.
        View view = inflater.inflate(R.layout.fragment_consent_screen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // An inflated view goes through the same checks as a view bound directly.
        return bind(view);
    }

    @NonNull
    public static ConsentScreenBinding bind(@NonNull View view) {
        // Holds the id of the view currently being looked up, so after a break it still names the
        // view that was missing.
        int id;
        // A break out of this labelled block skips the return and lands on the code that throws.
        missingId: {
            id = R.id.btn_accept_all;
            android.widget.Button acceptAllButton = ViewBindings.findChildViewById(view, id);
            if (acceptAllButton == null) {
                break missingId;
            }

            id = R.id.btn_refuse_all;
            android.widget.Button refuseAllButton = ViewBindings.findChildViewById(view, id);
            if (refuseAllButton == null) {
                break missingId;
            }

            id = R.id.group_language_choice;
            androidx.constraintlayout.widget.Group languageChoiceGroup = ViewBindings.findChildViewById(view, id);
            if (languageChoiceGroup == null) {
                break missingId;
            }

            // optional view, may be null
            androidx.constraintlayout.widget.Group actionsGroup = ViewBindings.findChildViewById(view, R.id.grp_actions);

            id = R.id.guideline_bottom;
            androidx.constraintlayout.widget.Guideline bottomGuideline = ViewBindings.findChildViewById(view, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.guideline_left;
            androidx.constraintlayout.widget.Guideline leftGuideline = ViewBindings.findChildViewById(view, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            androidx.constraintlayout.widget.Guideline rightGuideline = ViewBindings.findChildViewById(view, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            androidx.constraintlayout.widget.Guideline topGuideline = ViewBindings.findChildViewById(view, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.img_v_language_decorator;
            androidx.appcompat.widget.AppCompatImageView languageDecorator = ViewBindings.findChildViewById(view, id);
            if (languageDecorator == null) {
                break missingId;
            }

            id = R.id.img_v_logo;
            androidx.appcompat.widget.AppCompatImageView logoView = ViewBindings.findChildViewById(view, id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            android.widget.ScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.txt_gdpr_content;
            android.widget.TextView gdprContentText = ViewBindings.findChildViewById(view, id);
            if (gdprContentText == null) {
                break missingId;
            }

            id = R.id.txt_v_headline;
            android.widget.TextView headlineText = ViewBindings.findChildViewById(view, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.txt_v_language;
            androidx.appcompat.widget.AppCompatTextView languageText = ViewBindings.findChildViewById(view, id);
            if (languageText == null) {
                break missingId;
            }

        // The view passed in must itself be a ConstraintLayout; otherwise this cast throws
        // ClassCastException even when every child was found.
        return new ConsentScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) view, acceptAllButton, refuseAllButton, languageChoiceGroup, actionsGroup, bottomGuideline, leftGuideline, rightGuideline, topGuideline, languageDecorator, logoView, scrollView, gdprContentText, headlineText, languageText);
        }
        // getResourceName turns the numeric id into its full resource name so the exception
        // message is readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
