/*
 * Two tests start from the main screen with the demo account. The first opens the FAQ section and
 * waits for a section header and a question. It taps the question at position 1 and checks both
 * the intent's FaqAnswerData and the FAQAnswerActivity built from that intent. The second opens
 * support, then the privacy policy from that screen, and waits for each page's text view to show
 * its text. Every expected string must match what BackendStandIn answers for these requests.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.SessionPrefs;
import faq.list.FaqQuestionItem;
import faq.list.FaqSectionItem;
import navigation.NavigationItem;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.faq.FAQAnswerActivity;
import tv.cybedex.tucano.feature.faq.FaqAnswerFragment;
import tv.cybedex.tucano.main.MainActivity;
import ui.faq.FaqAnswerData;
import ui.faq.FaqAnswerKey;
import ui.faq.FaqListKey;

/**
 * The FAQ section from the program's start: its sections and questions come from the back end,
 * and a tapped question opens its answer; the terms and privacy pages show the back end's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqTest {

    private Application app;

    @BeforeClass
    public static void backEnd() throws Exception {
        BackendStandIn.start();
    }

    @Before
    public void setUp() {
        SessionPrefs.instance = new SessionPrefs(RuntimeEnvironment.getApplication());
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aQuestionFromTheBackEndOpensItsAnswer() throws Exception {
        MainActivity main = AccountFlow.mainScreen(app);
        MainActivity section = AccountFlow.openSection(app, main, NavigationItem.FAQ);
        // The FAQ entry shows a FaqAnswerKey fragment, whose adapter and binding the test reads
        // directly.
        assertTrue("the FAQ section is not shown", AccountFlow.await(() -> section.getSectionFragment() instanceof FaqAnswerKey, 5000));
        FaqAnswerKey faq = (FaqAnswerKey) section.getSectionFragment();
        // More than one item is needed: item 0 must be the Account section header, and item 1 its
        // first question.
        assertTrue("no questions came", AccountFlow.await(() -> faq.faqAdapter.getAdapterItemCount() > 1, 10000));
        assertEquals("Account", ((FaqSectionItem) faq.faqAdapter.getAdapterItem(0)).name);

        RecyclerView list = faq.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Without this layout, findViewHolderForAdapterPosition would find no holder for position
        // 1 to click.
        list.layout(0, 0, 1080, 4000);
        assertTrue(faq.faqAdapter.getAdapterItem(1) instanceof FaqQuestionItem);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The shadow returns the intent that the click started, without running that activity.
        Intent answer = shadowOf(section).getNextStartedActivity();
        assertNotNull("the question opened nothing", answer);
        assertEquals(FAQAnswerActivity.class.getName(), answer.getComponent().getClassName());
        // The answer travels as a FaqAnswerData parcelable under this extra key, holding both the
        // question and the answer.
        FaqAnswerData data = answer.getParcelableExtra("tv.clap.nc.EXTRA_FAQ_ANSWER");
        assertEquals("How do I change my PIN?", data.question);
        assertEquals("In My account, choose Parental control.", data.answer);

        // the manifest declares the answer's screen, which shows the question and its answer
        assertNotNull("no screen takes the answer", app.getPackageManager().resolveActivity(answer, 0));
        // Building the activity from the same intent checks that it reads the extra. The answer is
        // trimmed before comparing, so whitespace around the shown text does not matter.
        FAQAnswerActivity shown = Robolectric.buildActivity(FAQAnswerActivity.class, answer).setup().get();
        assertEquals("How do I change my PIN?", shown.binding.titleText.getText().toString());
        assertEquals("In My account, choose Parental control.", shown.binding.subtitleText.getText().toString().trim());
    }

    @Test
    public void theTermsAndPrivacyPagesShowTheBackEndsTexts() throws Exception {
        MainActivity main = AccountFlow.mainScreen(app);
        MainActivity terms = AccountFlow.openSection(app, main, NavigationItem.SUPPORT);
        assertTrue("the terms page is not shown", AccountFlow.await(() -> terms.getSectionFragment() instanceof FaqListKey, 5000));
        TextView termsText = ((FaqListKey) terms.getSectionFragment()).binding.titleText;
        // Waits for part of the text to arrive, then compares the whole trimmed text.
        assertTrue("no terms came", AccountFlow.await(() -> termsText.getText().toString().contains("Use of the service"), 10000));
        assertEquals("Use of the service follows these terms.", termsText.getText().toString().trim());

        // Opened from the terms screen's activity rather than the main screen, so one openSection
        // call follows on from the other.
        MainActivity privacy = AccountFlow.openSection(app, terms, NavigationItem.PRIVACY_POLICY);
        assertTrue("the privacy page is not shown", AccountFlow.await(() -> privacy.getSectionFragment() instanceof FaqAnswerFragment, 5000));
        TextView privacyText = ((FaqAnswerFragment) privacy.getSectionFragment()).binding.subtitleText;
        assertTrue("no privacy policy came", AccountFlow.await(() -> privacyText.getText().toString().contains("Your data"), 10000));
        assertEquals("Your data stays with your operator.", privacyText.getText().toString().trim());
    }
}
