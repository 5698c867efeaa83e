package home

import tv.cybedex.tucano.common.model.homecontent.HomeContent

/** Passes the rows of the loaded home content to the view model. */
class HomeContentHandler(private val viewModel: HomeViewModel) : (HomeContent) -> Unit {
    override fun invoke(content: HomeContent) {
        // Only the row list is passed on; other fields of the content are not used.
        viewModel.setHomeRows(content.homeContentRowList)
    }
}
