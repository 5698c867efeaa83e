package tv.cybedex.tucano.feature.faq;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.HtmlImageGetter;
import app.databinding.ToolbarTitleBinding;

import tv.clap.nc.R;

import ui.faq.FaqAnswerData;

/**
 * Shows one FAQ answer: the question as title and the HTML answer under it, with its links and
 * images.
 */
public class FAQAnswerActivity extends AppCompatActivity {

    public static final String EXTRA_FAQ_ANSWER = "tv.clap.nc.EXTRA_FAQ_ANSWER";

    public ToolbarTitleBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faq_answer);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.faq);

        FaqAnswerData answer = getIntent().getParcelableExtra(EXTRA_FAQ_ANSWER);
        if (answer != null) {
            binding.titleText.setText(answer.question);
            if (answer.answer != null) {
                binding.subtitleText.setText(Html.fromHtml(answer.answer, new HtmlImageGetter(binding.subtitleText, this), null));
                binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
