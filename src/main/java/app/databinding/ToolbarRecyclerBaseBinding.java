/*
 * Gives a toolbar, a recycler view and a nested empty-state binding to layouts that share this
 * shape, with each set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBaseBinding extends androidx.databinding.ViewDataBinding {

	public final RecyclerView recyclerView;

	/**
	 * A child binding object for an included layout rather than a view, so its views are reached
	 * through its own fields.
	 */
	public final MessageWithLogoBinding emptyState;

	public final Toolbar toolbar;

	public ToolbarRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Toolbar toolbar, RecyclerView recyclerView, MessageWithLogoBinding emptyState) {
		super(_bindingComponent, _root, _localFieldCount);
		this.toolbar = toolbar;
		this.recyclerView = recyclerView;
		this.emptyState = emptyState;
	}

}
