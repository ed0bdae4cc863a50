/*
 * Handles the answer to a tap on the page. The string the base task left in result is parsed into
 * a command code and an optional argument. Code 100 opens a web or mail intent, jumps to an anchor
 * or chapter, or looks up a position inside the loaded chapter. Other codes become a command for
 * the SelectionActionTask, which is then run. The action task first receives the raw payload in
 * its result field on every run.
 */
package app.readerview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;


import bridge.CommandCallback;
import engine.EngineHolder;
import app.fontsetting.ReaderController;
import app.epub.pagemap.ReaderEngine;
import app.reader.render.ChapterView;
import script.ScriptChannel;
import app.epub.render.SelectionTask;
import config.AppConfig;
import app.core.TaskBase;
import touch.TouchSession;

public final class LinkClickTask extends TaskBase {
    public final TouchSession session;
    public final SelectionActionTask actionTask;
    /**
     * Tap x in screen pixels, divided by the reader's dpi before it is sent to the script for the
     * in-page anchor lookup.
     */
    public final int x;
    /**
     * Passed to TouchSession.tryRun in the fallback, which picks action command 7 or 1.
     */
    public final int touchType;

    public LinkClickTask(TouchSession session, SelectionActionTask actionTask, int x, int touchType) {
        this.session = session;
        this.actionTask = actionTask;
        this.x = x;
        this.touchType = touchType;
    }

