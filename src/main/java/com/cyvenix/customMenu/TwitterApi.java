/*
 * Wraps one Apache DefaultHttpClient that talks HTTP Basic auth to the server at TWITTER_URL and
 * sends plain GETs to the quotes service at QUOTES_URL. setCredentials stores the username and
 * password both in fields and in the client's credentials provider, so it must run before any
 * requestData call that needs authentication; login does this and then checks the credentials
 * against VERIFY_CREDENTIALS_URL. requestData turns status 401 into AuthException, 403 into
 * ApiException, and any other non-200 status into IOException. login and createFriendship catch
 * every failure and report it through ShowMessageT, which posts an AlertDialog to a main-looper
 * Handler, so followingTwitter can run both on a worker thread; update and getNewQuotes throw
 * instead.
 */
package com.cyvenix.customMenu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthSchemeRegistry;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.auth.BasicSchemeFactory;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwitterApi {
	
	/**
	 * Both timeouts are 30 seconds and are set on each request's own parameters in requestData and
	 * getNewQuotes rather than on the client.
	 */
	private static final int SOCKET_TIMEOUT_MS = 30000;
	private static final int CONNECTION_TIMEOUT_MS = 30000;
	/**
	 * The Twitter and quotes servers; the system properties twitter.url and quotes.url point them
	 * elsewhere, such as at the stand-in in stubs/.
	 */
	private final String TWITTER_URL = System.getProperty("twitter.url", "https://twitter.com");
	private final String VERIFY_CREDENTIALS_URL = TWITTER_URL + "/account/verify_credentials.json";
	private final String UPDATE_URL = TWITTER_URL + "/statuses/update.json";
	private final String FRIENDSHIPS_CREATE_URL = TWITTER_URL + "/friendships/create/sampleaccount.json";
	private final String QUOTES_URL = System.getProperty("quotes.url", "http://quotes.example") + "/quotes/quotes.php";
	/**
	 * Field initializers run before the constructor body, so TWITTER_HOST is ready when
	 * prepareHttpClient reads it; URI.create throws IllegalArgumentException on a malformed
	 * twitter.url value, which aborts construction.
	 */
	private final URI TWITTER_HOST = URI.create(TWITTER_URL);
	private static final String METHOD_GET = "GET";
	private static final String METHOD_POST = "POST";

	private DefaultHttpClient mClient;
	/**
	 * Host and port the Basic credentials are bound to; the client offers them only to a server
	 * matching this scope.
	 */
	private AuthScope mAuthScope;
	private String mUsername;
	private String mPassword;
	private Context context = null;
	private ProgressDialog progressDialog = null;
	/**
	 * Bound to the main looper in the constructor, so dialogs and dismissals posted from the
	 * worker thread run on the UI thread.
	 */
	private Handler handler = null;

	/**
	 * Inner, non-static class, so it can only be created with an enclosing TwitterApi instance.
	 */
	public class AuthException extends Exception { // Http status 401
		private static final long serialVersionUID = 1703735789572778599L; }

	public class ApiException extends Exception { // Http status 403

		private static final long serialVersionUID = -3755642135241860532L;
		public int mCode;

		public ApiException(int code, String string) {
			super(string);
			mCode = code;
		}
	}

	public TwitterApi(Context context){
			this.context = context;
			this.handler=new Handler(Looper.getMainLooper());
			prepareHttpClient();
	  }

	public static boolean isValidCredentials(String username, String password) {
		return (!Utils.isEmpty(username) && !Utils.isEmpty(password));
	}

	/**
	 * Reflects only what setCredentials stored, not a server check: login stores the credentials
	 * before verifying them, so this can be true after a rejected login.
	 */
	public boolean isLoggedIn() {
		return isValidCredentials(mUsername, mPassword);
	}

	public String getUsername() {
		return mUsername;
	}

	private void prepareHttpClient() {
		mAuthScope = new AuthScope(TWITTER_HOST.getHost(), TWITTER_HOST.getPort() == -1 ? 443 : TWITTER_HOST.getPort());
		mClient = new DefaultHttpClient();

		// Enable HTTP Basic Auth
		BasicScheme basicScheme = new BasicScheme();
		AuthSchemeRegistry authRegistry = new AuthSchemeRegistry();
		authRegistry.register(basicScheme.getSchemeName(), new BasicSchemeFactory());
		mClient.setAuthSchemes(authRegistry);
		mClient.setCredentialsProvider(new BasicCredentialsProvider());
	}

	public void setCredentials(String username, String password) {
		mUsername = username;
		mPassword = password;

		// Replaces any earlier entry for the same scope, so a second login switches accounts for
		// all later requests.
		mClient.getCredentialsProvider().setCredentials(mAuthScope, new UsernamePasswordCredentials(username, password));
	}
	
	/**
	 * Sends a GET or POST and returns the body stream of a 200 response; params are read only for
	 * POST, so GET callers may pass null. The caller owns the returned stream and must close it.
	 */
	private InputStream requestData(String url, String httpMethod, ArrayList<NameValuePair> params)
			throws IOException, AuthException, ApiException {

		URI serverUri;
		try {
			serverUri = new URI(url);
		} catch (URISyntaxException e) {
			throw new IOException("Invalid URL.");
		}
		HttpUriRequest request;
		if (METHOD_POST.equals(httpMethod)) {
			HttpPost httpPost;
			httpPost = new HttpPost(serverUri);
			// Disabling expect-continue sends the form body together with the headers instead of
			// first waiting for a 100 Continue reply.
			httpPost.getParams().setBooleanParameter("http.protocol.expect-continue", false);
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			request = httpPost;
		} else {
			request = new HttpGet(serverUri);
		}

		HttpConnectionParams.setConnectionTimeout(request.getParams(), CONNECTION_TIMEOUT_MS);
		HttpConnectionParams.setSoTimeout(request.getParams(), SOCKET_TIMEOUT_MS);

		HttpResponse response;
		try {
			// The client answers a Basic challenge itself from the credentials provider, so a 401
			// seen below means the credentials were missing or rejected.
			response = mClient.execute(request);
		} catch (ClientProtocolException e) {
			throw new IOException("HTTP protocol error.");
		}
		int responseCode = response.getStatusLine().getStatusCode();
		if (responseCode == 401) {
			// Draining the body releases the connection so mClient can serve the next request.
			EntityUtils.consume(response.getEntity());
			throw new AuthException();
		} else if (responseCode == 403) {
			try {
				// The 403 body must be a JSON object with an "error" string, e.g. {"error":"x"}
				// gives ApiException(403, "x"); a missing field or non-JSON body becomes
				// IOException instead.
				JSONObject apiError = new JSONObject(Utils.stringifyStream(response.getEntity().getContent()));
				throw new ApiException(responseCode, apiError.getString("error"));
			} catch (IllegalStateException e) {
				throw new IOException("Could not parse error response.");
			} catch (JSONException e) {
				throw new IOException("Could not parse error response.");
			}
		} else if (responseCode != 200) {
			EntityUtils.consume(response.getEntity());
			throw new IOException("Non OK response code: " + responseCode);
		}

		return response.getEntity().getContent();
	}

	/**
	 * Returns 1 when the server accepts the credentials and 0 otherwise, after showing a dialog
	 * about the failure; it blocks on the network, and followingTwitter runs it on a worker
	 * thread. A null argument throws NullPointerException at the blank check, which the last catch
	 * reports.
	 */
	public int login(String UserName, String Password) 
	{
		try {
			if (UserName.equals("") || Password.equals("")){
				ShowMessageT("Invalid", "Username/Password should not be blank");
				return 0;
			}
			setCredentials(UserName, Password);
			
			InputStream is = requestData(VERIFY_CREDENTIALS_URL, METHOD_GET, null);
			is.close();
			return 1;
			
		} catch (SocketException e) {
			ShowMessageT("Error in Permission","Please, add INTERNET permission in your manifest");
		} catch (IOException e) {
			ShowMessageT("Connection Problem","Problem in connection. Please, try after sometime");
			e.printStackTrace();
		} catch (AuthException e) {
			ShowMessageT("Invalid", "Invalid Username/Password");
		} catch (ApiException e) {
			ShowMessageT("Connection Error", "Please Try after sometime");
		} catch (Exception e) {
			ShowMessageT("Error:", e.toString());
		}
		return 0;
	}
	
	/**
	 * Posts status with a fixed source field and returns the reply as a JSONObject; unlike login,
	 * every failure is thrown to the caller rather than shown.
	 */
	public JSONObject update(String status) throws IOException, AuthException, ApiException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("status", status));
		params.add(new BasicNameValuePair("source", "TweetQuote"));
		InputStream is=requestData(UPDATE_URL, METHOD_POST, params);
		JSONObject jObject=null;
		try {
			try {
				String temp = Utils.stringifyStream(is);
				if(!temp.trim().equals("")){
					System.out.println(temp);	
					jObject =new JSONObject(temp);
				}else{
					// An empty response means the status was a duplicate
					throw new IOException("Already Tweet this message.");
				}
			} catch (JSONException e) {
				throw new IOException("Please Try Sometimes.");
			}
				// jObject is non-null here because the empty-body branch always throws.
				System.out.println(jObject.toString());
				return jObject;
		} finally{
			// Closes the stream on every path once requestData has returned it, including the
			// thrown ones.
			is.close();
		}
	}
	
	/**
	 * Fetches a JSON array for the given id, e.g. id 5 requests QUOTES_URL?id=5. It calls mClient
	 * directly rather than requestData, so 401 and 403 are not told apart: every non-200 status
	 * becomes IOException.
	 */
	public JSONArray getNewQuotes(int id) throws IOException {
		URI serverUri;
		try {
			serverUri = new URI(QUOTES_URL+"?id="+id);
		} catch (URISyntaxException e) {
			throw new IOException("Invalid URL.");
		}
		HttpUriRequest request = new HttpGet(serverUri);

		HttpConnectionParams.setConnectionTimeout(request.getParams(), CONNECTION_TIMEOUT_MS);
		HttpConnectionParams.setSoTimeout(request.getParams(), SOCKET_TIMEOUT_MS);

		HttpResponse response;
		try {
			response = mClient.execute(request);
		} catch (ClientProtocolException e) {
			throw new IOException("HTTP protocol error.");
		}
		int responseCode = response.getStatusLine().getStatusCode();
		if (responseCode != 200) {
			throw new IOException("Non OK response code: " + responseCode);
		}

		InputStream is = response.getEntity().getContent();
		try {
			// The body must be a JSON array; an object or malformed text becomes IOException.
			JSONArray jArray = new JSONArray(Utils.stringifyStream(is));
			return jArray;
		} catch (JSONException e) {
			throw new IOException("Could not parse JSON.");
		} finally {
			is.close();
		}
	}

	/**
	 * Returns the parsed reply, or null after showing a dialog if anything fails; every 403 is
	 * shown as "Already Following!" whatever the server's message.
	 */
	public JSONObject createFriendship() {
		JSONObject obj=null;
		try {
			// An empty list, not null, is passed because the POST branch of requestData builds a
			// form entity from it.
			InputStream is=requestData(FRIENDSHIPS_CREATE_URL, METHOD_POST, new ArrayList<NameValuePair>());
			obj = new JSONObject(Utils.stringifyStream(is));
			is.close();
		} catch (SocketException e) {
			ShowMessageT("Error in Permission","Please, add INTERNET permission in your manifest");
		} catch (IOException e) {
			ShowMessageT("Connection Problem","Problem in connection. Please, try after sometime");
		} catch (AuthException e) {
			ShowMessageT("Invalid", "Invalid Username/Password");
		} catch (ApiException e) {
			ShowMessageT("Error", "Already Following!");
		} catch (JSONException e) {
			ShowMessageT("Error", "Json Parsing Error!");
		} catch (Exception e) {
			ShowMessageT("Error:", e.toString());
		}
		return obj;
	}

	/**
	 * Shows a progress dialog directly, so it must be called on the UI thread, then runs login
	 * and, only if it returns 1, createFriendship on a new thread.
	 */
	public void followingTwitter(final String username, final String password) {
		progressDialog = ProgressDialog.show(context, "", "Wait while Following Tweeter...", true);
	    new Thread(new Runnable(){
			public void run(){		
				if(login(username, password) == 1) {
					createFriendship();
				}
				// Dismissal is posted to the main looper whether or not the calls succeeded.
				handler.post(new Runnable(){
					public void run() {
						if(progressDialog!=null)
							progressDialog.dismiss();
					}});
			}
	    }).start();
	}
	
	/**
	 * Callable from any thread, since the work is posted to the main-looper handler; it dismisses
	 * any open progress dialog first so the alert is not shown beneath it.
	 */
	protected void ShowMessageT(final String Title,final String Message) {
	    handler.post(new Runnable() {
	    	public void run() 
	    	{
	    		if(progressDialog!=null)
	    			progressDialog.dismiss();
			    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
			    final AlertDialog alert = builder.create();
			    alert.setTitle(Title);
		        alert.setMessage(Message);
			    alert.setButton("OK",new DialogInterface.OnClickListener(){
			        public void onClick(DialogInterface dialog, int which) { }	
			    });
		        alert.show();
	    	}
	    });
	}
}
