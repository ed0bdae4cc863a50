/*
 * Shows the chapters held by the activity's book controller in a list dialog titled with the
 * book's purchase title. The adapter fills each row with the chapter label and a page number asked
 * of the reader engine, and a tapped row's chapter goes to the listener.
 */
package app.chapter;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.entity.BookInfo;
import app.fontsetting.ChapterSelectListener;
import app.readerview.ChapterList;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.definition.ChapterDefinition;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.toclist.EPListView;

/**
 * The table of contents of the open book, each entry with the page its chapter starts on; a tapped
 * entry goes to listener.
 */
public final class ChapterListDialog extends Dialog {
    public final BookInfo bookInfo;
    public final ChapterSelectListener listener;

    public ChapterListDialog(ReadONBookRenderActivity activity, BookInfo bookInfo, ChapterSelectListener listener) {
        super(activity);
        this.bookInfo = bookInfo;
        this.listener = listener;
        ChapterList chapters = activity.bookController.chapters;
        // A book with no purchase record gets no title.
        setTitle(bookInfo.purchaseRecord != null ? bookInfo.purchaseRecord.title : null);
        setContentView(R.layout.dialog_toc_list);
        // as wide as the screen: a row's page then stands at its end rather than after its title
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EPListView list = findViewById(R.id.toc_list);
        list.setAdapter(new ArrayAdapter<ChapterDefinition>(activity, R.layout.adapter_toc_cell, chapters.items) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                // A row handed back by the list is reused as it is; only a missing row is
                // inflated.
                if (row == null) {
                    row = getLayoutInflater().inflate(R.layout.adapter_toc_cell, parent, false);
                }
                ChapterDefinition entry = getItem(position);
                ((TextView) row.findViewById(R.id.toc_cell_title)).setText(entry.label);
                // This is computed again each time a row is bound rather than stored. A result of
                // 0 or less, such as -1, leaves the page cell empty instead of printing -1p.
                int page = activity.bookController.engine.reader.pageNumber(entry.chapterIndex, 1);
                ((TextView) row.findViewById(R.id.toc_cell_page)).setText(page > 0 ? page + "p" : "");
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> listener.onChapterSelected(chapters.get(position)));
    }
}
