/*
 * A tappable FAQ row for a question; its own item id and layout let the adapter tell question rows
 * apart from section rows.
 */
package faq.list;

import tv.clap.nc.R;

/**
 * A FAQ question, which opens its answer.
 */
public class FaqQuestionItem extends FaqClickableItem {

    public FaqQuestionItem(String question, int posSection, int posQuestion) {
        super(question, posSection, posQuestion);
    }

    @Override
    public int getType() {
        return R.id.item_faq_question;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_faq_question;
    }
}
