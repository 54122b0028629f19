// Stand-in for VolleyPlus's com.android.volley.RequestQueue (the library is not served by any registry):
// runs added requests one at a time on a worker thread, highest priority first, and delivers their results and
// errors on the main thread. Own code, written from its callers.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;
import com.android.volley.toolbox.HurlStack;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
	private final AtomicInteger sequenceGenerator = new AtomicInteger();
	private final Set<Request<?>> currentRequests = new HashSet<Request<?>>();
	private final PriorityBlockingQueue<Request<?>> waiting = new PriorityBlockingQueue<Request<?>>();
	private final Cache cache;
	private final HurlStack stack;
	private Thread worker;

	public RequestQueue(Cache cache, HurlStack stack) {
		this.cache = cache;
		this.stack = stack;
	}

	/**
	 * This stub runs all requests on one worker thread, while Volley's RequestQueue starts a cache
	 * dispatcher and a pool of network dispatchers (four by default), so requests here never run
	 * in parallel.
	 */
	public synchronized void start() {
		stop();
		worker = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!Thread.currentThread().isInterrupted()) {
					try {
						dispatch(waiting.take());
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}, "volley-worker");
		worker.start();
	}

	public synchronized void stop() {
		if (worker != null)
			worker.interrupt();
		worker = null;
	}

	public int getSequenceNumber() {
		return sequenceGenerator.incrementAndGet();
	}

	public Cache getCache() {
		return cache;
	}

	public <T> Request<T> add(Request<T> request) {
		request.setRequestQueue(this);
		synchronized (currentRequests) {
			currentRequests.add(request);
		}
		request.setSequence(getSequenceNumber());
		request.addMarker("add-to-queue");
		waiting.add(request);
		return request;
	}

	/** Cancels every request of this queue whose tag equals the given one. */
	public void cancelAll(Object tag) {
		// A null tag cancels nothing in this stub, whereas Volley's cancelAll throws
		// IllegalArgumentException for it.
		synchronized (currentRequests) {
			for (Request<?> request : currentRequests) {
				if (tag != null && tag.equals(request.getTag()))
					request.cancel();
			}
		}
	}

	void finish(Request<?> request) {
		synchronized (currentRequests) {
			currentRequests.remove(request);
		}
	}

	private <T> void dispatch(final Request<T> request) {
		if (request.isCanceled()) {
			request.finish("network-discard-canceled");
			return;
		}
		Response<T> response;
		try {
			String key = request.getCacheKey();
			Cache.Entry entry = request.shouldCache() ? cache.get(key) : null;
			boolean fromCache = entry != null && !entry.isExpired();
			NetworkResponse networkResponse = fromCache ? entry.response : stack.performRequest(request);
			request.addMarker(fromCache ? "cache-hit" : "network-http-complete");
			response = request.parseNetworkResponse(networkResponse);
			if (!fromCache && response.isSuccess() && request.shouldCache() && request.getMethod() == Request.GET
					&& request.getExpire() > 0)
				cache.put(key, new Cache.Entry(networkResponse, request.getExpire()));
		} catch (VolleyError e) {
			response = Response.error(e);
		} catch (Exception e) {
			response = Response.error(new VolleyError(e));
		}
		final Response<T> result = response;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				request.deliver(result);
			}
		});
	}
}
