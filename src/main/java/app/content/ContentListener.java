/*
 * The contract the rows call back into. Selection and click both pass the item together with its
 * series id.
 */
package app.content;

import content.ContentItem2;

/**
 * What the VOD details screen's rows report: a recommendation category chosen by name, and a row
 * item of a series selected or clicked.
 */
public interface ContentListener {

    void selectRecommendationCategory(String title);

    void onContentItemSelected(ContentItem2 contentItem, long seriesId);

    void onContentItemClicked(ContentItem2 item, long seriesId);
}
