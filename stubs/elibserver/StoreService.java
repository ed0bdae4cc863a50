package elibserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static elibserver.ElibServer.text;

/**
 * Stand-in for a library's store and lending status service (part of the lending server that
 * can't be had): the store list, book details and categories from data/titles.json and
 * categories.json, and a user's loans from data/loans.json, whose state goods_status.aspx changes.
 * Lists come in pages of PAGE_SIZE; page is counted from 0.
 */
final class StoreService {
    static final int PAGE_SIZE = 10;

    private final ElibServer server;

    private StoreService(ElibServer server) {
        this.server = server;
    }

    static void register(ElibServer server) {
        StoreService service = new StoreService(server);
        server.libraryEndpoint("store_list.aspx", service::storeList);
        server.libraryEndpoint("book_detail.aspx", service::bookDetail);
        server.libraryEndpoint("category_list.aspx", service::categoryList);
        server.libraryEndpoint("category_detail.aspx", service::categoryDetail);
        server.libraryEndpoint("lend_status.aspx", service::lendStatus);
        server.libraryEndpoint("goods_status.aspx", service::goodsStatus);
        server.endpoint("/covers/", service::cover);
    }

    /** /covers/<goods_id>: the image file that the title's "cover" names. */
    private void cover(HttpExchange exchange) throws IOException {
        String goodsId = exchange.getRequestURI().getPath().substring("/covers/".length());
        JsonObject title = ElibServer.find(server.table("titles"), "goods_id", goodsId);
        if (title == null || text(title, "cover").isEmpty()) {
            ElibServer.send(exchange, 404, ElibServer.error("no cover"));
            return;
        }
        ElibServer.send(exchange, 200, server.dataBytes(text(title, "cover")), "image/png");
    }

    private static String libId(JsonObject library) {
        return text(library, "lib_id");
    }

    /** The library's titles, copied out of the table. */
    private List<JsonObject> titles(JsonObject library) throws IOException {
        return server.libraryRows("titles", libId(library));
    }

    /** The library's loans of the title in this state (any user); state null: all of them. */
    private int loanCount(JsonObject library, String goodsId, String state) throws IOException {
        int count = 0;
        JsonArray loans = server.table("loans");
        synchronized (loans) {
            for (JsonElement row : loans) {
                JsonObject loan = row.getAsJsonObject();
                if (text(loan, "lib_id").equals(libId(library)) && text(loan, "goods_id").equals(goodsId)
                        && (state == null || text(loan, "status").equals(state))) {
                    count++;
                }
            }
        }
        return count;
    }

    private int available(JsonObject library, JsonObject title) throws IOException {
        return title.get("copies").getAsInt() - loanCount(library, text(title, "goods_id"), "lend");
    }

    /** A title as the lists show it. */
    private JsonObject entry(JsonObject library, JsonObject title) throws IOException {
        JsonObject book = new JsonObject();
        for (String key : new String[]{"goods_id", "title", "author", "publisher"}) {
            book.addProperty(key, text(title, key));
        }
        book.addProperty("file_type", text(title, "format"));
        if (!text(title, "cover").isEmpty()) {
            book.addProperty("cover_url", server.coverUrl(text(title, "goods_id")));
        }
        book.addProperty("lend_info", "대출 " + available(library, title) + "/" + title.get("copies").getAsInt());
        return book;
    }

