/*
 * Shared ResultCode constants created once at class load; AppComponent and RootComponent hand
 * several of them to Providers.provide, so every component using a given key receives the same
 * ResultCode object.
 */
package app.di2;

import dp.ResultCode;

public abstract class DependencyKeys {
    public static final ResultCode keyOne = new ResultCode(17);
    public static final ResultCode keyTwo = new ResultCode(18);
    public static final ResultCode keyThree = new ResultCode(19);
    public static final ResultCode keyFour = new ResultCode(20);
    public static final ResultCode keyFive = new ResultCode(21);
    public static final ResultCode keySix = new ResultCode(22);
    public static final ResultCode keySeven = new ResultCode(23);
    public static final ResultCode keyEight = new ResultCode(24);
}
