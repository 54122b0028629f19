/*
 * Wraps a Volley RequestQueue so B4A code can add wrapped requests, cancel them by tag, start and
 * stop the queue, and clear or remove its cache entries. The no-arg constructor sets no queue, so
 * one must come through the RequestQueue constructor.
 */
package ir.telvirix.volleyplus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.android.volley.RequestQueue;

@BA.ShortName("JK_RequestQueue")
public class JK_RequestQueue extends AbsObjectWrapper<RequestQueue> {

    public JK_RequestQueue() {

    }

    public JK_RequestQueue(RequestQueue requestQueue) {

        setObject(requestQueue);
    }

    public void Add(JK_Request request) {
        getObject().add(request.getObject());
    }

    public void CancelAll(Object tag) {
        getObject().cancelAll(tag);
    }

    public int getSequenceNumber() {
        return getObject().getSequenceNumber();
    }

    public void Start() {
        getObject().start();
    }
    public void Stop() {
        getObject().stop();
    }


    public void ClearCache(){
        // Both cache methods act on the queue's own cache object.
        getObject().getCache().clear();
    }

    public void RemoveCache(String Name){
        getObject().getCache().remove(Name);
    }

}
