/*
 * View binding for a consent screen whose root is a ConstraintLayout. inflateConsentScreen
 * inflates the layout and hands the root to bindConsentScreen. That method looks up each required
 * child by id and builds the binding, or throws naming the first id it cannot find. It does not
 * use the data-binding machinery, so there is no dirty state and no rebinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.clap.nc.R;

public final class ConsentScreenBinding2 implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final Guideline endGuideline;

	@NonNull
	public final RecyclerView partnerList;

	@NonNull
	public final Guideline startGuideline;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final Toolbar toolbar;

	public ConsentScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull Guideline endGuideline,
	    @NonNull RecyclerView partnerList, @NonNull Guideline startGuideline,
	    @NonNull TextView titleText, @NonNull Toolbar toolbar) {
		this.rootView = rootView;
		this.endGuideline = endGuideline;
		this.partnerList = partnerList;
		this.startGuideline = startGuideline;
		this.titleText = titleText;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates without a parent, so no parent layout params are applied and the root is not
	 * attached anywhere.
	 */
	@NonNull
	public static ConsentScreenBinding2 inflateConsentScreen(@NonNull LayoutInflater inflater) {
		return inflateConsentScreen(inflater, null, false);
	}

	@NonNull
	public static ConsentScreenBinding2 inflateConsentScreen(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation always uses attachToParent false, and the root is added afterwards. When
		// attachToParent is true, parent must be non-null because addView is called on it.
		View root = inflater.inflate(R.layout.activity_manage_consent_screen, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bindConsentScreen(root);
	}

	@NonNull
	public static ConsentScreenBinding2 bindConsentScreen(@NonNull View rootView) {
		int id;
		// The labelled block lets each failed lookup break out while id still holds the id that
		// failed. The single throw below then reports the first absent view in lookup order: end
		// guideline, list, start guideline, title, toolbar.
		missingId: {
			id = R.id.end_guideline;
			Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
			if (endGuideline == null) {
				break missingId;
			}

			id = R.id.recycler_v_partner_list;
			RecyclerView partnerList = ViewBindings.findChildViewById(rootView, id);
			if (partnerList == null) {
				break missingId;
			}

			id = R.id.start_guideline;
			Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
			if (startGuideline == null) {
				break missingId;
			}

			id = R.id.textView3;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			// The root is cast to ConstraintLayout, so binding a view of any other type throws
			// ClassCastException.
			return new ConsentScreenBinding2((ConstraintLayout) rootView, endGuideline, partnerList,
			    startGuideline, titleText, toolbar);
		}
		// getResourceName turns the numeric id into its resource name for the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
