package app.chapter;

import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import app.entity.BookInfo;
import app.fontsetting.ChapterSelectListener;
import app.readerview.ChapterList;
import kr.co.belrolor.epubreader.definition.ChapterDefinition;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * The table of contents of the open book; a tapped entry goes to listener.
 */
public final class ChapterListDialog extends Dialog {
    public final BookInfo bookInfo;
    public final ChapterSelectListener listener;

    public ChapterListDialog(ReadONBookRenderActivity activity, BookInfo bookInfo, ChapterSelectListener listener) {
        super(activity);
        this.bookInfo = bookInfo;
        this.listener = listener;
        ChapterList chapters = activity.bookController.chapters;
        ArrayList<String> labels = new ArrayList<>();
        for (ChapterDefinition chapter : chapters.items) {
            labels.add(chapter.label);
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) ->
                listener.onChapterSelected(chapters.get(position).chapterIndex));
        setTitle(bookInfo.purchaseRecord != null ? bookInfo.purchaseRecord.title : null);
        setContentView(list);
    }
}
