/*
 * A raw-typed List that is also an ObservableCollection, with no members of its own.
 */
package collections;

import java.util.List;

import markers.ObservableCollection;

public interface ItemList extends List, ObservableCollection {
}
