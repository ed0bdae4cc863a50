/*
 * The EPUB reader's page script. ChapterLoader puts it into every chapter page the reader shows or
 * counts, after eywaConfig: the chapter index, the page asked for, whether the page is only counted,
 * scroll or two-page layout, and the screen height in CSS pixels. The page reports to the Java
 * interface EywaBridge (PagecountJsInterface).
 */
var Eywa = {
    config: function () {
        return window.eywaConfig || {};
    },

    screenHeight: function () {
        return Eywa.config().pageHeight || window.innerHeight;
    },

    /* Lays the chapter out in columns a screen wide (half a screen in two-page mode), or as one long
       page in scroll mode; returns the number of screens. */
    layout: function () {
        var c = Eywa.config(), root = document.documentElement, body = document.body;
        var w = window.innerWidth, h = Eywa.screenHeight();
        body.style.margin = '0';
        if (c.scroll) {
            return Math.max(1, Math.ceil(root.scrollHeight / h));
        }
        root.style.height = h + 'px';
        body.style.height = h + 'px';
        body.style.columnWidth = (c.twoPage ? w / 2 : w) + 'px';
        body.style.columnGap = '0px';
        body.style.columnFill = 'auto';
        return Math.max(1, Math.ceil(root.scrollWidth / w));
    },

    /* The page (screen, from 1) an element is on. */
    pageOf: function (e) {
        var r = e.getBoundingClientRect();
        if (Eywa.config().scroll) {
            return Math.floor((r.top + window.scrollY) / Eywa.screenHeight()) + 1;
        }
        return Math.floor((r.left + window.scrollX) / window.innerWidth) + 1;
    },

    xpath: function (e) {
        var path = '';
        for (; e && e.nodeType === 1; e = e.parentNode) {
            var i = 1;
            for (var s = e.previousElementSibling; s; s = s.previousElementSibling) {
                if (s.nodeName === e.nodeName) i++;
            }
            path = '/' + e.nodeName.toLowerCase() + '[' + i + ']' + path;
        }
        return path;
    },

    byXPath: function (xpath) {
        return document.evaluate(xpath.split(':')[0], document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null)
            .singleNodeValue;
    },

    /* Called when the page has loaded: reports the chapter's screens. */
    onChapterRendered: function () {
        var c = Eywa.config(), pages = Eywa.layout(), root = document.documentElement;
        if (c.count) {
            EywaBridge.onCompleteChapterTotalPageFinal(pages, '',
                JSON.stringify({chapterIndex: c.chapterIndex, pageCount: pages}), '', '',
                '' + root.scrollWidth, '' + root.scrollHeight, '', '');
        } else {
            EywaBridge.onCompleteChapterLoad(JSON.stringify({chapterIndex: c.chapterIndex, pagenumInChapter: c.page}),
                pages, c.page, '', '', '', '', '');
        }
    },

    /* The number of style sheets the chapter loaded. */
    onStyleSheetCheck: function () {
        return document.styleSheets.length;
    },

    /* The XPath of the first element on a page (paged mode) or below an offset (scroll mode). */
    onGetCurrentScrollXPath: function (at) {
        var all = document.body.getElementsByTagName('*');
        for (var i = 0; i < all.length; i++) {
            var e = all[i];
            if (Eywa.config().scroll ? e.getBoundingClientRect().top + window.scrollY >= at : Eywa.pageOf(e) === at) {
                return Eywa.xpath(e);
            }
        }
        return null;
    },

    /* The page of the first of "start@end" XPaths. */
    getPageNumFromXPaths: function (xpaths) {
        var e = Eywa.byXPath(xpaths.split('@')[0]);
        return e ? Eywa.pageOf(e) : null;
    },

    /* "100!@#href" for a link at a point of the screen, else "0". */
    checkLink: function (x, y) {
        for (var e = document.elementFromPoint(x, y); e; e = e.parentElement) {
            if (e.nodeName.toLowerCase() === 'a' && e.getAttribute('href')) {
                return '100!@#' + e.getAttribute('href');
            }
        }
        return '0';
    },

    /* The note an element is, as "label!split!text", or null. */
    noteOf: function (e) {
        for (var n = e; n && n.nodeType === 1; n = n.parentNode) {
            var type = n.getAttribute('epub:type') || '';
            if (type.indexOf('note') >= 0) {
                var a = n.getElementsByTagName('a')[0], label = a ? a.textContent.trim() : '';
                return label + '!split!' + n.textContent.trim().substring(label.length).trim();
            }
        }
        return null;
    },

    selection: {
        /* "src@image@xpath" for an image at a point of the screen. */
        checkTagName: function (x, y, mode) {
            var e = document.elementFromPoint(x, y);
            if (e && e.nodeName.toLowerCase() === 'img') {
                return e.getAttribute('src') + '@image@' + Eywa.xpath(e);
            }
            return '';
        }
    }
};

var AladinUtils = {
    /* The page of the element with the id; for a tap (x from 0) on a note, the note itself. */
    findPageNumberById: function (id, x) {
        var e = document.getElementById(id);
        if (!e) return null;
        var note = x >= 0 ? Eywa.noteOf(e) : null;
        return note || Eywa.pageOf(e);
    }
};

/* Read-aloud (issue 16): the text of a page for speech, the page moved to while reading, the end of
   reading. The text elements read are marked while they are read. */
var TTSCalc = {
    marked: [],

    /* The elements holding text in document order: p and h1-h6 whole, else those with no child
       elements; containers of others are searched. */
    texts: function (node, list) {
        for (var e = node.firstElementChild; e; e = e.nextElementSibling) {
            if (!e.textContent.trim()) continue;
            if (!e.firstElementChild || /^(p|h[1-6])$/i.test(e.nodeName)) list.push(e);
            else TTSCalc.texts(e, list);
        }
        return list;
    },

    /* The text of page (screen, from 1): each text element starting on it on a line of its own;
       from "xpath:offset" (a selection's start), from that element and offset on. */
    getPageText: function (page, position) {
        TTSCalc.endTTS();
        var at = position ? position.split(':') : null, from = at ? Eywa.byXPath(at[0]) : null;
        var list = TTSCalc.texts(document.body, []), lines = [], started = !from;
        for (var i = 0; i < list.length; i++) {
            var e = list[i], text = e.textContent;
            if (!started && (e === from || e.contains(from))) {
                started = true;
                text = text.substring(parseInt(at[1], 10) || 0);
            } else if (!started || Eywa.pageOf(e) !== page) {
                continue;
            }
            e.style.backgroundColor = 'rgba(255, 220, 0, 0.25)';
            TTSCalc.marked.push(e);
            lines.push(text.replace(/\s+/g, ' ').trim());
        }
        return lines.join('\n');
    },

    /* Shows page index (from 0) while reading aloud. */
    movePage: function (index) {
        if (Eywa.config().scroll) window.scrollTo(0, index * Eywa.screenHeight());
        else window.scrollTo(index * window.innerWidth, 0);
    },

    /* Reading aloud ended: the marks of the text read go. */
    endTTS: function () {
        for (var i = 0; i < TTSCalc.marked.length; i++) TTSCalc.marked[i].style.backgroundColor = '';
        TTSCalc.marked = [];
    }
};
