/*
 * Reports page views through the wrapped client and decodes plain-text warnings from response
 * bodies. reportPageView first checks that the client is initialized, then hands the work to
 * ReportPageViewBlock on the worker dispatcher. parseWarnings turns a JSON list of strings into
 * Warning objects. Like the choose manager, it owns a PairHolder decoder whose left side receives
 * messages and whose right side performs decoding. The client, storage and logger are exposed
 * through the PageIndependentManager getters.
 */
package app.reporting;

import warnings.Result;
import warnings.StringWarnings;
import warnings.Warning;

import app.db.PairHolder;
import app.db.TaskDispatcher;
import app.payload.Page;
import app.wrapper.ObjectWrapper;

import logging.LogLevel;

import managers.PageIndependentManager;

import serialization.CapturedTypeCopy;
import serialization.JsonDecoderState;

import serializers.SerializerType;

import com.dynamicyield.sdk.wrapper.core.models.exception.DecodingException;
import com.dynamicyield.sdk.wrapper.core.models.exception.InitializeException;

import coroutines.CoroutineBuilders;
import coroutines.DispatcherProvider;

import scheduling.SchedulerDispatcher;
import scheduling.WorkerDispatcher;

import models.Status;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import collections.CollectionUtils;

public final class PageviewManager implements PageIndependentManager {
   public final ObjectWrapper client;
   public final TaskDispatcher storage;
   public final PairHolder decoder;
   public final io.sentry.internal.debugmeta.c_2 logger;

   public PageviewManager(ObjectWrapper client) {
      this.client = client;
      this.storage = new TaskDispatcher();
      this.decoder = new PairHolder(20, false);
      this.logger = new io.sentry.internal.debugmeta.c_2("Pageview Manager", 21);
   }

   /**
    * Returns a Result holding InitializeException(false) straight away when the client is not
    * initialized, so no work is dispatched. Otherwise it suspends in withContext on
    * WorkerDispatcher.instance and returns whatever ReportPageViewBlock produces.
    */
   public final Object reportPageView(Page page, Continuation continuation) {
      logger.j("reportPageView", null);
      if (!client.isInitialized()) {
         Status status = Status.SUCCESS;
         InitializeException exception = new InitializeException(false);
         return new Result(exception);
      }
      SchedulerDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
      // This manager and the page are passed to the block, so the actual report runs on the worker
      // dispatcher rather than the caller's.
      return CoroutineBuilders.withContext(WorkerDispatcher.instance, new ReportPageViewBlock(this, page, null, 0), continuation);
   }

   @Override
   public final io.sentry.internal.debugmeta.c_2 getLogger() {
      return this.logger;
   }

   /**
    * Decodes a list of warning strings into Warning objects with a null code, keeping their order.
    * A null or empty body, or a null list, returns null. Decode failures are logged and rethrown
    * as DecodingException.
    */
   @Override
   public final ArrayList parseWarnings(String body) throws DecodingException {
      io.sentry.internal.debugmeta.c_2 logger = this.logger;
      logger.j("getWarnings", null);
      if (body != null && body.length() != 0) {
         try {
            PairHolder decoder = this.decoder;
            ((io.sentry.internal.debugmeta.c_2) decoder.left).j("decodeFromString", null);
            Object decoded;
            try {
               JsonDecoderState json = (CapturedTypeCopy) decoder.right;
               decoded = json.decodeFromString((SerializerType) StringWarnings.Companion.serializer(), body);
            } catch (Exception e) {
               ((io.sentry.internal.debugmeta.c_2) decoder.left).j("Got exception: " + e, LogLevel.ERROR);
               // Rethrown so the enclosing catch wraps it in DecodingException.
               throw e;
            }
            Iterable warningList = ((StringWarnings) decoded).warnings;
            if (warningList != null) {
               // The capacity comes from CollectionUtils.collectionSizeOrDefault with fallback 10.
               // For example, a body whose warnings hold "a" and "b" yields two Warning objects
               // with null codes, in that order.
               ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(warningList, 10));
               for (String message : (Iterable<String>) warningList) {
                  list.add(new Warning(null, message));
               }
               return list;
            }
         } catch (Exception e) {
            logger.j("Failed to decode warnings", LogLevel.ERROR);
            throw new DecodingException(e);
         }
      }
      // Reached for a null or empty body and when the decoded warnings field is null.
      return null;
   }

   @Override
   public final ObjectWrapper getClient() {
      return this.client;
   }

   @Override
   public final TaskDispatcher getStorage() {
      return this.storage;
   }
}