    // The payload is either a bare command code or "code!@#argument".
    @Override
    public final void run() {
        int touchType = this.touchType;
        TouchSession session = this.session;
        BookController controller = (BookController) session.bookController;
        String raw = this.result;
        SelectionActionTask action = this.actionTask;
        action.result = raw;
        try {
            int commandCode;
            String arg;
            // Example: "100!@#ch2.xhtml#n3" gives code 100 and argument "ch2.xhtml#n3", while "2"
            // gives code 2 and an empty argument. A null or non-numeric payload, or "100!@#" with
            // nothing after it, throws and so reaches the fallback.
            if (!TextUtils.isEmpty(raw) && raw.contains("!@#")) {
                commandCode = Integer.parseInt(raw.split("!@#")[0]);
                arg = raw.split("!@#")[1];
            } else {
                commandCode = Integer.parseInt(raw);
                arg = "";
            }
            int configValue = AppConfig.value;
            // Code 0 clears selecting and then continues to the fallback after the try.
            if (commandCode == 0) {
                controller.selecting = false;
            }
            // Command 100 is a link and is acted on only when not busy. When busy it reaches the
            // generic tail after the try.
            if (commandCode == 100 && !((ReaderController) controller.readerController).isBusy()) {
                controller.pager.setScrollEnabled(false);
                // Tested in order: web link, mail link, bare anchor, chapter file. The first match
                // opens its target and returns.
                if (arg.toLowerCase().startsWith("http")) {
                    controller.dismissOverlays();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(arg));
                    controller.activity.startActivity(intent);
                    return;
                }
                if (arg.toLowerCase().startsWith("mailto:")) {
                    controller.dismissOverlays();
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse(arg));
                    controller.activity.startActivity(intent);
                    return;
                }
                // A bare "#id" stays on the current page. The active page is pushed so it can be
                // returned to, and the whole argument, including the '#', is passed as the anchor.
                if (arg.toLowerCase().startsWith("#")) {
                    controller.dismissOverlays();
                    int activeIdx = controller.activeIndex();
                    if (activeIdx != -1) {
                        controller.activity.pageRangeHelper.pushPage(activeIdx);
                    }
                    controller.navigateToAnchor(controller.pager.currentPage(), arg);
                    return;
                }
                String linkLower = arg.toLowerCase();
                // For a path with no fragment, the previous page is pushed before the jump and the
                // target after it. An unknown path makes indexOf return -1, which is passed on
                // unchanged.
                if (linkLower.endsWith(".xhtml") || linkLower.endsWith(".html") || linkLower.endsWith(".htm") || linkLower.endsWith(".xml")) {
                    controller.dismissOverlays();
                    int idx = controller.chapters.indexOf(arg);
                    int activeIdx = controller.activeIndex();
                    if (activeIdx != -1) {
                        controller.activity.pageRangeHelper.pushPage(activeIdx);
                    }
                    controller.navigateToPage(idx, 1);
                    controller.activity.pageRangeHelper.pushPage(idx);
                    return;
                }
                // Example: "ch5.xhtml#fn1" splits into "ch5.xhtml" and "fn1". An argument that
                // names no chapter file targets the current page.
                String[] parts = arg.split("#");
                if (parts != null && parts.length > 0) {
                    String chapterPath = parts[0];
                    String lowerArg = arg.toLowerCase();
                    int pageId;
                    if (lowerArg.contains(".xhtml") || lowerArg.contains(".html") || lowerArg.contains(".htm") || lowerArg.contains(".xml")) {
                        pageId = controller.chapters.indexOf(chapterPath);
                    } else {
                        pageId = controller.pager.currentPage();
                    }
                    controller.pager.currentPage();
                    // Targets after the current page are loaded on a separate thread by
                    // LinkTargetLoader.
                    if (pageId > controller.pager.currentPage()) {
                        new Thread(new LinkTargetLoader(session, chapterPath, pageId, arg, parts)).start();
                        return;
                    }
                    // On the same page with a fragment, the position is found inside the loaded
                    // chapter. Example: x 540 with dpi 2.0 sends 270. The answer goes to a
                    // SelectionTask through a CommandCallback.
                    if (pageId == controller.pager.currentPage() && parts.length > 1) {
                        controller.dismissOverlays();
                        String anchorId = parts[1];
                        EngineHolder engine = controller.engine;
                        int x = this.x;
                        SelectionTask task = new SelectionTask(3, this, anchorId);
                        ReaderEngine reader = (ReaderEngine) engine.reader;
                        ChapterView chapter = engine.chapterAt(pageId);
                        // With no chapter view for the page, nothing is sent and control reaches
                        // the return below without running the action task.
                        if (chapter != null) {
                            Object[] fnArgs = new Object[2];
                            fnArgs[0] = anchorId;
                            float realX = x / reader.dpi;
                            ScriptChannel channel = chapter.player.channel;
                            CommandCallback callback = new CommandCallback(task, 3);
                            fnArgs[1] = Math.round(realX);
                            channel.sendWithArgs("AladinUtils.findPageNumberById", callback, fnArgs);
                            return;
                        }
                    } else if (arg.contains("#")) {
                        controller.dismissOverlays();
                        int activeIdx = controller.activeIndex();
                        if (activeIdx != -1) {
                            controller.activity.pageRangeHelper.pushPage(activeIdx);
                        }
                        if (parts.length > 1) {
                            controller.navigateToAnchor(pageId, parts[1]);
                            return;
                        }
                        controller.navigateToPage(pageId, 1);
                        return;
                    }
                }
                // Every code-100 path that is not busy ends here, so a followed link never runs
                // the action task.
                return;
            }
            // Payload codes 2 and 1 become action commands 2 (backward) and 3 (forward).
            if (commandCode == 2) {
                action.result = "2";
                action.run();
                return;
            }
            if (commandCode == 1) {
                action.result = "3";
                action.run();
                return;
            }
            // Code 10 returns without running the action task, whether or not the reader is busy.
            if (commandCode == 10) {
                if (!((ReaderController) controller.readerController).isBusy()) {
                    TextUtils.isEmpty(arg);
                }
                return;
            }
        } catch (Exception e) {
            // Unparsable payloads fall through to the default action below.
        }
        // The fallback covers code 0, a busy code 100, unlisted codes and parse failures.
        if (TouchSession.tryRun(session, touchType)) {
            action.result = "7";
        } else {
            action.result = "1";
        }
        action.run();
    }
}
