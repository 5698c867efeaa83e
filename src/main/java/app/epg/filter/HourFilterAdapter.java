/*
 * Shows the 24 whole hours of a day as radio buttons in a RecyclerView and reports a tapped hour
 * to a listener. Each row's tag holds its position, which onClick reads back and passes, with the
 * adapter, to the listener. The checked row is the position equal to selectedHour, set through
 * setSelectedHour. The adapter itself never changes selectedHour on click, so the caller must set
 * it and rebind for the check mark to move.
 */
package app.epg.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import listeners.OnHourSelectedListener;

import tv.clap.nc.R;

public class HourFilterAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public static final String[] HOURS = {"00:00", "01:00","02:00","03:00","04:00","05:00","06:00","07:00", "08:00", "09:00", "10:00", "11:00", "12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00","21:00","22:00","23:00"};
    public final OnHourSelectedListener listener;
    /**
     * -1 matches no position, so no button starts checked.
     */
    public int selectedHour = -1;

    public HourFilterAdapter(OnHourSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public HourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new HourViewHolder(inflater.inflate(R.layout.item_epg_hour_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHour((HourViewHolder) holder, position);
    }

    public void bindHour(HourViewHolder viewHolder, int position){
        RadioButton radioButton = (RadioButton) viewHolder.itemView;
        radioButton.setChecked(position == selectedHour);
        radioButton.setText(HOURS[position]);
        // onClick casts this tag back to int, so it must stay an Integer position.
        radioButton.setTag(position);
        radioButton.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return HOURS.length;
    }

    @Override
    public void onClick(View v) {
        // A null listener passed to the constructor makes every click a no-op.
        if(listener == null) return;
        int selected = (int) v.getTag();
        listener.onHourSelected(this, selected);
    }

    public String getHour(int position){
        String hour;
        // An out-of-range position such as 24 or -1 throws ArrayIndexOutOfBoundsException here and
        // yields null instead.
        try {
            hour = HOURS[position];
        }catch (Exception ex){
            hour = null;
        }
        return hour;
    }

    // the value is given as hours * 100 + minutes
    public void setSelectedHour(int selectedHour) {
        // Integer division drops the minutes: 1430 gives 14, the "14:00" row, and 2359 gives 23;
        // values of 2400 or more give a position with no row, so nothing is checked.
        this.selectedHour = (selectedHour/100);
    }

    public static class HourViewHolder extends RecyclerView.ViewHolder{

        public HourViewHolder(View itemView) {
            super(itemView);
        }
    }
}
