/*
 * Requests the FAQ list with a GET through the invoker from ApiInvoker.getInstance() and returns
 * the parsed result through Volley listeners. getListFaq gathers the query parameters, content
 * type and auth scheme names. It passes them to invokeAPI with the base path resolved by
 * AppConfig, and the string response is parsed into a list of Faq. addHeader changes the invoker's
 * default headers, not those of a single request.
 */
package it.dea.faq.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.swagger.client.ApiException;
import io.swagger.client.ApiInvoker;
import io.swagger.client.Pair;

import it.dea.faq.model.Faq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class FaqApi {
  public String basePath = "https://carrier.example";
  public ApiInvoker apiInvoker = ApiInvoker.getInstance();

  public void addHeader(String key, String value) {
    getInvoker().addDefaultHeader(key, value);
  }

  public String getBasePath() {
    return basePath;
  }

  public ApiInvoker getInvoker() {
    return apiInvoker;
  }

  public void setBasePath(String basePath) {
    this.basePath = basePath;
  }

  public void getListFaq (String lastDownload, String callIdentifier, String basicAuth, final Response.Listener<List<Faq>> responseListener, final Response.ErrorListener errorListener) {
    // create path and map variables
    String path = "/rest/content/faq".replaceAll("\\{format\\}","json");
  
    // query params
    List<Pair> queryParams = new ArrayList<Pair>();
    // header params
    HashMap<String, String> headerParams = new HashMap<String, String>();
    // form params
    HashMap<String, String> formParams = new HashMap<String, String>();

    // last_download is sent only when given; with null the request carries no query parameters.
    if (lastDownload != null) {
      queryParams.addAll(ApiInvoker.parameterToPairs("", "last_download", lastDownload));
    }

    String[] contentTypes = { "application/x-www-form-urlencoded" };
    String contentType = contentTypes[0];

    // A GET sends no body; postBody stays null unless the chosen content type is multipart.
    HttpEntity postBody = null;


    if(contentType.startsWith("multipart/form-data")) {
      MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();

      postBody = multipartEntityBuilder.build();
    }

    String[] authNames;
    // The basicAuth scheme name is listed only when credentials are passed; otherwise invokeAPI
    // receives an empty list.
    if(basicAuth != null) {
      authNames = new String[] { "basicAuth" };
    }
    else {
      authNames = new String[] {  };
    }

    try {
      // These values are set on the invoker before the request goes out, so that the request
      // carries them.
      if(callIdentifier != null)
        apiInvoker.setCallIdentifier(callIdentifier);
      if(basicAuth != null) 
        apiInvoker.setBasicAuth(basicAuth);
      apiInvoker.invokeAPI(app.config2.AppConfig.resolve(basePath), path, "GET", queryParams, postBody, headerParams, formParams, contentType, authNames, 
      new Response.Listener<String>() {
        @Override
        public void onResponse(String localVarResponse) {
          try {
          // The "array" marker with Faq.class asks for a List of Faq; a parse failure is wrapped
          // in a VolleyError and sent to the same error listener.
          responseListener.onResponse((List<Faq>) ApiInvoker.deserialize(localVarResponse, "array", Faq.class));
          } catch (ApiException exception) {
          errorListener.onErrorResponse(new VolleyError(exception));
          }
        }
      }, 
      new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError e) {
          errorListener.onErrorResponse(e);
        }
      });
    } catch (ApiException ex) {
      // Errors thrown while starting the call also reach errorListener, so callers handle one
      // error path.
      errorListener.onErrorResponse(new VolleyError(ex));
    }
  }
  
}
