/*
 * Dialog that lists hours in a RecyclerView through HourFilterAdapter, which reports taps back
 * through onHourSelected. The chosen hour string loses its colons and is stored as a non-negative
 * selected-tab value in the shared LiveTvViewModel, the same value the daytime dialog sets to
 * negative codes; the dialog then closes. When opened, a non-negative current value is handed to
 * the adapter to mark the selected hour.
 */
package tv.cybedex.tucano.feature.live.epg.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseDialogFragment;

import butterknife.BindView;

import app.epg.filter.HourFilterAdapter;

import listeners.OnHourSelectedListener;

import tv.clap.nc.R;

import livetv.viewmodel.LiveTvViewModel;
import livetv.viewmodel.LiveTvViewModelFactory;

public class ChooseHourtimeDialogFragment extends BaseDialogFragment<LiveTvViewModel, LiveTvViewModelFactory> implements OnHourSelectedListener {

  /**
   * Returned as the view-model factory; nothing in this class assigns it.
   */
  public LiveTvViewModelFactory state;

  @BindView(R.id.dialog_fragment_choose_hourtime_recyclerview)
  RecyclerView recyclerview;

  public static DialogFragment newInstance() {
    return new ChooseHourtimeDialogFragment();
  }

  @Override
  public int getLayoutRes() {
    return R.layout.dialog_fragment_choose_hourtime;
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

    HourFilterAdapter hourAdapter = new HourFilterAdapter(this);
    recyclerview.setLayoutManager(new LinearLayoutManager(recyclerview.getContext()));
    recyclerview.setAdapter(hourAdapter);

    Integer selectedHour = viewModel.getSelectedTabLiveData().getValue();
    // Negative values are daytime codes and null means nothing was chosen; both leave the adapter
    // with no selection.
    if (selectedHour == null || selectedHour < 0) {
      return;
    }
    hourAdapter.setSelectedHour(selectedHour);
    hourAdapter.notifyDataSetChanged();
  }

  @Override
  public void onHourSelected(RecyclerView.Adapter adapter, int position) {

    String hour = ((HourFilterAdapter) adapter).getHour(position);
    // A null hour closes the dialog without changing the selected tab.
    if(hour == null) {
      dismiss();
      return;
    }

    // For example "20:30" becomes "2030" and is stored as 2030, the same number setSelectedHour
    // gets when the dialog reopens; any other non-digit character makes parseInt throw
    // NumberFormatException.
    String hourTimeInMillis = hour.replace(":", "");
    viewModel.setSelectedTab(Integer.parseInt(hourTimeInMillis));
    dismiss();
  }

}
