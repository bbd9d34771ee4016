/*
 * Stand-in server endpoints of the core library: the crash and log files that the crash handler's
 * UploadFileService uploads (kept, then listed).
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CoreEndpoints implements StandInServer.Endpoints {

    static final String LOG_FILES = "log_files";
    private static final String UPLOAD_PATH = "/audio/upload/filelog/";
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    @Override
    public void register(StandInServer server) {
        server.on(UPLOAD_PATH + "*", r -> uploadLog(server, r));
        server.on("/audio/filelogs", r -> StandInServer.ok(server.table(LOG_FILES)));
    }

    /**
     * One multipart file a request, under the device id of the path. The service reads
     * "errorCode" (0 is accepted), not the usual envelope.
     */
    private Object uploadLog(StandInServer server, StandInServer.Request r) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String device = r.path.substring(UPLOAD_PATH.length());
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        Matcher m = FILE_NAME.matcher(body);
        if (!"POST".equals(r.method) || device.isEmpty() || !m.find()) {
            answer.put("errorCode", 1);
            answer.put("error", "需要文件和设备号");
            return answer;
        }
        String name = m.group(1);
        int start = body.indexOf("\r\n\r\n", m.end()) + 4;
        int end = body.indexOf("\r\n--", start);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("device", device);
        row.put("name", name);
        row.put("size", end > start ? end - start : 0);
        List<Map<String, Object>> files = server.table(LOG_FILES);
        files.add(row);
        answer.put("errorCode", 0);
        answer.put("data", row);
        return answer;
    }
}
