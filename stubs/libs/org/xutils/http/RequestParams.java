/* Stand-in for the xUtils library (not served by any registry): the URL and parameters of one
 * request. */
package org.xutils.http;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    private final String uri;
    HttpMethod method;
    /**
     * Name and value pairs in the order added; a name may repeat. Values are Strings or Files.
     */
    final List<Object[]> params = new ArrayList<>();
    boolean autoResume;
    String saveFilePath;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    /**
     * The URL exactly as given, without the parameters.
     */
    public String getUri() {
        return uri;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    /**
     * A null value is skipped; a File makes the POST body multipart; anything else is sent as its
     * toString().
     */
    public void addParameter(String name, Object value) {
        if (value == null) {
            return;
        }
        params.add(new Object[]{name, value instanceof File ? value : value.toString()});
    }

    public void addBodyParameter(String name, String value) {
        addParameter(name, value);
    }

    /**
     * With a save path, a download whose file already exists asks only for the missing bytes.
     */
    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    /**
     * The answer is written to this file and handed to onSuccess as a File.
     */
    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    boolean hasFile() {
        for (Object[] param : params) {
            if (param[1] instanceof File) {
                return true;
            }
        }
        return false;
    }

    /**
     * The String parameters URL-encoded as name=value pairs joined by '&'.
     */
    String toFormString() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Object[] param : params) {
            if (param[1] instanceof String) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode((String) param[0], "UTF-8")).append('=')
                        .append(URLEncoder.encode((String) param[1], "UTF-8"));
            }
        }
        return sb.toString();
    }

    /**
     * A repeated name shows only its last value; a File shows its path.
     */
    public String toJSONString() {
        JSONObject json = new JSONObject(true);
        for (Object[] param : params) {
            json.put((String) param[0], param[1].toString());
        }
        return json.toJSONString();
    }
}
