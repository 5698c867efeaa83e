/*
 * View binding for a layout whose root is a RelativeLayout with one required close image.
 * bindUserSuspended finds the image by id and either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.clap.nc.R;

public final class UserSuspendedBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	@NonNull
	public final ImageView closeButton;

	public UserSuspendedBinding(@NonNull RelativeLayout rootView,
	                             @NonNull ImageView userSuspendedClose) {
		this.rootView = rootView;
		this.closeButton = userSuspendedClose;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static UserSuspendedBinding bindUserSuspended(@NonNull View rootView) {
		int id;
		// Breaking out of the labelled block leaves id set to the lookup that failed, which the
		// message below reports.
		missingId: {
			id = R.id.user_suspended_close;
			ImageView userSuspendedClose = ViewBindings.findChildViewById(rootView, id);
			if (userSuspendedClose == null) {
				break missingId;
			}

			// rootView must itself be a RelativeLayout, or the cast throws.
			return new UserSuspendedBinding((RelativeLayout) rootView, userSuspendedClose);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
