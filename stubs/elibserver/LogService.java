package elibserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Map;

/**
 * The typo reports, log_service.aspx on the web server: request is the app's report as JSON
 * (custKey, itemId, chapterNo, the passage's startPath, startOffSet, endPath, endOffSet and
 * selectedText, and the reader's memo). A report without the customer, the title, the passage's
 * text or the memo is refused; the others are kept (ElibServer.getReports) and answered
 * {"isSuccess":true}.
 */
final class LogService {
    private static final String[] REQUIRED = {"custKey", "itemId", "selectedText", "memo"};

    private LogService() {
    }

    static void register(ElibServer server) {
        server.endpoint("/log_service.aspx", exchange -> {
            try {
                ElibServer.send(exchange, 200, report(server, ElibServer.readForm(exchange)));
            } catch (ElibServer.Refused e) {
                ElibServer.send(exchange, e.status, ElibServer.error(e.getMessage()));
            }
        });
    }

    private static String report(ElibServer server, Map<String, String> form) throws IOException {
        JsonObject report;
        try {
            report = JsonParser.parseString(String.valueOf(form.get("request"))).getAsJsonObject();
        } catch (JsonSyntaxException | IllegalStateException e) {
            throw new ElibServer.Refused(400, "request is required");
        }
        for (String field : REQUIRED) {
            if (ElibServer.isBlank(ElibServer.text(report, field))) {
                throw new ElibServer.Refused(400, field + " is required");
            }
        }
        server.addReport(report);
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", true);
        return answer.toString();
    }
}
