/*
 * Five ResultCode constants created once at class load, so each use of a key refers to the same
 * object.
 */
package app.provider;

import dp.ResultCode;

public abstract class ProviderKeys {
    public static final ResultCode keyOne = new ResultCode(11);
    public static final ResultCode keyTwo = new ResultCode(12);
    public static final ResultCode keyThree = new ResultCode(14);
    public static final ResultCode keyFour = new ResultCode(15);
    public static final ResultCode keyFive = new ResultCode(16);
}
