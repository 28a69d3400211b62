/*
 * Contract for a component that builds string keys from CacheKey, stores and lists entries, and
 * opens a Cache from an event queue, network state and coroutine scope. It also loads cached data,
 * parses AnalyticsEvent responses and fetches pages through continuations.
 */
package app.fetch;

import cache.Cache;

import analytics.AnalyticsEvent;

import gz.y_2;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines.NetworkState;

import org.json.JSONException;

import app.events2.EventQueue;

public interface Gateway {
    String buildKey(CacheKey cacheKey);

    Object fetchPage(Object obj, Continuation continuation) throws IOException;

    List getEntries();

    Object loadCache(uv.c_2 continuation);

    Object parseResponse(AnalyticsEvent analyticsEvent, uv.c_2 continuation) throws JSONException;

    Cache openSession(EventQueue eventQueue, NetworkState networkState, CoroutineScope coroutineScope, y_2 dispatcher);

    void storeEntry(CacheKey cacheKey, String str);
}
