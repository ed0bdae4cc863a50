package search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.reader.ui.SearchResult;

/** Text search of the list dialog: the word searched and its hits (null while a search runs). */
public final class SearchViewModel extends ViewModel {
    public final MutableLiveData<String> searchWord = new MutableLiveData<>("");
    public final MutableLiveData<List<SearchResult>> searchResults = new MutableLiveData<>();

    /** Publishes hits; may be called from a background thread. */
    public final void updateResults(List<SearchResult> results) {
        searchResults.postValue(results);
    }
}
