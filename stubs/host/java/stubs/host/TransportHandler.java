package stubs.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in backend for the smart-home RS485 instruction files on port 2234: answers from the shared
 * Store's "datatransport" table (seeded from stubs/host/data/datatransport.json), one record per file
 * {name, instructions:[{name, control, query, back, delay}]}.
 * GET /g/smartlifev30/datatransport/filelist.json lists the files ([{name}]); GET .../NAME is that file's instructions.
 */
public final class TransportHandler implements Handler {
    private static final String DIR = "/g/smartlifev30/datatransport/";
    private final Store store;

    public TransportHandler(Store store) {
        this.store = store;
    }

    @Override
    public Reply handle(Request request) throws Exception {
        if (request.port != 2234 || !request.path.startsWith(DIR)) return null;
        String name = URLDecoder.decode(utf8(request.path.substring(DIR.length())), "UTF-8");
        if (name.equals("filelist.json")) {
            JsonArray list = new JsonArray();
            for (JsonObject file : store.table("datatransport")) {
                JsonObject entry = new JsonObject();
                entry.add("name", file.get("name"));
                list.add(entry);
            }
            return Reply.json(list);
        }
        JsonObject file = store.find("datatransport", "name", name);
        return file == null ? Reply.notFound() : Reply.json(file.getAsJsonArray("instructions"));
    }

    /** The app sends file names unescaped: a request line read byte per char holds their UTF-8 bytes. */
    private static String utf8(String path) {
        for (char ch : path.toCharArray()) if (ch > 0xFF) return path;
        return new String(path.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
