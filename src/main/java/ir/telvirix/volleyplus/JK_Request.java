/*
 * Exposes a Volley Request to B4A by forwarding each setter and getter to the wrapped request.
 * SetParams and SetHeaders convert a B4A Map to a Java Map<String,String> by turning every key and
 * value into text. GetHeaders converts back to a B4A Map. SetTag and SetRetryPolicy return a new
 * wrapper around what Volley returns, while the other setters act in place. JK_MultiPartRequest
 * overrides SetParams for its own request type.
 */
package ir.telvirix.volleyplus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.error.AuthFailureError;

import java.util.HashMap;

@BA.ShortName("JK_Request")
public class JK_Request extends AbsObjectWrapper<Request> {

    /**
     * Sets no request, so a request must be set before any method is called.
     */
    public JK_Request() {
    }

    public JK_Request(Request request) {
        setObject(request);
    }

    public int getTimeoutMs() {
        return getObject().getTimeoutMs();
    }

    /**
     * For example, an entry 1 → 2.5 becomes "1" → "2.5". A later key with the same text replaces
     * the earlier one.
     */
    public void SetParams(Map params) {
        java.util.Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < params.getSize(); i++) {
            String key = String.valueOf(params.GetKeyAt(i));
            String value = String.valueOf(params.GetValueAt(i));
            map.put(key, value);
        }
        getObject().setParams(map);
    }

    /**
     * Uses the same text conversion as SetParams and passes the finished map in one call.
     */
    public void SetHeaders(Map headers) {

        java.util.Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < headers.getSize(); i++) {
            String key = String.valueOf(headers.GetKeyAt(i));
            String value = String.valueOf(headers.GetValueAt(i));
            map.put(key, value);
        }

        getObject().setHeaders(map);
    }

    public void AddMarker(String tag) {
        getObject().addMarker(tag);
    }

    public Map GetHeaders() throws AuthFailureError {
        java.util.Map<String, String> map = getObject().getHeaders();
        return JK_Volley.getBasicMap(map);
    }


    public void setSequence(int sequence) {
        getObject().setSequence(sequence);
    }

    /**
     * The priority constants are exposed as getters so B4A code can pass them to SetPriority.
     */
    public Request.Priority getPriorityLow() {
        return Request.Priority.LOW;
    }

    public Request.Priority getPriorityNormal() {
        return Request.Priority.NORMAL;
    }

    public Request.Priority getPriorityHigh() {
        return Request.Priority.HIGH;
    }

    public Request.Priority getPriorityImmediate() {
        return Request.Priority.IMMEDIATE;
    }

    public void SetPriority(Request.Priority priority) {
        getObject().setPriority(priority);
    }

    public final void SetCacheExpire(long softExpire, long expireCache) {
        getObject().setCacheExpire(softExpire, expireCache);
    }

    public final long getSoftExpire() {
        return getObject().getSoftExpire();
    }

    public final long getGetExpire() {
        return getObject().getExpire();
    }

    public void Finish(String tag) {
        getObject().finish(tag);
    }

    public String getEncodedUrlParams() throws AuthFailureError {
        return getObject().getEncodedUrlParams();
    }

    public boolean ShouldOverridePatch() {
        return getObject().shouldOverridePatch();
    }


    public int getMethod() {
        return getObject().getMethod();
    }

    public int getTrafficStatsTag() {
        return getObject().getTrafficStatsTag();
    }

    public int getSequence() {
        return getObject().getSequence();
    }

    public boolean getShouldCache() {
        return getObject().shouldCache();
    }

    public boolean getShouldRetryServerErrors() {
        return getObject().shouldRetryServerErrors();
    }

    public String getBodyContentType() {
        return getObject().getBodyContentType();
    }

    public String getCacheKey() {
        return getObject().getCacheKey();
    }

    public boolean getIsCanceled() {
        return getObject().isCanceled();
    }

    public boolean getHasHadResponseDelivered() {
        return getObject().hasHadResponseDelivered();
    }

    public String getUrl() {
        return getObject().getUrl();
    }

    public Object getTag() {
        return getObject().getTag();
    }

    /**
     * Volley's setTag returns the request it was called on, so the new wrapper shares the same
     * request.
     */
    public JK_Request SetTag(Object obj) {
        return new JK_Request(getObject().setTag(obj));
    }

    public void SetShouldCache(boolean shouldCache) {
        getObject().setShouldCache(shouldCache);
    }

    public void SetShouldRetryServerErrors(boolean shouldRetryServerErrors) {
        getObject().setShouldRetryServerErrors(shouldRetryServerErrors);
    }

    public void MarkDelivered() {
        getObject().markDelivered();
    }

    public void SetRequestQueue(JK_RequestQueue requestQueue) {
        // The queue wrapper's object is cast to Volley's RequestQueue before it is attached.
        getObject().setRequestQueue((com.android.volley.RequestQueue) requestQueue.getObject());
    }

    public byte[] getBody() throws AuthFailureError {
        return getObject().getBody();
    }

    /**
     * The arguments go to DefaultRetryPolicy in order: initial timeout in milliseconds, maximum
     * retries and backoff multiplier.
     */
    public JK_Request SetRetryPolicy(int initialTimeoutMs, int maxRetry, float backoffMultiplier) {
        return new JK_Request(getObject().setRetryPolicy(
                new DefaultRetryPolicy(
                        initialTimeoutMs,
                        maxRetry,
                        backoffMultiplier
                ))
        );
    }

    public void Cancel() {
        getObject().cancel();
    }

}
