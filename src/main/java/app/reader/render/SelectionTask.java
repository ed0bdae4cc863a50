/*
 * Runs once a text selection has been reported and applies it to the session. The JSON is parsed
 * into an EpubSelection, and if parsing fails nothing else happens. Otherwise the page count is
 * set from the position, the page selection is cleared through the channel and the listener is
 * notified. The view is then moved to state 2, which also reports the render as complete, and the
 * session's pending action runs once. An exception at any step ends the run without passing the
 * error on.
 */
package app.reader.render;

import app.bridge.SelectionListener;
import config.AppConfig;
import app.selection.EpubSelection;

import java.util.Objects;

import org.json.JSONException;

public final class SelectionTask implements Runnable {
    public final PlayerSession owner;
    
    public final String sourceId;
    
    public final String selectionJson;
    
    public final int position;
    
    public final String startNode;
    
    public final String endNode;
    
    public final String startOffset;
    
    public final String endOffset;
    
    public SelectionTask(PlayerSession owner, String sourceId, String selectionJson, int position, String startNode, String endNode, String startOffset, String endOffset) {
        this.owner = owner;
        this.sourceId = sourceId;
        this.selectionJson = selectionJson;
        this.position = position;
        this.startNode = startNode;
        this.endNode = endNode;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
    
    @Override
    public final void run() {
        PlayerSession owner = this.owner;
        try {
            int mode = AppConfig.mode;
            PageWebView pageView = (PageWebView) owner.webView;
            EpubSelection selection;
            try {
                selection = new EpubSelection(this.selectionJson);
            } catch (JSONException e) {
                mode = AppConfig.mode;
                selection = null;
            }
            if (selection != null) {
                // The selection's position is written into the view's page count before the
                // listener is called.
                owner.webView.pageCount = this.position;
                Objects.toString((ContentSource) selection.source);
                ((ContentSource) selection.source).getPath();
                // Clears the selection in the page through the channel with no payload, before the
                // listener gets the range and node offsets.
                owner.channel.send("Eywa.selection.clearSelectNoReturn", null);
                SelectionListener listener = owner.selectionListener;
                if (listener != null) {
                    listener.onSelection(this.sourceId, selection.range, this.position, this.startNode, this.endNode, this.startOffset, this.endOffset, null);
                }
                // Setting state 2 also calls the chapter listener's completion method with the
                // current page.
                pageView.setState(2);
                Runnable pendingAction = owner.pendingAction;
                if (pendingAction != null) {
                    // The action is cleared only after it returns normally. If it throws, the
                    // outer catch leaves it set.
                    pendingAction.run();
                    owner.pendingAction = null;
                }
            }
        } catch (Exception e) {
        }
    }
}
