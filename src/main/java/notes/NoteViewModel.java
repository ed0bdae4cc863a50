package notes;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.keph.crema.module.db.object.BookAnnotation;

import java.util.ArrayList;

/** The reader notes (bookmarks, highlights, memos) of the open book, shared by the viewer's screens. */
public final class NoteViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<BookAnnotation>> annotations = new MutableLiveData<>(new ArrayList<>());
}
