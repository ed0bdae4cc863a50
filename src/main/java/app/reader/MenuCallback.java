/*
 * One class serves several unrelated roles, chosen by the constructor. Its target is a ToolbarHost
 * for menu callbacks, a StringBuilder for joining visited ids, a SparseBooleanArray turned into a
 * FlagSet, a TextDirectionHeuristicCompat for a direction check, or a main-looper Handler for
 * recycling resources. The busy flag means something different in each role: a reentry guard, a
 * first-item marker, a built-once lock, a fallback answer or a running-now marker. Each method
 * casts target to its own role's type, so a method called on an instance built for another role
 * throws ClassCastException.
 */
package app.reader;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.media3.common.FlagSet;
import androidx.media3.common.util.Assertions;

import com.bumptech.glide.load.engine.Resource;

import toolbar.ToolbarHost;

import visitors.Node;
import visitors.NodeVisitor;

public final class MenuCallback implements MenuPresenter.Callback, NodeVisitor {
    public boolean busy;
    public final Object target;

    public MenuCallback(Object obj) {
        this.target = obj;
    }

    public MenuCallback(Object obj, boolean busy) {
        this.target = obj;
        this.busy = busy;
    }

    /**
     * Kind 6 builds the key collector used by putKey and build. Any other kind builds the
     * recycling handler used by runOrPost.
     */
    public MenuCallback(int kind) {
        switch (kind) {
            case 6:
                this.target = new SparseBooleanArray();
                return;
            default:
                this.target = new Handler(Looper.getMainLooper(), message -> {
                    // Message 1 carries a resource whose recycle was posted by runOrPost.
                    if (message.what != 1) {
                        return false;
                    }
                    ((Resource) message.obj).recycle();
                    return true;
                });
                return;
        }
    }

    /**
     * Chains to the Object constructor, so target holds the algorithm and busy becomes the
     * fallback answer of isLeadingLtr.
     */
    public MenuCallback(TextDirectionHeuristicCompat algorithm, boolean busy) {
        this(algorithm);
        this.busy = busy;
    }

    /**
     * busy starts true so that visit writes the first id without a leading separator.
     */
    public MenuCallback(StringBuilder sb) {
        this.target = sb;
        this.busy = true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusClosing) {
        ToolbarHost host = (ToolbarHost) this.target;
        // The flag makes any call that arrives while the menus are being closed return at once
        // instead of closing them again.
        if (this.busy) {
            return;
        }
        this.busy = true;
        // Closes the overflow menu and any open submenu popup of the toolbar.
        host.toolbar.dismissPopupMenus();
        host.windowCallback.onPanelClosed(108, menuBuilder);
        this.busy = false;
    }

    @Override
    public void visit(Node node, int id) {
        StringBuilder sb = (StringBuilder) this.target;
        // Example: visiting ids 3, 5 and 7 gives "3, 5, 7", because busy is cleared after the
        // first id.
        if (this.busy) {
            this.busy = false;
        } else {
            sb.append(", ");
        }
        sb.append(id);
    }

    /**
     * Fails once build has run, since build sets busy.
     */
    public void putKey(int key) {
        Assertions.checkState(!this.busy);
        ((SparseBooleanArray) this.target).append(key, true);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        ((ToolbarHost) this.target).windowCallback.onMenuOpened(108, menuBuilder);
        return true;
    }

    /**
     * Allows one build per instance. Every appended key is added to the FlagSet, and a key put
     * twice appears once.
     */
    public FlagSet build() {
        Assertions.checkState(!this.busy);
        this.busy = true;
        SparseBooleanArray keys = (SparseBooleanArray) this.target;
        FlagSet.Builder flags = new FlagSet.Builder();
        for (int i = 0; i < keys.size(); i++) {
            flags.add(keys.keyAt(i));
        }
        return flags.build();
    }

    public boolean isBusy() {
        return this.busy;
    }

    /**
     * Throws IllegalArgumentException for null text, a negative count or a count beyond the
     * length. It scans the first count chars up to the first strong direction char: right-to-left
     * (R, AL, RLE, RLO) returns true and left-to-right (L, LRE, LRO) returns false. If none is
     * found, including when count is 0, it returns busy, as it also does for a null algorithm.
     * Example: "abc" with count 3 returns false at 'a'.
     */
    public boolean isLeadingLtr(int count, CharSequence charSequence) {
        if (charSequence != null && count >= 0 && charSequence.length() - count >= 0) {
            TextDirectionHeuristicCompat algorithm = (TextDirectionHeuristicCompat) this.target;
            if (algorithm == null) {
                return isBusy();
            }
            algorithm.getClass();
            // 0: strong right-to-left found, 1: strong left-to-right found, 2: nothing strong yet
            int ltr = 2;
            for (int i = 0; i < count && ltr == 2; i++) {
                byte directionality = Character.getDirectionality(charSequence.charAt(i));
                if (directionality == 0 || directionality == 14 || directionality == 15) {
                    ltr = 1;
                } else if (directionality == 1 || directionality == 2 || directionality == 16 || directionality == 17) {
                    ltr = 0;
                } else {
                    ltr = 2;
                }
            }
            if (ltr != 0) {
                return ltr == 1 ? false : isBusy();
            }
            return true;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Runs inline only when nothing is already running and no post is asked for. A nested call
     * from inside recycle, or post set to true, goes to the handler as message 1.
     */
    public synchronized void runOrPost(Resource supplier, boolean post) {
        // The method is synchronized and Java monitors are reentrant, so a nested call from inside
        // recycle on the same thread still enters, finds busy set and posts instead.
        if (!this.busy && !post) {
            this.busy = true;
            supplier.recycle();
            this.busy = false;
        } else {
            ((Handler) this.target).obtainMessage(1, supplier).sendToTarget();
        }
    }
}
