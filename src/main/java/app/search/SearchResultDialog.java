package app.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import app.fontsetting.BookRenderHolder;
import app.library.listeners.ItemClickDispatcher;
import app.readerview.BookController;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PagecountJsInterface;
import kr.co.belrolor.lib.widget.RadioGridGroup;
import search.SearchResultAdapter;
import search.SearchResultItem;
import search.SearchView;

/**
 * The book search of the EPUB reader: the search field over the list of hits. The reader's search
 * reports each hit through showResult (on handler); a tap on a hit moves the reader there
 * (ItemClickDispatcher).
 */
public class SearchResultDialog extends Dialog {
    public final BookRenderHolder renderHolder;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final EditText searchEditText;
    public final ListView resultList;
    public final ArrayList items = new ArrayList();
    /** The web view the chapters are searched in, shown once a chapter is loaded. */
    public View bookWebView;
    /**
     * The choice of dictionary a looked-up word goes to (stored as "viewer_dic_select"). TODO search
     * job: built with the dictionary lookup.
     */
    public RadioGridGroup dictionarySelector;
    /** The search running, or the last one. */
    public SearchView searchView;

    public SearchResultDialog(Context context, BookRenderHolder renderHolder) {
        super(context);
        this.renderHolder = renderHolder;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        root.addView(searchEditText);
        resultList = new ListView(context);
        resultList.setAdapter(buildAdapter());
        resultList.setOnItemClickListener(new ItemClickDispatcher(this, 3));
        root.addView(resultList);
        setContentView(root);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener((view, action, event) -> {
            String keyword = view.getText().toString().trim();
            if (!keyword.isEmpty()) {
                search(keyword);
            }
            return true;
        });
    }

    /** Searches the book's chapters for keyword; the hits come in one chapter at a time. */
    public void search(String keyword) {
        if (searchView != null) {
            searchView.cancelled = true;
        }
        items.clear();
        resultList.setAdapter(buildAdapter());
        setSearchFocused(false);
        BookController controller = renderHolder.activity.bookController;
        searchView = new SearchView();
        searchView.chapterList = controller.bookChapters;
        searchView.pageRenderer = controller.engine.reader.pageRenderer;
        searchView.jsInterface = new PagecountJsInterface();
        searchView.resultView = resultList;
        searchView.start(keyword);
    }

    /** An adapter over the hits found so far. */
    public SearchResultAdapter buildAdapter() {
        return new SearchResultAdapter(getContext(), new ArrayList(items));
    }

    /** The keyboard is shown while the search field has the focus. */
    public void setSearchFocused(boolean focused) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused) {
            imm.showSoftInput(searchEditText, 0);
        } else {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }

    /** Adds a hit of the search to the list. */
    public static void showResult(SearchResultDialog dialog, String paragraph, String word, String title, int chapterIndex,
            int position, String startXPath, String endXPath) {
        // a hit is known by its chapter (which the reader opens) and its XPath
        dialog.items.add(new SearchResultItem(chapterIndex, title, paragraph, word, chapterIndex, position,
                startXPath, endXPath));
        dialog.resultList.setAdapter(dialog.buildAdapter());
    }
}
