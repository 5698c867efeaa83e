package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.SessionPrefs;
import faq.list.FaqQuestionItem;
import faq.list.FaqSectionItem;
import navigation.NavigationItem;
import tv.clap.nc.backend.BackendStandIn;
import tv.cybedex.tucano.feature.faq.FAQAnswerActivity;
import tv.cybedex.tucano.main.MainActivity;
import ui.faq.FaqAnswerData;
import ui.faq.FaqAnswerKey;

/**
 * The FAQ section from the program's start: its sections and questions come from the back end,
 * and a tapped question opens its answer.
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
        SessionPrefs.instance = null;
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aQuestionFromTheBackEndOpensItsAnswer() throws Exception {
        MainActivity main = AccountFlow.mainScreen(app);
        MainActivity section = AccountFlow.openSection(app, main, NavigationItem.FAQ);
        assertTrue("the FAQ section is not shown", AccountFlow.await(() -> section.getSectionFragment() instanceof FaqAnswerKey, 5000));
        FaqAnswerKey faq = (FaqAnswerKey) section.getSectionFragment();
        assertTrue("no questions came", AccountFlow.await(() -> faq.faqAdapter.getAdapterItemCount() > 1, 10000));
        assertEquals("Account", ((FaqSectionItem) faq.faqAdapter.getAdapterItem(0)).name);

        RecyclerView list = faq.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertTrue(faq.faqAdapter.getAdapterItem(1) instanceof FaqQuestionItem);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent answer = shadowOf(section).getNextStartedActivity();
        assertNotNull("the question opened nothing", answer);
        assertEquals(FAQAnswerActivity.class.getName(), answer.getComponent().getClassName());
        FaqAnswerData data = answer.getParcelableExtra("tv.clap.nc.EXTRA_FAQ_ANSWER");
        assertEquals("How do I change my PIN?", data.question);
        assertEquals("In My account, choose Parental control.", data.answer);
    }
}
