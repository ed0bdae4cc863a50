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

/*
 * Text selection, highlights and memos, search hits (issue 15). Points come in CSS pixels; rects
 * go out in screen pixels as "left.top.right.bottom", several comma separated. A place in the
 * chapter is "xpath:offset", the offset counted in the text of the element the XPath names.
 * The annotations drawn are kept in notes (id, start and end places, colour, memo flag); their
 * text is wrapped in eywa-mark elements, which the XPaths of places skip.
 */
(function (s) {
    var imageAt = s.checkTagName, linkAt = Eywa.checkLink, notes = {}, tapped = null;

    function px(v) {
        return Math.round(v * (window.devicePixelRatio || 1));
    }

    function isMark(e) {
        return e && e.nodeName && e.nodeName.toLowerCase() === 'eywa-mark';
    }

    /* The text nodes under root in document order. */
    function texts(root) {
        var list = [], walk = document.createTreeWalker(root, NodeFilter.SHOW_TEXT, null, false);
        for (var n = walk.nextNode(); n; n = walk.nextNode()) list.push(n);
        return list;
    }

    function current() {
        var sel = window.getSelection();
        return sel && sel.rangeCount && !sel.getRangeAt(0).collapsed ? sel.getRangeAt(0) : null;
    }

    function select(range) {
        var sel = window.getSelection();
        sel.removeAllRanges();
        if (range) sel.addRange(range);
        return range;
    }

    /* "xpath:offset" of a boundary point. */
    function place(node, offset) {
        var e = node.nodeType === 3 ? node.parentNode : node, r = document.createRange();
        while (isMark(e)) e = e.parentNode;
        r.setStart(e, 0);
        r.setEnd(node, offset);
        return Eywa.xpath(e) + ':' + r.toString().length;
    }

    /* The text node and offset in it of a place. */
    function point(where) {
        var e = Eywa.byXPath(where), at = parseInt(where.split(':')[1] || '0', 10);
        if (!e) return null;
        var list = texts(e);
        for (var i = 0; i < list.length; i++) {
            if (at <= list[i].length) return {node: list[i], offset: at};
            at -= list[i].length;
        }
        return list.length ? {node: list[list.length - 1], offset: list[list.length - 1].length} : null;
    }

    function range(start, end) {
        var a = point(start), b = point(end);
        if (!a || !b) return null;
        var r = document.createRange();
        r.setStart(a.node, a.offset);
        r.setEnd(b.node, b.offset);
        return r;
    }

    function rects(r) {
        var out = [], list = r ? r.getClientRects() : [];
        for (var i = 0; i < list.length; i++) {
            var c = list[i];
            if (c.width > 0) out.push([px(c.left), px(c.top), px(c.right), px(c.bottom)].join('.'));
        }
        return out.join(',');
    }

    /* The chapter's text before a boundary point, as a share of all of it. */
    function share(node, offset) {
        var r = document.createRange(), all = document.body.textContent.length || 1;
        r.setStart(document.body, 0);
        r.setEnd(node, offset);
        return (r.toString().length / all).toFixed(4);
    }

    function caret(x, y) {
        if (document.caretRangeFromPoint) return document.caretRangeFromPoint(x, y);
        var p = document.caretPositionFromPoint && document.caretPositionFromPoint(x, y);
        if (!p) return null;
        var r = document.createRange();
        r.setStart(p.offsetNode, p.offset);
        return r;
    }

    /* The word around a caret. */
    function word(at) {
        var node = at && at.startContainer;
        if (!node || node.nodeType !== 3) return null;
        var text = node.data, a = at.startOffset, b = at.startOffset;
        while (a > 0 && /\S/.test(text.charAt(a - 1))) a--;
        while (b < text.length && /\S/.test(text.charAt(b))) b++;
        if (a === b) return null;
        var r = document.createRange();
        r.setStart(node, a);
        r.setEnd(node, b);
        return r;
    }

    function unwrap(id) {
        var marks = document.querySelectorAll('eywa-mark[data-id="' + id + '"]');
        for (var i = 0; i < marks.length; i++) {
            var m = marks[i], parent = m.parentNode;
            while (m.firstChild) parent.insertBefore(m.firstChild, m);
            parent.removeChild(m);
            parent.normalize();
        }
    }

    /* Wraps the text of range r in marks of note n. */
    function wrap(r, n) {
        var list = texts(r.commonAncestorContainer.nodeType === 3 ? r.commonAncestorContainer.parentNode
            : r.commonAncestorContainer);
        for (var i = 0; i < list.length; i++) {
            var t = list[i];
            if (!r.intersectsNode(t)) continue;
            var a = t === r.startContainer ? r.startOffset : 0, b = t === r.endContainer ? r.endOffset : t.length;
            if (a >= b) continue;
            if (b < t.length) t.splitText(b);
            if (a > 0) t = t.splitText(a);
            var m = document.createElement('eywa-mark');
            m.setAttribute('data-id', n.id);
            m.style.backgroundColor = n.color;
            if (n.memo) m.style.borderBottom = '2px dotted ' + n.color;
            t.parentNode.insertBefore(m, t);
            m.appendChild(t);
        }
    }

    function draw(n) {
        unwrap(n.id);
        var r = range(n.start, n.end);
        if (r) wrap(r, n);
        notes[n.id] = n;
    }

    /* The ids of the notes the selection overlaps. */
    function overlapping() {
        var r = current(), ids = [];
        if (!r) return ids;
        for (var id in notes) {
            var n = range(notes[id].start, notes[id].end);
            if (n && r.compareBoundaryPoints(Range.END_TO_START, n) < 0 && r.compareBoundaryPoints(Range.START_TO_END, n) > 0) {
                ids.push(id);
            }
        }
        return ids;
    }

    function markAt(x, y) {
        for (var e = document.elementFromPoint(x, y); e; e = e.parentNode) {
            if (isMark(e)) return notes[e.getAttribute('data-id')];
        }
        return null;
    }

    /* An image: its answer; in selection mode the tag under the point, else the word there is
       selected and its rects answered. */
    s.checkTagName = function (x, y, mode) {
        var image = imageAt(x, y, mode), e = document.elementFromPoint(x, y);
        if (image || !e) return image || '';
        if (mode) return e.nodeName.toLowerCase();
        return rects(select(word(caret(x, y))));
    };

    /* Kind 1: the selected text; kind 2: "start;end;overlaps;startShare;endShare;ids". */
    s.getSelectedWord = function (kind) {
        var r = current();
        if (!r) return '';
        if (kind !== 2) return r.toString() + '@lastselect@';
        var ids = overlapping();
        return [place(r.startContainer, r.startOffset), place(r.endContainer, r.endOffset), ids.length > 0,
            share(r.startContainer, r.startOffset), share(r.endContainer, r.endOffset), ids.join(',')].join(';');
    };

    /* The rects of the selection's start and of its end, "start_end"; with none, the note tapped
       last is selected. */
    s.getSelectArea = function () {
        var n = tapped;
        tapped = null;
        var all = rects(current() || n && select(range(n.start, n.end)));
        return all ? all + '_' + all : '';
    };

    /* Moves the start (left) or the end of the selection to a point; the other end stays. */
    function stick(x, y, left) {
        var r = current(), at = caret(x, y);
        if (!r || !at) return '';
        var fixed = left ? [r.endContainer, r.endOffset] : [r.startContainer, r.startOffset], moved = document.createRange();
        moved.setStart(fixed[0], fixed[1]);
        if (at.compareBoundaryPoints(Range.START_TO_START, moved) < 0) {
            moved.setStart(at.startContainer, at.startOffset);
            moved.setEnd(fixed[0], fixed[1]);
        } else {
            moved.setEnd(at.startContainer, at.startOffset);
        }
        return rects(select(moved));
    }

    s.moveLeftStick = function (x, y) {
        return stick(x, y, true);
    };

    s.moveRightStick = function (x, y) {
        return stick(x, y, false);
    };

    /* Recolours note id; a new id makes the selection a highlight of that colour. */
    s.changeHighLightColor = function (id, color) {
        var r = current();
        if (notes[id]) {
            notes[id].color = color;
            draw(notes[id]);
        } else if (r) {
            draw({id: id, start: place(r.startContainer, r.startOffset), end: place(r.endContainer, r.endOffset), color: color});
            select(null);
        }
    };

    /* Takes the marks of the notes the selection overlaps off the page (they are drawn again from
       the stored annotations). */
    s.deleteOverlapMemoHighlight = function () {
        overlapping().forEach(unwrap);
    };

    /* With a point: the id of the memo under it, else ""; without: the ids of the notes the
       selection overlaps. */
    s.checkMemoHighlight = function (x, y) {
        if (arguments.length < 2) return overlapping().join(',');
        var n = markAt(x, y);
        return n && n.memo ? n.id : '';
    };

    s.clearSelectNoReturn = function () {
        select(null);
    };

    /* json lists the chapter's "highlight" and "memo" notes ({id, startXPath, endXPath, color}), all
       of them, or a "search" hit: the hit is selected and its rects answered. */
    s.drawSearchHighlight = function (id, json) {
        var data = JSON.parse(json), kept = {};
        ['highlight', 'memo'].forEach(function (kind) {
            (data[kind] || []).forEach(function (a) {
                var n = notes[a.id];
                kept[a.id] = true;
                if (!n || n.start !== a.startXPath || n.end !== a.endXPath || n.color !== a.color || !n.memo !== (kind !== 'memo')
                    || !document.querySelector('eywa-mark[data-id="' + a.id + '"]')) {
                    draw({id: a.id, start: a.startXPath, end: a.endXPath, color: a.color, memo: kind === 'memo'});
                }
            });
        });
        if (data.highlight || data.memo) {
            for (var old in notes) if (!kept[old]) { unwrap(old); delete notes[old]; }
        }
        var hit = (data.search || [])[0];
        var r = hit && range(hit.startXPath, hit.endXPath);
        return r ? rects(select(r)) : '';
    };

    /* A tap on a note selects it: "1!@#id" for a highlight, "2!@#id" for a memo; else the link. */
    Eywa.checkLink = function (x, y) {
        var n = markAt(x, y), r = n && range(n.start, n.end);
        if (!r) return linkAt(x, y);
        tapped = n;
        select(r);
        return (n.memo ? '2' : '1') + '!@#' + n.id;
    };

    /* The text between two places (a path and an offset each). */
    window.getXpathText = function (startPath, startOffset, endPath, endOffset) {
        var r = range(startPath + ':' + startOffset, endPath + ':' + endOffset);
        return r ? r.toString() : '';
    };
})(Eywa.selection);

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
