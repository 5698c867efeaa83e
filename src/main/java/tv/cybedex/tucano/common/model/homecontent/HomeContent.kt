package tv.cybedex.tucano.common.model.homecontent

import tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentResponse
import java.util.Collections
import java.util.LinkedList

class HomeContent() {
    lateinit var homeContentRowList: LinkedList<HomeContentRow>
        private set

    constructor(homeContentResponse: HomeContentResponse) : this() {
        parseHomeContentRequest(homeContentResponse)
    }

    /**
     * Parse the home content returned by the request to a HomeContent object
     */
    private fun parseHomeContentRequest(homeContentResponse: HomeContentResponse) {
        val defaultResult = homeContentResponse.defaultResult
        val homeContentItems = defaultResult.homeContent
        // lineRow tracks the line of the current row. An item joins the last row only when it sits
        // exactly one line below lineRow.
        var lineRow = 0
        homeContentRowList = LinkedList()

        // Sort the items by line and column
        sortHomeContentItemList(homeContentItems)

        // Go through each item
        if (homeContentItems != null) {
            for (item in homeContentItems) {
                var homeContentItemType: Int
                // Only the first content entry decides the type. An item with an empty content
                // list throws here.
                val type = item.content[0].idType.toString()

                // A category item opens a new row carrying its description and URL
                if (HomeContentItemType.getHomeContentItemType(type).also {
                        homeContentItemType = it
                    } == 6) {
                    lineRow = item.line
                    homeContentRowList.add(HomeContentRow(lineRow).apply {
                        description = item.content[0].content.description
                        url = item.content[0].content.url
                    })
                } else {
                    // If we're still on the same line
                    if (item.line == lineRow + 1) {
                        if (homeContentRowList.isEmpty()) {
                            // This covers a first item that matches lineRow plus one before any
                            // row exists, such as line 1 with lineRow still 0.
                            homeContentRowList.add(HomeContentRow(0))
                        }

                        homeContentRowList.last().baseHomeContentItemList.add(HomeContentItem(item, defaultResult.baseId))

                    } else if (homeContentItemType != -1) {
                        // lineRow is set one below this line so that later items on the same line
                        // pass the lineRow plus one check and join this row.
                        lineRow = item.line - 1
                        homeContentRowList.add(HomeContentRow(item.line).apply {
                            baseHomeContentItemList.add(HomeContentItem(item, defaultResult.baseId))
                        })
                    } else {
                        // Unknown item types still open an empty row for their line
                        lineRow = item.line - 1
                        homeContentRowList.add(HomeContentRow(item.line))
                    }
                }
            }
        }

        // Build the rows, the first one with its own filter
        var index = 0
        for (row in homeContentRowList) {
            // The first row is built with 1 and every later row with 3.
            row.buildRow(if ((index++) == 0) 1 else 3)
        }
    }

    /**
     * Sort the home content items list with line/column
     */
    private fun sortHomeContentItemList(homeList: List<tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentItem>?) {
        if (homeList != null && homeList.isNotEmpty()) {
            val tmpComparator =
                Comparator { object1: tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentItem,
                             object2: tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentItem ->
                    if (object1.line < object2.line) {
                        return@Comparator -1
                    } else if (object1.line > object2.line) {
                        return@Comparator 1
                    } else if (object1.column < object2.column) {
                        return@Comparator -1
                    }

                    // Equal line and column also return 1, so the comparator is not symmetric for
                    // duplicates. Sorting is in place on the caller's list.
                    1
                }

            Collections.sort(homeList, tmpComparator)
        }
    }
}
