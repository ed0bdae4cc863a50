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

/* Font and environment settings (menu, settings dialogs): the style shown on the page before the
   chapters are laid out again. Each property and value pair goes on the body; an empty value
   gives the property back to the book. */
function changeStyleSheet2() {
    for (var i = 0; i + 1 < arguments.length; i += 2) {
        document.body.style.setProperty(arguments[i], arguments[i + 1]);
    }
}

/* A font file of the device as the family name, on the page; an empty name gives the book's own
   font back. */
function fontAdded(name, path, unused) {
    if (name && path && path !== 'null') {
        var style = document.createElement('style');
        style.textContent = "@font-face{font-family:'" + name + "';src:url('file://" + path + "');}";
        document.head.appendChild(style);
    }
    document.body.style.setProperty('font-family', name ? "'" + name + "'" : '');
}
