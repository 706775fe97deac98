/*
 * Posts a string body to a URL and returns the response body as text.
 */
package interfacedemo;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public class HttpClientUtil {

	public static String createPostExecute(String url, String params) throws Exception {
		HttpRequest req = HttpRequest.newBuilder(URI.create(url)).POST(HttpRequest.BodyPublishers.ofString(params)).build();
		// A new HttpClient is built on every call, and send blocks until the whole body has
		// arrived; an error status code does not throw here, so its body is returned like any
		// other.
		return HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString()).body();
	}
}
