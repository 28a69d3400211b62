/*
 * Sends choose requests through the wrapped client and turns the outcome into a WarningsResult of
 * choices, status, warnings and error. sendChooseRequest drives the flow: it calls the client and
 * decodes a successful body with parseChooseResponse. It then passes the returned cookies back to
 * the client and gathers warnings from the request before a status is derived. parseChooseResponse
 * and parseWarnings share one PairHolder, whose right side decodes JSON and whose left side
 * receives progress and failure messages. The client, storage and logger fields are exposed
 * through the PageIndependentManager getters.
 */
package app.reporting;

import warnings.CodeAndMessageWarnings;
import warnings.CodeWarning;
import warnings.Warning;
import warnings.WarningsResult;

import app.choose.response.ChooseResponse;
import app.db.PairHolder;
import app.db.TaskDispatcher;
import app.network.HttpResponse;
import app.wrapper.ObjectWrapper;

import logging.LogLevel;

import managers.PageIndependentManager;

import serialization.CapturedTypeCopy;
import serialization.JsonDecoderState;

import serializers.SerializerType;

import com.dynamicyield.sdk.wrapper.core.models.exception.DecodingChooseResultException;
import com.dynamicyield.sdk.wrapper.core.models.exception.DecodingException;

import java.util.ArrayList;
import java.util.List;

import models.Status;

import collections.CollectionJoiner;
import collections.CollectionUtils;
import collections.EmptyItems;

public final class ChooseManager implements PageIndependentManager {
   public final ObjectWrapper client;
   public final TaskDispatcher storage;
   public final PairHolder decoder;
   public final io.sentry.internal.debugmeta.c_2 logger;

   public ChooseManager(ObjectWrapper client) {
      this.client = client;
      this.storage = new TaskDispatcher();
      // Shared by both decoding methods: left is used as a message sink and right as the JSON
      // decoder.
      this.decoder = new PairHolder(20, false);
      this.logger = new io.sentry.internal.debugmeta.c_2("Choose Manager", 21);
   }

   /**
    * Returns null for a null body or a null decode result. Any decoding exception becomes a
    * DecodingChooseResultException carrying the exception's localized message, or a fixed text
    * when that is null.
    */
   public final ChooseResponse parseChooseResponse(String body) {
      try {
         io.sentry.internal.debugmeta.c_2 logger = this.logger;
         try {
            if (body != null) {
               logger.j("Decoding choose response for body: ".concat(body), null);
               PairHolder decoder = this.decoder;
               ((io.sentry.internal.debugmeta.c_2) decoder.left).j("decodeFromString", null);
               Object decoded;
               try {
                  JsonDecoderState json = (CapturedTypeCopy) decoder.right;
                  decoded = json.decodeFromString((SerializerType) ChooseResponse.Companion.serializer(), body);
               } catch (Exception e) {
                  ((io.sentry.internal.debugmeta.c_2) decoder.left).j("Got exception: " + e, LogLevel.ERROR);
                  // Rethrown so the outer catch turns it into DecodingChooseResultException.
                  throw e;
               }
               ChooseResponse chooseResponse = (ChooseResponse) decoded;
               if (chooseResponse != null) {
                  return chooseResponse;
               }
            }
            // Reached both when body is null and when decoding produced null.
            logger.j("decodingChooseResponse: body is nil", LogLevel.ERROR);
            return null;
         } catch (Exception e) {
            logger.j("Failed to parse choose response", null);
            String localizedMessage;
            throw new DecodingChooseResultException((localizedMessage = e.getLocalizedMessage()) == null
                    ? "DY SDK has encountered an error during decoding chooseResult" : localizedMessage);
         }
      } catch (Throwable thrown) {
         // Passes every throwable on unchanged, including the DecodingChooseResultException built
         // above, without a throws clause.
         throw rethrow(thrown);
      }
   }

