/*
 * Builds and queues HTTP requests over Volley. invokeAPI turns a host, path, query pairs, headers,
 * auth names and a body or form map into one Request<String>, whose overridden hooks hand back
 * headers, body and content type computed beforehand. The static helpers turn parameter values
 * into strings or pairs, and JSON text into objects. Default headers and the basic-auth credential
 * live on the shared instance and are read while each request is built, so they must be set before
 * invokeAPI.
 */
package io.swagger.client;

import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import com.google.gson.JsonParseException;

import org.apache.http.HttpEntity;

import app.config2.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Written from its callers (it.dea.faq.api.FaqApi): the swagger-codegen Volley invoker, which this
 * tree lacks. One shared instance sends requests through a Volley RequestQueue and hands the body
 * (as text) or the VolleyError to the given listeners on the main thread. Requests follow the app's
 * base-URL setting (app.config2.AppConfig), as the app's OkHttp clients do.
 */
public class ApiInvoker {
  /**
   * Created on first getInstance and replaced only by initializeInstance.
   */
  private static ApiInvoker INSTANCE;

  /**
   * Copied first into every request's headers, so a call's headerParams with the same key win.
   */
  private final Map<String, String> defaultHeaderMap = new HashMap<String, String>();
  private final RequestQueue mRequestQueue;
  private String callIdentifier;
  private String basicAuth;

  public ApiInvoker(Cache cache, Network network) {
    // Starting the queue at once lets requests added later be dispatched without another call.
    mRequestQueue = new RequestQueue(cache, network);
    mRequestQueue.start();
  }

  /** Replaces the shared instance, e.g. with a network whose HurlStack rewrites the URLs. */
  public static void initializeInstance(Cache cache, Network network) {
    if (INSTANCE != null) {
      // Stops the old queue's dispatchers before the instance is dropped.
      INSTANCE.mRequestQueue.stop();
    }
    INSTANCE = new ApiInvoker(cache, network);
  }

  public static ApiInvoker getInstance() {
    if (INSTANCE == null) {
      // Default setup: no response cache, and a HurlStack that passes each URL through
      // AppConfig::resolve before connecting.
      initializeInstance(new NoCache(), new BasicNetwork(new HurlStack(AppConfig::resolve)));
    }
    return INSTANCE;
  }

  public void addDefaultHeader(String key, String value) {
    defaultHeaderMap.put(key, value);
  }

  public void setCallIdentifier(String callIdentifier) {
    this.callIdentifier = callIdentifier;
  }

  public String getCallIdentifier() {
    return callIdentifier;
  }

  public void setBasicAuth(String basicAuth) {
    this.basicAuth = basicAuth;
  }

  /**
   * Null gives "", and a collection is joined with commas: [1, 2, 3] gives "1,2,3".
   */
  public static String parameterToString(Object param) {
    if (param == null) {
      return "";
    } else if (param instanceof Collection) {
      StringBuilder b = new StringBuilder();
      for (Object o : (Collection<?>) param) {
        if (b.length() > 0) {
          b.append(",");
        }
        b.append(String.valueOf(o));
      }
      return b.toString();
    }
    return String.valueOf(param);
  }

  /** A collection with format "multi" gives one pair per item; anything else gives one pair. */
  public static List<Pair> parameterToPairs(String collectionFormat, String name, Object value) {
    List<Pair> params = new ArrayList<Pair>();
    // A nameless or null parameter yields no pairs, so it is left out of the query.
    if (name == null || name.isEmpty() || value == null) {
      return params;
    }
    // With name "id" and ["a", "b"], format "multi" gives id=a and id=b; any other format gives
    // one pair, id=a,b.
    if (value instanceof Collection && "multi".equals(collectionFormat)) {
      for (Object item : (Collection<?>) value) {
        params.add(new Pair(name, parameterToString(item)));
      }
    } else {
      params.add(new Pair(name, parameterToString(value)));
    }
    return params;
  }

  /**
   * "list" or "array" (any case) parses a list, and a String target returns the text unchanged;
   * parse failures become ApiException 500.
   */
  public static Object deserialize(String json, String containerType, Class cls) throws ApiException {
    try {
      if ("list".equalsIgnoreCase(containerType) || "array".equalsIgnoreCase(containerType)) {
        return JsonUtil.fromJsonList(json, cls);
      } else if (String.class.equals(cls)) {
        return json;
      } else {
        return JsonUtil.fromJson2(json, cls);
      }
    } catch (JsonParseException e) {
      throw new ApiException(500, e.getMessage());
    }
  }

