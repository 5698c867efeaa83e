/*
 * Builds home-row tiles from JSON through Gson and checks which item type and address the app's
 * HomeContentItem wrapper derives from each tile's url.
 */
package tv.cybedex.tucano.common.model.homecontent;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A home row's link tile as proxy/homeContent sends it: a web address opens outside the app, the
 * app's own links and the sign-up/sign-in paths stay inside, and a tile without a link keeps the
 * type the server gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeContentLinkTypeTest {

    private static HomeContentItem tile(String url, int idType) {
        String json = "{\"line\":2,\"width\":1,\"height\":1,\"content\":[{\"idItem\":5,\"idType\":" + idType
                + ",\"content\":{\"url\":\"" + url + "\"}}]}";
        // The pojo class of the same simple name is written out in full; it is parsed first and
        // then wrapped, with 0 as the wrapper's second argument.
        return new HomeContentItem(new Gson().fromJson(json,
                tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentItem.class), 0);
    }

    @Test
    public void linkDecidesWhereATileOpens() {
        HomeContentItem web = tile("https://www.example.org/promo", 7);
        assertEquals(HomeContentItemType.EXTERNAL_URL, web.getHomeContentItemType());
        assertEquals("https://www.example.org/promo", web.getURL());

        assertEquals(HomeContentItemType.INTERNAL_URL, tile("tucano://vod/12", 7).getHomeContentItemType());
        assertEquals(HomeContentItemType.INTERNAL_URL, tile("/signup", 7).getHomeContentItemType());
        assertEquals(HomeContentItemType.EDITORIAL_LINK, tile("", 7).getHomeContentItemType());
    }
}
