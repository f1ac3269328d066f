/* Stand-in for the xUtils library (not served by any registry): the request methods in use. */
package org.xutils.http;

public enum HttpMethod {
    GET, POST
}
