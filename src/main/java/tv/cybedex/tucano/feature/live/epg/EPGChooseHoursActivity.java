/*
 * Shows the choose-hours layout through data binding and closes itself when its floating button is
 * tapped.
 */
package tv.cybedex.tucano.feature.live.epg;

import android.os.Bundle;
import android.view.View;

import app.databinding.AbstractFabBinding;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import tv.clap.nc.R;

public class EPGChooseHoursActivity extends BaseActivity implements View.OnClickListener {
    public AbstractFabBinding binding;

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_hours);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is read right after super.onCreate, so initBinding must have assigned it by
        // then.
        binding.fab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The fab is the only view registered here, and tapping it just finishes the activity.
        finish();
    }

}