    private static String page(List<JsonObject> rows, Map<String, String> form) throws IOException {
        int page;
        try {
            page = Integer.parseInt(form.getOrDefault("page", "0"));
        } catch (NumberFormatException e) {
            throw new ElibServer.Refused(400, "bad page");
        }
        JsonArray list = new JsonArray();
        for (int i = page * PAGE_SIZE; i >= 0 && i < rows.size() && i < (page + 1) * PAGE_SIZE; i++) {
            list.add(rows.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total_count", rows.size());
        answer.add("book_list", list);
        return answer.toString();
    }

    /**
     * select: "" all, or a tag (best, new, recommend); sort: 4 newest, 5 lendable only (newest
     * first), 1 most lent, 3 by title; main_cate_code / sub_cate_code; keyword in title or author.
     */
    private String storeList(JsonObject library, Map<String, String> form) throws IOException {
        String select = form.getOrDefault("select", "");
        String main = form.get("main_cate_code");
        String sub = form.get("sub_cate_code");
        String keyword = form.getOrDefault("keyword", "").trim();
        String sort = form.getOrDefault("sort", "4");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject title : titles(library)) {
            boolean tagged = select.isEmpty();
            for (JsonElement tag : title.getAsJsonArray("tags")) {
                tagged |= tag.getAsString().equals(select);
            }
            if (tagged && (main == null || main.equals(text(title, "main_cate_code")))
                    && (sub == null || sub.equals(text(title, "sub_cate_code")))
                    && (keyword.isEmpty() || text(title, "title").contains(keyword) || text(title, "author").contains(keyword))
                    && (!sort.equals("5") || available(library, title) > 0)) {
                title.addProperty("lent_count", loanCount(library, text(title, "goods_id"), null));
                found.add(title);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject t) -> text(t, "pub_date")).reversed();
        switch (sort) {
            case "1":
                found.sort(Comparator.comparing((JsonObject t) -> t.get("lent_count").getAsInt()).reversed().thenComparing(newest));
                break;
            case "3":
                found.sort(Comparator.comparing((JsonObject t) -> text(t, "title")));
                break;
            case "4":
            case "5":
                found.sort(newest);
                break;
            default:
                throw new ElibServer.Refused(400, "unknown sort");
        }
        List<JsonObject> books = new ArrayList<>();
        for (JsonObject title : found) {
            books.add(entry(library, title));
        }
        return page(books, form);
    }

    private JsonObject title(JsonObject library, String goodsId) throws IOException {
        for (JsonObject title : titles(library)) {
            if (text(title, "goods_id").equals(goodsId)) {
                return title;
            }
        }
        throw new ElibServer.Refused(404, "no such title");
    }

    /** The title's entry with file_size and the three texts (long_description is its description). */
    private String bookDetail(JsonObject library, Map<String, String> form) throws IOException {
        JsonObject title = title(library, form.get("goods_id"));
        JsonObject answer = entry(library, title);
        answer.addProperty("file_size", text(title, "file_size"));
        answer.addProperty("long_description", text(title, "description"));
        answer.addProperty("author_description", text(title, "author_description"));
        answer.addProperty("index_info", text(title, "index_info"));
        return answer.toString();
    }

    /** Number of the library's titles whose field has the value. */
    private int count(JsonObject library, String field, String value) throws IOException {
        int count = 0;
        for (JsonObject title : titles(library)) {
            count += text(title, field).equals(value) ? 1 : 0;
        }
        return count;
    }

    private static String categoryAnswer(JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.add("category_list", list);
        return answer.toString();
    }

    /** Main categories: main_cate_code, main_cate_name, cate_count (titles in it). */
    private String categoryList(JsonObject library, Map<String, String> form) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject category : server.libraryRows("categories", libId(library))) {
            category.remove("subs");
            category.remove("lib_id");
            category.addProperty("cate_count", count(library, "main_cate_code", text(category, "main_cate_code")));
            list.add(category);
        }
        return categoryAnswer(list);
    }

    /** Sub categories of main_cate_code: sub_cate_code, sub_cate_name, cate_count. */
    private String categoryDetail(JsonObject library, Map<String, String> form) throws IOException {
        for (JsonObject category : server.libraryRows("categories", libId(library))) {
            if (text(category, "main_cate_code").equals(form.get("main_cate_code"))) {
                JsonArray list = new JsonArray();
                for (JsonElement sub : category.getAsJsonArray("subs")) {
                    JsonObject entry = sub.getAsJsonObject();
                    entry.addProperty("main_cate_code", text(category, "main_cate_code"));
                    entry.addProperty("cate_count", count(library, "sub_cate_code", text(entry, "sub_cate_code")));
                    list.add(entry);
                }
                return categoryAnswer(list);
            }
        }
        throw new ElibServer.Refused(404, "no such category");
    }

    /** The status screen's tab codes (lent, reserve, return) as loans.json keeps them. */
    private static String loanState(String tab) throws IOException {
        switch (tab == null ? "" : tab) {
            case "lent":
                return "lend";
            case "reserve":
            case "return":
                return tab;
            default:
                throw new ElibServer.Refused(400, "unknown status");
        }
    }

    /** The user's loans in the tab's state, newest first, with status_info (period or reservation order). */
    private String lendStatus(JsonObject library, Map<String, String> form) throws IOException {
        String user = text(server.account(library, form), "user_id");
        String state = loanState(form.get("status"));
        List<JsonObject> mine = new ArrayList<>();
        JsonArray loans = server.table("loans");
        synchronized (loans) {
            for (JsonElement row : loans) {
                JsonObject loan = row.getAsJsonObject();
                if (text(loan, "lib_id").equals(libId(library)) && text(loan, "user_id").equals(user)
                        && text(loan, "status").equals(state)) {
                    mine.add(loan.deepCopy());
                }
            }
        }
        mine.sort(Comparator.comparing((JsonObject l) -> text(l, "date")).reversed());
        List<JsonObject> books = new ArrayList<>();
        for (JsonObject loan : mine) {
            JsonObject book = entry(library, title(library, text(loan, "goods_id")));
            book.addProperty("status_info", state.equals("reserve")
                    ? "예약 " + text(loan, "date")
                    : text(loan, "date") + " ~ " + text(loan, "end_date"));
            book.addProperty("lend_date", text(loan, "date"));
            book.addProperty("end_date", text(loan, "end_date"));
            books.add(book);
        }
        return page(books, form);
    }

    /** status return: a lent book goes to the return tab; cancel: a reservation is dropped. */
    private String goodsStatus(JsonObject library, Map<String, String> form) throws IOException {
        String user = text(server.account(library, form), "user_id");
        String action = form.getOrDefault("status", "");
        String from = action.equals("return") ? "lend" : action.equals("cancel") ? "reserve" : null;
        if (from == null) {
            throw new ElibServer.Refused(400, "unknown status");
        }
        JsonArray loans = server.table("loans");
        synchronized (loans) {
            for (int i = 0; i < loans.size(); i++) {
                JsonObject loan = loans.get(i).getAsJsonObject();
                if (text(loan, "lib_id").equals(libId(library)) && text(loan, "user_id").equals(user)
                        && text(loan, "goods_id").equals(form.get("goods_id")) && text(loan, "status").equals(from)) {
                    if (from.equals("lend")) {
                        loan.addProperty("status", "return");
                        loan.addProperty("end_date", LocalDate.now().toString());
                    } else {
                        loans.remove(i);
                    }
                    JsonObject answer = new JsonObject();
                    answer.addProperty("result", "Y");
                    answer.addProperty("message", from.equals("lend") ? "반납되었습니다." : "예약이 취소되었습니다.");
                    return answer.toString();
                }
            }
        }
        throw new ElibServer.Refused(409, "no such loan in that state");
    }
}
