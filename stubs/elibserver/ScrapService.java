package elibserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static elibserver.ElibServer.text;

/**
 * The annotation (scrap) sync, <lib_url>/scrap.aspx: user_id and request (the app's sync request
 * as JSON). The server keeps each user's bookmarks, highlights, memos and PDF drawings per book in
 * memory. From the request it takes new items (no seq: given the next seq), changed ones (their
 * seq) and deleted ones (status "D": kept marked "D" so other devices drop them); drawings are
 * matched by annotationID. The answer holds every item of the book with its status ("S" or "D").
 */
final class ScrapService {
    private static final String[][] KINDS = {{"scrapBookmarkList", "bookmarkSeq"}, {"scrapHighlightList", "highlightSeq"},
            {"scrapMemoList", "memoSeq"}, {"scrapPdfList", "pdfSeq"}};

    private final ElibServer server;
    /** The books' items by lib_id/user_id/ebookId, one list per kind. */
    private final Map<String, JsonObject> books = new HashMap<>();
    private int lastSeq;

    private ScrapService(ElibServer server) {
        this.server = server;
    }

    static void register(ElibServer server) {
        server.libraryEndpoint("scrap.aspx", new ScrapService(server)::sync);
    }

    private synchronized String sync(JsonObject library, Map<String, String> form) throws IOException {
        server.account(library, form);
        if (ElibServer.isBlank(form.get("request"))) {
            throw new ElibServer.Refused(400, "request is required");
        }
        JsonObject request = JsonParser.parseString(form.get("request")).getAsJsonObject();
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date());
        JsonArray answered = new JsonArray();
        for (JsonElement element : request.getAsJsonArray("scrapEbookList")) {
            JsonObject ebook = element.getAsJsonObject();
            String ebookId = ebook.get("ebookId").getAsString();
            JsonObject book = books.computeIfAbsent(library.get("lib_id").getAsString() + "/" + form.get("user_id")
                    + "/" + ebookId, key -> new JsonObject());
            JsonObject answer = new JsonObject();
            answer.addProperty("ebookId", ebookId);
            answer.addProperty("statusCd", "S");
            answer.addProperty("lastSyncDate", now);
            for (String[] kind : KINDS) {
                if (!book.has(kind[0])) {
                    book.add(kind[0], new JsonArray());
                }
                JsonArray stored = book.getAsJsonArray(kind[0]);
                String key = kind[1].equals("pdfSeq") ? "annotationID" : kind[1];
                if (ebook.has(kind[0])) {
                    for (JsonElement item : ebook.getAsJsonArray(kind[0])) {
                        merge(stored, item.getAsJsonObject(), key, kind[1], now);
                    }
                }
                answer.add(kind[0], stored);
                answer.addProperty(kind[0].replace("scrap", "").replace("List", "").toLowerCase(Locale.ROOT)
                        + "LastSyncDate", now);
            }
            answered.add(answer);
        }
        JsonObject response = new JsonObject();
        response.addProperty("isSuccess", true);
        response.add("scrapEbookList", answered);
        return response.toString();
    }

    /** One item of the request into the stored list: added, changed or marked deleted. */
    private void merge(JsonArray stored, JsonObject item, String key, String seqKey, String now) {
        String id = text(item, key);
        JsonObject known = null;
        for (JsonElement element : stored) {
            if (!id.isEmpty() && !id.equals("0") && text(element.getAsJsonObject(), key).equals(id)) {
                known = element.getAsJsonObject();
            }
        }
        boolean deleted = "D".equals(text(item, "statusCd"));
        if (known == null) {
            if (deleted) {
                return;
            }
            known = item;
            stored.add(known);
        } else if (!deleted) {
            for (Map.Entry<String, JsonElement> field : item.entrySet()) {
                known.add(field.getKey(), field.getValue());
            }
        }
        if (text(known, seqKey).isEmpty() || text(known, seqKey).equals("0")) {
            known.addProperty(seqKey, String.valueOf(++lastSeq));
        }
        known.addProperty("statusCd", deleted ? "D" : "S");
        known.addProperty("lastSyncDate", now);
    }
}
