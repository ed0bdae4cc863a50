package elibserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The lending service's shelf sync (part of the ElibServer stand-in): shelf_sync.aspx answers,
 * for the goods ids of a user's shelf (goods_ids, comma separated), the latest loan of each at
 * the library (data/loans.json): its status (lend, return ...), date and end_date. Goods the user
 * never borrowed there are left out.
 */
final class ShelfService {
    private ShelfService() {
    }

    static void register(ElibServer server) {
        server.libraryEndpoint("shelf_sync.aspx", (library, form) -> shelfSync(server, library, form));
    }

    private static String shelfSync(ElibServer server, JsonObject library, Map<String, String> form) throws IOException {
        String userId = server.account(library, form).get("user_id").getAsString();
        String libId = library.get("lib_id").getAsString();
        List<String> goodsIds = Arrays.asList(form.getOrDefault("goods_ids", "").split(","));
        JsonObject[] latest = new JsonObject[goodsIds.size()];
        JsonArray loans = server.table("loans");
        synchronized (loans) {
            for (JsonElement row : loans) {
                JsonObject loan = row.getAsJsonObject();
                int index = goodsIds.indexOf(loan.get("goods_id").getAsString());
                if (index < 0 || !libId.equals(loan.get("lib_id").getAsString())
                        || !userId.equals(loan.get("user_id").getAsString())
                        || loan.get("status").getAsString().equals("reserve")) {
                    continue;
                }
                if (latest[index] == null || loan.get("date").getAsString().compareTo(latest[index].get("date").getAsString()) >= 0) {
                    latest[index] = loan;
                }
            }
        }
        JsonArray books = new JsonArray();
        for (JsonObject loan : latest) {
            if (loan != null) {
                JsonObject book = new JsonObject();
                for (String key : new String[]{"goods_id", "status", "date", "end_date"}) {
                    book.add(key, loan.get(key));
                }
                books.add(book);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("book_list", books);
        return answer.toString();
    }
}
