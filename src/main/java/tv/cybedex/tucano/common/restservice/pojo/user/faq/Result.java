/*
 * Gives access to FAQ content nested as a list of groups, each holding sections that hold items.
 * Only the first group is read. The items of its first section serve as the question list, and its
 * second and third sections are returned whole as general conditions and privacy policy. Each
 * accessor checks sizes first and falls back to an empty list or null instead of indexing past the
 * end.
 */
package tv.cybedex.tucano.common.restservice.pojo.user.faq;

import app.ListUtils;

import java.util.ArrayList;

import tv.cybedex.tucano.core.restservice.BaseResult;

public class Result extends BaseResult {

    ArrayList<FAQResult> faq;
    boolean dynamic;

    public ArrayList<Result.FAQSectionResult> getFAQ() {

        if (!ListUtils.isNullOrEmpty(this.faq)
                && !ListUtils.isNullOrEmpty(this.faq.get(0).sections)
                && !ListUtils.isNullOrEmpty(this.faq.get(0).sections.get(0).items)) {
            return this.faq.get(0).sections.get(0).items;
        }
        return new ArrayList<>();
    }

    public FAQSectionResult getGeneralCondition() {
        if (!ListUtils.isNullOrEmpty(this.faq)
                && this.faq.get(0).sections.size() >= 2) {
            return this.faq.get(0).sections.get(1);
        }
        return null;
    }

    public FAQSectionResult getPrivacyPolicy() {
        if (!ListUtils.isNullOrEmpty(this.faq)
                && this.faq.get(0).sections.size() >= 3) {
            return this.faq.get(0).sections.get(2);
        }
        return null;
    }

    public class FAQResult {
        ArrayList<FAQSectionResult> sections;
    }

    /**
     * Serves both as a section and as an entry in a section's items, since items has this same
     * type.
     */
    public class FAQSectionResult {

        String name;
        ArrayList<FAQSectionResult> items = new ArrayList<>();
        String question;
        String response;

        public String getAnswer() {
            return response;
        }

        public ArrayList<FAQSectionResult> getChildren() {
            return items;
        }

        public String getName() {
            return name;
        }

        public String getQuestion() {
            return question;
        }
    }
}
