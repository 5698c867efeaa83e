/*
 * Dialog with four radio buttons for picking a part of the day in the live TV guide. The choice is
 * stored in the shared LiveTvViewModel as a negative selected-tab code: -1 now, -2 morning, -3
 * noon, -4 evening. On view creation it checks the button that matches the current code, then
 * registers itself as click listener for all four. A click writes the matching code and closes the
 * dialog. Non-negative values come from the hour picker, and this dialog checks no button for
 * them.
 */
package tv.cybedex.tucano.feature.live.epg.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import base.BaseDialogFragment;

import butterknife.BindView;

import tv.clap.nc.R;

import livetv.viewmodel.LiveTvViewModel;
import livetv.viewmodel.LiveTvViewModelFactory;

public class ChooseDaytimeDialogFragment extends BaseDialogFragment<LiveTvViewModel, LiveTvViewModelFactory> implements View.OnClickListener {

  /**
   * Returned as the view-model factory; nothing in this class assigns it.
   */
  public LiveTvViewModelFactory state;

  @BindView(R.id.dialog_fragment_choose_daytime_now)
  RadioButton radioButtonNow;

  @BindView(R.id.dialog_fragment_choose_daytime_morning)
  RadioButton radioButtonMorning;

  @BindView(R.id.dialog_fragment_choose_daytime_noon)
  RadioButton radioButtonNoon;

  @BindView(R.id.dialog_fragment_choose_daytime_evening)
  RadioButton radioButtonEvening;

  public static DialogFragment newInstance() {
    return new ChooseDaytimeDialogFragment();
  }

  @Override
  public int getLayoutRes() {
    return R.layout.dialog_fragment_choose_daytime;
  }

  @Override
  public Class getViewModelClass() {
    return LiveTvViewModel.class;
  }

  @Override
  public LiveTvViewModelFactory getViewModelFactory() {
    return state;
  }

  @Override
  public void setupViews() {
  }

  @Override
  public void setupObservers() {

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    restoreSelection();
    setupClickListeners();
  }

  private void setupClickListeners() {
    radioButtonNow.setOnClickListener(this);
    radioButtonMorning.setOnClickListener(this);
    radioButtonNoon.setOnClickListener(this);
    radioButtonEvening.setOnClickListener(this);
  }

  private void restoreSelection() {

    Integer value = viewModel.getSelectedTabLiveData().getValue();
    // Null or non-negative values (hour selections) skip restoring; only -1 to -4 map to a button.
    if (value == null || value >= 0) {
      return;
    }

    RadioButton radioButton;
    switch (value) {
      case -1:
        radioButton = this.radioButtonNow;
        break;
      case -2:
        radioButton = this.radioButtonMorning;
        break;
      case -3:
        radioButton = this.radioButtonNoon;
        break;
      case -4:
        radioButton = this.radioButtonEvening;
        break;
      // Any other negative code leaves the buttons as the layout defines them.
      default:
        return;
    }
    radioButton.setChecked(true);
  }

  @Override
  public void onClick(View view) {
    // Ids match the four buttons registered in setupClickListeners; any other view returns without
    // changing the tab or closing the dialog.
    switch (view.getId()) {
      case R.id.dialog_fragment_choose_daytime_now:
        viewModel.setSelectedTab(-1);
        break;
      case R.id.dialog_fragment_choose_daytime_morning:
        viewModel.setSelectedTab(-2);
        break;
      case R.id.dialog_fragment_choose_daytime_noon:
        viewModel.setSelectedTab(-3);
        break;
      case R.id.dialog_fragment_choose_daytime_evening:
        viewModel.setSelectedTab(-4);
        break;
      default:
        return;
    }
    // Closes the dialog even if its state has already been saved, where plain dismiss would throw.
    dismissAllowingStateLoss();
  }
}
