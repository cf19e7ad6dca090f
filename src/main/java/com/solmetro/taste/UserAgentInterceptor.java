/*
 * Adds a fixed client header to each outgoing Apache HttpClient request, under the header name
 * held in ApiClient.AUTHORIZATION_HEADER.
 */
package com.solmetro.taste;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

class UserAgentInterceptor implements HttpRequestInterceptor {
  public void process(HttpRequest request, HttpContext context) {
    request.addHeader(ApiClient.AUTHORIZATION_HEADER, "ExampleVendorApp/client-00000000");
  }
}
