/*
 * Shared ResultCode constants named for success and failure, built from the values 2 and 3.
 */
package app.codes;

import app.results.ResultCode;

public abstract class Codes {
   public static final ResultCode SUCCESS_CODE = new ResultCode(2);
   public static final ResultCode FAILURE_CODE = new ResultCode(3);
}
