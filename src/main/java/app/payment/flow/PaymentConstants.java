/*
 * Two shared ResultCode instances, built from codes 8 and 9.
 */
package app.payment.flow;

import dp.ResultCode;

public abstract class PaymentConstants
{
	public static final ResultCode PRIMARY_CODE = new ResultCode(8);
	public static final ResultCode SECONDARY_CODE = new ResultCode(9);
}
