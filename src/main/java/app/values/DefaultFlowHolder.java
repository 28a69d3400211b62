/*
 * One shared value, built once at class load by IntUtils.buildJson with LambdaFactory(8).
 */
package app.values;

import app.core.LambdaFactory;
import app.json.IntUtils;

public abstract class DefaultFlowHolder {
   public static final b00.u_2 defaultFlow = IntUtils.buildJson(new LambdaFactory(8));
}