  private static String escape(String s) {
    try {
      // URLEncoder does form encoding, turning spaces into '+'. Swapping those for %20 gives "a b"
      // -> "a%20b", and a literal '+' is already "%2B", so it is untouched.
      return URLEncoder.encode(s, "UTF-8").replaceAll("\\+", "%20");
    } catch (UnsupportedEncodingException e) {
      return s;
    }
  }

  public void invokeAPI(String host, String path, String method, List<Pair> queryParams, Object body,
      Map<String, String> headerParams, Map<String, String> formParams, String contentType, String[] authNames,
      Response.Listener<String> stringRequest, Response.ErrorListener errorListener) throws ApiException {
    // The first pair gets '?' and the rest get '&': "/faq" with (q, "a b") and (n, "1") gives
    // "/faq?q=a%20b&n=1".
    StringBuilder b = new StringBuilder(host).append(path);
    String sep = "?";
    for (Pair p : queryParams) {
      b.append(sep).append(escape(p.getName())).append("=").append(escape(p.getValue()));
      sep = "&";
    }
    final String url = b.toString();

    // Precedence: defaults, then the call's headers, then Authorization, which overrides both.
    final Map<String, String> headers = new HashMap<String, String>(defaultHeaderMap);
    headers.putAll(headerParams);
    // Only "basicAuth" is known; with no credential set it adds nothing, and any other name throws
    // 400 before anything is queued.
    for (String authName : authNames) {
      if ("basicAuth".equals(authName) && basicAuth != null) {
        headers.put("Authorization",
            "Basic " + Base64.encodeToString(basicAuth.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP));
      } else if (!"basicAuth".equals(authName)) {
        throw new ApiException(400, "Authentication undefined: " + authName);
      }
    }

    final byte[] payload;
    final String payloadType;
    // The payload comes from an HttpEntity body, else from form params, else there is none.
    if (body instanceof HttpEntity) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try {
        ((HttpEntity) body).writeTo(out);
      } catch (IOException e) {
        throw new ApiException(500, e.getMessage());
      }
      payload = out.toByteArray();
      // The entity's own content type wins over the contentType argument.
      payloadType = ((HttpEntity) body).getContentType() != null
          ? ((HttpEntity) body).getContentType().getValue() : contentType;
    } else if (!formParams.isEmpty()) {
      StringBuilder f = new StringBuilder();
      for (Map.Entry<String, String> e : formParams.entrySet()) {
        if (f.length() > 0) {
          f.append("&");
        }
        // {a: "1", b: "x y"} gives "a=1&b=x%20y", in the map's iteration order.
        f.append(escape(e.getKey())).append("=").append(escape(e.getValue()));
      }
      payload = f.toString().getBytes(Charset.forName("UTF-8"));
      payloadType = contentType;
    } else {
      payload = null;
      payloadType = contentType;
    }

    int volleyMethod;
    // Matching is case-insensitive, so "get" works; an unknown method throws 400 before queueing.
    switch (method.toUpperCase()) {
      case "GET": volleyMethod = Request.Method.GET; break;
      case "POST": volleyMethod = Request.Method.POST; break;
      case "PUT": volleyMethod = Request.Method.PUT; break;
      case "DELETE": volleyMethod = Request.Method.DELETE; break;
      case "PATCH": volleyMethod = Request.Method.PATCH; break;
      default: throw new ApiException(400, "unknown method type " + method);
    }

    final Response.Listener<String> listener = stringRequest;
    Request<String> request = new Request<String>(volleyMethod, url, errorListener) {
      @Override
      protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Decodes with the charset named in Content-Type, or UTF-8 when none is given.
        String text = new String(response.data,
            Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
      }

      @Override
      protected void deliverResponse(String response) {
        listener.onResponse(response);
      }

      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
      }

      @Override
      public String getBodyContentType() {
        return payloadType;
      }

      @Override
      public byte[] getBody() throws AuthFailureError {
        // A null body means Volley sends none.
        return payload;
      }
    };
    // Even if a real Cache was passed to initializeInstance, responses are not stored.
    request.setShouldCache(false);
    // Returns at once. Setup errors were already thrown above; network and HTTP failures reach
    // errorListener instead.
    mRequestQueue.add(request);
  }
}
