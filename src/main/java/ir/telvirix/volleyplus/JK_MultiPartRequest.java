/*
 * Adds multipart upload calls to JK_Request for a Volley MultiPartRequest: files by path, string
 * params, and parts with their own content type. The instance must be built from a
 * MultiPartRequest through the Request constructor, since only that sets the field every method
 * uses. Maps are converted through JK_Volley.
 */
package ir.telvirix.volleyplus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.android.volley.Request;
import com.android.volley.request.MultiPartRequest;

@BA.ShortName("JK_MultiPartRequest")
public class JK_MultiPartRequest extends JK_Request {
    private MultiPartRequest multiPartRequest;

    public JK_MultiPartRequest() {

    }

    public JK_MultiPartRequest(Request request) {
        super(request);
        // The field and the base wrapper hold the same request. The cast throws ClassCastException
        // for any other Request type.
        this.multiPartRequest = (MultiPartRequest) request;
    }

    public void AddFile(String key, String filePath) {
        multiPartRequest.addFile(key, filePath);
    }

    public void AddStringParam(String key, String value) {
        multiPartRequest.addStringParam(key, value);
    }

    public void setFixedStreamingMode(boolean fixedStreamingMode) {
        multiPartRequest.setFixedStreamingMode(fixedStreamingMode);
    }

    @Override
    public void SetParams(Map params) {
        // This override replaces the base SetParams and converts the map with JK_Volley.getMap.
        multiPartRequest.setParams(JK_Volley.getMap(params));
    }

    public boolean getFixedStreamingMode() {
        return multiPartRequest.isFixedStreamingMode();
    }

    public String getGetProtocolCharset() {
        return multiPartRequest.getProtocolCharset();
    }

    /**
     * These getters convert Java maps to B4A Maps with JK_Volley.getBasicMap.
     */
    public Map getGetFilesToUpload() {
        return JK_Volley.getBasicMap(multiPartRequest.getFilesToUpload());
    }

    public Map getGetMultipartParams() {
        return JK_Volley.getBasicMap(multiPartRequest.getMultipartParams());
    }

    public void AddMultipartParam(String name, String contentType, String value) {
        multiPartRequest.addMultipartParam(name, contentType, value);
    }


}