   /**
    * Never throws for failures inside the try block: an exception from sending, parsing or cookie
    * storage is recorded as error and the result is still built. choices and warnings stay null on
    * a failed HTTP call.
    */
   public final WarningsResult sendChooseRequest(io.sentry.android.replay.video.d_2 request) {
      ObjectWrapper client = this.client;
      io.sentry.internal.debugmeta.c_2 logger = this.logger;
      logger.j("sendRequest", null);
      List warnings = null;
      HttpResponse response = null;
      ChooseResponse chooseResponse = null;
      Exception error;
      try {
         response = client.sendHttpRequest(request);
         boolean successful = response.successful;
         String body = response.body;
         boolean setDyIdAndSessionFailure = false;
         // A body is parsed only on success. A failed response leaves chooseResponse null and the
         // cookie flag false.
         if (successful) {
            chooseResponse = parseChooseResponse(body);
            List cookies = null;
            if (chooseResponse != null) {
               cookies = chooseResponse.cookies;
            }

            // Missing cookies count as a failed write as well.
            if (cookies == null || !client.updateCookies(chooseResponse.cookies)) {
               // Marking the failure lets a warning be added below without aborting the request.
               setDyIdAndSessionFailure = true;
            }
         }

         if (successful) {
            // Warnings come from the request object, not from parseWarnings on this manager.
            warnings = request.d(body);
         }

         if (setDyIdAndSessionFailure) {
            // Adds the storage-write warning after any warnings the request produced, using
            // EmptyItems.INSTANCE when there were none.
            warnings = CollectionJoiner.plus(warnings == null ? EmptyItems.INSTANCE : warnings,
                    new Warning(null, "Failed to write dy-id & session id to local app storage"));
         }

         // Derived from the request, status code and body. If anything above threw, the catch
         // assigns that exception as the error instead.
         error = io.sentry.config.a_2.s(request, io.sentry.config.a_2.J(request), response.statusCode, body);
      } catch (Exception e) {
         logger.j("Choose failed: " + e.getMessage(), LogLevel.ERROR);
         error = e;
      }

      // Runs after either path. The status code is passed as null when sendHttpRequest threw and
      // response stayed null.
      Status status = io.sentry.config.a_2.I(request, response != null ? Integer.valueOf(response.statusCode) : null, warnings, error);
      logger.j(new StringBuilder("Choose success: choices are: ").append(chooseResponse != null ? chooseResponse.choices : null)
              .append(", status is: ").append(status).append(", warnings are: ").append(warnings).toString(), LogLevel.INFO);
      List choices = chooseResponse != null ? chooseResponse.choices : null;
      return new WarningsResult(choices, status, warnings, error);
   }

   /**
    * Decodes a body of code-and-message warnings into Warning objects in the same order. A null or
    * empty body, or a missing warnings list, gives null. Any decoding failure is wrapped in
    * DecodingException.
    */
   @Override
   public final ArrayList parseWarnings(String body) throws DecodingException {
      io.sentry.internal.debugmeta.c_2 logger = this.logger;
      logger.j("getWarnings", null);
      if (body != null) {
         try {
            // The empty check sits inside the try, so an empty string skips decoding and falls
            // through to return null.
            if (body.length() != 0) {
               PairHolder decoder = this.decoder;
               ((io.sentry.internal.debugmeta.c_2) decoder.left).j("decodeFromString", null);
               Object decoded;
               try {
                  JsonDecoderState json = (CapturedTypeCopy) decoder.right;
                  decoded = json.decodeFromString((SerializerType) CodeAndMessageWarnings.Companion.serializer(), body);
               } catch (Exception e) {
                  ((io.sentry.internal.debugmeta.c_2) decoder.left).j("Got exception: " + e, LogLevel.ERROR);
                  throw e;
               }
               Iterable warningList = ((CodeAndMessageWarnings) decoded).warnings;
               if (warningList != null) {
                  // The capacity comes from CollectionUtils.collectionSizeOrDefault with 10 as its
                  // second argument.
                  ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(warningList, 10));
                  for (CodeWarning warning : (Iterable<CodeWarning>) warningList) {
                     // Both code and message carry over, unlike the pageview variant, which has no
                     // code.
                     list.add(new Warning(warning.code, warning.message));
                  }
                  return list;
               }
            }
         } catch (Exception e) {
            logger.j("Failed to decode warnings", LogLevel.ERROR);
            throw new DecodingException(e);
         }
      }
      return null;
   }

   @Override
   public final io.sentry.internal.debugmeta.c_2 getLogger() {
      return this.logger;
   }

   @Override
   public final ObjectWrapper getClient() {
      return this.client;
   }

   @Override
   public final TaskDispatcher getStorage() {
      return this.storage;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
