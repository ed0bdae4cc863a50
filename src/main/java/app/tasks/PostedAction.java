package app.tasks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.epub.render.BookRenderer;
import app.epub.render.SelectionTask;

/**
 * A step posted by a script answer, chosen by kind. Kind 3: owner is a SelectionTask whose target
 * is a BookRenderer, arg the address of a resource of the page; the resource is opened in a viewer
 * app.
 */
public final class PostedAction implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public PostedAction(int kind, Object owner, Object arg, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind != 3) {
            return;
        }
        BookRenderer renderer = (BookRenderer) ((SelectionTask) owner).target;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) arg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            renderer.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // nothing can show it
        }
    }
}
