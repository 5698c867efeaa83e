/*
 * Shows a full-screen list of languages, applies the one the user taps through LocaleUtils, and
 * tells a listener. newInstance stores the presentation mode code in the arguments. onCreateView
 * binds the views, fills the list from the preferred_language string array, and then sets the
 * buttons and background according to that code. A tap goes from LanguageContentItem to
 * onLanguageItemSelected, which saves the choice, dismisses the dialog and notifies the listener.
 * The back and close buttons only dismiss.
 */
package tv.cybedex.tucano.feature.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.LocaleUtils;
import app.ViewUtils2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import java.util.ArrayList;
import java.util.List;

import app.presentation.PresentationMode;

import tv.cybedex.tucano.common.model.Language;
import tv.clap.nc.R;

public class LanguageDialogFragment extends DialogFragment {

    /**
     * Only the mode's integer code is stored, under "DIALOG_TYPE". The listener is kept in a
     * field, so it is lost if the framework recreates the fragment.
     */
    public static LanguageDialogFragment newInstance(PresentationMode mode, LanguageSelectionListener listener) {
        Bundle arguments = new Bundle();
        arguments.putInt("DIALOG_TYPE", mode.getCode());

        LanguageDialogFragment fragment = new LanguageDialogFragment();
        fragment.setArguments(arguments);
        fragment.setListener(listener);

        return fragment;
    }

    public interface LanguageSelectionListener {
        void onLanguageSelected();
    }

    public LanguageSelectionListener listener;

    public void setListener(LanguageSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Both the back and the close button lead here, and either one dismisses without changing the
     * language.
     */
    @OnClick({R.id.language_back, R.id.language_close})
    public void onClose(View view) {
        dismiss();
    }


    @BindView(R.id.language_close)
    AppCompatImageView btnClose;
    @BindView(R.id.language_recycler_view)
    RecyclerView languageRecyclerView;
    @BindView(R.id.language_back)
    AppCompatImageView btnBack;
    @BindView(R.id.container)
    LinearLayout container;

    public Unbinder unbinder;
    public FastItemAdapter adapter = new FastItemAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_language_dialog, container, false);
        // Views must be bound before setupLanguageList and applyDialogType run, since both use the
        // bound fields.
        unbinder = ButterKnife.bind(this, root);

        setupLanguageList();
        applyDialogType(getArguments().getInt("DIALOG_TYPE"));

        return root;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) unbinder.unbind();

        // Nulling the unbinder prevents a repeated unbind, which would throw
        // IllegalStateException.
        unbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        // A transparent window with MATCH_PARENT sizing makes the dialog cover the screen, so the
        // container's own background is what shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public final void applyDialogType(int dialogType) {
        // Code 1 shows the back button over the home_background drawable. Every other code shows
        // the close button over the black_60 colour.
        if (dialogType != 1) {
            ViewUtils2.show(btnClose);
            ViewUtils2.hideView(btnBack);

            container.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.black_60, getContext().getTheme()));
        } else {
            ViewUtils2.hideView(btnClose);
            ViewUtils2.show(btnBack);

            container.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.home_background, getContext().getTheme()));
        }
    }

    public final void onLanguageItemSelected(LanguageContentItem item) {
        // The locale is set first, so the listener runs only after LocaleUtils.setLanguage has
        // returned with the new id.
        LocaleUtils.setLanguage(getContext(), item.getLanguage().getId());

        dismiss();

        if (listener != null) listener.onLanguageSelected();
    }

    public final void setupLanguageList() {
        final Context context = getContext();
        // Without an attached context, the list stays empty and the adapter is never attached to
        // the recycler view.
        if (context == null) return;

        final List items = new ArrayList<>();

        final String[] languageIds = getContext().getResources().getStringArray(R.array.preferred_language);
        for (String lang : languageIds) {
            // Entries that Language.fromString turns into null are skipped, so the list can be
            // shorter than the string array.
            final Language language = Language.fromString(lang);

            if (language != null) {
                final LanguageContentItem item = new LanguageContentItem();

                // An item is marked selected when its id equals LocaleUtils' default language. If
                // no entry matches, no row is highlighted.
                item.setLanguage(language)
                        .setListener((i) -> onLanguageItemSelected(i))
                        .setSelected(language.getId().equals(LocaleUtils.getDefaultLanguage(getContext())));

                items.add(item);
            }
        }

        languageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        languageRecyclerView.setAdapter(adapter);
        // set replaces any items already in the adapter with this list.
        adapter.set(items);
    }
}
