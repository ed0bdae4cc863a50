/*
 * Registers four handlers on the shared ElibServer whose work is linked by the in-memory orders
 * map: order() puts a granted record there under the order's CMS_ORDER_SEQ, and identifierDown,
 * auth and bookFile look it up through granted(), which refuses unknown or missing ids with 404,
 * so drm_order must succeed before the others answer. The map lives only as long as the server
 * object; nothing writes it to the data tables, while isLent reads the loans table under its lock.
 * bookFile builds the file afresh on each request from the title row and the recorded format,
 * refusing with 404 when the format is neither epub nor pdf. Refusals become JSON error bodies
 * with their HTTP status, through reply() or the catch in bookFile.
 */
package elibserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static elibserver.ElibServer.escape;
import static elibserver.ElibServer.query;
import static elibserver.ElibServer.text;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The download of a lent book. <lib_url>/drm_order.aspx takes the DRM order of a logged-in user
 * (user_id, user_pw, order JSON) and, when the user has the title (UUID = goods_id) lent, answers
 * the grant (ERROR_CODE 0, the grant JSON in ERROR_MESSAGE); a bad logon gives -107, a title not
 * lent -105. On the server itself: identifier_down.aspx (GET order, code = the user's password)
 * gives the file's download URL, drm_auth.aspx (order, device) authorizes the order and
 * book_file.aspx (GET order) sends the file, made from the title's data: an EPUB, or a one-page PDF.
 * It also registers the annotation sync (ScrapService).
 */
final class DrmService {
    private final ElibServer server;
    /** Granted orders by order id: lib_id, user_id, goods_id, format. */
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();

    private DrmService(ElibServer server) {
        this.server = server;
    }

    static void register(ElibServer server) {
        DrmService service = new DrmService(server);
        server.libraryEndpoint("drm_order.aspx", service::order);
        server.endpoint("/identifier_down.aspx", exchange -> reply(exchange, () -> service.identifierDown(query(exchange))));
        server.endpoint("/drm_auth.aspx", exchange -> reply(exchange, () -> service.auth(ElibServer.readForm(exchange))));
        server.endpoint("/book_file.aspx", service::bookFile);
        ScrapService.register(server);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getPort();
    }

    private String order(JsonObject library, Map<String, String> form) throws IOException {
        JsonObject account;
        try {
            account = server.account(library, form);
        } catch (ElibServer.Refused e) {
            account = null;
        }
        if (account == null || !account.get("user_pw").getAsString().equals(form.get("user_pw"))) {
            return result("-107", "로그인 정보가 올바르지 않습니다.");
        }
        if (ElibServer.isBlank(form.get("order"))) {
            throw new ElibServer.Refused(400, "order is required");
        }
        JsonObject order = JsonParser.parseString(form.get("order")).getAsJsonObject();
        String libId = library.get("lib_id").getAsString();
        String goodsId = text(order, "UUID");
        if (!isLent(libId, form.get("user_id"), goodsId)) {
            return result("-105", "대출 중인 도서가 아닙니다.");
        }
        JsonObject title = title(libId, goodsId);
        String orderId = text(order, "CMS_ORDER_SEQ");
        JsonObject granted = new JsonObject();
        granted.addProperty("lib_id", libId);
        granted.addProperty("user_id", form.get("user_id"));
        granted.addProperty("goods_id", goodsId);
        granted.addProperty("format", title == null ? "" : title.get("format").getAsString());
        orders.put(orderId, granted);

        JsonObject grant = new JsonObject();
        grant.addProperty("order", orderId);
        grant.addProperty("content_id", goodsId);
        grant.addProperty("file_type", granted.get("format").getAsString());
        grant.addProperty("auth_url", base() + "/drm_auth.aspx");
        grant.addProperty("down_url", "identifier_down.aspx?order=" + URLEncoder.encode(orderId, StandardCharsets.UTF_8));
        return result("0", grant.toString());
    }

    private static String result(String code, String message) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<RESULT><ERROR_CODE>" + code + "</ERROR_CODE><ERROR_MESSAGE>"
                + escape(message) + "</ERROR_MESSAGE></RESULT>\n";
    }

    private boolean isLent(String libId, String userId, String goodsId) throws IOException {
        JsonArray loans = server.table("loans");
        synchronized (loans) {
            for (JsonElement row : loans) {
                JsonObject loan = row.getAsJsonObject();
                if (text(loan, "lib_id").equals(libId) && text(loan, "user_id").equals(userId)
                        && text(loan, "goods_id").equals(goodsId) && text(loan, "status").equals("lend")) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject title(String libId, String goodsId) throws IOException {
        for (JsonObject title : server.libraryRows("titles", libId)) {
            if (text(title, "goods_id").equals(goodsId)) {
                return title;
            }
        }
        return null;
    }

    /** The order's file URL, for the order's user (code = the saved logon password). */
    private String identifierDown(Map<String, String> query) throws IOException {
        JsonObject order = granted(query.get("order"));
        JsonObject library = ElibServer.find(server.table("libraries"), "lib_id", text(order, "lib_id"));
        JsonObject account = server.account(library, Map.of("user_id", text(order, "user_id")));
        if (!account.get("user_pw").getAsString().equals(query.get("code"))) {
            throw new ElibServer.Refused(403, "wrong code");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("downloadUrl", base() + "/book_file.aspx?order=" + URLEncoder.encode(query.get("order"), StandardCharsets.UTF_8));
        return answer.toString();
    }

    private String auth(Map<String, String> form) throws IOException {
        granted(form.get("order")).addProperty("device", form.get("device"));
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "0");
        return answer.toString();
    }

    private JsonObject granted(String orderId) throws ElibServer.Refused {
        JsonObject order = orderId == null ? null : orders.get(orderId);
        if (order == null) {
            throw new ElibServer.Refused(404, "unknown order");
        }
        return order;
    }

    private void bookFile(HttpExchange exchange) throws IOException {
        try {
            JsonObject order = granted(query(exchange).get("order"));
            JsonObject title = title(text(order, "lib_id"), text(order, "goods_id"));
            byte[] file = "epub".equals(text(order, "format")) ? epub(title) : "pdf".equals(text(order, "format")) ? pdf(title) : null;
            if (file == null) {
                throw new ElibServer.Refused(404, "no file of this format");
            }
            ElibServer.send(exchange, 200, file, "application/octet-stream");
        } catch (ElibServer.Refused e) {
            ElibServer.send(exchange, e.status, ElibServer.error(e.getMessage()));
        }
    }

    interface Answer {
        String get() throws IOException;
    }

    /** Sends the answer, or the refusal's status. */
    static void reply(HttpExchange exchange, Answer answer) throws IOException {
        try {
            ElibServer.send(exchange, 200, answer.get());
        } catch (ElibServer.Refused e) {
            ElibServer.send(exchange, e.status, ElibServer.error(e.getMessage()));
        }
    }

    /** A minimal EPUB 3: the title and its description on one page, which is also the contents. */
    private static byte[] epub(JsonObject title) throws IOException {
        String name = escape(text(title, "title"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry first = new ZipEntry("mimetype");
            first.setMethod(ZipEntry.STORED);
            first.setSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            first.setCrc(crc.getValue());
            zip.putNextEntry(first);
            zip.write(mimetype);
            entry(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" "
                    + "xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles><rootfile "
                    + "full-path=\"content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            entry(zip, "content.opf", "<?xml version=\"1.0\" encoding=\"utf-8\"?><package xmlns=\"http://www.idpf.org/2007/opf\" "
                    + "version=\"3.0\" unique-identifier=\"id\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
                    + "<dc:identifier id=\"id\">" + escape(text(title, "isbn")) + "</dc:identifier><dc:title>" + name
                    + "</dc:title><dc:creator>" + escape(text(title, "author")) + "</dc:creator><dc:language>ko</dc:language>"
                    + "<meta property=\"dcterms:modified\">2026-01-01T00:00:00Z</meta></metadata><manifest>"
                    + "<item id=\"text\" href=\"text.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>"
                    + "</manifest><spine><itemref idref=\"text\"/></spine></package>");
            entry(zip, "text.xhtml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\" "
                    + "xmlns:epub=\"http://www.idpf.org/2007/ops\"><head><title>" + name + "</title></head><body>"
                    + "<nav epub:type=\"toc\"><ol><li><a href=\"text.xhtml\">" + name + "</a></li></ol></nav><h1>" + name
                    + "</h1>" + text(title, "description") + "</body></html>");
        }
        return bytes.toByteArray();
    }

    private static void entry(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
    }

    /** A one-page PDF showing the title's ISBN (the base font has no Korean). */
    private static byte[] pdf(JsonObject title) {
        String content = "BT /F1 14 Tf 20 100 Td (ISBN " + text(title, "isbn").replaceAll("[^0-9A-Za-z-]", "") + ") Tj ET";
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + content.length() + ">>\nstream\n" + content + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

}
