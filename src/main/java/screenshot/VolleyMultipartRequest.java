/*
 * Builds a multipart/form-data request body. Each getParams() entry becomes a text part and each
 * getByteData() entry becomes a file part, and a closing boundary ends the body. Subclasses supply
 * data by overriding those two methods; both may return null, which adds no parts of that kind.
 * The raw NetworkResponse is passed back unparsed to the listener. The boundary is generated once
 * per request and shared by getBodyContentType and getBody.
 */
package screenshot;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

// A multipart/form-data POST: the form fields from getParams() and the files from getByteData()
public class VolleyMultipartRequest extends Request<NetworkResponse> {
    /**
     * The boundary holds the creation time in milliseconds, such as "easysignage-" plus a 13-digit
     * number. It is a final field so that the header and the body use the same value.
     */
    private final String boundary = "easysignage-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * Override this to attach files. The default null gives a body of form fields only.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // Each field is written as its own part. For example, key "id" with value "7"
                    // writes the boundary line, the header line, a blank line, then 7 and CRLF.
                    write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey() + "\"\r\n\r\n" + param.getValue() + "\r\n");
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> part : data.entrySet()) {
                    DataPart file = part.getValue();
                    // A file part adds the filename and its Content-Type to the header; the file's
                    // bytes then follow raw, with no encoding.
                    write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey() + "\"; filename=\"" + file.fileName
                            + "\"\r\nContent-Type: " + file.type + "\r\n\r\n");
                    body.write(file.content);
                    write(body, "\r\n");
                }
            }
            // The final delimiter is the boundary followed by two dashes; it tells the server that
            // the last part has ended.
            write(body, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Success wraps the response as it arrived, with cache headers read from that response.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // The listener receives the whole NetworkResponse: status, headers and raw bytes.
        listener.onResponse(response);
    }

    /**
     * One file part's name, bytes and MIME type, which getBody writes exactly as given.
     */
    public static class DataPart {
        final String fileName;
        final byte[] content;
        final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }
    }
}
