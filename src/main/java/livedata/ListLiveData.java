package livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * A LiveData that holds a list, such as the items a screen shows.
 */
public class ListLiveData<T> extends MutableLiveData<List<T>> {
}
